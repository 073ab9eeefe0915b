/*
 * Carries the main configuration payload and lets it cross an Android Parcel. writeToParcel emits
 * a fixed sequence: the float award first, then, for each nullable part, an int flag (0 for
 * absent, 1 for present) followed by that part's own fields. CREATOR.createFromParcel reads the
 * same sequence back in the same order. Adding, removing or reordering a field must therefore be
 * done on both sides together.
 */
package com.ixvora.bean

import android.os.Parcel
import android.os.Parcelable

data class MainConfigBean(
    val task_award: Float,
    val small_cashout: SmallCashout?,
    var cashout_progress: CashoutProgress?,
    val bullet_chats: List<BulletChat>?,
    val answer_progress: AnswerProgress?,
    val answer_cashout_award: AnswerCashoutAward?,
    val daily_cashout_award: AnswerCashoutAward?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(task_award)
        if (small_cashout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects are written inline without a class name, so the reader must call the
            // matching type's CREATOR directly rather than a generic readParcelable.
            small_cashout.writeToParcel(parcel, flags)
        }
        if (cashout_progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // cashout_progress is a var, so Kotlin cannot smart-cast it after the null check,
            // hence the !! assertion.
            cashout_progress!!.writeToParcel(parcel, flags)
        }

        if (bullet_chats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count follows the presence flag so the reader knows how many elements to
            // rebuild. An empty list writes flag 1 and size 0, which reads back as an empty list
            // rather than null.
            parcel.writeInt(bullet_chats.size)
            bullet_chats.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (answer_progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            answer_progress.writeToParcel(parcel, flags)
        }

        if (answer_cashout_award == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            answer_cashout_award.writeToParcel(parcel, flags)
        }

        if (daily_cashout_award == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            daily_cashout_award.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainConfigBean> {
        override fun createFromParcel(parcel: Parcel): MainConfigBean {
            // Each readInt() in these arguments consumes one presence flag. Kotlin evaluates
            // arguments left to right, which keeps the reads aligned with the order writeToParcel
            // used.
            return MainConfigBean(
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else SmallCashout.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CashoutProgress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<BulletChat>(size).apply {
                        repeat(size) {
                            add(BulletChat.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null else AnswerProgress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AnswerCashoutAward.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AnswerCashoutAward.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MainConfigBean?> {
            return arrayOfNulls(size)
        }
    }

}
