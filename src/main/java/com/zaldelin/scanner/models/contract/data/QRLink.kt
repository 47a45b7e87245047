/*
 * Wraps one URL string so kotlinx serialization can encode it and Android Parcels can carry it.
 */
package com.zaldelin.scanner.models.contract.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class QRLink(
    val url: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(url)
    }

    class Creator : Parcelable.Creator<QRLink> {
        /**
         * Reads the string writeToParcel wrote; a null string throws via !!.
         */
        override fun createFromParcel(parcel: Parcel) = QRLink(
            url = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<QRLink?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QRLink> = Creator()
    }
}
