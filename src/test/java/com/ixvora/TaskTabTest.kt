package com.ixvora

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cm.lib.utils.EventBus
import com.ixvora.MoneyTestEnv.Companion.host
import com.ixvora.MoneyTestEnv.Companion.idle
import com.ixvora.MoneyTestEnv.Companion.waitFor
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.config.AppConfig
import com.ixvora.bean.TaskListBean
import com.ixvora.core.task.TaskCallback
import com.ixvora.core.task.TaskManager
import com.ixvora.core.video.VideoPresenter
import com.ixvora.dialog.redpack.ReceiveMoneyDialog
import cm.logic.utils.ServiceLocator
import org.json.JSONObject
import com.ixvora.ui.TaskContainerFragment
import com.model.base.bean.ChangeTabBean
import com.model.base.tab.TabType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class TaskTabTest {
    private lateinit var env: MoneyTestEnv

    @Before
    fun setUp() {
        env = MoneyTestEnv()
    }

    @After
    fun tearDown() = env.stop()

    private fun openTab(): Pair<AppCompatActivity, TaskContainerFragment> {
        val fragment = TaskContainerFragment.newInstance()
        val activity = host(fragment)
        val list = fragment.viewBinding.recycleView
        waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return activity to fragment
    }

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    private fun text(list: RecyclerView, i: Int, id: Int) = row(list, i).findViewById<TextView>(id).text.toString()

    @Test
    fun taskListShowsTasksWithProgressAndBalance() {
        env.answerRight(2)
        val (_, fragment) = openTab()
        val list = fragment.viewBinding.recycleView
        assertEquals("每日答对5题", text(list, 0, R.id.title))
        assertEquals("2 / 5", text(list, 0, R.id.tv_progress))
        assertEquals("1", text(list, 0, R.id.rmb_num))
        assertEquals(env.app.getString(R.string.task_no_finish), text(list, 0, R.id.startBtn))
    }

    @Test
    fun unfinishedTaskGoesToTheMoneyTabAndCashImageToTheCashTab() {
        val (activity, fragment) = openTab()
        val posted = mutableListOf<ChangeTabBean>()
        EventBus.register(activity, "event_change_tab") { posted.add(it as ChangeTabBean) }
        row(fragment.viewBinding.recycleView, 0).performClick()
        fragment.viewBinding.tiXianImage.performClick()
        assertEquals(listOf(TabType.money, TabType.cash), posted.map { it.type })
        assertTrue(posted.all { it.from == "task" })
    }

    @Test
    fun finishedTaskRewardIsReceivedThroughTheDialog() {
        env.answerRight(5)
        val (_, fragment) = openTab()
        val list = fragment.viewBinding.recycleView
        assertEquals(env.app.getString(R.string.task_get), text(list, 0, R.id.startBtn))
        val balance = env.state().get("balanceFen").asLong
        val shown = fragment.viewBinding.number.text.removeSuffix("元").toString().toFloat()
        // no video can be had (ads off); the remote switch lets the reward through without one
        ServiceLocator.getMediationManager().setMuted(false)
        FactoryRegistry.getInstance().createInstance(AppConfig::class.java).Deserialization(JSONObject("{\"ad_skip\":true}"))
        row(list, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ReceiveMoneyDialog
        assertEquals("+1元", dialog.viewBinding.tvContent2.text.toString())
        dialog.viewBinding.tvAction.performClick()
        waitFor { env.state().get("balanceFen").asLong == balance + 100 }
        waitFor { text(list, 0, R.id.startBtn) == env.app.getString(R.string.task_get) && env.state().getAsJsonArray("tasksReceived").size() == 1 }
        assertEquals("${shown + 1f}元", fragment.viewBinding.number.text.toString())
        ServiceLocator.getMediationManager().setMuted(true)
        FactoryRegistry.getInstance().createInstance(AppConfig::class.java).Deserialization(JSONObject("{\"ad_skip\":false}"))
    }

    @Test
    fun pendingRewardSumsTheTasksReachedButNotReceived() {
        env.answerRight(5)
        val video = FactoryRegistry.getInstance().createInstance(VideoPresenter::class.java)
        video.loadData()
        waitFor { video.timeLeft == 5 }
        val tasks = FactoryRegistry.getInstance().createInstance(TaskManager::class.java)
        var pending = -1
        // the main screen's tab tip registers this way
        tasks.loadTasks(MoneyTestEnv.open(AppCompatActivity::class.java), object : TaskCallback {
            override fun onTasksLoaded(mData: List<TaskListBean>) = tasks.notifyPendingReward()
            override fun onPendingRewardChanged(pendingReward: Int) {
                pending = pendingReward
            }
        })
        waitFor { pending == 1 }
    }
}
