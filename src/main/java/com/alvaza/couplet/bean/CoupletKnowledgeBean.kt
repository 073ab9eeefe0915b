/*
 * Holds one knowledge entry, a title and a content string, and flattens it into an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.alvaza.couplet.bean

import android.os.Parcel
import android.os.Parcelable

data class CoupletKnowledgeBean(
    val title: String,
    val content: String
): Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(content)
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupletKnowledgeBean> {
            override fun createFromParcel(parcel: Parcel): CoupletKnowledgeBean {
                // Reads both strings back in the order they were written; the !! makes a null read
                // throw instead of building an entry with a missing field.
                return CoupletKnowledgeBean(
                    title = parcel.readString()!!,
                    content = parcel.readString()!!
                )
            }
            
            override fun newArray(size: Int): Array<CoupletKnowledgeBean?> = arrayOfNulls(size)
        }
    }
}
