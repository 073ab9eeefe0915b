package cm.logic.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Builds storage key prefixes scoped to a day, so records kept under them start afresh daily. */
object StorageKeyUtils {
    /** The date today shifted by the given years, months and days, as "yyyyMMdd_". */
    fun keyPrefix(yearOffset: Int, monthOffset: Int, dayOffset: Int): String {
        val day = Calendar.getInstance().apply {
            add(Calendar.YEAR, yearOffset)
            add(Calendar.MONTH, monthOffset)
            add(Calendar.DAY_OF_MONTH, dayOffset)
        }
        return SimpleDateFormat("yyyyMMdd", Locale.US).format(day.time) + "_"
    }
}
