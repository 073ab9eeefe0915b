package cm.largeboard.bean

/**
 * A task the task dialog offers: its icon, title, progress (use_times of task_count) and button text.
 */
data class TaskBean(
    val coin_subtype: String?,
    val icon_url: String?,
    val title: String?,
    val task_count: Int?,
    val use_times: Int?,
    val button_txt: String?
)
