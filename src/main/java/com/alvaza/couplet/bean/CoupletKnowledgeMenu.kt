/*
 * Wraps a list of CoupletKnowledgeMenuBean items as a Parcelable, using the same count-then-items
 * layout as the knowledge list. Each item is written and read through CoupletKnowledgeMenuBean's
 * own parcel methods.
 */
package com.alvaza.couplet.bean

import android.os.Parcel
import android.os.Parcelable

data class CoupletKnowledgeMenu(
    val list: List<CoupletKnowledgeMenuBean>
):Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the reader knows how many items follow. Each item then writes its
        // id, res and title in turn.
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoupletKnowledgeMenu> {
            override fun createFromParcel(parcel: Parcel): CoupletKnowledgeMenu {
                val size = parcel.readInt()
                val list = ArrayList<CoupletKnowledgeMenuBean>(size)
                repeat(size) {
                    // Each call consumes the next item's fields from the shared parcel position,
                    // so items come back in the order they were written.
                    list.add(CoupletKnowledgeMenuBean.CREATOR.createFromParcel(parcel))
                }
                return CoupletKnowledgeMenu(list)
            }
            
            override fun newArray(size: Int): Array<CoupletKnowledgeMenu?> = arrayOfNulls(size)
        }
    }
}
