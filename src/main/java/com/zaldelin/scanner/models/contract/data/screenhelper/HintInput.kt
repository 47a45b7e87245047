/*
 * Pairs a hint with its input text and a currency flag, and writes them to a Parcel as two strings
 * followed by the flag as an int.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable

data class HintInput(
    val hint: String,
    val input: String,
    val isAddCurrency: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hint)
        dest.writeString(input)
        // The flag is written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if(isAddCurrency) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HintInput> {
        override fun createFromParcel(parcel: Parcel): HintInput {
            // The !! reads throw on a null string slot rather than build a HintInput.
            return HintInput(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HintInput?> {
            return arrayOfNulls(size)
        }
    }

}
