package com.alvaza.answer.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatUtils {
    /**
     * The storage key of one day's play counter: the same for every moment of that day.
     */
    fun getDayAnswerTime(time: Long): String =
        "day_answer_" + SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(time))

    /** Seconds as mm:ss. */
    fun formatTime(seconds: Int): String =
        String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
}
