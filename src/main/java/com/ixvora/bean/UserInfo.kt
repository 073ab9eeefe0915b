/*
 * Wraps a single balance value and parcels it as one float, and createFromParcel reads back
 * exactly that float.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class  UserInfo(
    val balance_money: Float,
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(balance_money)
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel.readFloat())
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
