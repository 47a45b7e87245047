package com.zaldelin.scanner.models.contract.data

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CustomerOra(
    val customerId: String = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val patronymic: String? = "",
): Parcelable {

    /**
     * Adds the space only when a first name exists: last "A", first null, patronymic "C" gives "A
     * C".
     */
    @IgnoredOnParcel
    val firstWithSpace: String
        get() = if (firstName.isNullOrBlank()) "" else "$firstName "

    // Built from the name parts; only serialized when it differs from that value
    @IgnoredOnParcel
    val fullName: String = ("${lastName ?: ""} $firstWithSpace${patronymic ?: ""}").trim()
}
