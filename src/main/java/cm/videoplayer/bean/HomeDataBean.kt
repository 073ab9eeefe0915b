package cm.videoplayer.bean

/** A page of the call-show video list and the number of videos in all. */
data class HomeDataBean(
    val list: MutableList<VideoBean>? = null,
    val total: Int = 0
)
