/*
 * Tracks one check-in goal, its progress and its red packet amount, and parcels them field by
 * field. DailyCashoutAward writes and reads lists of these.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class GoalStatus( val goal_num: Int,  //打卡个数
                       var status: Int,
                        var currentCount:Int,  //完成的个数
                        var money: Float,  //红包金额
                       var surplus_time: Int  //多少秒后红包到账
) : Parcelable {
    /**
     * Writes the current values of the mutable fields, so changes made before parceling are
     * carried over; the order is int, int, int, float, int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goal_num)
        parcel.writeInt(status)
        parcel.writeInt(currentCount)
        parcel.writeFloat(money)
        parcel.writeInt(surplus_time)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoalStatus> {
        override fun createFromParcel(parcel: Parcel): GoalStatus {
            // Reading into locals first spells out the read order, which must match writeToParcel.
            val goalNum = parcel.readInt()
            val status = parcel.readInt()
            val currentCount = parcel.readInt()
            val money = parcel.readFloat()
            val surplusTime = parcel.readInt()
            return GoalStatus(
                goalNum,
                status,
                currentCount,
                money,
                surplusTime
            )
        }

        override fun newArray(size: Int): Array<GoalStatus?> {
            return arrayOfNulls(size)
        }
    }


}
