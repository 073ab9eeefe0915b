/*
 * Carries the outcome of one answer (money amounts, two progress objects and integer flags) and
 * makes it Parcelable. writeToParcel emits three floats, then two nested objects each preceded by
 * a 1/0 presence int, then three flag ints and the balance. The Parcel constructor reads them back
 * in that same order and hands each nested object to its own CREATOR.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class AnswerResultBean(
    val money: Float,
    val double_money: Float,
    val max_money: Float,
    val cashout_progress: CashoutProgress?,
    val answer_progress: AnswerProgress?,
    val is_answer_correct: Int,
    val is_enable_cashout: Int,
    val is_first_answer_redpackage: Int,
    var balance_money: Float//答题余额
) : Parcelable {
    /**
     * Each nested read first consumes its presence int. A 0 yields null without reading any nested
     * fields, and any nonzero value parses the object, matching the 0 or 1 that writeToParcel
     * writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else CashoutProgress.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) AnswerProgress.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(money)
        parcel.writeFloat(double_money)
        parcel.writeFloat(max_money)
        if (cashout_progress == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            cashout_progress.writeToParcel(parcel, flags)
        }
        if (answer_progress == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            answer_progress.writeToParcel(parcel, flags)
        }

        parcel.writeInt(is_answer_correct)
        parcel.writeInt(is_enable_cashout)
        parcel.writeInt(is_first_answer_redpackage)
        parcel.writeFloat(balance_money)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerResultBean> {
        override fun createFromParcel(parcel: Parcel): AnswerResultBean {
            return AnswerResultBean(parcel)
        }

        override fun newArray(size: Int): Array<AnswerResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
