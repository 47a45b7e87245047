/*
 * Carries two version numbers and two link strings through a Parcel. It writes them in declaration
 * order and reads them back in that same order.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable

data class ConfigUpdate(val minSupportedVersion: Int, val latestVersion: Int,
                       val directLink: String, val landingLink: String): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minSupportedVersion)
        parcel.writeInt(latestVersion)
        parcel.writeString(directLink)
        parcel.writeString(landingLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigUpdate> {
        override fun createFromParcel(parcel: Parcel): ConfigUpdate {
            // Kotlin evaluates arguments left to right. The reads therefore take the two ints and
            // then the two strings in the order they were written.
            return ConfigUpdate(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ConfigUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
