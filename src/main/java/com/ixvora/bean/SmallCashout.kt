/*
 * Two-int value that can cross an Android Parcel.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class SmallCashout(val answer_num: Int, val is_alert: Int) :
    Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order. Swapping either side alone would silently exchange the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answer_num)
        parcel.writeInt(is_alert)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmallCashout> {
        override fun createFromParcel(parcel: Parcel): SmallCashout {
            return SmallCashout(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SmallCashout?> {
            return arrayOfNulls(size)
        }
    }

}
