/*
 * Compares epoch-millisecond timestamps by calendar day in the default time zone, and provides a
 * shared US-locale formatter for timestamped file names.
 */
package com.teltador.baseutil.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    @JvmField val instance: TimeUtils = this

    val fileNameWithTimeStyleSdf by lazy { SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US) }

    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = time1

        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = time2

        // Equal only when year, month and day-of-month all match, so 23:59 and 00:01 of the next
        // day are different days.
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
                calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
                calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
    }


    fun isToday(time: Long): Boolean {
        val curNow = Calendar.getInstance()
        curNow.time = Date(System.currentTimeMillis())
        val otherSelDay = Calendar.getInstance()
        otherSelDay.time = Date(time)
        // The years must match first. Then the day-of-year values must be equal, so the same
        // day-of-year in another year is not today.
        return if (curNow[Calendar.YEAR] == otherSelDay[Calendar.YEAR]) {
            curNow[Calendar.DAY_OF_YEAR] - otherSelDay[Calendar.DAY_OF_YEAR] == 0
        } else {
            false
        }
    }
}
