/*
 * Acts as the feed page's overlay and control component for the player. The wrapper handed over by
 * attach is what a tap toggles, and play-state callbacks switch the cover and the play sign. The
 * player-state, progress, lock and visibility callbacks are empty, so only the play state changes
 * these views.
 */
package cm.videoplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import cm.videoplayer.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * The page's overlay over the player: the cover until the video plays, a play sign while paused;
 * a tap pauses or resumes.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IControlComponent {
    private val thumb: ImageView
    private val play: ImageView
    private var wrapper: ControlWrapper? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tiktok_controller, this, true)
        thumb = findViewById(R.id.iv_thumb)
        play = findViewById(R.id.iv_play)
        // A tap that comes before attach has no wrapper yet, so it does nothing.
        setOnClickListener { wrapper?.togglePlay() }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        wrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    /**
     * Other states, such as completion or error, match no branch and leave both images as they
     * were.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // The cover stays over the player until playback starts.
            VideoView.STATE_IDLE, VideoView.STATE_PREPARING -> {
                thumb.visibility = VISIBLE
                play.visibility = GONE
            }
            VideoView.STATE_PLAYING -> {
                thumb.visibility = GONE
                play.visibility = GONE
            }
            VideoView.STATE_PAUSED -> {
                thumb.visibility = GONE
                play.visibility = VISIBLE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
