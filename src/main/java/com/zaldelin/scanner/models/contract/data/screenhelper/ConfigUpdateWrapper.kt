/*
 * Pairs a ConfigUpdate with an isRequired flag for passing through a Parcel. The nested object's
 * fields are written inline first and the flag last, so reading must rebuild the ConfigUpdate
 * before the flag.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable

data class ConfigUpdateWrapper(val configUpdate: ConfigUpdate, val isRequired: Boolean): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class name is written, so the reader has to call ConfigUpdate.CREATOR directly rather
        // than readParcelable.
        configUpdate.writeToParcel(parcel, flags)
        parcel.writeInt(if(isRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfigUpdateWrapper> {
        override fun createFromParcel(parcel: Parcel): ConfigUpdateWrapper {
            return ConfigUpdateWrapper(
                ConfigUpdate.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConfigUpdateWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
