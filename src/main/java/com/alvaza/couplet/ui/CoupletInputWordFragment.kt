/*
 * Lazy-loading fragment whose only live behaviour is a start button that opens the countdown entry
 * screen. After the base init, it runs view setup, default values and listener wiring in that
 * order; the first two are empty.
 */
package com.alvaza.couplet.ui

import android.content.Intent
import android.view.LayoutInflater
import com.alvaza.couplet.databinding.FragmentCoupletInputWordBinding
import com.model.base.base.BaseLazyFragment

class CoupletInputWordFragment : BaseLazyFragment<FragmentCoupletInputWordBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): FragmentCoupletInputWordBinding {
        return FragmentCoupletInputWordBinding.inflate(inflater)
    }


    override fun init() {
        super.init()
        initView()
        initDefaultValue()
        initListener()
    }

    override fun lazyInit() {
    }

    private fun initListener() {
        // Each tap starts a new EnterPageCoupletInputActivity.
        viewBinding.ibStart.setOnClickListener {
            startActivity(Intent(context, EnterPageCoupletInputActivity::class.java))
        }
    }

    private fun initDefaultValue() {
    }

    private fun initView() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun fontSizeChange() {
        super.fontSizeChange()

    }

}
