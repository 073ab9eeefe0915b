/*
 * Base fragment that builds its view from a binding made by the subclass. It runs the subclass
 * hooks once the view exists and runs fontSizeChange again on a bus event.
 */
package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cm.lib.utils.EventBus
import com.model.base.view.StateView

/**
 * Like BaseActivity for fragments: binding, init after the view exists, and fontSizeChange on
 * creation and on each "event_change_font_size" while the fragment lives.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    /**
     * This is set in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: B
        protected set

    /**
     * Built on first use with requireContext, which throws if the fragment is not attached at that
     * moment.
     */
    protected val stateView by lazy { StateView(requireContext()) }

    abstract fun initViewBinding(inflater: LayoutInflater): B

    open fun init() {}

    open fun fontSizeChange() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = initViewBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before the first fontSizeChange, so subclasses set their views up before font
        // sizes are applied to them.
        init()
        EventBus.register(viewLifecycleOwner, "event_change_font_size") { fontSizeChange() }
        fontSizeChange()
    }
}
