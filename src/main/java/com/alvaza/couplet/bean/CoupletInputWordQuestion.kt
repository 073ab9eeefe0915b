/*
 * A fill-in couplet question that can be written to a Parcel. writeToParcel writes the two lines,
 * the answer and the candidate list in that order, and CREATOR reads them back in the same order.
 */
package com.alvaza.couplet.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One fill-in question: the lines hold a "( )" blank, answer is the character that fills it,
 * candidate the characters offered.
 */
data class CoupletInputWordQuestion(
    val up_couplet: String,
    val down_couplet: String,
    val answer: String,
    val candidate: ArrayList<String>
) : Parcelable {
    /**
     * Nothing with a file descriptor is written, so no flags.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(up_couplet)
        out.writeString(down_couplet)
        out.writeString(answer)
        out.writeStringList(candidate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupletInputWordQuestion> {
            // A null string or list read back becomes an empty one, so each non-null property
            // always gets a value.
            override fun createFromParcel(parcel: Parcel): CoupletInputWordQuestion =
                CoupletInputWordQuestion(
                    up_couplet = parcel.readString() ?: "",
                    down_couplet = parcel.readString() ?: "",
                    answer = parcel.readString() ?: "",
                    candidate = parcel.createStringArrayList() ?: arrayListOf()
                )

            override fun newArray(size: Int): Array<CoupletInputWordQuestion?> = arrayOfNulls(size)
        }
    }
}
