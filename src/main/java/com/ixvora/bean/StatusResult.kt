/*
 * Pairs a float money value with a mutable int surplus_time and makes both Parcelable.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class StatusResult(val money: Float, var surplus_time: Int) : Parcelable {

    /**
     * The float goes before the int, and createFromParcel reads them in that same order. A
     * mismatch would misread the raw bytes of both values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(money)
        parcel.writeInt(surplus_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusResult> {
        override fun createFromParcel(parcel: Parcel): StatusResult {
            return StatusResult(
                parcel.readFloat(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StatusResult?> {
            return arrayOfNulls(size)
        }
    }
}
