/*
 * Carries the question list through a Parcel. It writes the list as a typed list and reads it back
 * with the questions' own CREATOR.
 */
package com.alvaza.answer.bean

import android.os.Parcel
import android.os.Parcelable

/** The day's questions (choice_question/data), handed from the intro screen to the quiz. */
data class DayAnswerListBean(val list: List<RequestionDayBean>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes a marker, so reading it back gives null again.
        out.writeTypedList(list)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DayAnswerListBean> {
            override fun createFromParcel(parcel: Parcel): DayAnswerListBean =
                DayAnswerListBean(parcel.createTypedArrayList(RequestionDayBean.CREATOR))

            override fun newArray(size: Int): Array<DayAnswerListBean?> = arrayOfNulls(size)
        }
    }
}
