/*
 * Carries a customer's name parts and phone, can be parcelled or serialized, and derives a display
 * name and a phone with a plus prefix.
 */
package com.zaldelin.scanner.models.contract.data

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Customer(
    val firstName: String? = "",
    val lastName: String? = "",
    val patronymic: String? = "",
    val username: String = "",
    val phone: String? = null,
    val success: Boolean = true,
    val customerName: String = "",
    var isByPhone: Boolean = false,
    val isBySearch: Boolean = true
) : Parcelable {

    // Falls back to a name assembled from its parts when customerName is blank
    @IgnoredOnParcel
    val fullName: String =
        if (customerName.isBlank()) "${lastName
            ?: ""} $firstWithSpace${patronymic ?: ""}".trim() else this.customerName

    /**
     * This getter is read by fullName's initializer; for example, lastName "Ivanov", firstName
     * "Petr" and patronymic null give "Ivanov Petr".
     */
    val firstWithSpace
        get() = if (firstName.isNullOrBlank()) "" else "$firstName "

    /**
     * "79991234567" becomes "+79991234567"; "89991234567", "" and null come back unchanged.
     */
    fun getCorrectedPhone(): String? {
        return phone?.let { if (!it.isBlank() && it.startsWith("7")) "+$it" else it }
    }
}
