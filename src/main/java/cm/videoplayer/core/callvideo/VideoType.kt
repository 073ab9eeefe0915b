package cm.videoplayer.core.callvideo

/** The call-show list a page belongs to; only the hot list ("re men") is asked for. */
enum class VideoType {
    RE_MEN
}
