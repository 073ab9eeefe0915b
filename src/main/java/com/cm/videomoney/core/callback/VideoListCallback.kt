/*
 * Callback for a finished video-list load: a success flag, a list and type that may be null,
 * whether it was a refresh, and a message.
 */
package com.cm.videomoney.core.callback

import cm.videoplayer.bean.VideoBean
import cm.videoplayer.core.callvideo.VideoType

interface VideoListCallback {
    fun onVideoListLoaded(success: Boolean,
                          videoList: List<VideoBean>?,
                          videoType: VideoType?,
                          isRefresh: Boolean,
                          msg: String )
}
