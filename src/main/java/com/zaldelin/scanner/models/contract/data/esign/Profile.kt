/*
 * Holds a user profile that is decoded by kotlinx.serialization and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the same fields in the same
 * order, so adding a field to one needs the same change in the other. The @Transient properties at
 * the end are computed at construction from userType, the name parts and sipInfo, and are not
 * serialized.
 */
package com.zaldelin.scanner.models.contract.data.esign

import android.os.Parcel
import android.os.Parcelable
import com.zaldelin.scanner.R
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Profile(
    val id: Long = 0,
    val success: Boolean = true,
    val customerId: String = "",
    val parentNumber: String?,
    val lastName: String?,
    val firstName: String?,
    val patronymic: String?,
    val userType: String = "",
    val sipInfo: SipInfo? = null,
    val documentsAccess: Boolean,
    val scanAccess: Boolean = false,
    val message: String = "",

    var login: String = "",
    var password: String = "",
    var isCurrent: Boolean = true,
    var creationTime: Long = System.currentTimeMillis(),
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            // Reads values in the order writeToParcel writes them. Booleans come back from ints,
            // with any nonzero value meaning true, and the non-null strings are asserted with !!.
            override fun createFromParcel(parcel: Parcel): Profile = Profile(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else SipInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeInt(if (success) 1 else 0)
        writeString(customerId)
        writeString(parentNumber)
        writeString(lastName)
        writeString(firstName)
        writeString(patronymic)
        writeString(userType)
        // A 0/1 flag is written before sipInfo so that createFromParcel knows whether to read a
        // nested SipInfo.
        if (sipInfo == null)
            writeInt(0)
        else {
            writeInt(1)
            sipInfo.writeToParcel(this, flags)
        }
        writeInt(if (documentsAccess) 1 else 0)
        writeInt(if (scanAccess) 1 else 0)
        writeString(message)
        writeString(login)
        writeString(password)
        writeInt(if (isCurrent) 1 else 0)
        // creationTime is written so that the restored copy keeps it, rather than taking a new
        // time from the constructor default.
        writeLong(creationTime)
    }

    // Derived from userType, the name and sipInfo
    @Suppress("unused")
    @Transient
    val typeResId: Int? = when (userType) {
        "EMPLOYEE" -> R.string.employee
        "POSEMPLOYEE" -> R.string.pos_employee
        "CONSULTANT" -> R.string.consultant
        else -> null
    }

    /**
     * For POSEMPLOYEE the caption from sipInfo is used. Otherwise the three name parts are joined
     * by spaces, with nulls treated as empty, and trim removes only the outer spaces, so the parts
     * "A", null, "C" give "A  C".
     */
    @Suppress("unused")
    @Transient
    val fullName: String =
        if (userType == "POSEMPLOYEE")
            sipInfo?.sipCaption ?: ""
        else
            "${lastName ?: ""} ${firstName ?: ""} ${patronymic ?: ""}".trim()

    /**
     * POSEMPLOYEE profiles take their id from sipInfo.sipName, or an empty string when sipInfo is
     * null. Other types use customerId.
     */
    @Suppress("unused")
    @Transient
    val userId: String =
        if (userType == "POSEMPLOYEE")
            sipInfo?.sipName ?: ""
        else
            customerId

    @Suppress("unused")
    @Transient
    val isCons: Boolean =
        userType == "CONSULTANT"

    @Suppress("unused")
    @Transient
    val isPos: Boolean =
        userType == "POSEMPLOYEE"
}
