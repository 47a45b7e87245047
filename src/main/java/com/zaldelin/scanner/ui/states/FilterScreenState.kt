/*
 * Holds an optional date range and type plus a Boolean flag, parcelled in field order. The strings
 * go through writeString and readString, which preserve null, so an unset field comes back as null
 * rather than empty. A positional call that starts with a Boolean picks the secondary constructor,
 * because the primary one expects a String there.
 */
package com.zaldelin.scanner.ui.states

import android.os.Parcel
import android.os.Parcelable

data class FilterScreenState(
    val fromDate: String? = null,
    val toDate: String? = null,
    val type: String? = null,
    val isCons: Boolean
) : Parcelable {
    // The filter sheet's state under the names its view model gives: the dates and type it opens with
    constructor(isConsPortal: Boolean, initialFrom: String? = null, initialTo: String? = null, initialType: String? = null) :
        this(initialFrom, initialTo, initialType, isConsPortal)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(fromDate)
        writeString(toDate)
        writeString(type)
        writeInt(if (isCons) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FilterScreenState> {
        override fun createFromParcel(parcel: Parcel) = FilterScreenState(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<FilterScreenState>(size)
    }
}
