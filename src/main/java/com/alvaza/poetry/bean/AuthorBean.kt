/*
 * A poet's id and name that can be written to a Parcel; CREATOR reads the int and then the name,
 * the order writeToParcel writes them.
 */
package com.alvaza.poetry.bean

import android.os.Parcel
import android.os.Parcelable

data class AuthorBean(
    val author_id: Int,
    val author_name: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(author_id)
        out.writeString(author_name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthorBean> {
            override fun createFromParcel(parcel: Parcel): AuthorBean =
                AuthorBean(author_id = parcel.readInt(), author_name = parcel.readString())

            override fun newArray(size: Int): Array<AuthorBean?> = arrayOfNulls(size)
        }
    }
}
