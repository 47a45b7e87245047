/*
 * Contact details decoded from JSON; only number may be null, and the other fields default to
 * empty strings. writeToParcel and the Creator handle the six fields in the same order, and the
 * non-null strings are read back with !!, so a Parcel laid out otherwise fails with
 * NullPointerException.
 */
package com.zaldelin.scanner.models.contract.data.esign

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SipInfo(
    val number: String?,
    val lastName: String = "",
    val firstName: String = "",
    val patronymic: String = "",
    val sipName: String = "",
    val sipCaption: String = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SipInfo> = object : Parcelable.Creator<SipInfo> {
            override fun createFromParcel(parcel: Parcel): SipInfo = SipInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<SipInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(number)
        writeString(lastName)
        writeString(firstName)
        writeString(patronymic)
        writeString(sipName)
        writeString(sipCaption)
    }
}
