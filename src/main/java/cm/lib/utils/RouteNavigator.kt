/*
 * Inline ARouter helpers: build a Postcard for the path, let the caller configure it, then
 * navigate; the fragment variant returns null unless the result is a Fragment.
 */
package cm.lib.utils

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

inline fun navigate(path: String, block: Postcard.() -> Unit = {}) {
    ARouter.getInstance().build(path).run {
        block()
        navigation()
    }
}

inline fun navigateForFragment(path: String, block: Postcard.() -> Unit = {}): Fragment? {
    return ARouter.getInstance().build(path).run {
        block()
        navigation()
    } as? Fragment
}
