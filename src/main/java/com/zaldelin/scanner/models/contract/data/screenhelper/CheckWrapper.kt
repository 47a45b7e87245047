/*
 * Packs login, amount, order code and id, two flags and three HintInput lists into a Parcel and
 * rebuilds an equal CheckWrapper from it. writeToParcel writes the fields in a fixed order, with
 * each list written as its size followed by its items. createFromParcel reads back in exactly that
 * order. Any field that is added or moved must change in both methods at the same position, or
 * every later read gets the wrong bytes.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

import android.os.Parcel
import android.os.Parcelable

data class CheckWrapper(val login: String, val amount: String, val orderCode: String = "",
                            val orderId: Long = 0L, val isOrder: Boolean, val isBackToMain: Boolean,
                            val topList: List<HintInput>, val middleList: List<HintInput>,
                            val bottomList: List<HintInput>): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(login)
        parcel.writeString(amount)
        parcel.writeString(orderCode)
        parcel.writeLong(orderId)
        // Booleans travel as ints: 1 for true and 0 for false. The reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isOrder) 1 else 0)
        parcel.writeInt(if (isBackToMain) 1 else 0)
        // The size prefix tells the reader how many HintInput records follow. For example, a
        // topList of two items writes 2 and then two records.
        parcel.writeInt(topList.size)
        topList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(middleList.size)
        middleList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(bottomList.size)
        bottomList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckWrapper> {
        override fun createFromParcel(parcel: Parcel): CheckWrapper {
            // The !! holds for parcels written by writeToParcel, since every field is a non-null
            // String. A parcel carrying a null string here would throw.
            val login = parcel.readString()!!
            val amount = parcel.readString()!!
            val orderCode = parcel.readString()!!
            val orderId = parcel.readLong()
            val isOrder = parcel.readInt() != 0
            val isBackToMain = parcel.readInt() != 0
            // A size of 0 reads no records and yields an empty list.
            val sizeTop = parcel.readInt()
            val top = arrayListOf<HintInput>().apply {
                (0 until sizeTop).forEach{
                    // HintInput records are written and read inline through the creator, with no
                    // class marker. Each one must consume exactly what its writeToParcel produced.
                    add(HintInput.CREATOR.createFromParcel(parcel))
                }
            }
            val sizeMiddle = parcel.readInt();
            val middle = arrayListOf<HintInput>().apply {
                (0 until sizeMiddle).forEach{
                    add(HintInput.CREATOR.createFromParcel(parcel))
                }
            }
            val sizeBottom = parcel.readInt();
            val bottom = arrayListOf<HintInput>().apply {
                (0 until sizeBottom).forEach{
                    add(HintInput.CREATOR.createFromParcel(parcel))
                }
            }
            return CheckWrapper(login, amount, orderCode, orderId, isOrder, isBackToMain, top, middle, bottom)
        }

        override fun newArray(size: Int): Array<CheckWrapper?> {
            return arrayOfNulls(size)
        }

    }
}
