/*
 * A list of order infos, empty when absent from JSON, that goes into a Parcel by hand.
 * writeToParcel writes the count, then each item in order; the Creator reads the count and
 * rebuilds that many items through OrderInfo.CREATOR, so both sides must keep this layout.
 */
package com.zaldelin.scanner.models.contract.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInfoResponse(
    val ordersInfo: List<OrderInfo> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordersInfo.size)
        ordersInfo.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<DeliveryInfoResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoResponse {
            val size = parcel.readInt()
            return DeliveryInfoResponse(List(size) { OrderInfo.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<DeliveryInfoResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfoResponse> = Creator()
    }
}
