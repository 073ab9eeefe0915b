/*
 * Carries one record's fields and copies them to and from a Parcel, field by field.
 * createFromParcel must read in the order writeToParcel writes: three strings, a float, an int,
 * three strings. Reordering only one side shifts every later value.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class WithdrawRecordBean(
	val tag: String?,
	val serial_number: String?,
	val money: Float,
	val status: Int,
	val status_msg: String?,
	val status_tip: String?,
	val create_date: String?
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(tag)
		writeString(serial_number)
		writeFloat(money)
		writeInt(status)
		writeString(status_msg)
		writeString(status_tip)
		writeString(create_date)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WithdrawRecordBean> = object : Parcelable.Creator<WithdrawRecordBean> {
			// Kotlin evaluates constructor arguments left to right, which keeps these reads
			// aligned with the writes above.
			override fun createFromParcel(source: Parcel): WithdrawRecordBean = WithdrawRecordBean(
				source.readString(),
				source.readString(),
				source.readFloat(),
				source.readInt(),
				source.readString(),
				source.readString(),
				source.readString()
			)
			override fun newArray(size: Int): Array<WithdrawRecordBean?> = arrayOfNulls(size)
		}
	}
}
