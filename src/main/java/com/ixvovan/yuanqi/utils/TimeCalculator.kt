package com.ixvovan.yuanqi.utils

import java.util.Calendar

/** Times of day in milliseconds since midnight, and the clock read in the same units. */
object TimeCalculator {
    private const val WEEK_DAYS = "一二三四五六日"

    /** Hours (isHour) or minutes to milliseconds. */
    @JvmStatic
    fun toMillis(value: Long, isHour: Boolean): Long = value * if (isHour) 3_600_000L else 60_000L

    @JvmStatic
    fun secondsToMillis(seconds: Long): Long = seconds * 1000L

    @JvmStatic
    fun currentHour(): Long = Calendar.getInstance().get(Calendar.HOUR_OF_DAY).toLong()

    @JvmStatic
    fun currentMinute(): Long = Calendar.getInstance().get(Calendar.MINUTE).toLong()

    @JvmStatic
    fun currentSecond(): Int = Calendar.getInstance().get(Calendar.SECOND)

    /** Today's place in the week list: 0 for Monday … 6 for Sunday. */
    @JvmStatic
    fun todayKey(): Int = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7

    /** Today's one-character name, as WeekBean names the days. */
    @JvmStatic
    fun weekDay(): String = WEEK_DAYS[todayKey()].toString()

    /** A time of day or a remaining time as HH:mm:ss. */
    @JvmStatic
    fun formatTime(ms: Int): String {
        val seconds = ms / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
