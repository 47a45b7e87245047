package com.zaldelin.scanner.models.contract.data.partner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A partner's order: its head, items and payments
 */
@Parcelize
@Serializable
data class PartnerOrder(
    val head: PartnerOrderHead,
    var items: List<Product> = emptyList(),
    var separatedItems: List<Product> = emptyList(),
    val payItems: PayItems? = null,
    var scanning: Boolean = false,
) : Parcelable {

    /**
     * Only a paid value of exactly 1 counts as paid.
     */
    val isPaid: Boolean
        get() = head.paid == 1

    // The items scanned on acceptance: those packed separately are not (the camera and the product sheet look in items)
    val itemsCount: Int
        get() = items.sumOf { it.count }

    val scannedCountTotal: Int
        get() = items.sumOf { it.scannedCount }

    /**
     * >= keeps an over-scanned order complete. With no items left, 0 >= 0 makes it complete.
     */
    val isAllScanned: Boolean
        get() = scannedCountTotal >= itemsCount

    /**
     * Moves the separately packed items into separatedItems
     */
    fun moveSeparatePackedItems() {
        // This appends before items is filtered, so earlier moves are kept. A second call moves
        // nothing.
        separatedItems = separatedItems + items.filter { it.isSeparatePack }
        items = items.filterNot { it.isSeparatePack }
    }
}
