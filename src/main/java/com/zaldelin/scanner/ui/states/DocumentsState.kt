/*
 * Holds an archive flag and an optional Filter, and parcels them by hand. After the archive flag
 * comes a 0 or 1 marker that tells whether a Filter follows. The Filter then writes itself inline
 * and is read back through Filter.CREATOR, so its own write and read must consume exactly the same
 * data.
 */
package com.zaldelin.scanner.ui.states

import android.os.Parcel
import android.os.Parcelable
import com.zaldelin.scanner.models.contract.data.screenhelper.Filter

data class DocumentsState(
    val isArchive: Boolean,
    val filter: Filter?
) : Parcelable {
    // The documents screen opens on the list awaiting signature, unfiltered
    constructor() : this(false, null)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isArchive) 1 else 0)
        if (filter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            filter.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DocumentsState> {
        override fun createFromParcel(parcel: Parcel) = DocumentsState(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) {
                null
            } else {
                Filter.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<DocumentsState>(size)
    }
}
