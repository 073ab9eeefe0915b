package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cm.lib.tool.CMBaseActivity
import cm.lib.utils.EventBus
import com.model.base.view.StateView

abstract class BaseActivity<B : ViewBinding> : CMBaseActivity() {


    /**
     * Set in onCreate; reading it any earlier throws because it is lateinit.
     */
    protected lateinit var viewBinding: B

    open fun fontSizeChange() {}

    abstract fun initViewBinding(inflater: LayoutInflater): B

    open fun init() {}

    /**
     * Created on first access, so activities that never use it never build it.
     */
    protected val stateView by lazy { StateView(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before init(), so subclasses can use the
        // views there.
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
        EventBus.register(
            this,//相当于订阅者
            "event_change_font_size"
        ) {
            fontSizeChange()
        }
        // Called once directly so the current font size is applied without waiting for an event.
        fontSizeChange()

    }


}
