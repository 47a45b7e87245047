/*
 * Holds an order's number, consultant details, prices and delivery marks, and can be passed
 * between Android components as a Parcel or handled by kotlinx.serialization. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Each nullable Price
 * or MarksResponse is preceded by an int flag: 0 means null and 1 means the object follows.
 */
package com.zaldelin.scanner.models.contract.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfo(
    val orderNumber: String,
    val consultantName: String?,
    val consultantUserName: String?,
    val totalPrice: Price?,
    val consultantBalance: Price?,
    val difference: Price,
    val listOfDeliveryMarks: MarksResponse?
):Parcelable{
    /**
     * If the first string read back is null, the !! throws instead of building an order without a
     * number.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else Price.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else Price.CREATOR.createFromParcel(source),
        Price.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else MarksResponse.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(orderNumber)
        writeString(consultantName)
        writeString(consultantUserName)
        if (totalPrice==null){
            writeInt(0)
        }else{
            writeInt(1)
            totalPrice.writeToParcel(dest, flags)
        }
        if (consultantBalance==null){
            writeInt(0)
        }else{
            writeInt(1)
            consultantBalance.writeToParcel(dest, flags)
        }
        // There is no presence flag here because difference is non-nullable, so the constructor
        // reads it directly.
        difference.writeToParcel(dest, flags)
        if (listOfDeliveryMarks==null){
            writeInt(0)
        }else{
            writeInt(1)
            listOfDeliveryMarks.writeToParcel(dest, flags)
        }
        // Ends the with block with Unit so the expression-bodied override returns Unit.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfo> = object : Parcelable.Creator<OrderInfo> {
            override fun createFromParcel(source: Parcel): OrderInfo =
                OrderInfo(source)
            override fun newArray(size: Int): Array<OrderInfo?> = arrayOfNulls(size)
        }
    }
}
