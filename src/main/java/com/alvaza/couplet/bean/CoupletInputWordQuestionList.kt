/*
 * A list of questions that travels in a Parcel as one value; each element is written and read
 * through CoupletInputWordQuestion's own parcel methods.
 */
package com.alvaza.couplet.bean

import android.os.Parcel
import android.os.Parcelable

data class CoupletInputWordQuestionList(val list: MutableList<CoupletInputWordQuestion>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(list)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupletInputWordQuestionList> {
            // A null list read back becomes an empty mutable list.
            override fun createFromParcel(parcel: Parcel): CoupletInputWordQuestionList =
                CoupletInputWordQuestionList(parcel.createTypedArrayList(CoupletInputWordQuestion.CREATOR) ?: mutableListOf())

            override fun newArray(size: Int): Array<CoupletInputWordQuestionList?> = arrayOfNulls(size)
        }
    }
}
