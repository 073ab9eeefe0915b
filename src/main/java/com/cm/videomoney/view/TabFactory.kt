/*
 * Maps each TabType to its bottom-bar tab view and to the fragment shown for that tab.
 * createTabView picks an icon pair and a label for each type and passes them to buildTabView,
 * which adds the two shared colors. createFragment builds some fragments directly and gets others
 * from navigateForFragment by route path. It returns null for any type without its own case, and
 * TabManager relies on that null to drop tabs.
 */
package com.cm.videomoney.view

import android.content.Context
import androidx.fragment.app.Fragment
import cm.lib.utils.ResourceUtils
import cm.lib.utils.navigateForFragment
import com.cm.videomoney.R
import com.cm.videomoney.main.callshow.VideoListFragment2
import com.cm.videomoney.utils.UiUtils
import com.ixvora.ui.TaskContainerFragment
import com.ixvora.ui.WithDrawContainerFragment
import com.model.base.tab.TabType

object TabFactory {

    /**
     * Read from resources once, when TabFactory is first accessed, and shared by every tab view it
     * builds.
     */
    private val activeColor = ResourceUtils.getColor(R.color.white)
    private val inactiveColor = ResourceUtils.getColor(R.color.white)

    /**
     * Every TabType yields a view: types without their own case fall to the else branch and reuse
     * the cash tab's icons and label.
     */
    fun createTabView(context: Context, type: TabType): MainTabView {
        return when (type) {
            TabType.my -> buildTabView(
                context,
                R.drawable.ic_user_center_w,
                R.drawable.ic_user_center_x,
                UiUtils.getStringValue(R.string.tab_text_user_center)
            )
            TabType.task -> buildTabView(
                context,
                R.drawable.ic_renwulingqian_w,
                R.drawable.ic_renwulingqian_x,
                UiUtils.getStringValue(R.string.tab_text_my)
            )

            TabType.money -> buildTabView(
                context,
                R.drawable.ic_datizhuanqian_w,
                R.drawable.ic_datizhuanqian_x,
                UiUtils.getStringValue(R.string.tab_text_callshow)
            )

            TabType.cash -> buildTabView(
                context,
                R.drawable.ic_lijitixian_w,
                R.drawable.ic_lijitixian_x,
                UiUtils.getStringValue(R.string.tab_text_tixian)
            )

            TabType.answer -> buildTabView(
                context,
                R.drawable.ic_dati_w,
                R.drawable.ic_dati_x,
                UiUtils.getStringValue(R.string.tab_text_answer)
            )

            TabType.couplet -> buildTabView(
                context,
                R.drawable.ic_duilian_w,
                R.drawable.ic_duilian_x,
                UiUtils.getStringValue(R.string.tab_text_couplet)
            )

            TabType.poetry -> buildTabView(
                context,
                R.drawable.ic_shige_w,
                R.drawable.ic_shige_x,
                UiUtils.getStringValue(R.string.tab_text_poetry)
            )

            else -> buildTabView(
                context,
                R.drawable.ic_lijitixian_w,
                R.drawable.ic_lijitixian_x,
                UiUtils.getStringValue(R.string.tab_text_tixian)
            )
        }
    }

    private fun buildTabView(
        context: Context,
        activeRes: Int,
        inactiveRes: Int,
        label: String
    ): MainTabView {
        return MainTabView(context, activeRes, inactiveRes, label, activeColor, inactiveColor)
    }

    /**
     * Direct cases build a new fragment on each call. The else branch returns null, which
     * TabManager.loadTabs treats as an unsupported tab and TabPagerAdapter replaces with
     * EmptyFragment.
     */
    fun createFragment(tabType: TabType): Fragment? {
        return when (tabType) {
            TabType.money -> VideoListFragment2()
            TabType.task -> TaskContainerFragment.newInstance()
            TabType.cash -> WithDrawContainerFragment.newInstance()

            // Whatever navigateForFragment returns for the path is passed through unchanged, so a
            // null result is handled like the else case.
            TabType.answer -> navigateForFragment("/answer/AnswerFragment")
            TabType.couplet -> navigateForFragment(
                "/couplet/CoupletContainerFragment"
            )

            TabType.poetry -> navigateForFragment("/poetry/PoetryHomeFragment")
            TabType.my -> navigateForFragment("/app/UserCenterFragment")

            else -> null
        }
    }
}
