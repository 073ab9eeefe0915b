/*
 * Describes one knowledge menu item with an id, an int res and a title, and parcels them in the
 * fixed order id, res, title.
 */
package com.alvaza.couplet.bean

import android.os.Parcel
import android.os.Parcelable

data class CoupletKnowledgeMenuBean(
    val id: String,
    val res: Int,
    val title: String
): Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(res)
        out.writeString(title)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupletKnowledgeMenuBean> {
            override fun createFromParcel(parcel: Parcel): CoupletKnowledgeMenuBean {
                // Reads the fields in the same order writeToParcel wrote them. A null string read
                // makes the !! throw.
                return CoupletKnowledgeMenuBean(
                    id = parcel.readString()!!,
                    res = parcel.readInt(),
                    title = parcel.readString()!!
                )
            }
            
            override fun newArray(size: Int): Array<CoupletKnowledgeMenuBean?> = arrayOfNulls(size)
        }
    }
}
