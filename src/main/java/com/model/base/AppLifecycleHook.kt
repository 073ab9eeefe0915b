/*
 * App startup hook: subclasses must handle application creation and may react once the policy is
 * agreed.
 */
package com.model.base

import android.app.Application

abstract class AppLifecycleHook {
    abstract fun onApplicationCreate(application: Application)
    open fun onAgreePolicy(application: Application) {}
}
