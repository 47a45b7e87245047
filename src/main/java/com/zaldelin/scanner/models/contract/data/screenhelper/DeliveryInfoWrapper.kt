/*
 * Bundles a DeliveryInfoResponse with an order id for a Parcel. The response is written inline
 * through its own writeToParcel, followed by the long.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.DeliveryInfoResponse

data class DeliveryInfoWrapper(val info: DeliveryInfoResponse, val orderId: Long): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        info.writeToParcel(parcel, flags)
        parcel.writeLong(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoWrapper> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoWrapper {
            // The response creator must consume exactly the fields it wrote before readLong runs.
            // Otherwise orderId is taken from the wrong bytes.
            return DeliveryInfoWrapper(DeliveryInfoResponse.CREATOR.createFromParcel(parcel), parcel.readLong())
        }

        override fun newArray(size: Int): Array<DeliveryInfoWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
