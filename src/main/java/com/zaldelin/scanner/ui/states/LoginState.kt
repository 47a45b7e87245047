/*
 * Holds two display flags and an optional Profile, parcelled in declaration order. The Booleans
 * are written as 1 or 0. A marker int then says whether a Profile follows. The Profile is written
 * by its own writeToParcel and read back through Profile.CREATOR, so both sides must stay
 * symmetric.
 */
package com.zaldelin.scanner.ui.states

import android.os.Parcel
import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.esign.Profile

data class LoginState(
    val isShowBack: Boolean = false,
    val isShowAlert: Boolean = false,
    val profile: Profile? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isShowBack) 1 else 0)
        writeInt(if (isShowAlert) 1 else 0)
        if (profile != null) {
            writeInt(1)
            profile.writeToParcel(parcel, flags)
        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LoginState> {
        override fun createFromParcel(parcel: Parcel) = LoginState(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) Profile.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<LoginState>(size)
    }
}
