/*
 * Holds a price as currency code, formatted texts, symbol and BigDecimal amount, carried both
 * through kotlinx serialization (value needs a contextual serializer registered) and Android
 * Parcels; formattedValue has no default, so it must always be supplied.
 */
package com.zaldelin.scanner.models.contract.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Price(
    val currencyIso: String = "",
    val formattedPrice: String = "",
    val formattedValue: String,
    val symbol: String = "",
    @Contextual
    val value: BigDecimal = BigDecimal.ZERO,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the five fields in fixed order; createFromParcel must read them back in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currencyIso)
        writeString(formattedPrice)
        writeString(formattedValue)
        writeString(symbol)
        writeSerializable(value)
    }

    class Creator : Parcelable.Creator<Price> {
        /**
         * Each !! throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel) = Price(
            currencyIso = parcel.readString()!!,
            formattedPrice = parcel.readString()!!,
            formattedValue = parcel.readString()!!,
            symbol = parcel.readString()!!,
            value = parcel.readSerializable() as BigDecimal,
        )

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
