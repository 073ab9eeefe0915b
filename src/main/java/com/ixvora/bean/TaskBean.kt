/*
 * Holds a task summary (award, daily correct-answer count, task list and cashout progress) and
 * copies it into an Android Parcel and back. writeToParcel marks each nullable field with an int
 * flag, 0 for null and 1 for present, followed by the value. createFromParcel reads the same
 * sequence in the same order, so the two methods must be changed together. The task list is handed
 * item by item to TaskListBean's own parcel methods.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskBean(
    val task_award: Float?,
    val daily_correct_answer_num: Int,
    val tasks: List<TaskListBean>?,
    val cashout_progress: CashoutProgress?
) :Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null award writes only the 0 flag and no float, and the reader checks that flag before
        // calling readFloat; otherwise every later field would be read from the wrong position.
        if (task_award == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(task_award)
        }
        parcel.writeInt(daily_correct_answer_num)
        if (tasks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells createFromParcel how many TaskListBean records follow; an empty list
            // writes 1 and then 0, and it is read back as an empty list rather than null.
            parcel.writeInt(tasks!!.size)
            for (task in tasks!!) {
                task.writeToParcel(parcel, flags)
            }
        }

        if (cashout_progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // cashout_progress writes its own fields straight into the same parcel, so its reader
            // must consume exactly those fields before anything after it.
            cashout_progress!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskBean> {
        override fun createFromParcel(parcel: Parcel): TaskBean {
            val task_award = if (0 == parcel.readInt()) null else parcel.readFloat()
            val num = parcel.readInt()
            val tasks: List<TaskListBean>?
            if (parcel.readInt() == 0) {
                tasks = null
            } else {
                // For two tasks the stream holds 1, 2 and then two TaskListBean records, so this
                // loop runs twice.
                val size = parcel.readInt()
                val  taskbeans = ArrayList<TaskListBean>(size)
                for (i in 0 until size) {
                    taskbeans.add(TaskListBean.createFromParcel(parcel))
                }
                tasks = taskbeans
            }
            val cashout_progress = if (0 == parcel.readInt()) null
            else CashoutProgress.createFromParcel(parcel)

            return TaskBean(task_award, num,tasks,cashout_progress)
        }

        override fun newArray(size: Int): Array<TaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
