/*
 * Turns epoch milliseconds, Date, LocalDateTime and pattern strings into display text, using
 * java.time on API 26 and above and SimpleDateFormat below. The formatDateString family turns
 * timestamps into text, reading them in the fixed UTC+8 offset on API 26 and above.
 * changeDateFormat then parses such text again and swaps any recognised date sub-pattern for a
 * localized one from string resources. The getDateByStr methods compare the yyyyMMdd prefixes of
 * two strings to show today, yesterday or tomorrow, or otherwise a pattern chosen by whether the
 * years match. Formatters are created per call, so none are shared between threads.
 */
package com.fentalor.stock.cryptos

import android.os.Build
import androidx.annotation.RequiresApi
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.base.BaseApplication
import com.yx.basic.utils.log.AppLogger
import app.util2.LocaleUtil
import app.util2.ValueUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale

/**
 * Holds no mutable state. The only fields are pattern constants and the two lookup lists used when
 * a date pattern is localized.
 */
object DateUtil {
    /**
     * Private, but still listed in UNIFIED_YMD_ARRAY, so changeDateFormat recognises it inside a
     * new pattern.
     */
    private const val FORMAT_YMD_US = "MMM dd, yyyy"
    /** "MMM dd, yyyy HH:mm" */
    const val FORMAT_YMD_HM_US = "MMM dd, yyyy HH:mm"
    /** "MMM dd" */
    const val FORMAT_MD_US = "MMM dd"

    /** "HH:mm:ss" */
    const val FORMAT_HH_MM_SS = "HH:mm:ss"

    /** "HH:mm" */
    const val FORMAT_HH_MM = "HH:mm"

    /** "HH" */
    const val FORMAT_HH = "HH"

    /** "yyyyMMddHHmmss" */
    const val FORMAT_YMD_HMS = "yyyyMMddHHmmss"

    /** "yyyyMMddHHmmssSSS" */
    const val FORMAT_YMD_HMS_S = "yyyyMMddHHmmssSSS"

    /** "yyyyMMddHHmm" */
    const val FORMAT_YMD_HM = "yyyyMMddHHmm"

    /** "yyyy-MM-dd" */
    const val FORMAT_Y_M_D = "yyyy-MM-dd"

    /** "yyyy-MM-dd HH:mm:ss" */
    const val FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss"

    /** "yyyyMMdd" */
    const val FORMAT_YMD = "yyyyMMdd"

    /**
     * Lists the full year-month-day patterns that changeDateFormat replaces with the
     * format_YYYY_MM_DD resource. The first entry contained in the pattern wins, so list order
     * decides between overlapping entries such as "MMM dd, yyyy" and "MMM dd,yyyy".
     */
    private val UNIFIED_YMD_ARRAY = listOf(
        FORMAT_YMD, FORMAT_Y_M_D, "dd/MM/yyyy", FORMAT_YMD_US, "MMM dd,yyyy",
        "MM月dd日,yyyy年", "dd MMM,yyyy", "yyyy年MM月dd日"
    )
    /**
     * Lists the month-day patterns replaced with format_MM_DD. They are checked only after
     * UNIFIED_YMD_ARRAY finds nothing, because "MM-dd" and "MMM dd" also occur inside full dates
     * like "yyyy-MM-dd".
     */
    private val UNIFIED_MD_ARRAY = listOf("MM-dd", FORMAT_MD_US, "MM月dd日", "dd MMM")


    /**
     * Left-pads the decimal form of n with copies of flag up to digits characters. Longer numbers
     * come back unchanged, so 5 with 2 digits gives "05", while 123 gives "123". Negative n or a
     * non-positive width returns the plain number.
     */
    private fun supplementFlag(n: Long, flag: String, digits: Int): String {
        if (n < 0 || digits <= 0) {
            return n.toString()
        }
        // Zero becomes digits copies of flag, so 0 with width 2 gives "00".
        if (n == 0L) {
            val zeros = StringBuilder()
            for (i in 0..<digits) {
                zeros.append(flag)
            }
            return zeros.toString()
        } else {
            val str = n.toString()
            val offset = str.length - digits
            if (offset >= 0) {
                return str
            } else {
                val lowOrder = str
                val mask = StringBuilder()
                // The number of padding copies is the shortfall in length, so 7 with width 3 gives
                // k = 2 and "007".
                val k = -offset
                for (i in 0..<k) {
                    mask.append(flag)
                }
                return mask.append(lowOrder).toString()
            }
        }
    }


    private fun supplementTwoFlag(n: Long, flag: String): String {
        return supplementFlag(n, flag, 2)
    }
    private fun supplementTwoWithZero(n: Long): String {
        return supplementTwoFlag(n, "0")
    }
    /**
     * Delegates to DateUtil3 so that Java callers can reach it through DateUtil.
     */
    @JvmStatic
    fun generateDate(yyyy: Int, MM: Int, dd: Int): Date {
        return DateUtil3.generateDate(yyyy, MM, dd)
    }
    /**
     * Formats each date to yyyyMMdd and parses it back, which drops the time of day, then divides
     * the millisecond gap by 86,400,000. Both steps use the default time zone. A later sDate gives
     * a negative count.
     */
    @Throws(ParseException::class)
    fun daysBetween(sDate: Date, eDate: Date): Long {
        val sdf = SimpleDateFormat("yyyyMMdd")
        val sDateStart = sdf.parse(sdf.format(sDate))
        val eDateStart = sdf.parse(sdf.format(eDate))
        return (eDateStart.time - sDateStart.time) / (24 * 3600 * 1000)
    }

    /**
     * (now) Time that return a long value
     */
    @JvmStatic
    val timeLongFromStamp: Long
        get() =
            getTimeLongFromStamp(System.currentTimeMillis(), FORMAT_YMD_HMS_S)


    /**
     * Formats the timestamp with [pattern] and reads the digits back as a long.
     *
     * @param currTimeStamp 时间戳 单位毫秒
     * @return the formatted value, or [currTimeStamp] if it is not a number
     */
    fun getTimeLongFromStamp(currTimeStamp: Long, pattern: String): Long {
        // formatDateStringCn formats in UTC+8 on API 26 and above. A digits-only pattern such as
        // FORMAT_YMD_HMS_S gives 17 digits, which fits in a Long.
        val timeStr = formatDateStringCn(currTimeStamp, pattern)
        if (timeStr.isEmpty()) {
            return currTimeStamp
        }
        // Patterns that produce separators or letters cannot be read as a number, so the raw
        // timestamp is returned instead.
        return timeStr.toLongOrNull() ?: currTimeStamp
    }

    /**
     * 格式化日期
     *
     * @param time 日期字符串
     */
    @JvmStatic
    fun formatDateStringYmd(time: String): String =
        DateUtils2.changeDateFormat(time, R.string.format_YYYY_MM_DD)

    /**
     * Delegates the same-day check to DateUtil3 and adds no logic of its own.
     */
    @JvmStatic
    fun isSameDay(time1:Long,time2:Long):Boolean{
        return DateUtil3.isSameDay(time1, time2)
    }

    /**
     * 格式化行情报价时间
     *
     * @param l 时间戳 单位毫秒
     * @return yyyy-MM-dd
     */
    @JvmStatic
    fun formatQuoteTimeToYYYYMMDD(l: Long?): String {
        // A null timestamp yields an empty string rather than calling the formatter. The other
        // formatQuoteTime methods do the same.
        if (l == null) return ""
        return DateUtils2.formatTime17(
            l,
            R.string.format_YYYY_MM_DD
        )
    }

    /**
     * 格式化行情报价时间
     *
     * @param l 时间戳 单位毫秒
     * @return yyyy-MM-dd HH:mm
     */
    @JvmStatic
    fun formatQuoteTimeToYYYYMMDDHHmm(l: Long?): String {
        if (l == null) return ""
        return DateUtils2.formatTime17(
            l,
            R.string.format_YYYY_MM_DD_HH_MM
        )
    }

    /**
     * 格式化行情报价时间 带周几转换
     *
     * @param l 时间戳 单位毫秒
     * @return yyyy-MM-dd 周一
     */
    @JvmStatic
    fun formatQuoteTimeToYYYYMMDDWeek(l: Long?): String {
        if (l == null) return ""
        return DateUtils2.formatTime17(
            l,
            R.string.format_YYYY_MM_DD_EEE
        )
    }

    /**
     * 格式化日期转格式化字符串
     *
     * @param pattern the format of dateTime "yyyy-MM-dd 12h:mm:ss"
     */
    @JvmStatic
    fun getStrTimeFormat(currTimeStamp: Long?, pattern: String): String {
        // Goes through formatDateString, so the date part of pattern is localized as well.
        return formatDateString(currTimeStamp, pattern)
    }

    /**
     * Treats duration as seconds and pads minutes and seconds to two digits but never hours. For
     * example, 3725 gives hh 1, remainder 125, mm 2 and "1:02:05", while 59 gives "00:59".
     */
    fun formatVideoDuration(duration: Long): String {
        val hh = duration / 3600
        val sb = StringBuilder()
        if (hh > 0) {
            sb.append("$hh:")
            val temp = duration - 3600 * hh
            val mm = temp / 60
            // When the minutes are zero inside an hour, "00:" is written explicitly, so 3605 gives
            // "1:00:05".
            if (mm > 0) sb.append("${supplementTwoWithZero(mm)}:${supplementTwoWithZero(temp - (60 * mm))}")
            else sb.append("00:${supplementTwoWithZero(temp)}")
        } else {
            val mm = duration / 60
            if (mm > 0) sb.append("${supplementTwoWithZero(mm)}:${supplementTwoWithZero(duration - (60 * mm))}")
            else sb.append("00:${supplementTwoWithZero(duration)}")
        }
        return sb.toString()
    }

    @JvmStatic
    fun getDateByStr(
        timeStamp: String,
        indexTime: String,
        pattern: String,
        pattern2: String
    ): String {
        var date = timeStamp
        // Any failure, including substring on a string shorter than 8 characters, is logged and
        // leaves date equal to the input timeStamp.
        try {
            // Only the first 8 characters of each string are compared, so any time-of-day part is
            // ignored when counting days.
            val dateParse = generateDate(timeStamp.substring(0, 8), "yyyyMMdd")
            val dateNow = generateDate(indexTime.substring(0, 8), "yyyyMMdd")
            if (dateParse == null || dateNow == null) {
                return timeStamp
            }
            // Positive days mean timeStamp falls before indexTime: 1 maps to yesterday and -1 to
            // tomorrow.
            val diff = dateNow.time - dateParse.time
            val days = diff / (24 * 3600 * 1000)
            date = when (days) {
                0L -> BaseApplication.getInstance().getString(R.string.basic_today)
                1L -> BaseApplication.getInstance().getString(R.string.basic_yesterday)
                -1L -> BaseApplication.getInstance().getString(R.string.basic_tomorrow)
                else -> {
                    // Same-year dates use pattern2 and others use pattern. The source pattern is
                    // chosen by length: 8 or fewer characters is read as yyyyMMdd, anything longer
                    // as yyyyMMddHHmmss.
                    val isSameYear = dateParse.year == dateNow.year
                    if (isSameYear) {
                        changeDateFormat(timeStamp, if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS, pattern2)
                    } else {
                        changeDateFormat(timeStamp, if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS, pattern)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(DateUtil::class.java.simpleName, e)
        }
        return date
    }

    /**
     * Works like the four-argument overload, but for today, yesterday and tomorrow it also appends
     * the time formatted with pattern3 after a space.
     */
    @JvmStatic
    fun getDateByStr(
        timeStamp: String,
        indexTime: String,
        pattern: String,
        pattern2: String,
        pattern3: String
    ): String {
        var date = timeStamp
        try {
            val dateParse = generateDate(timeStamp.substring(0, 8), "yyyyMMdd")
            val dateNow = generateDate(indexTime.substring(0, 8), "yyyyMMdd")
            if (dateParse == null || dateNow == null) {
                return timeStamp
            }
            val diff = dateNow.time - dateParse.time
            val days = diff / (24 * 3600 * 1000)
            date = when (days) {
                0L -> BaseApplication.getInstance().getString(R.string.basic_today) + " " + changeDateFormat(
                    timeStamp,
                    if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS,
                    pattern3
                )

                1L -> BaseApplication.getInstance().getString(R.string.basic_yesterday) + " " + changeDateFormat(
                    timeStamp,
                    if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS,
                    pattern3
                )

                -1L -> BaseApplication.getInstance().getString(R.string.basic_tomorrow) + " " + changeDateFormat(
                    timeStamp,
                    if (timeStamp.length <= 8) FORMAT_YMD else FORMAT_YMD_HMS,
                    pattern3
                )

                else -> {
                    val isSameYear = dateParse.year == dateNow.year
                    if (isSameYear) {
                        changeDateFormat(timeStamp, if (timeStamp.length <= 8) FORMAT_YMD else  FORMAT_YMD_HMS, pattern2)
                    } else {
                        changeDateFormat(timeStamp, if (timeStamp.length <= 8) FORMAT_YMD else  FORMAT_YMD_HMS, pattern)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(DateUtil::class.java.simpleName, e)
        }
        return date
    }

    /**
     * Behaves the same as the four-argument getDateByStr. The length test is only written the
     * other way round.
     */
    @JvmStatic
    fun getDateByStr2(
        timeStamp: String,
        indexTime: String,
        pattern: String,
        pattern2: String
    ): String {
        var date = timeStamp
        try {
            val dateParse = generateDate(timeStamp.substring(0, 8), FORMAT_YMD)
            val dateNow = generateDate(indexTime.substring(0, 8), "yyyyMMdd")
            if (dateParse == null || dateNow == null) {
                return timeStamp
            }
            val diff = dateNow.time - dateParse.time
            val days = diff / (1000 * 60 * 60 * 24)
            date = when (days) {
                0L -> BaseApplication.getInstance().getString(R.string.basic_today)
                1L -> BaseApplication.getInstance().getString(R.string.basic_yesterday)
                -1L -> BaseApplication.getInstance().getString(R.string.basic_tomorrow)
                else -> {
                    val isSameYear = dateParse.year == dateNow.year
                    if (isSameYear) {
                        changeDateFormat(timeStamp, if (timeStamp.length > 8) FORMAT_YMD_HMS else FORMAT_YMD, pattern2)
                    } else {
                        changeDateFormat(timeStamp, if (timeStamp.length > 8) FORMAT_YMD_HMS else FORMAT_YMD, pattern)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(DateUtil::class.java.simpleName, e)
        }
        return date
    }

    /**
     * 获取资讯发布时间
     *
     * @param l 时间戳，10 位时按秒处理
     */
    @JvmStatic
    fun getNewsPublishTime(l: Long): String =
        util.DateUtils.formatRelativeTime(if (l.toString().length == 10) l * 1000 else l)

    /**
     * Converts a date string from [oldPattern] to [newPattern]; the date part of [newPattern]
     * is replaced with the localized date pattern.
     *
     * @param time the string of old time.
     * @param newPattern the new pattern that will be changed to.
     * @return the converted string, or [time] if it cannot be parsed
     */
    @JvmStatic
    fun changeDateFormat(
        time: String,
        oldPattern: String,
        newPattern: String
    ): String {
        // Chooses the java.time path on API 26 and above and SimpleDateFormat below. Both return
        // time unchanged when parsing or formatting fails.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) changeDateFormatAboveO(time, oldPattern, newPattern)
        else changeDateFormatBelowO(time, oldPattern, newPattern)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun changeDateFormatAboveO(
        oldTimeStr: String,
        oldPattern: String,
        newPattern: String
    ): String {
        return try {
            // generateLocalDateTime also accepts date-only strings and maps them to midnight.
            val d = generateLocalDateTime(oldTimeStr, oldPattern) ?: return oldTimeStr
            val ymd = indexOfYearMonthDay(newPattern)
            val md = indexOfYearMonth(newPattern)
            // A matched sub-pattern is replaced by the resource pattern followed by whatever came
            // after the match. Any text before the match is not kept. For example, "yyyy-MM-dd
            // HH:mm" matches at 0 with length 10 and becomes the localized date plus " HH:mm".
            when {
                ymd.first != -1 -> d.format(
                    DateTimeFormatter.ofPattern(
                        ResUtils.getString(R.string.format_YYYY_MM_DD) +
                                newPattern.substring(ymd.first + ymd.second)
                    )
                )

                md.first != -1 -> d.format(
                    DateTimeFormatter.ofPattern(
                        ResUtils.getString(R.string.format_MM_DD) +
                                newPattern.substring(md.first + md.second)
                    )
                )

                else -> d.format(DateTimeFormatter.ofPattern(newPattern))
            }
        } catch (e: Exception) {
            // Any exception, including a bad pattern in the resource or the caller's string,
            // returns the original text.
            oldTimeStr
        }
    }
    private fun changeDateFormatBelowO(
        oldTimeStr: String,
        oldPattern: String,
        newPattern: String
    ): String {
        return try {

            // The app-selected locale is used only in the branch where no date sub-pattern
            // matched. The localized branches format with Locale.getDefault().
            val l = LocaleUtil.getSelectedLocale(BaseApplication.getInstance())
            // SimpleDateFormat.parse(String) reads from the start and may leave trailing
            // characters unparsed.
            val d = SimpleDateFormat(oldPattern, Locale.getDefault()).parse(oldTimeStr) ?: return oldTimeStr
            val ymd = indexOfYearMonthDay(newPattern)
            val md = indexOfYearMonth(newPattern)
             when {
                ymd.first != -1 -> SimpleDateFormat(
                    ResUtils.getString(R.string.format_YYYY_MM_DD) +
                            newPattern.substring(ymd.first + ymd.second), Locale.getDefault()
                ).format(d)
                md.first != -1 -> SimpleDateFormat(
                    ResUtils.getString(R.string.format_MM_DD) +
                            newPattern.substring(md.first + md.second), Locale.getDefault()
                ).format(d)
                else -> SimpleDateFormat(newPattern,l).format(d)
            }

        } catch (e: Exception) {
            oldTimeStr
        }
    }

    /**
     * Finds the first known date pattern inside [s].
     *
     * @return the start index and the length of the found pattern, or (-1, 0)
     */
    private fun indexOfDatePatterns(list: List<String>, s: String): Pair<Int, Int> {
        // Returns (-1, 0) when ValueUtils.isEmpty reports s as empty, before any list search.
        if (ValueUtils.isEmpty(s)) {
            return Pair(-1, 0)
        }
        // The first list entry contained anywhere in s is returned, not the earliest position in
        // s, so list order sets priority.
        for (i in 0 until list.size) {
            val index = s.indexOf(list[i])
            if (index != -1) {
                return Pair(index, list[i].length)
            }
        }
        return Pair(-1, 0)
    }

    /**
     * Searches UNIFIED_MD_ARRAY, the month-day list.
     */
    private fun indexOfYearMonth(s: String): Pair<Int, Int> {
        return indexOfDatePatterns(UNIFIED_MD_ARRAY, s)
    }

    private fun indexOfYearMonthDay(s: String): Pair<Int, Int> {
        return indexOfDatePatterns(UNIFIED_YMD_ARRAY, s)
    }

    /**
     * Returns null for null input or any parse failure instead of throwing, which the getDateByStr
     * methods check for.
     */
    @JvmStatic
    fun generateDate(s: String?, pattern: String): Date? {
        if (s == null) return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(s)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun generateLocalDate(s: String?, pattern: String): LocalDate? {
        // DateTimeFormatter.ofPattern throws on an invalid pattern, and that is turned into null
        // here too.
        return try {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            generateLocalDate(s, formatter)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    private fun generateLocalDate(s: String?, formatter: DateTimeFormatter): LocalDate? {
        // LocalDate.parse requires the whole string to match and throws on null input. Both cases
        // become null.
        return try {
            LocalDate.parse(s, formatter)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Parses a date-time; if the string holds only a date, the start of that day is returned.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun generateLocalDateTime(s: String?, pattern: String): LocalDateTime? {
        if (s == null) return null
        // milliseconds are appended as a fixed-width field after the seconds
        val formatter = if (pattern == FORMAT_YMD_HMS_S) {
            // The 17-digit millisecond pattern is built from yyyyMMddHHmmss plus a 3-digit
            // MILLI_OF_SECOND field. This lets adjacent-value parsing split strings such as those
            // made by FORMAT_YMD_HMS_S.
            DateTimeFormatterBuilder().appendPattern(FORMAT_YMD_HMS)
                .appendValue(ChronoField.MILLI_OF_SECOND, 3).toFormatter()
        } else {
            DateTimeFormatter.ofPattern(pattern)
        }
        return try {
            LocalDateTime.parse(s, formatter)
        } catch (e: Exception) {
            // If a full date-time cannot be parsed, the same formatter is tried as a date only, so
            // a yyyyMMdd string gives that day at 00:00. Anything else gives null.
            generateLocalDate(s, formatter)?.atStartOfDay()
        }
    }

    /**
     * 格式化时间
     *
     * @param l 时间戳，单位毫秒
     */
    @JvmStatic
    fun formatDateString(l: Long?, pattern: String): String {
        if (l == null) return ""
        // API 26 and above read the instant in the fixed +08:00 offset. Older versions use
        // SimpleDateFormat, which follows the device's default time zone.
        val time = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            formatDateString(Instant.ofEpochMilli(l).atZone(ZoneId.of("+8")).toLocalDateTime(), pattern)
        } else
            formatDateString(Date(l), pattern)
        // apply the localized date patterns
        return changeDateFormat(time, pattern, pattern)
    }

    /**
 * 格式化时间
 *
 * @param l 时间戳，单位毫秒
 */
    @JvmStatic
    fun formatDateStringCn(l: Long?, pattern: String): String {
    // Same conversion as formatDateString(Long, String) but without the changeDateFormat pass, so
    // the output follows pattern exactly. Callers like getTimeLongFromStamp rely on this to get
    // digits back.
    if (l == null) return ""
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        formatDateString(Instant.ofEpochMilli(l).atZone(ZoneId.of("+8")).toLocalDateTime(), pattern)
    } else formatDateString(Date(l), pattern)
}

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun formatDateString(date: LocalDateTime, pattern: String): String {
        // ofPattern without a locale formats with the default format locale, so month names follow
        // the device setting.
        return DateTimeFormatter.ofPattern(pattern).format(date)
    }

    @JvmStatic
    fun formatDateString(date: Date?, pattern: String): String {
        // A null date gives an empty string, matching the null handling of the Long overloads.
        if (date == null) return ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * 格式化时间
     *
     * @param date 日期
     */
    @JvmStatic
    fun formatDateToStr(date: Date?, pattern: String): String {

        // Plain pass-through to formatDateString(Date?, String), without localizing the date part.
        return formatDateString(date, pattern)
    }

    /**
     * 获取当前时间，按 pattern 格式化
     */
    @JvmStatic
    fun getTimeNowString(pattern: String): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // LocalDateTime.now() uses the system default zone, not the +08:00 offset applied in
            // formatDateString.
            DateTimeFormatter.ofPattern(pattern).format(LocalDateTime.now())
        } else SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

}
