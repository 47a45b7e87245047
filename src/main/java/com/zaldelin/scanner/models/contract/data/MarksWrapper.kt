/*
 * Pairs an order id with a mutable list of marks so they can be passed through a Parcel. The
 * parcel layout is the long orderId, an int count, and then each mark. Creator reads the values
 * back in the same order.
 */
package com.zaldelin.scanner.models.contract.data

import android.os.Parcel
import android.os.Parcelable

data class MarksWrapper(
    val orderId: Long,
    val marks: MutableList<DeliveryMarkKind>): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderId)
        dest.writeInt(marks.size)
        marks.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<MarksWrapper> {
        override fun createFromParcel(parcel: Parcel): MarksWrapper {
            val orderId = parcel.readLong()
            val size = parcel.readInt()
            // The count sizes the list, and each mark then reads its own fields through
            // DeliveryMarkKind.CREATOR.
            val marks = ArrayList<DeliveryMarkKind>(size)
            repeat(size) { marks.add(DeliveryMarkKind.CREATOR.createFromParcel(parcel)) }
            // The rebuilt list is a new ArrayList, so it meets the MutableList type.
            return MarksWrapper(orderId, marks)
        }

        override fun newArray(size: Int): Array<MarksWrapper?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarksWrapper> = Creator()
    }
}
