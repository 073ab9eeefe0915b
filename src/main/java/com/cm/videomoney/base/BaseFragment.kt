/*
 * Inflates the subclass's binding in onCreateView and returns its root, then calls init from
 * onViewCreated, once the view exists. stateView is created on first use with requireContext, so
 * that first use must happen while the fragment is attached.
 */
package com.cm.videomoney.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.model.base.view.StateView

abstract class BaseFragment<B : ViewBinding> : Fragment() {

    lateinit var viewBinding: B
        protected set

    protected val stateView by lazy { StateView(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = initViewBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    abstract fun init()

    abstract fun initViewBinding(inflater: LayoutInflater): B

}
