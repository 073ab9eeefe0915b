/*
 * Carries an optional award list with goal_num and status, and passes them between Android
 * components as a Parcelable. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them: list-presence int, list size and each Award, then goal_num, then
 * status.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class AnswerCashoutAward(val award_list: List<Award>?, val goal_num: Int,val status:Int) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then element count, then each award
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Award>(size).apply {
                repeat(size) { add(Award.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0 and reads back as null, while an empty list writes 1 then size
        // 0 and reads back as an empty list, so null and empty stay distinct.
        if (award_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(award_list.size)
            for (award in award_list) {
                award.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(goal_num)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerCashoutAward> {
        override fun createFromParcel(parcel: Parcel): AnswerCashoutAward {
            return AnswerCashoutAward(parcel)
        }

        override fun newArray(size: Int): Array<AnswerCashoutAward?> {
            return arrayOfNulls(size)
        }
    }
}
