/*
 * Formats a second count as a zero-padded countdown clock after dropping whole days; hours appear
 * only when nonzero.
 */
package com.ixvora.utils

fun formatCountdown(seconds: Long): String {
    // 限制在 24 小时
    val remainingDays = seconds / 86400
    // Example: 90061 drops one day to 3661 and gives 01:01:01; 125 gives 02:05, and 45 gives
    // 00:45.
    val total = seconds - remainingDays * 86400
    val hh = total / 3600
    val rem1 = total - hh * 3600
    val mm = rem1 / 60
    val ss = rem1 - mm * 60

    val hhStr = if (hh >= 10) hh.toString() else "0$hh"
    val mmStr = if (mm >= 10) mm.toString() else "0$mm"
    val ssStr = if (ss >= 10) ss.toString() else "0$ss"

    return when {
        hh != 0L -> "$hhStr:$mmStr:$ssStr"
        mm != 0L -> "$mmStr:$ssStr"
        // mm == 0
        else -> "00:$ssStr"
    }
}
