/*
 * Base callback whose onConfigLoaded does nothing unless a subclass overrides it.
 */
package com.ixvora.core.config

import com.ixvora.bean.MainConfigBean

open class ConfigListener {
    open fun onConfigLoaded(config: MainConfigBean?)
    {

    }

}
