/*
 * Holds answer-progress counters plus a nullable addition string, and flattens them into a Parcel
 * so they can travel nested inside AnswerResultBean or on their own. Reading and writing follow
 * the same fixed order: the string first, then the four ints as declared. Reordering either side
 * alone shifts every later value.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class AnswerProgress(
    val continuity_answer_addition: String?,
    val continuity_answer_num: Int,
    val correct_answer_num: Int,
    val total_answer_num: Int,
    val daily_correct_answer_num:Int
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(continuity_answer_addition)
        parcel.writeInt(continuity_answer_num)
        parcel.writeInt(correct_answer_num)
        parcel.writeInt(total_answer_num)
        parcel.writeInt(daily_correct_answer_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerProgress> {
        override fun createFromParcel(parcel: Parcel): AnswerProgress {
            return AnswerProgress(parcel)
        }

        override fun newArray(size: Int): Array<AnswerProgress?> {
            return arrayOfNulls(size)
        }
    }
}
