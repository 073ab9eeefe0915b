/*
 * Bundles a day's cashout state into one object: answer count, awards, check-in goals, status,
 * claim result and bullet chats. writeToParcel emits each field in constructor order and hands
 * nested items to the writeToParcel of Award, GoalStatus, StatusResult and BulletChat.
 * createFromParcel must read back in exactly the same sequence, or every following value is
 * misread.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class DailyCashoutAward(
    val answer_num: Int,  //答题的总数
    val award_list: List<Award>?,  //奖励列表
    val goal_num: Int,  //用户打卡总个数
    val goal_status_list: List<GoalStatus>?, //打卡列表
    val status: Int,
    val status_result: StatusResult?, //用户领取结果
    val bullet_chats: List<BulletChat>?

    ):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answer_num)
        // A nullable list is written as a flag (0 for null, 1 for present), then its size, then
        // each item, so an empty list (flag 1, size 0) stays distinct from null.
        if (award_list == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(award_list.size)
            for (award in award_list) {
                award.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(goal_num)
        if (goal_status_list == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(goal_status_list.size)
            for (goalstatus in goal_status_list) {
                goalstatus.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(status)
        // status_result is a single object, so it gets a presence flag but no size.
        if (status_result == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            status_result.writeToParcel(parcel, flags)
        }
        if (bullet_chats == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(bullet_chats.size)
            for (chat in bullet_chats) {
                chat.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyCashoutAward> {
        /**
         * Arguments are evaluated left to right, so each readInt consumes the next flag or size in
         * turn. For example, when award_list was null, the flag reads 0, no size is read, and the
         * next readInt becomes goal_num.
         */
        override fun createFromParcel(parcel: Parcel): DailyCashoutAward {
            // Each list is preceded by a null flag and then its size
            return DailyCashoutAward(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { size -> ArrayList<Award>(size).apply { for (i in 0 until size) add(Award.createFromParcel(parcel))} },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { size -> ArrayList<GoalStatus>(size).apply { for (i in 0 until size) add(GoalStatus.createFromParcel(parcel))} },
                parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    StatusResult.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { size -> ArrayList<BulletChat>(size).apply { for (j in 0 until size) add(BulletChat.createFromParcel(parcel))} }
            )
        }

        override fun newArray(size: Int): Array<DailyCashoutAward?> {
            return arrayOfNulls(size)
        }
    }


}
