/*
 * Holds a reward amount and a balance and copies them to and from a Parcel. money may be null and
 * is written as a 0/1 flag plus a float, while balance_money always follows as a plain float.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskRewardBean(
    val money: Float?,
    val balance_money: Float
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (money == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(money)
        }
        parcel.writeFloat(balance_money)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskRewardBean> {
        override fun createFromParcel(parcel: Parcel): TaskRewardBean {
            // Arguments are evaluated left to right, so the flag and money are read before
            // balance_money, which matches writeToParcel.
            return TaskRewardBean(
                if (0 == parcel.readInt()) null else parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<TaskRewardBean?> {
            return arrayOfNulls(size)
        }
    }

}
