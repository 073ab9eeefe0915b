/*
 * Robolectric tests of the task tab on MoneyTestEnv: each test starts the app as a new user and
 * answers questions through answerRight. It then reads rows of the TaskContainerFragment list and
 * the tab tip, clicks them, and checks the screen against the StubServer user's counters and
 * balance. tasks waits for this user's progress before any row is read.
 */
package com.ixvora

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cm.videomoney.AppLauncher
import com.ixvora.dialog.redpack.ReceiveMoneyDialog
import com.ixvora.ui.TaskContainerFragment
import com.model.base.tab.TabType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The task tab, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TaskTabTest : MoneyTestEnv() {
    /**
     * The list has no real window, so measuring and laying it out at 1080×1920 is needed before a
     * view holder exists for position i.
     */
    private fun row(fragment: TaskContainerFragment, i: Int): View {
        val list: RecyclerView = fragment.viewBinding.recycleView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** The task tab once it lists this user's tasks, not those an earlier test's user left in the shared presenter. */
    private fun tasks(main: com.cm.videomoney.main.MainActivity, answers: Int): TaskContainerFragment {
        val tasks = AppLauncher.tab(main, TaskContainerFragment::class.java)
        // The wait needs a row and progress text such as "2 / 5" for two answers, so another
        // user's list is not read.
        waitFor { tasks.viewBinding.recycleView.adapter!!.itemCount > 0 && text(row(tasks, 0), R.id.tv_progress) == "$answers / 5" }
        return tasks
    }

    @Test
    fun taskListShowsStateProgressRewardAndBalance() {
        val main = startMain()
        answerRight(2)
        val tasks = tasks(main, 2)
        // Three tasks are listed, with the daily five-correct task first.
        assertEquals(3, tasks.viewBinding.recycleView.adapter!!.itemCount)
        val first = row(tasks, 0)
        assertEquals("每日答对5题", text(first, R.id.title))
        assertEquals("2 / 5", text(first, R.id.tv_progress))
        // The reward shows as 1; the dialog below shows it as +1元, and the balance rises by 100
        // fen.
        assertEquals("1", text(first, R.id.rmb_num))
        // Below five answers the button reads task_no_finish; at five it reads task_get.
        assertEquals(main.getString(R.string.task_no_finish), text(first, R.id.startBtn))
        assertEquals(user().get("balance_money").asString + "元", tasks.viewBinding.number.text.toString())
    }

    @Test
    fun unfinishedTaskGoesToTheMoneyTabWhereAnswersFinishIt() {
        val main = startMain()
        var tasks = tasks(main, 0)
        // A click on an unfinished task sends the pager to the money tab once the looper has run.
        row(tasks, 0).performClick()
        AppLauncher.idle()
        assertEquals(TabType.money, currentTab(main))
        answerRight(5)
        // Five answers put dailyCorrect at 5.
        assertEquals(5, user().get("dailyCorrect").asInt)
        tasks = tasks(main, 5)
        assertEquals(main.getString(R.string.task_get), text(row(tasks, 0), R.id.startBtn))
    }

    @Test
    fun rewardIsReceivedThroughItsVideoAndTheTabTipFollows() {
        val main = startMain()
        answerRight(5)
        val tasks = tasks(main, 5)
        val tip = main.findViewById<TextView>(com.cm.videomoney.R.id.tv_task_tip)
        assertEquals(View.VISIBLE, tip.visibility)
        // With a reward waiting, the main screen's tip shows task_need_get with 1.
        assertEquals(main.getString(com.cm.videomoney.R.string.task_need_get, "1"), tip.text.toString())
        val balance = user().get("balanceFen").asLong
        row(tasks, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ReceiveMoneyDialog
        assertEquals("+1元", dialog.viewBinding.tvContent2.text.toString())
        dialog.viewBinding.tvAction.performClick()
        AppLauncher.idle()
        // 1元 is 100 fen, and one entry in tasksReceived records the claim.
        assertEquals(balance + 100, user().get("balanceFen").asLong)
        assertEquals(1, user().getAsJsonArray("tasksReceived").size())
        // Once the reward is received, the tip is hidden.
        assertEquals(View.GONE, tip.visibility)
    }

    @Test
    fun cashOutImageSwitchesToTheCashTab() {
        val main = startMain()
        // The cash-out image switches the pager to the cash tab after the looper runs.
        AppLauncher.tab(main, TaskContainerFragment::class.java).viewBinding.tiXianImage.performClick()
        AppLauncher.idle()
        assertEquals(TabType.cash, currentTab(main))
    }
}
