/*
 * Contract for disposable launchers that show an award list for a given source and type.
 */
package com.ixvora.core.lottery

import androidx.appcompat.app.AppCompatActivity
import cm.lib.core.api.Disposable
import com.ixvora.bean.Award

/** Shows the lottery dialog. */
interface LotteryLauncher : Disposable {
    fun show(activity: AppCompatActivity, from: String, type: String, list: List<Award>?, next: () -> Unit)
}
