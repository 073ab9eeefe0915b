package com.ixvora.core.lottery

import androidx.appcompat.app.AppCompatActivity
import com.ixvora.bean.Award
import com.ixvora.dialog.LotteryDialog

/** Shows a [LotteryDialog] that calls `next` when done, then fills it with `list`. */
class DefaultLotteryLauncher : LotteryLauncher {
    override fun show(activity: AppCompatActivity, from: String, type: String, list: List<Award>?, next: () -> Unit) {
        val dialog = LotteryDialog(activity, from) { next() }
        dialog.show()
        // The list is applied after show(); a null list is passed through unchanged.
        dialog.setItemListData(type, list)
    }
}
