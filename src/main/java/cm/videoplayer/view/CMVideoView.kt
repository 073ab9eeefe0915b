package cm.videoplayer.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import xyz.doikki.videoplayer.player.VideoView

/**
 * The player, tied to its owner's lifecycle: paused in the background, resumed in front,
 * released when the owner is destroyed.
 */
@SuppressLint("ViewConstructor")
class CMVideoView(context: Context, owner: LifecycleOwner) : VideoView(context), DefaultLifecycleObserver {
    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) = resume()

    override fun onPause(owner: LifecycleOwner) = pause()

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        release()
    }
}
