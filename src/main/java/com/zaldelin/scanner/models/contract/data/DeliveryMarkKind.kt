/*
 * A mark kind decoded from JSON and sent in Parcels, whose only mutable field is isChecked. The
 * checked property and setChecked both write isChecked under distinct JVM names, which keeps them
 * from clashing with the setChecked accessor generated for isChecked.
 */
package com.zaldelin.scanner.models.contract.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryMarkKind(
    val id: Long,
    val caption: String = "",
    val isOther: Boolean = false,
    var isChecked: Boolean = false
) : Parcelable {
    // The other names the mark loaders set it by
    var checked: Boolean
        get() = isChecked
        @JvmName("putChecked") set(value) { isChecked = value }

    @JvmName("markChecked")
    fun setChecked(checked: Boolean) { isChecked = checked }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(caption)
        // Booleans are stored as 1 or 0 and read back as nonzero; the Creator reads the fields in
        // this same order.
        writeInt(if (isOther) 1 else 0)
        writeInt(if (isChecked) 1 else 0)
    }

    class Creator : Parcelable.Creator<DeliveryMarkKind> {
        override fun createFromParcel(parcel: Parcel) = DeliveryMarkKind(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DeliveryMarkKind?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryMarkKind> = Creator()
    }
}
