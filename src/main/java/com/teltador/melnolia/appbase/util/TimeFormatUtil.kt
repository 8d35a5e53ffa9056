/*
 * Turns epoch-millisecond timestamps and durations into display strings. The two date methods
 * compare a timestamp's year and day-of-year with the current time, in the default time zone. That
 * comparison picks one of four SimpleDateFormat patterns, which are read from string resources and
 * built lazily. The formatter instances are shared across calls. The duration methods split a
 * length into zero-padded fields with integer arithmetic.
 */
package com.teltador.melnolia.appbase.util

import com.teltador.melnolia.appbase.R
import app.common.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 消息时间规范：
 * 当天显示时分，如 12:00
 * 当年显示月日时分，如 1月5日 12:00
 * 不是今年显示年月日，如 2026年1月5日
 */
object TimeFormatUtil {

    /**
     * The pattern text comes from resources, so its layout can differ by resource locale, while
     * Locale.ENGLISH fixes month names and digits.
     */
    val mSdfH_M by lazy { SimpleDateFormat(ResourceUtils.getString(R.string.message_time_format_h_m), Locale.ENGLISH) }
    val mSdfM_D by lazy { SimpleDateFormat(ResourceUtils.getString(R.string.message_time_format_m_d), Locale.ENGLISH) }
    val mSdfM_D_H_M by lazy { SimpleDateFormat(ResourceUtils.getString(R.string.message_time_format_m_d_h_m), Locale.ENGLISH) }
    val mSdfY_M_D by lazy { SimpleDateFormat(ResourceUtils.getString(R.string.message_time_format_y_m_d), Locale.ENGLISH) }

    fun formatMessageTime(timeMills : Long ): String {
        val calendarNow = Calendar.getInstance()
        calendarNow.setTime(Date(System.currentTimeMillis()))
        val yearNow = calendarNow.get(Calendar.YEAR)
        val dayNow = calendarNow.get(Calendar.DAY_OF_YEAR)

        val calendarMeg = Calendar.getInstance()
        calendarMeg.setTime(Date(timeMills))
        val yearMeg = calendarMeg.get(Calendar.YEAR)
        val dayMeg = calendarMeg.get(Calendar.DAY_OF_YEAR)

        // The year is checked first because an equal DAY_OF_YEAR in another year is not today; the
        // same date one year ago gets the year-month-day form.
        if (yearNow != yearMeg) {//不是今年显示年月日，如 2026年1月5日
            return mSdfY_M_D.format(timeMills)
        } else {
            if (dayNow != dayMeg) {// 当年显示月日时分，如 1月5日 12:00
                return mSdfM_D_H_M.format(timeMills)
            } else {
                // 当天显示时分，如 12:00
                return mSdfH_M.format(timeMills)
            }
        }
    }

    /**
     * 日期规范：
     * 今天： 时分，如 12:00
     * 不是今天： 月日，如 1月5日
     */
    fun formatDate(timeMills: Long) : String {
        val calendarNow = Calendar.getInstance()
        calendarNow.setTime(Date(System.currentTimeMillis()))

        val calendarMeg = Calendar.getInstance()
        calendarMeg.setTime(Date(timeMills))

        val sameYear = calendarMeg.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)
        // Today needs the same year and a zero day-of-year difference. Yesterday gives 1 and falls
        // through to month-day.
        val isToday =
            sameYear &&
            (calendarNow.get(Calendar.DAY_OF_YEAR) - calendarMeg.get(Calendar.DAY_OF_YEAR) == 0)

        return if(isToday){
            mSdfH_M.format(timeMills)
        }else{
            mSdfM_D.format(timeMills)
        } ?: ""
    }

    fun formatDuration(endTime : Long , startTime : Long) : String {
        // A start after the end shows as all zeros instead of negative fields.
        if(endTime < startTime){
            return "00:00:00"
        }
        // Milliseconds are cut to whole seconds. For example, 3,725,900 ms gives 3725 s, which is
        // 1 h, 2 min and 5 s, shown as 01:02:05.
        val duration = (endTime - startTime) / 1000
        val hour = duration / 3600
        val minute = (duration % 3600) / 60
        val second = duration % 60

        val stringBuilder = StringBuilder()
        // Hours above 9 are written unpadded and can run past two digits, so 100 h shows as 100:…
        // The other branches pad 1 to 9, and 0, to two digits.
        if(hour > 9){
            stringBuilder.append(hour)
            stringBuilder.append(":")
        }else if(hour > 0){
            stringBuilder.append("0")
            stringBuilder.append(hour)
            stringBuilder.append(":")
        }else{
            stringBuilder.append("00:")
        }

        if(minute > 9){
            stringBuilder.append(minute)
            stringBuilder.append(":")
        }else if(minute > 0){
            stringBuilder.append("0")
            stringBuilder.append(minute)
            stringBuilder.append(":")
        }else{
            stringBuilder.append("00:")
        }

        if(second > 9){
            stringBuilder.append(second)
        }else {
            stringBuilder.append("0")
            stringBuilder.append(second)
        }
        return stringBuilder.toString()
    }

    /**
     * Minutes are not capped at 59, so hours fold into them: 3,725,000 ms gives 62:05.
     */
    fun formatMinutesSeconds(milliseconds: Long): String {
        val minutes = milliseconds / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60)) / 1000

        val minutesStr = if (minutes < 10) "0$minutes" else minutes.toString()
        val secondsStr = if (seconds < 10) "0$seconds" else seconds.toString()

        return "$minutesStr:$secondsStr"
    }
}
