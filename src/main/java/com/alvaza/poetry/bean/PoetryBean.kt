package com.alvaza.poetry.bean

import android.os.Parcel
import android.os.Parcelable
import com.alvaza.poetry.text.join
import com.google.gson.annotations.SerializedName

/**
 * A poem as the lists and the details page get it: its lines come as a list ("content").
 * [content] is the first line (the row of a poet's works), [allContent] the whole poem.
 */
class PoetryBean(
    val id: Int,
    val title: String?,
    val author_name: String?,
    @SerializedName("content") val lines: List<String?>?
) : Parcelable {

    constructor(authorName: String?, content: List<String?>?, id: Int, title: String?) :
        this(id, title, authorName, content)

    val content: String
        get() = lines?.firstOrNull { !it.isNullOrEmpty() } ?: ""

    val allContent: String
        get() = join(lines?.filterNotNull(), null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(author_name)
        out.writeStringList(lines)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoetryBean> {
            override fun createFromParcel(parcel: Parcel): PoetryBean =
                PoetryBean(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.createStringArrayList())

            override fun newArray(size: Int): Array<PoetryBean?> = arrayOfNulls(size)
        }
    }
}
