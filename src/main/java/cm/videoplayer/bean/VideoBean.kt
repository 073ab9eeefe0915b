package cm.videoplayer.bean

import com.google.gson.annotations.SerializedName

/** One call-show video of the list (the server's "pc_" fields). */
data class VideoBean(
    @SerializedName("pc_id") val id: String? = null,
    @SerializedName("pc_templateName") val templateName: String? = null,
    var isCurrent: Boolean = false
)
