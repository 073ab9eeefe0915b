package cm.videoplayer.utils

import android.content.Context
import xyz.doikki.videoplayer.controller.BaseVideoController

/**
 * A controller with no views of its own: the page's TikTokView is added as its control component.
 */
class TikTokController(context: Context) : BaseVideoController(context) {
    override fun getLayoutId(): Int = 0

    /**
     * Feed videos play on mobile data without asking.
     */
    override fun showNetWarning(): Boolean = false
}
