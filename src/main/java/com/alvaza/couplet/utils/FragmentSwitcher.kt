package com.alvaza.couplet.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentSwitcher {
    /**
     * Puts the fragment in the container in place of what it holds; with addToBackStack, back
     * brings the earlier one again.
     */
    fun switchFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val transaction = manager.beginTransaction().replace(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }
}
