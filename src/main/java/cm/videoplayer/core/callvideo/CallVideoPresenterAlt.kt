/*
 * Keeps the same call-video state as CallVideoPresenter, for use with VideoListResponseHandlerAlt:
 * the call show restored from MMKV, a lazily built default video, and loaded ids grouped by
 * VideoType. The handler reads pageSize and currentVideo, updates idsByType, and notifies
 * listeners through the inherited BaseManager. currentVideo changes only in init.
 */
package cm.videoplayer.core.callvideo

import cm.lib.core.im.BaseManager
import cm.lib.utils.MmkvUtils
import cm.videoplayer.bean.VideoBean
import com.cm.videomoney.core.callback.VideoListCallback
import com.google.gson.Gson

class CallVideoPresenterAlt : BaseManager<VideoListCallback>(), CallVideoContract {

    /**
     * Holds the ids already loaded per VideoType in first-insertion order; a type with no entry
     * has no recorded ids.
     */
    val idsByType: MutableMap<VideoType, MutableList<String>> = LinkedHashMap()
    /**
     * Threshold for keeping ids: with a server total of 60 each page's ids accumulate, while a
     * total of 20 or less clears the type's list.
     */
    val pageSize = 20

    private var videoList = mutableListOf<VideoBean>()
    /**
     * Not parsed until first accessed, then cached for this object's lifetime.
     */
    private val defaultVideo: VideoBean by lazy { createDefaultVideo() }

    /**
     * Restored from storage with isCurrent set true; the handler removes matching items from lists
     * and prepends this video to a refreshed RE_MEN list.
     */
    var currentVideo: VideoBean? = null
        private set
    private var currentPage = 1

    init {
        val s = MmkvUtils.getString("key_current_call_show", null)
        if (s != null) {
            // Any parse exception is discarded and currentVideo stays null, so unreadable stored
            // data does not stop construction; a stored JSON null gives null as well.
            try {
                val parseObject: VideoBean? = Gson().fromJson(s, VideoBean::class.java)
                currentVideo = parseObject?.apply {
                    this.isCurrent = true
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * Produces the default video by parsing a constant JSON literal with a fresh Gson, returning a
     * new object on every call.
     */
    open fun createDefaultVideo(): VideoBean {
        val videoStr =
            "{\n" +
                    "\t\t\"id\" : 1734,\n" +
                    "\t\t\"tag\" : \"热门\",\n" +
                    "\t\t\"pc_id\" : \"1199262662229934082\",\n" +
                    "\t\t\"pc_templateSource\" : \"http://h5.assets.example/h5/VideoEditor/1199262662229934082_b9cd85bfc2eb429796bc48d0b344ea20.mp4\",\n" +
                    "\t\t\"pc_templateName\" : \"你是我心中永远的痛\",\n" +
                    "\t\t\"pc_coverUrl\" : \"http://h5.assets.example/h5/VideoEditor/1199262662229934082_350_f288271f2f404b5cad7e391a59a03ddb.png\",\n" +
                    "\t\t\"pc_detailCoverUrl\" : \"http://h5.assets.example/h5/VideoEditor/1199262662229934082_f288271f2f404b5cad7e391a59a03ddb.png\",\n" +
                    "\t\t\"pc_type\" : \"1\",\n" +
                    "\t\t\"pc_templateType\" : \"12\",\n" +
                    "\t\t\"pc_likeCount\" : \"329315211\",\n" +
                    "\t\t\"pc_baseLikeCount\" : \"12106\",\n" +
                    "\t\t\"pc_useCount\" : \"46564249\",\n" +
                    "\t\t\"pc_ringUrl\" : \"https://m.tone-site.example/friend/b1a52a3d8c5943b8?\",\n" +
                    "\t\t\"pc_author\" : \"小蓝猫\",\n" +
                    "\t\t\"pc_fixed\" : \"0\",\n" +
                    "\t\t\"pc_shareUrl\" : \"http://www.share-portal.example/frontend_callshow_service/common?appid=1&funid=11&msg=%7B%22channel%22%3A141008%2C%22cover%22%3A%22http%3A%2F%2Fstatic.cdn-host.example%2Fupload%2F20191126%2Ff288271f2f404b5cad7e391a59a03ddb.png%3FimageMogr2%2Fthumbnail%2F%21350x540r%2Fgravity%2FCenter%2Fcrop%2F350x540%22%2C%22id%22%3A1199262662229934082%2C%22phoneId%22%3A%2270915087880ff80b%22%2C%22prdId%22%3A15200%2C%22title%22%3A%22%E6%9D%A5%E7%94%B5%E7%A7%80%22%2C%22url%22%3A%22http%3A%2F%2Fstatic.cdn-host.example%2Fupload%2F20201217%2Fb9cd85bfc2eb429796bc48d0b344ea20.mp4%22%7D\",\n" +
                    "\t\t\"pc_createTime\" : \"2019-11-26 17:44:34\",\n" +
                    "\t\t\"pc_isNew\" : \"false\",\n" +
                    "\t\t\"status\" : 1,\n" +
                    "\t\t\"create_time\" : \"2021-04-23 14:13:51\",\n" +
                    "\t\t\"modify_time\" : \"2021-04-25 10:16:57\"\n" +
                    "\t}"
        return Gson().fromJson(videoStr, VideoBean::class.java)
    }

    companion object
}
