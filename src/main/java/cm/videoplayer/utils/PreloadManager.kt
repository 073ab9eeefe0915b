package cm.videoplayer.utils

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Downloads the feed's videos ahead of play into the cache folder; a video that is fully there
 * plays from the file. Only the pages within PRELOAD_LENGTH after the playing one (before it,
 * when scrolling back) load while the pager is scrolling.
 */
class PreloadManager private constructor(context: Context) {
    companion object {
        const val PRELOAD_LENGTH = 2

        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager = instance ?: synchronized(this) {
            instance ?: PreloadManager(context.applicationContext).also { instance = it }
        }
    }

    private class Task(val url: String, val position: Int) {
        var future: Future<*>? = null
    }

    private val dir = File(context.cacheDir, "video-preload").apply { mkdirs() }
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val tasks = LinkedHashMap<String, Task>()

    private fun fileOf(url: String) = File(dir, Integer.toHexString(url.hashCode()) + ".mp4")

    @Synchronized
    fun addPreloadTask(url: String?, position: Int) {
        if (url.isNullOrEmpty() || tasks.containsKey(url)) return
        tasks[url] = Task(url, position).also { start(it) }
    }

    @Synchronized
    fun removePreloadTask(url: String?) {
        tasks.remove(url ?: return)?.future?.cancel(true)
    }

    /**
     * The local file once it is complete, otherwise the address itself.
     */
    fun getPlayUrl(url: String): String {
        val file = fileOf(url)
        return if (file.exists()) file.toURI().toString() else url
    }

    /**
     * Stops the loads that are not within reach of the playing page in the scroll direction.
     */
    @Synchronized
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        tasks.values.filterNot { inReach(it, position, isReverseScroll) }.forEach { it.future?.cancel(true) }
    }

    @Synchronized
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        tasks.values.filter { inReach(it, position, isReverseScroll) && it.future?.isDone != false }
            .forEach { start(it) }
    }

    @Synchronized
    fun release() {
        tasks.values.forEach { it.future?.cancel(true) }
        tasks.clear()
    }

    private fun inReach(task: Task, position: Int, reverse: Boolean): Boolean =
        if (reverse) task.position in position - PRELOAD_LENGTH until position
        else task.position in position + 1..position + PRELOAD_LENGTH

    private fun start(task: Task) {
        if (fileOf(task.url).exists()) return
        task.future = executor.submit { download(task.url) }
    }

    private fun download(url: String) {
        val target = fileOf(url)
        val part = File(target.path + ".part")
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            if (!Thread.currentThread().isInterrupted) part.renameTo(target)
        } catch (e: Exception) {
            part.delete()
        }
    }
}
