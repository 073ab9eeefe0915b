/*
 * Handles one video-list HTTP response for a given type, refresh flag and tag on behalf of
 * CallVideoPresenter. It parses the body, updates the presenter's id list for that type, then
 * calls notifyListeners so that each VideoListCallback receives the filtered list and a success
 * flag.
 */
package cm.videoplayer.core.callvideo

import android.text.TextUtils
import cm.lib.core.api.HttpResult
import cm.videoplayer.bean.HomeDataBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.model.base.utils.ApiHelper

class VideoListResponseHandler(
    private val presenter: CallVideoPresenter,
    private val type: VideoType,
    private val isRefresh: Boolean,
    private val tag: String
) : (HttpResult) -> Unit {

    override fun invoke(response: HttpResult) {
        // An empty body or a parse exception gives null, so the steps below use an empty list and
        // a total of 0, and listeners are still called with isSuccess false.
        val parseObject: BaseBean<HomeDataBean>? = try {
            ApiHelper.responseToString(response)
                .takeIf { it.isNotEmpty() }
                ?.run {
                    Gson().fromJson<BaseBean<HomeDataBean>>(
                        this,
                        object : TypeToken<BaseBean<HomeDataBean>>() {}.type
                    )
                }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Reuses the stored list or starts a new one, which is written back below; with a total of
        // 45 and 20 items, 20 ids are appended to whatever was already there.
        val ids = presenter.idsByType[type] ?: mutableListOf()
        val dataList = parseObject?.data?.list ?: mutableListOf()
        val total = parseObject?.data?.total ?: 0

        // 总数超过一页时记录已加载的id，否则清空
        if (total > presenter.pageSize) {
            dataList.forEach {
                ids.add(it.id.toString())
            }
        }else{
            ids.clear()
        }
        presenter.idsByType[type] = ids
        presenter.notifyListeners {listener->
            // 过滤掉当前来电秀，刷新热门时置顶
            val currentVideo = presenter.currentVideo
            // Drops items whose templateName equals the current video's; when there is no current
            // video, the list passes through unchanged.
            val list = currentVideo?.let { current ->
                dataList.filter { video -> !TextUtils.equals(current.templateName, video.templateName) }
            } ?: dataList

            // Only a refreshed RE_MEN list gets the current video inserted at index 0.
            val videoList = if (currentVideo != null && type == VideoType.RE_MEN && isRefresh) {
                list.toMutableList().apply { this.add(0, presenter.currentVideo!!) }
            } else {
                list
            }

            // Success requires HTTP success, non-null data and code 1; if any check fails, the
            // list is still delivered.
            val isSuccess = response.isSuccess()
                    && parseObject?.data != null
                    && parseObject?.code == 1

            listener.onVideoListLoaded(
                isSuccess,
                videoList,
                type,
                isRefresh,
                tag
            )
        }
    }
}
