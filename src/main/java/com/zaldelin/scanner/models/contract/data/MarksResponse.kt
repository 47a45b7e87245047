/*
 * Holds a list of DeliveryMarkKind entries with a success flag and a message. Defaults give an
 * empty list, true and an empty string. The class is serializable through kotlinx and parcelable
 * by hand. writeToParcel writes the count, then each mark, then the flag, then the message, and
 * Creator reads them back in exactly that order, so the two must be changed together.
 */
package com.zaldelin.scanner.models.contract.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MarksResponse(
    val deliveryMarksKind: List<DeliveryMarkKind> = emptyList(),
    val success: Boolean = true,
    val message: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(deliveryMarksKind.size)
        deliveryMarksKind.forEach { it.writeToParcel(dest, flags) }
        // The Boolean is stored as 1 or 0, and on reading any nonzero value counts as true.
        dest.writeInt(if (success) 1 else 0)
        dest.writeString(message)
    }

    class Creator : Parcelable.Creator<MarksResponse> {
        override fun createFromParcel(parcel: Parcel): MarksResponse {
            val size = parcel.readInt()
            val marks = ArrayList<DeliveryMarkKind>(size)
            repeat(size) { marks.add(DeliveryMarkKind.CREATOR.createFromParcel(parcel)) }
            val success = parcel.readInt() != 0
            // The !! relies on writeToParcel always writing a non-null message, so a parcel
            // holding a null string here throws.
            val message = parcel.readString()!!
            return MarksResponse(marks, success, message)
        }

        override fun newArray(size: Int): Array<MarksResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarksResponse> = Creator()
    }
}
