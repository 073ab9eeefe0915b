/*
 * Holds one award entry and makes it Parcelable so it can travel in a Parcel. writeToParcel and
 * CREATOR must keep the same field order: id, title, type.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class Award(val id: Int, // id
                 val title: String?, // 标题
                 val type: Int ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads an int, a nullable string and an int, matching the write order; a mismatch would shift
     * every later value.
     */
    companion object CREATOR : Parcelable.Creator<Award> {
        override fun createFromParcel(parcel: Parcel): Award {
            return Award(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Award?> {
            return arrayOfNulls(size)
        }
    }

}
