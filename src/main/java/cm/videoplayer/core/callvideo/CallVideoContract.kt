/*
 * Declares the call-video service type, which is disposable and holds VideoListCallback listeners.
 */
package cm.videoplayer.core.callvideo

import cm.lib.core.api.Disposable
import cm.lib.core.api.ListenerRegistry
import com.cm.videomoney.core.callback.VideoListCallback

interface CallVideoContract : Disposable, ListenerRegistry<VideoListCallback> {

    companion object
}
