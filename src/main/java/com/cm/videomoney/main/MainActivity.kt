/*
 * Hosts the main screen: a non-swipeable ViewPager whose pages and tab types come from TabManager,
 * with a tab bar that is hidden when there is only one page. Tab clicks and "event_change_tab"
 * EventBus events all move the pager through changePage. Each selected page then adjusts the
 * pager's bottom margin and the tab bar color, updates AppActivityStats.lastFrom and notifies the
 * TabSelectionListener. A badge over the task tab shows the pending reward and is fed by both the
 * config request and the task loader. Back must be pressed twice within two seconds to leave.
 */
package com.cm.videomoney.main

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import cm.largeboard.main.dialog.SetFontSizeDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cm.lib.utils.EventBus
import cm.lib.utils.LogUtils
import cm.lib.utils.ScreenUtils
import cm.logic.utils.DensityUtil
import com.cm.videomoney.R
import com.cm.videomoney.analytics.AppActivityStats
import com.cm.videomoney.analytics.MainStats
import com.cm.videomoney.base.BaseActivity
import com.cm.videomoney.core.VideoMoneyFactory
import com.cm.videomoney.core.fragment.TabSelectionListener
import com.cm.videomoney.databinding.ActivityMainBinding
import com.cm.videomoney.utils.UiUtils
import com.cm.videomoney.utils.ViewVisibilityUtils
import com.cm.videomoney.utils.WebLinkOpener
import com.cm.videomoney.view.TabManager
import com.ixvora.report.CashReporter
import com.ixvora.report.MoneyReporter
import com.ixvora.report.TaskReporter
import com.ixvora.bean.MainConfigBean
import com.ixvora.core.FactoryRegistry
import com.ixvora.core.config.ConfigContract
import com.ixvora.core.config.ConfigListener
import com.ixvora.core.task.TaskCallback
import com.ixvora.core.task.TaskManager
import com.model.base.bean.ChangeTabBean
import com.model.base.tab.TabType
import com.model.base.utils.RequestUtils
import com.umeng.analytics.MobclickAgent

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private var lastBackTime = 0L
    /**
     * Supplies the page count, the fragments and the tab type for each position; its getCount is
     * the page count everywhere here.
     */
    val mainPageCreator = TabManager.createAdapter()

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun init() {
        MainStats.reportShow()
        WebLinkOpener.setStatusBarTransparent(this)
        initViewPager()
        initAd()
    }

    private fun initAd() {
        RequestUtils.showOrLoadAd(RequestUtils.getMediationMgr(), this, "page_ad_task", "main_create", "main_create")
    }

    private fun initViewPager() {
        viewBinding.viewPager.setNoScroll(true)
        // A limit equal to the page count keeps every page alive off screen, so switching tabs
        // does not recreate fragments.
        viewBinding.viewPager.offscreenPageLimit = mainPageCreator.getCount()
        val pageCount = mainPageCreator.getCount()
        // Caches fragments by position so that getItem returns the same instance each time; slots
        // are filled lazily on first request.
        val fragments = arrayOfNulls<Fragment>(pageCount)
        viewBinding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return pageCount
                }

                override fun getItem(position: Int): Fragment {
                    var fragment = fragments[position]
                    if (fragment == null) {
                        fragment = mainPageCreator.getFragment(position)
                        fragments[position] = fragment
                    }
                    return fragment
                }
            }
        viewBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Money and task pages get a bottom margin of 0, and other pages keep a 70dp
                // bottom margin. The money page gets a partly transparent dark tab bar, and all
                // other pages get an opaque one.
                val params = viewBinding.viewPager.layoutParams as ConstraintLayout.LayoutParams
                if (mainPageCreator.getTab(position) == TabType.money
                    || mainPageCreator.getTab(
                        position
                    ) == TabType.task
                ) {
                    params.bottomMargin = 0
                    if (mainPageCreator.getTab(position) == TabType.money) {
                        viewBinding.tabLayout.setBackgroundColor(Color.parseColor("#4c060606"))
                    } else {
                        viewBinding.tabLayout.setBackgroundColor(Color.parseColor("#060606"))
                    }
                } else {
                    params.bottomMargin = DensityUtil.dip2px(this@MainActivity, 70F)
                    viewBinding.tabLayout.setBackgroundColor(Color.parseColor("#060606"))
                }
                // Reassigning layoutParams is what applies the changed margin.
                viewBinding.viewPager.layoutParams = params
                AppActivityStats.lastFrom = mainPageCreator.getTab(position).name
                VideoMoneyFactory.getInstance()
                    .createInstance(TabSelectionListener::class.java)
                    .selectTab(mainPageCreator.getTab(position))
            }
        })
        viewBinding.tabLayout.apply {
            // A single page hides the tab bar, and it is shown otherwise.
            if (mainPageCreator.getCount() > 1) {
                ViewVisibilityUtils.show(this)
            } else {
                ViewVisibilityUtils.hide(this)
            }
            setupWithViewPager(viewBinding.viewPager)
            setCurrentTab(0)
            // The clicked index is looked up in TabManager.getCachedTabs(), and changePage maps
            // the type back to a pager index with TabManager.indexOf.
            setOnTabClickListener { _, i2 ->
                val tab = TabManager.getCachedTabs()[i2]
                if (tab == TabType.money) {
                    MoneyReporter.reportMoneyShow()
                    MoneyReporter.reportMoneyClick()
                }
                changePage(ChangeTabBean(tab, "tab"), true)
                // Raises the task badge only while the task tab is the one clicked; any other tab
                // click lowers it again.
                updateTaskTipsLoc(tab == TabType.task)
            }
        }
        registerTabChoice()
        registerTaskTab()
        // Initial placement uses the lower badge position.
        updateTaskTipsLoc()
        AppActivityStats.lastFrom = mainPageCreator.getTab(viewBinding.viewPager.currentItem).name
    }

    private fun registerTaskTab() {
        // Both sources write the same badge, so whichever one answers last decides its text and
        // visibility.
        FactoryRegistry.getInstance().createInstance(ConfigContract::class.java)
            .requestConfig(this, object : ConfigListener() {
                override fun onConfigLoaded(bean: MainConfigBean?) {
                    bean?.let {
                        updateTabTaskTip(it.task_award.toInt())
                    }
                }
            })

        FactoryRegistry.getInstance().createInstance(TaskManager::class.java)
            .loadTasks(this, object : TaskCallback {
                override fun onPendingRewardChanged(sumOfNotReceive: Int) {
                    updateTabTaskTip(sumOfNotReceive)
                }
            })
    }

    /**
     * Zero or a negative amount hides the badge, but the text is still set. For example, 5 fills
     * R.string.task_need_get with "5".
     */
    private fun updateTabTaskTip(money: Int) {
        viewBinding?.tvTaskTip?.apply {
            visibility = if (money > 0) View.VISIBLE else View.GONE
            text =
                String.format(UiUtils.getString(R.string.task_need_get), money.toString())
        }
    }


    override fun onBackPressed() {
        // A first press, or one more than 2000 ms after the last recorded press, only records the
        // time and shows the exit tip. A press within 2000 ms reports analytics and exits. For
        // example, presses at t=0 and t=1500 exit, while presses at t=0 and t=2500 just show the
        // toast twice.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis()
            UiUtils.showToast(getString(R.string.exit_app_tip))
        } else {
            // Analytics events are sent before super.onBackPressed runs.
            MobclickAgent.onKillProcess(this)
            LogUtils.event("returen", "click", null)
            AppActivityStats.reportClose(mainPageCreator.getTab(viewBinding.viewPager.currentItem).name)
            super.onBackPressed()
        }
    }

    private fun registerTabChoice() {
        EventBus.register(
            this,
            "event_change_tab"
        ) {
            // Payloads that are not a ChangeTabBean are ignored.
            if (it !is ChangeTabBean) return@register
            changePage(it)
        }
        // The font size dialog opens each time this event arrives.
        EventBus.register(this, "event_type_show_font_size_dialog") { SetFontSizeDialog(this).show() }
    }

    /**
     * Switches the pager without animation; onPageSelected then handles the margin, colors and
     * listener. Only click-driven changes add the click report for cash and task, while the show
     * and from reports fire on every change.
     */
    private fun changePage(bean: ChangeTabBean, isClick: Boolean = false) {
        val tabIndex = TabManager.indexOf(bean.type)
        // An unknown tab type (-1) is silently ignored.
        if (tabIndex == -1) {
            return
        }
        // For example, with 3 pages, an index of 3 or more is dropped.
        if (tabIndex > mainPageCreator.getCount() - 1) {
            return
        }
        viewBinding.viewPager.setCurrentItem(tabIndex, false)
        when (bean.type) {
            TabType.cash -> {
                CashReporter.reportFrom(bean.from)
                if (isClick) {
                    CashReporter.reportClick()
                }
            }
            TabType.task -> {
                TaskReporter.reportTaskShow()
                if (isClick) {
                    TaskReporter.reportTaskClick()
                }
            }
            else -> {
            }
        }
    }

    // Places the task tip above the task tab, raised a little higher while the task tab is clicked.
    private fun updateTaskTipsLoc(clickTask: Boolean = false) {
        // Deferred with post so that the tab bar's window position is read on a later pass of the
        // main thread.
        viewBinding.tvTaskTip.post {
            if (TabManager.getCachedTabs().contains(TabType.task)) {
                val local = IntArray(2)
                viewBinding.tabLayout.getLocationInWindow(local)
                // Each tab gets an equal slice of the screen width, and the badge's left edge goes
                // to the centre of the task tab's slice. For example, a width of 1080 with 4 tabs
                // and the task tab at index 2 gives 2*270+135 = 675.
                val width =
                    ScreenUtils.getWidth(this) * 1f / TabManager.getCachedTabs().size
                viewBinding.tvTaskTip.apply {
                    x = (TabManager.getCachedTabs()
                        .indexOf(TabType.task) * width + width / 2)
                    // Uses the tab bar's top in the window: 7dp above it when the task tab is
                    // clicked, and 3dp below it otherwise.
                    y = if (clickTask) {
                        (local[1] - ScreenUtils.dp2px(this@MainActivity, 7F)).toFloat()
                    } else {
                        (local[1] + ScreenUtils.dp2px(this@MainActivity, 3F)).toFloat()
                    }
                }
            }
        }
    }

}
