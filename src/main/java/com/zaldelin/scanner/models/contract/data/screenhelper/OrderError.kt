/*
 * Carries an error message and its order code, and parcels them as two strings that are read back
 * in the same order.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable

data class OrderError(
    val message: String,
    val orderCode: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(message)
            writeString(orderCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderError> {
        override fun createFromParcel(parcel: Parcel): OrderError {
            // Both reads use !!, so a parcel holding null in either slot throws instead of
            // returning an OrderError.
            return OrderError(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderError?> {
            return arrayOfNulls(size)
        }
    }
}
