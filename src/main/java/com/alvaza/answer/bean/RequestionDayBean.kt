package com.alvaza.answer.bean

import android.os.Parcel
import android.os.Parcelable
import com.ixvora.bean.AnswerBean

/**
 * One question of the day with its choices; the choice with is_correct 1 is the right one.
 */
data class RequestionDayBean(
    val question_id: String?,
    val question: String?,
    val answer_list: List<AnswerBean>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(question_id)
        out.writeString(question)
        val answers = answer_list.orEmpty()
        out.writeInt(answers.size)
        answers.forEach {
            out.writeString(it.answer_name)
            out.writeString(it.answer_id)
            out.writeInt(it.is_correct)
            out.writeInt(if (it.isAnswer) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestionDayBean> {
            override fun createFromParcel(parcel: Parcel): RequestionDayBean {
                val id = parcel.readString()
                val question = parcel.readString()
                val answers = List(parcel.readInt()) {
                    AnswerBean(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() == 1)
                }
                return RequestionDayBean(id, question, answers)
            }

            override fun newArray(size: Int): Array<RequestionDayBean?> = arrayOfNulls(size)
        }
    }
}
