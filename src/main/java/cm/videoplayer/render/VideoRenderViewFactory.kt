package cm.videoplayer.render

import android.content.Context
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.RenderViewFactory
import xyz.doikki.videoplayer.render.TextureRenderView

/**
 * Texture render views that fill the page (centre crop), as full-screen feed videos need.
 */
class VideoRenderViewFactory : RenderViewFactory() {
    companion object {
        fun create() = VideoRenderViewFactory()
    }

    override fun createRenderView(context: Context): IRenderView =
        TextureRenderView(context).apply { setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP) }
}
