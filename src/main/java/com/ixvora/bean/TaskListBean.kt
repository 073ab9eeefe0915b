/*
 * Describes one task entry and copies it to and from a Parcel, and TaskBean calls it once per list
 * item. Each nullable Int is written as a 0/1 flag plus the value, while the three strings go
 * directly through writeString, which handles null by itself.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskListBean(
     val id: Int?,
     val title: String?,
     val sub_title: String?,
     val max_reward: String?,
     var daily_correct_answer_num: Int?,
     val goal_num: Int,
     var task_status: Int?
) :Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(title)
        parcel.writeString(sub_title)
        parcel.writeString(max_reward)
        if (daily_correct_answer_num == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daily_correct_answer_num!!)
        }
        // goal_num cannot be null, so it is written without a flag.
        parcel.writeInt(goal_num)
        if (task_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(task_status!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskListBean> {
        override fun createFromParcel(parcel: Parcel): TaskListBean {
            // Kotlin evaluates arguments left to right, so the reads follow the write order: id
            // flag and value, title, sub_title, max_reward, count flag and value, goal_num, status
            // flag and value; for example, a null id with task_status 2 reads 0, ..., 1, 2.
            return TaskListBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TaskListBean?> {
            return arrayOfNulls(size)
        }
    }
}
