/*
 * Carries one bullet chat entry (avatar, amount, nickname) across a Parcel. DailyCashoutAward
 * writes and reads lists of these through the methods below.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class BulletChat(val avatar: String?, //头像
                      val money: Float,  //金额
                      val nickname: String? //昵称
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeFloat(money)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulletChat> {
        /**
         * Reads string, float, string in the same order writeToParcel writes them; a mismatch
         * would misplace every later field in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): BulletChat {
            return BulletChat(
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BulletChat?> {
            return arrayOfNulls(size)
        }
    }

}
