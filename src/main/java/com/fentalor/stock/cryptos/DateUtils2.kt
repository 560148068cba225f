package com.fentalor.stock.cryptos

import androidx.annotation.StringRes
import com.fentalor.stock.utils.ResUtils
import util.DateUtils

/**
 * Formats the quote times with the localized patterns kept in the string resources. A 17-digit
 * time is yyyyMMddHHmmssSSS; a 12-digit one (the time-share and K-line nodes) is yyyyMMddHHmm.
 */
object DateUtils2 {
    @JvmStatic
    fun formatTime17(time: Long, @StringRes patternRes: Int): String =
        DateUtils.reformatDate(time.toString(), DateUtil.FORMAT_YMD_HMS_S, ResUtils.getString(patternRes))

    @JvmStatic
    fun formatTime12(time: Long, @StringRes patternRes: Int): String =
        DateUtils.reformatDate(time.toString().take(12), DateUtil.FORMAT_YMD_HM, ResUtils.getString(patternRes))

    @JvmStatic
    fun changeDateFormat(time: String, oldPattern: String, @StringRes patternRes: Int): String =
        DateUtil.changeDateFormat(time, oldPattern, ResUtils.getString(patternRes))

    /** For the yyyyMMdd dates of the quote data. */
    @JvmStatic
    fun changeDateFormat(time: String, @StringRes patternRes: Int): String =
        changeDateFormat(time, DateUtil.FORMAT_YMD, patternRes)
}
