/*
 * Bundles a login, a numeric order id, an order code and an amount kept as text, and moves them
 * through a Parcel as string, long, string, string.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable

data class PaymentWrapper(
    val login: String,
    val orderId: Long,
    val orderCode: String,
    val amount: String
) : Parcelable {

    /**
     * The write order must match createFromParcel exactly, since moving writeLong would shift
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(login)
            writeLong(orderId)
            writeString(orderCode)
            writeString(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentWrapper> {
        override fun createFromParcel(parcel: Parcel): PaymentWrapper {
            // Amount stays a String, so no number parsing happens here, and each !! read throws if
            // its string slot holds null.
            return PaymentWrapper(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
