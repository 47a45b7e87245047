/*
 * Describes one goods entry from a JSON payload, together with mutable local scan state
 * (scannedCount, isClickable, isChecked) that takes its default values when the JSON leaves it
 * out. The object is parcelled field by field, so createFromParcel must read the fields in exactly
 * the order writeToParcel writes them.
 */
package com.zaldelin.scanner.models.contract.data.partner

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Product(
    @SerialName("SCAPTION") val title: String,
    @SerialName("NCOUNT") val count: Int,
    @SerialName("SIMAGEFILE") val imageUrl: String?,
    @SerialName("SBARCODE") val barcode: String?,
    @SerialName("SARTICLE") val vendorCode: String,
    @SerialName("IDGOODS") val id: String,
    @SerialName("BSEPARATEPACK")
    val separatePack: Int?,
    var scannedCount: Int = 0,
    var isClickable: Boolean = true,
    var isChecked: Boolean = false
) : Parcelable {

    /**
     * Units still to be scanned, for example count 5 with scannedCount 2 gives 3.
     */
    val notScanned: Int
        get() = count - scannedCount

    /**
     * Only the value 1 counts as a separate pack; null, 0 or any other number gives false.
     */
    val isSeparatePack: Boolean
        get() = separatePack == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeInt(count)
            writeString(imageUrl)
            writeString(barcode)
            writeString(vendorCode)
            writeString(id)
            // A presence flag comes before the nullable value: null writes only 0, while 7 writes
            // 1 and then 7, so the reader knows whether a second int follows.
            when (separatePack) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(separatePack)
                }
            }
            writeInt(scannedCount)
            // Booleans are written as the ints 1 or 0, and the reader treats any non-zero value as
            // true.
            writeInt(if (isClickable) 1 else 0)
            writeInt(if (isChecked) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel) = Product(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }
}
