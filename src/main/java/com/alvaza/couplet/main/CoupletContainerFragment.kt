/*
 * Hosts two tabs whose radio buttons swap a child fragment into fragment_container: rb_1 shows
 * CoupletKnowledgeFragment and rb_2 shows CoupletInputWordFragment. On init, the tabs list is
 * filled first. Listeners are wired next, and then the first tab is selected by hand. Every
 * checked change goes through onCheckedChanged, which restyles the tabs and switches the fragment.
 * The font-size button only posts an event, and the settings icon navigates by route string.
 */
package com.alvaza.couplet.main

import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import cm.lib.utils.EventBus
import cm.lib.utils.navigate
import cm.lib.utils.click
import cm.lib.utils.visible
import com.alvaza.couplet.R
import com.alvaza.couplet.databinding.FragmentCoupletContainerBinding
import com.alvaza.couplet.ui.CoupletInputWordFragment
import com.alvaza.couplet.utils.FragmentSwitcher
import com.model.base.base.BaseFragment

class CoupletContainerFragment : BaseFragment<FragmentCoupletContainerBinding>() {

    /**
     * Read by changeTabStatus. It is filled in initView and emptied in onDestroyView so it keeps
     * no views from a destroyed hierarchy.
     */
    private val tabs = mutableListOf<TextView>()

    override fun initViewBinding(inflater: LayoutInflater): FragmentCoupletContainerBinding {
        return FragmentCoupletContainerBinding.inflate(inflater)
    }

    override fun init() {
        initView()
        initListener()

        // Shows the first tab's fragment at start. It runs after initView so changeTabStatus finds
        // both tabs in the list.
        onCheckedChanged(R.id.rb_1)
    }

    private fun initView() {
        // Clearing first stops the same views being added twice if init runs again.
        tabs.clear()
        tabs.run {
            add(viewBinding.rb1)
            add(viewBinding.rb2)
        }
    }

    private fun initListener() {
        viewBinding.run {
            tvFontSize.run {
                visible()

                click {
                    // Only posts a string key; the dialog is opened by whatever listens for it.
                    EventBus.post("event_type_show_font_size_dialog")
                }
            }
            ivSetting.click {
                navigate("/app/SettingActivity")
            }
            rb.setOnCheckedChangeListener { _, checkedId ->
                onCheckedChanged(checkedId)
            }
        }
    }

    /**
     * Each call builds a new fragment instance. Ids other than rb_1 and rb_2 do nothing.
     */
    private fun onCheckedChanged(checkedId: Int) {
        when (checkedId) {
            R.id.rb_1 -> {
                val button = viewBinding.rb1
                changeTabStatus(button)
                switchFragment(CoupletKnowledgeFragment())
            }

            R.id.rb_2 -> {
                val button = viewBinding.rb2
                changeTabStatus(button)
                switchFragment(CoupletInputWordFragment())
            }
        }
    }

    private fun changeTabStatus(tabView: TextView) {
        // For example, choosing rb2 makes rb2 selected at 22dp and rb1 unselected at 20dp.
        tabs.forEach {
            val s = when (tabView) {
                it -> 22f to true
                else -> 20f to false
            }
            it.isSelected = s.second
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, s.first)
        }
    }

    private fun switchFragment(mFragment: Fragment) {
        // childFragmentManager ties the tab fragments to this fragment rather than to the host
        // activity.
        FragmentSwitcher.switchFragment(childFragmentManager, mFragment, R.id.fragment_container, false)
    }

    override fun onDestroyView() {
        tabs.clear()
        super.onDestroyView()
    }

}
