/*
 * Turns nullable Doubles into display strings, with "--" standing for null. Most formatters build
 * a DecimalFormat pattern and pass it to formatPattern. That pattern is "0" or "###,##0", followed
 * by one optional "#" digit per decimal place. formatPattern formats through BigDecimal.valueOf,
 * so the Double's shortest decimal text is rounded. formatScaled instead keeps exactly scale
 * digits via BigDecimal.setScale. isNullOrZero and countDecimals are standalone helpers.
 */
@file:JvmName("NumberFormatKt")

package app.trade.dialogs

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 保留位数，默认double最多显示4位小数末尾0不显示
 */
fun Double?.formatDecimals(scale: Int = 4, rounding: RoundingMode = RoundingMode.DOWN): String {
    if (this == null) return "--"
    // With scale 0 or less the pattern stays "0", so no fraction is shown. Scale 2 gives "0.##",
    // so 1.2399 under DOWN prints "1.23", and 1.50 prints "1.5" because "#" digits drop trailing
    // zeros.
    var pattern = "0"
    if (scale > 0) {
        pattern = "0"
        pattern += "."
        for (i in 0 until scale) {
            pattern += "#"
        }
    }
    return formatPattern(pattern, rounding)
}

/**
 * 截取，保留指定位数小数，末尾0不显示
 */
fun Double?.formatDecimalsTruncated(scale: Int): String = formatDecimals(scale = scale)

/**
 * 默认最多显示4位小数，末尾0不显示
 */
fun Double?.formatWhole(): String = formatDecimals()

/**
 * 以BigDecimal形式格式化Double数值，并指定小数点后精度和舍入模式。
 *
 * @param scale 小数点后的位数
 * @param round 舍入模式（默认值：BigDecimal.ROUND_HALF_UP）
 * @return 格式化的字符串表示
 */
fun Double?.formatScaled(scale: Int, round: Int = BigDecimal.ROUND_HALF_UP): String {
    // Null yields "--". Otherwise the Double's string is passed to BigDecimal, so 2.675 with scale
    // 2 and HALF_UP gives "2.68", and trailing zeros are kept, so 1.5 with scale 3 gives "1.500".
    this ?: return "--"
    // 处理NaN 和 Infinite
    if (this.isNaN() || this.isInfinite()) {
        // NaN and infinities have no BigDecimal form, so their Double text is returned as is.
        return this.toString()
    }
    // 将Double作为字符串传递给BigDecimal构造函数
    return BigDecimal(this.toString())
        .setScale(scale, round)
        .toPlainString()
}


/**
 * 带千分位格式，保留位数，默认double最多显示4位小数末尾0不显示
 */
fun Double?.formatGroupedDecimals(scale: Int = 4, rounding: RoundingMode = RoundingMode.DOWN): String {
    if (this == null) return "--"
    // Grouping every three integer digits means 1234567.891 with the default scale 4 prints
    // "1,234,567.891" under comma grouping symbols.
    var pattern = "###,##0"
    if (scale > 0) {
        pattern = "###,##0"
        pattern += "."
        for (i in 0 until scale) {
            pattern += "#"
        }
    }
    return formatPattern(pattern, rounding)
}

/**
 * 带千分位格式，默认最多显示4位小数，末尾0不显示
 */
fun Double?.formatGroupedWhole(): String = formatGroupedDecimals()

/**
 * 带千分位格式，截取，保留指定位数小数，末尾0不显示
 */
fun Double?.formatGroupedDecimalsWithRounding(scale: Int): String {
    return formatGroupedDecimals(scale = scale)
}

/**
 * DecimalFormat底层实现
 */
fun Double?.formatPattern(pattern: String, rounding: RoundingMode): String {
    val value: String? = if (this != null) {
        val formater = DecimalFormat(pattern)
        // The caller's mode replaces DecimalFormat's HALF_EVEN default; the public wrappers pass
        // DOWN, so 2.99999 at scale 4 shows "2.9999".
        formater.roundingMode = rounding
        formater.format(BigDecimal.valueOf(this))
    } else {
        null
    }
    return value ?: "--"
}

/**
 * 为 null 或者 0
 */
fun Double?.isNullOrZero(): Boolean {
    return this == null || this == 0.0
}

// 获取数字小数点个数
fun Double?.countDecimals(): Int {
    if (this == null) return 0
    // "NaN" and "Infinity" contain no dot and count 0. Finite values use toPlainString, so 1.0E-5
    // becomes "0.000010" and counts 5 after trimming.
    val strList = (if (this.isNaN() || this.isInfinite()) this.toString() else BigDecimal.valueOf(this).toPlainString()).split(".")
    if (strList != null) {
        val lastElement = strList.getOrNull(1)
        if (lastElement != null) {
            // Trailing zeros are dropped, so 2.50 counts 1 and 3.0 counts 0.
            return lastElement.trimEnd('0')?.length ?: 0
        }
    }
    return 0
}
