/*
 * Wraps a list of CoupletKnowledgeBean entries as a Parcelable. writeToParcel writes the count and
 * then each entry in list order, and createFromParcel reads that count and rebuilds that many
 * entries from the same parcel. Each entry handles its own fields.
 */
package com.alvaza.couplet.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 知识介绍列表
 */
data class CoupletKnowledgeListMenu(
    val list: List<CoupletKnowledgeBean>
): Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupletKnowledgeListMenu> {
            override fun createFromParcel(parcel: Parcel): CoupletKnowledgeListMenu {
                // The leading count alone decides how many entries are read. With 0, the list
                // comes back empty and nothing else is consumed.
                val size = parcel.readInt()
                val list = ArrayList<CoupletKnowledgeBean>(size)
                repeat(size) {
                    list.add(CoupletKnowledgeBean.CREATOR.createFromParcel(parcel))
                }
                return CoupletKnowledgeListMenu(list)
            }
            
            override fun newArray(size: Int): Array<CoupletKnowledgeListMenu?> = arrayOfNulls(size)
        }
    }
}
