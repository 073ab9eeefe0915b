/*
 * Moves one question through a Parcel field by field, and the reader must take the values in the
 * same order the writer puts them.
 */
package com.alvaza.answer.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One question of the day: its choices and the right one (answer holds the right choice's text).
 */
data class RequestionDayBean(
    val id: String?,
    val question: String?,
    val options: List<String>?,
    val answer: String?,
    val analysis: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order is id, question, options, answer, analysis. createFromParcel reads in that same
     * order, so a change to one side must be made on the other too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(question)
        out.writeStringList(options)
        out.writeString(answer)
        out.writeString(analysis)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestionDayBean> {
            override fun createFromParcel(parcel: Parcel): RequestionDayBean = RequestionDayBean(
                parcel.readString(), parcel.readString(), parcel.createStringArrayList(),
                parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<RequestionDayBean?> = arrayOfNulls(size)
        }
    }
}
