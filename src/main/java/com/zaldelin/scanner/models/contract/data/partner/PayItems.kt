/*
 * Holds two string lists read from the JSON fields FAMOUNT and SKIND, and passes them between
 * Android components as a Parcelable.
 */
package com.zaldelin.scanner.models.contract.data.partner

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayItems(
    @SerialName("FAMOUNT") val amounts: List<String> = emptyList(),
    @SerialName("SKIND") val kinds: List<String> = emptyList(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(amounts)
        parcel.writeStringList(kinds)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayItems> {
            // Reads the lists back in the order writeToParcel wrote them (amounts, then kinds);
            // the non-null assertions expect both lists to be present.
            override fun createFromParcel(parcel: Parcel) =
                PayItems(parcel.createStringArrayList()!!, parcel.createStringArrayList()!!)
            override fun newArray(size: Int): Array<PayItems?> = arrayOfNulls(size)
        }
    }
}
