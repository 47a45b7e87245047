/*
 * Holds a back-to-main flag, an optional order id, an order code and a QR link, and parcels them
 * with an int marker so that a null id survives the round trip.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable

data class QrWrapper(
    val isBackToMain: Boolean,
    val orderId: Long? = null,
    val orderCode: String,
    val qrLink: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            // Written as 1 or 0 and read back with any non-zero value meaning true.
            writeInt(if(isBackToMain) 1 else 0)
            // presence flag precedes the optional order id
            if(orderId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeLong(orderId)
            }
            writeString(orderCode)
            writeString(qrLink)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrWrapper> {
        override fun createFromParcel(parcel: Parcel): QrWrapper {
            // The second readInt is the presence flag, and on 0 no long is read. For orderId =
            // null the next read is orderCode, which matches the writer skipping writeLong.
            return QrWrapper(
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QrWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
