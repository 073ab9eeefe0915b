/*
 * A fragment whose init does nothing; each time it resumes, it reports an empty show source
 * through MainStats.
 */
package com.cm.videomoney.main.news

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.cm.videomoney.R
import com.cm.videomoney.analytics.MainStats
import com.cm.videomoney.base.BaseFragment
import com.cm.videomoney.databinding.FragmentKsNewsBinding

class KsNewsFragment : BaseFragment<FragmentKsNewsBinding>() {
    private val KS_NEWS_KEY = "view_news_ks"

    override fun initViewBinding(inflater: LayoutInflater): FragmentKsNewsBinding {
        return FragmentKsNewsBinding.inflate(inflater)
    }

    override fun init() {

    }

    companion object {
        @JvmStatic
        fun newInstance(): KsNewsFragment {
            val fragment = KsNewsFragment()
            return fragment
        }
    }

    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) return
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * Parses the trimmed id as a Long. Null input, which fails at !!, and non-numeric text are
     * both caught and give 0, so " 42 " returns 42 and "abc" returns 0.
     */
    private fun getPosId(id: String?): Long {
        var posId: Long = 0
        try {
            posId = id!!.trim().toLong()
        } catch (e: Exception) {
        }
        return posId
    }

    override fun onResume() {
        super.onResume()
        MainStats.reportShowSource("")
    }

}
