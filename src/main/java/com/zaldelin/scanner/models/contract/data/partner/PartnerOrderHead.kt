/*
 * Holds the summary fields of a partner's order as read from JSON with kotlinx.serialization, and
 * passes them between Android components as a Parcelable. correctDate() fills the mutable
 * correctedDate from date, so it must be called before that field is shown; until then it stays
 * empty. writeToParcel and CREATOR must keep the same field order, since Parcel values are read
 * back by position, not by name.
 */
package com.zaldelin.scanner.models.contract.data.partner

import android.os.Parcel
import android.os.Parcelable
import app.ui.common.DateFormats
import java.text.ParseException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The head of a partner's order
 */
@Serializable
data class PartnerOrderHead(
    @SerialName("SNUMBER") val number: String,
    @SerialName("DDATE") val date: String,
    @SerialName("BPAID") val paid: Int?,
    @SerialName("IDPERSON") val customerId: String = "",
    @SerialName("FBALANCETOPAY") val totalToPay: String = "",

    /**
     * The date as shown, set by correctDate()
     */
    var correctedDate: String = "",

    @SerialName("SSTATENAME") val status: String = "",

    /**
     * The status's caption
     */
    @SerialName("SSTATECAPTION") val statusName: String = "",
) : Parcelable {
    fun correctDate() {
        correctedDate = date

        // A date that dotDateFormat cannot parse is caught and turned into null, so the raw date
        // set just above stays as the shown value.
        val fullDateFormatted = try {
            DateFormats.instance.dotDateFormat.parse(date)
        } catch (e: ParseException) {
            null
        }

        if (fullDateFormatted != null) {
            correctedDate = DateFormats.instance.textDateFormat.format(fullDateFormatted)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        dest.writeString(date)
        // A presence flag, then the value
        if (paid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paid)
        }
        dest.writeString(customerId)
        dest.writeString(totalToPay)
        dest.writeString(correctedDate)
        dest.writeString(status)
        dest.writeString(statusName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartnerOrderHead> {
            // Reads in exactly the write order. The paid flag is read before its value because
            // Kotlin evaluates arguments left to right, and a zero flag consumes no further int.
            override fun createFromParcel(parcel: Parcel) = PartnerOrderHead(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            // Returns an array of nulls for the Parcel framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<PartnerOrderHead?>(size)
        }
    }
}
