/*
 * Hosts one news feed, chosen by the KEY1 argument, inside a collapsing app bar. init sizes a
 * status-bar spacer, then places the child feed, then sets the toolbar's minimum height and
 * registers a page-time observer on the fragment lifecycle. Only KS_NEWS and TT_NEWS map to a
 * feed. Any other value, or no argument, leaves the container empty.
 */
package com.cm.videomoney.main.news

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.cm.videomoney.R
import com.cm.videomoney.base.BaseFragment
import com.cm.videomoney.databinding.FragmentBaseNewsBinding
import com.cm.videomoney.utils.PageKind
import com.cm.videomoney.utils.PageTimeRecordObserver
import com.cm.videomoney.utils.UiUtils
import com.google.android.material.appbar.AppBarLayout

class BaseNewsFragment :BaseFragment<FragmentBaseNewsBinding>(){
    private var mType:String = ""
    companion object {
        const val KEY1 = "key1"
        const val KS_NEWS = "KS_NEWS"
        const val BAIDU_NEWS = "BAIDU_NEWS"
        const val TT_NEWS = "TT_NEWS"

    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentBaseNewsBinding {
        return FragmentBaseNewsBinding.inflate(inflater)
    }

    override fun init() {
        // The spacer takes the status bar's height so the content starts below it.
        viewBinding.viewStatus.layoutParams = viewBinding.viewStatus.layoutParams.apply {
            height = getStatusBarHeight()
        }
        initNewsFragment()
        initListener()
    }

    private fun initNewsFragment(){
        arguments?.getString(KEY1, "")?.let {
            mType = it
        }
        when(mType){
            KS_NEWS->{
                showFragment(KsNewsFragment.newInstance())
            }
            TT_NEWS->{
                showFragment(TTNewsFragment.newInstance())
            }
        }
    }


    /**
     * Commits synchronously and allows state loss, so the child is attached before init continues
     * and the call does not throw if state was already saved.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) return
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNowAllowingStateLoss()
    }

    private fun initListener(){
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->  })
        // Keeps the collapsed toolbar at least as tall as the status bar.
        viewBinding.collapsingToolbar.setMinimumHeight(getStatusBarHeight())
        lifecycle.addObserver(PageTimeRecordObserver(null, PageKind.Generic.instance))
    }

    /**
     * Starts from a 30dp fallback and replaces it with the platform's status_bar_height dimension
     * when that resource is found (identifier above 0). Any lookup failure keeps the fallback.
     */
    private fun getStatusBarHeight():Int{
        var statusBarHeight = UiUtils.dpToPx(30)
        try {
            val identifier: Int = resources
                .getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                statusBarHeight = resources.getDimensionPixelSize(identifier)
            }
        } catch (e: Exception) {
        }
        return statusBarHeight
    }
}
