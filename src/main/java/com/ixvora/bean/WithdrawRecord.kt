/*
 * Sends a nullable list of WithdrawRecordBean through an Android Parcel and rebuilds it, handing
 * each element to that class's own parcel code. The read side must consume values in exactly the
 * order the write side emits them.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class WithdrawRecord(val lists:List<WithdrawRecordBean>?) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// A leading 0/1 flag marks whether the list is null
		if(lists == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// The count goes first so createFromParcel knows how many elements to read; an empty
			// list writes 1 then 0.
			writeInt(lists.size)
			for(item in lists) {
				item.writeToParcel(dest, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WithdrawRecord> = object : Parcelable.Creator<WithdrawRecord> {
			override fun createFromParcel(source: Parcel): WithdrawRecord {
				if(source.readInt() == 0) {
					return WithdrawRecord(null)
				} else {
					val n = source.readInt()
					val list = ArrayList<WithdrawRecordBean>(n)
					for(i in 0 until n) {
						list.add(WithdrawRecordBean.CREATOR.createFromParcel(source))
					}
					return WithdrawRecord(list)
				}
			}
			override fun newArray(size: Int): Array<WithdrawRecord?> = arrayOfNulls(size)
		}
	}
}
