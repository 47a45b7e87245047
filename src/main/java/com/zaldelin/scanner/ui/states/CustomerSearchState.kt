/*
 * Carries two flags as a Parcelable. Each Boolean is written as the int 1 or 0, and any nonzero
 * int is read back as true. The reads in createFromParcel must stay in the same order as the
 * writes.
 */
package com.zaldelin.scanner.ui.states

import android.os.Parcel
import android.os.Parcelable

data class CustomerSearchState(
    val isPhone: Boolean,
    val isError: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isPhone) 1 else 0)
        writeInt(if (isError) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CustomerSearchState> {
        override fun createFromParcel(parcel: Parcel) = CustomerSearchState(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<CustomerSearchState>(size)
    }
}
