/*
 * Holds an optional date range and type, and passes them through a Parcel as three strings in a
 * fixed order.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val fromDate: String? = null,
    val toDate: String? = null,
    val type: String? = null
) : Parcelable {
    /**
     * True only when all three fields are null, empty or whitespace, so Filter(type = " ") still
     * counts as empty.
     */
    fun isEmpty() =
        fromDate.isNullOrBlank() && toDate.isNullOrBlank() && type.isNullOrBlank()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fromDate)
        dest.writeString(toDate)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            // Reads the strings in write order; no field is forced non-null, so a null written
            // comes back as null.
            return Filter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
