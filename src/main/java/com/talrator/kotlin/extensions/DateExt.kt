/*
 * Shifts, formats and parses dates as strings with SimpleDateFormat, and turns millisecond spans
 * into day/hour/minute/second text. The shift helpers copy the receiver into a Calendar, move one
 * field and format the result, optionally at midnight. The parse helpers return 0 or null for null
 * or blank input instead of parsing. Each call builds its own SimpleDateFormat, so no formatter
 * instance is shared between calls.
 */
package com.talrator.kotlin.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 获取当前的时间
 * @param pattern 要格式化的时间格式
 * @param isZero 零点时间 true:$pattern 00:00:00
 * @param beforeCount 要减的天数(-查询前的时间,+查询后的时间)
 */
fun Date.getSpecifiedDayBefore(
    pattern: String = "yyyy-MM-dd HH:mm:ss",
    isZero: Boolean = true,
    beforeCount: Int
): String {
    // With isZero the caller's pattern is ignored and only the date part is formatted, so the time
    // is always 00:00:00.
    val format = SimpleDateFormat(if (isZero) "yyyy-MM-dd" else pattern)
    val c: Calendar = Calendar.getInstance()
    val date: Date = this
    // Copying into a fresh Calendar leaves the receiver Date unchanged.
    c.time = date
    val day: Int = c.get(Calendar.DATE)
    // The Calendar is lenient, so day values out of range roll over. From 2020-03-01 with
    // beforeCount 1, DATE becomes 0 and resolves to 2020-02-29. A negative count moves the date
    // forward.
    c.set(Calendar.DATE, day - beforeCount)
    return if (isZero) "${format.format(c.time)} 00:00:00" else format.format(c.time)
}

/**
 * 获取当前的时间
 * @param pattern 要格式化的时间格式
 * @param beforeCount 要减的月数(-查询前的时间,+查询后的时间)
 */
fun Date.getSpecifiedDayBeforeMonth(
    pattern: String = "yyyy-MM-dd HH:mm:ss",
    isZero: Boolean = true,
    beforeCount: Int
): String {
    val format = SimpleDateFormat(if (isZero) "yyyy-MM-dd" else pattern)
    val c: Calendar = Calendar.getInstance()
    val date: Date = this
    c.time = date
    val month: Int = c.get(Calendar.MONTH)
    val day: Int = c.get(Calendar.DATE)
    // Setting MONTH and then the original DATE lets a day past the month's end roll forward. From
    // 2021-03-31 with beforeCount 1, February 31 resolves to 2021-03-03.
    c.set(Calendar.MONTH, month - beforeCount)
    c.set(Calendar.DATE, day)
    return if (isZero) "${format.format(c.time)} 00:00:00" else format.format(c.time)
}

/**
 * 获取当前的时间
 * @param pattern 要格式化的时间格式
 * @param beforeCount 要减的年数(-查询前的时间,+查询后的时间)
 */
fun Date.getSpecifiedDayBeforeYear(
    pattern: String = "yyyy-MM-dd HH:mm:ss",
    isZero: Boolean = true,
    beforeCount: Int
): String {
    val format = SimpleDateFormat(if (isZero) "yyyy-MM-dd" else pattern)
    val c: Calendar = Calendar.getInstance()
    val date: Date = this
    c.time = date
    val year: Int = c.get(Calendar.YEAR)
    val date1: Int = c.get(Calendar.DATE)
    // Leap days roll over the same way: 2024-02-29 shifted back one year becomes 2023-03-01.
    c.set(Calendar.YEAR, year - beforeCount)
    c.set(Calendar.DATE, date1)
    return if (isZero) "${format.format(c.time)} 00:00:00" else format.format(c.time)
}

/**
 * 根据用户传入的格式来格式化当前日期
 * @param pattern   格式
 * @return  返回格式化后的日期
 */
fun Date.formatDateStr(pattern: String): String {
    return SimpleDateFormat(pattern).format(this)
}


/**
 * 返回 时间
 * @return  返回 2019-10-20 23:59:59
 */
fun Date.getLastSeconds(): String {
        // Only the date part is formatted; the end-of-day time is a fixed suffix.
        return SimpleDateFormat("yyyy-MM-dd").format(this) + " 23:59:59"

    }

/**
 * 根据用户传入的格式来格式化当前日期
 * @param pattern   格式
 * @return  返回格式化后的日期
 */
fun Long.formatDateStr(pattern: String): String {
    return SimpleDateFormat(pattern).format(
        Date(this)
    )
}

/**
 * 根据时间格式, 获取时间戳, 默认格式 "yyyy-MM-dd HH:mm:ss"
 * @param pattern   格式
 * @return  返回时间戳
 */
fun String?.getTimestamp(pattern: String = "yyyy-MM-dd HH:mm:ss"): Long {
    return try {
        this?.let {
            // The non-local return gives 0 for blank text, and a null receiver skips the let,
            // which also gives 0.
            if (this.isBlank()) return 0L
            // Parse throws ParseException when the text doesn't match the pattern, and the catch
            // turns that into 0.
            SimpleDateFormat(pattern, Locale.CHINA).parse(this)?.time
        } ?: 0L

    } catch (e: ParseException) {
        e.printStackTrace()
        0L
    }
}

/**
 * 根据时间格式, 获取两个时间的时间差, 默认格式 "yyyy-MM-dd HH:mm:ss"
 * @param pattern   格式
 * @param currentDate 当前时间
 * @return  返回相差的秒数
 */
fun String?.getTimeDifferenceSeconds(currentDate: String?, pattern: String = "yyyy-MM-dd HH:mm:ss"): Long? {
    return try {
        this?.let {
            // Null or blank text on either side returns null instead of a difference.
            if (this.isBlank()) return null
            currentDate?.let { currentTime ->
                if (currentTime.isBlank()) return null
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
                val saleTime = simpleDateFormat.parse(this)?.time ?: 0L
                val timerTime = simpleDateFormat.parse(currentTime)?.time ?: 0L
                // Because of abs, the argument order doesn't matter. Dividing by 1000 truncates to
                // whole seconds.
                val time = Math.abs(saleTime - timerTime)
                time / 1000
            }
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        return null
    }
}
/**
 * 根据时间格式, 获取两个时间的时间差, 默认格式 "yyyy-MM-dd HH:mm:ss"
 * @param pattern   格式
 * @param currentDate 当前时间
 * @return  返回具体的时间
 */
fun String?.getTimeDifference(currentDate: String?, pattern: String = "yyyy-MM-dd HH:mm:ss"): String? {
    return try {
        this?.let {
            if (this.isBlank()) return null
            currentDate?.let { currentTime ->
                if (currentTime.isBlank()) return null
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.CHINA)
                val saleTime = simpleDateFormat.parse(this)?.time ?: 0L
                val timerTime = simpleDateFormat.parse(currentTime)?.time ?: 0L
                val time = saleTime - timerTime

                // Unlike the seconds variant, this one is signed: the receiver must be strictly
                // later than currentDate, or the result is null.
                if (time <= 0L) {
                    return null
                }

                // Each field is taken from total minutes. For 90,061,000 ms: day = 1501/1440 = 1,
                // hour = 25 - 24 = 1, minute = 1501 - 1440 - 60 = 1, second = 90061 - 60 - 3600 -
                // 86400 = 1. The text is 1天01:01:01.
                val day = time / (60 * 1000) / 1440
                val hour = time / (60 * 1000) / 60 - 24 * day
                val minute = time / (60 * 1000) - 24 * 60 * day - 60 * hour
                val second = time / 1000 - 60 * minute - 60 * 60 * hour - 24 * 60 * 60 * day

                return StringBuilder().apply {
                    if (day > 0) append(day).append("天")
                    append(String.format("%02d", hour)).append(":")
                    append(String.format("%02d", minute)).append(":")
                    append(String.format("%02d", second))
                }.toString()
            } ?: return null
        } ?: return null
    } catch (e: ParseException) {
        e.printStackTrace()
        return null
    }
}

/**
 * 将str日期转化为date
 */
fun String.formatToDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): Date? {
    // Blank input gives null, but non-blank text that doesn't match the pattern throws
    // ParseException to the caller.
    if (isBlank()) return null
    return SimpleDateFormat(pattern, Locale.SIMPLIFIED_CHINESE).parse(this)
}

/**
 * 将毫秒转化为具体日期
 * @param hasHours 是否有小时
 * @return  返回具体的时间
 */
fun Long.formatSeconds(hasHours: Boolean = false): String {
    // The receiver is milliseconds and is split into fields the same way as in getTimeDifference.
    val day = this / 60000 / 1440
    val hour = this / 60000 / 60 - 24 * day
    val minute = this / 60000 - 24 * 60 * day - 60 * hour
    val second = this / 1000 - 60 * minute - 60 * 60 * hour - 24 * 60 * 60 * day
    return StringBuilder().apply {
        if (day > 0) append(day).append("天")
        // The condition guards only the hour append; minutes and seconds are always written. So
        // 61,000 ms gives 01:01, or 00:01:01 with hasHours.
        if (hour > 0||hasHours)
        append(String.format("%02d", hour)).append(":")
        append(String.format("%02d", minute)).append(":")
        append(String.format("%02d", second))
    }.toString()
}

/**
 * 将毫秒转化为具体日期
 * @return  返回具体的时间
 */
fun Int?.getTimeDifference(): String? {
    return this?.let {
        // Null or non-positive input gives null. The arithmetic is in Int, so the span can reach
        // at most about 24.8 days.
        if (it <= 0) return null
        return StringBuilder().apply {
            try {
                val day = it / (60 * 1000) / 1440
                val hour = it / (60 * 1000) / 60 - 24 * day
                val minute = it / (60 * 1000) - 24 * 60 * day - 60 * hour
                val second = it / 1000 - 60 * minute - 60 * 60 * hour - 24 * 60 * 60 * day

                if (day > 0) append(day).append("天")
                append(String.format("%02d", hour)).append(":")
                append(String.format("%02d", minute)).append(":")
                append(String.format("%02d", second))

            } catch (e: ParseException) {
                e.printStackTrace()
                return null
            }
        }.toString()

    }
}


/**
 * 生成指定位数的条形码数
 * @param num       位数
 * @return 结果
 */
fun Int.autoGenericCode(num: Int): String = String.format("%0" + num + "d", this)
