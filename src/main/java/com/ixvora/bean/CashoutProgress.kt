/*
 * Holds three cashout amounts and makes them Parcelable by writing them as three consecutive
 * floats.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

// tip_cashout 可提现金额 tip_cashout_diff 距离下个等级差额 tip_cashout_next 下个目标金额
data class CashoutProgress(val tip_cashout: Float, val tip_cashout_diff: Float, val tip_cashout_next: Float): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the floats in constructor order, which createFromParcel depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(tip_cashout)
        parcel.writeFloat(tip_cashout_diff)
        parcel.writeFloat(tip_cashout_next)
    }

    companion object CREATOR : Parcelable.Creator<CashoutProgress> {
        override fun createFromParcel(parcel: Parcel): CashoutProgress {
            // Kotlin evaluates arguments left to right, so the three reads fill tip_cashout,
            // tip_cashout_diff and tip_cashout_next in that order.
            return CashoutProgress(parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<CashoutProgress?> {
            return arrayOfNulls(size)
        }
    }
}
