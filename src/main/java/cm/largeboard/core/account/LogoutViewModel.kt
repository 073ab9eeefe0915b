/*
 * Sends a logout request and puts the outcome into LiveData as a Boolean. The outcome is true only
 * when the response body parses as JSON with code 1. An empty body, unparsable JSON or any other
 * code gives false.
 */
package cm.largeboard.core.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cm.largeboard.core.Api
import com.model.base.http.HttpClient
import org.json.JSONObject

class LogoutViewModel : ViewModel() {
    private val logoutResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    fun getLogoutResult(): MutableLiveData<Boolean> {
        return logoutResult
    }

    fun logout() {
        HttpClient.request(
            Api.getUrl("/api/v1/reading_news_elder/video_editor/logout"), emptyMap()
        ) { result ->
            val buffer = result.buffer
            if (buffer != null) {
                val json = String(buffer, Charsets.UTF_8)
                try {
                    val jsonObject = JSONObject(json)
                    if (jsonObject.optInt("code") == 1) {
                        getLogoutResult().n(true)
                        // Returning here skips the n(false) call below.
                        return@request
                    }
                } catch (e: Exception) {
                }
            }
            getLogoutResult().n(false)
        }
    }
}
