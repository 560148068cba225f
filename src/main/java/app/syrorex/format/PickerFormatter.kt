/*
 * Turns stock-picker criteria and query results into display text, colours and header views. The
 * numeric helpers share one scaling rule: a unit type of none leaves the value unscaled, percent
 * multiplies it by 100, and otherwise the magnitude of a reference max picks a divisor from one of
 * two threshold ladders, chosen by the environment type. getUnitDivisor and getUnitSuffix expose
 * that divisor and suffix separately, so a caller can scale values itself and still label them the
 * same way formatAmount would. Criteria text flows through getQueryValueText into
 * formatQueryValueItem, result rows go through getDisplayValue and getChangeColor by criterion
 * key, and populateTitleGroup builds the header row using getRealKey and isKeyEnabled.
 */
package app.syrorex.format

import android.view.LayoutInflater
import com.gamma.sec.hk.R
import app.quote.calc.QuoteTextFormatter
import app.util2.AppUtils2
import util.DateUtils
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer
import com.fentalor.stock.module.quote.syrorex.view.IndexTitleItem
import com.fentalor.stock.utils.ResUtils
import com.yx.basic.common.GlobalConfig
import com.yx.basic.model.http.api.stock.picker.response.ItemsBean
import com.yx.basic.model.http.api.stock.picker.response.QueryResponse
import com.yx.basic.model.http.api.stock.picker.response.QueryValueItemBean
import picker.PickerElementBean
import java.math.BigDecimal
import kotlin.math.abs

// ── Value formatting ────────────────────────────────────────────────────────

/** Format value scaled to the unit picked from max, without the unit suffix; empty for the ±1E16 bounds */
fun formatValue(value: Double, max: Double, unitType: Int): String {
    // The two open-bound markers yield an empty string, so the unit is never applied to them.
    if (value == -10000000000000000.0 || value == 10000000000000000.0) return ""
    // Building the BigDecimal from the Double's string form keeps the short decimal text (0.1
    // stays 0.1) rather than the binary expansion.
    if (unitType == ItemsBean.UNIT_TYPE_NONE) return BigDecimal(value.toString()).toPlainString()
    if (unitType == ItemsBean.UNIT_TYPE_PERCENT) {
        // Example: 0.12345 becomes 12.345, which rounds half up to "12.35".
        return BigDecimal((100 * value).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    // The digits come from the absolute value and the sign is re-added at the end, so negatives
    // scale by the same divisor as positives.
    val v = abs(value)
    // The divisor is chosen from max, not from value, so every value in a column shares one unit.
    val m = abs(max)
    val result = if (GlobalConfig.getEnvironmentType() == 3) {
        when {
            // This test is strictly greater, so a max of exactly 1,000,000,000 falls through to
            // the million divisor.
            m / 1000000000 > 1 -> String.format("%1$.2f", v / 1000000000)
            m / 1000000 >= 1 -> String.format("%1$.2f", v / 1000000)
            m / 1000 >= 1 -> String.format("%1$.2f", v / 1000)
            else -> String.format("%1$.2f", v)
        }
    } else {
        when {
            // Example: value -25000 with max 30000 skips this branch (30000 / 100000000 < 1),
            // matches the next one (3 >= 1), and gives 2.5 → "2.50", then "-2.50" after the sign
            // step.
            m / (10000 * 10000) >= 1 -> String.format("%1$.2f", v / (10000 * 10000))
            m / 10000 >= 1 -> String.format("%1$.2f", v / 10000)
            else -> String.format("%1$.2f", v)
        }
    }
    // The minus sign is added here unconditionally for negatives, unlike formatAmount, which needs
    // neg to be true.
    return if (value < 0) "-$result" else result
}

/** Format amount with its unit suffix (万, 亿, %, etc.) */
fun formatAmount(value: Double, max: Double, unitType: Int, neg: Boolean): String {
    if (unitType == ItemsBean.UNIT_TYPE_NONE) return BigDecimal(value.toString()).toPlainString()
    if (unitType == ItemsBean.UNIT_TYPE_PERCENT) {
        // Unlike formatValue, the open-bound markers are not filtered here, so callers must handle
        // ±1E16 themselves.
        return BigDecimal((100 * value).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%"
    }

    val v = abs(value)
    val m = abs(max)
    // Same thresholds as formatValue, but each scaled number is inserted into a localized template
    // that carries the unit.
    val valueStr = if (GlobalConfig.getEnvironmentType() == 3) {
        when {
            m / 1000000000 > 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhh), String.format("%1$.2f", v / 1000000000))
            m / 1000000 >= 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhw), String.format("%1$.2f", v / 1000000))
            m / 1000 >= 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhq), String.format("%1$.2f", v / 1000))
            else -> String.format("%1$.2f", v)
        }
    } else {
        when {
            m / (10000 * 10000) >= 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhx), String.format("%1$.2f", v / (10000 * 10000)))
            m / 10000 >= 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhc), String.format("%1$.2f", v / 10000))
            else -> String.format("%1$.2f", v)
        }
    }
    // With neg false the magnitude is returned unsigned, which suits callers that add their own
    // "<" or ">" prefix.
    return if (neg && value < 0) "-$valueStr" else valueStr
}

/**
 * Returns the divisor for amount scaling (1, 万 10000, 亿, etc.)
 */
fun getUnitDivisor(max: Double, unitType: Int): Double {
    // Dividing by 0.01 for percent is the same as multiplying by 100, matching the percent branch
    // of formatValue.
    if (unitType == ItemsBean.UNIT_TYPE_NONE) return 1.0
    if (unitType == ItemsBean.UNIT_TYPE_PERCENT) return 0.01
    val v = abs(max)
    // The thresholds mirror formatValue and formatAmount exactly, so value / divisor reproduces
    // their scaled number for the same max.
    return if (GlobalConfig.getEnvironmentType() == 3) {
        when {
            v / 1000000000 > 1 -> 1000000000.0
            v / 1000000 >= 1 -> 1000000.0
            v / 1000 >= 1 -> 1000.0
            else -> 1.0
        }
    } else {
        when {
            v / (10000 * 10000) >= 1 -> (10000 * 10000).toDouble()
            v / 10000 >= 1 -> 10000.0
            else -> 1.0
        }
    }
}

/**
 * Get the unit suffix string (万, 亿, %, etc.) to display alongside values
 */
fun getUnitSuffix(max: Double, unitType: Int): String {
    if (unitType == ItemsBean.UNIT_TYPE_NONE) return ""
    if (unitType == ItemsBean.UNIT_TYPE_PERCENT) return "%"
    val v = abs(max)
    return if (GlobalConfig.getEnvironmentType() == 3) {
        when {
            // Formatting the unit template with an empty argument leaves only its unit text,
            // giving the same suffix formatAmount would attach.
            v / 1000000000 > 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhh), "")
            v / 1000000 >= 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhw), "")
            v / 1000 >= 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhq), "")
            else -> ""
        }
    } else {
        when {
            v / (10000 * 10000) >= 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhx), "")
            v / 10000 >= 1 -> String.format(ResUtils.getString(com.gamma.sec.hk.R.string.lhc), "")
            else -> ""
        }
    }
}

/** Format a QueryValueItemBean to display string */
fun formatQueryValueItem(queryElement: PickerElementBean, bean: QueryValueItemBean?): String {
    if (bean == null) return ""
    // Only the "custom" key is a user-entered range; any other key is a preset option shown by its
    // name.
    if (bean.getKey() == "custom") {
        val queryValuesBean = queryElement.queryValues?.firstOrNull()
        val customItem = queryValuesBean?.getList()?.firstOrNull { it.getKey() == "custom" }
        // The scale reference comes from the custom item in the element's first query values when
        // present, otherwise from the bean's own max; both bounds then share that unit.
        val max = customItem?.getMax() ?: bean.getMax()
        val min = bean.getMin()
        // maxFormatter holds the formatted min and minFormatter the formatted max; the when below
        // uses them in that sense.
        val maxFormatter = formatAmount(min.toDouble(), max, queryElement.unitType, true)
        // getMax() must be non-null here, or the !! throws.
        val minFormatter = formatAmount(bean.getMax()!!.toDouble(), max, queryElement.unitType, true)
        // -1E16 / 1E16 mark an open lower / upper bound
        return when {
            // Example: min -1E16 with max 50000 yields "<" followed by the formatted 50000.
            min == -1.0E16 -> "<$minFormatter"
            bean.getMax() == 1.0E16 -> ">$maxFormatter"
            else -> "$maxFormatter~$minFormatter"
        }
    } else return bean.getName() ?: ""
}

/** Get display text for query values */
fun getQueryValueText(element: PickerElementBean?): String {
    // Null element or no selected parameter both give an empty string.
    if (element == null) return ""
    val list = element.selectedParameter ?: return ""
    val queryType = element.queryType
    return if (queryType == ItemsBean.QUERY_TYPE_EXACT) {
        // Exact queries list every option name of the first parameter, joined with the default ",
        // " separator.
        list.getOrNull(0)?.getList()?.joinToString { it.getName() } ?: ""
    } else if (queryType == ItemsBean.UNIT_TYPE_RANGE) {
        // Range queries show only the first item of the first parameter.
        val queryValueItemBean = list.getOrNull(0)?.getList()?.getOrNull(0)
        formatQueryValueItem(element, queryValueItemBean)
    } else {
        // Any other query type shows the first option name of each parameter, separated by four
        // spaces.
        list.joinToString(separator = "    ") {
            it.getList()?.getOrNull(0)?.getName() ?: ""
        }
    }
}

// ── Item formatting ─────────────────────────────────────────────────────────

/** Get the actual indicator key for display */
fun getRealKey(itemsBean: ItemsBean): String {
    // For "rangeChng" the key gets the first query value's first item value appended; this
    // indexing throws if either list is empty.
    return if (itemsBean.getKey() == "rangeChng") {
        itemsBean.getKey() + itemsBean.getQueryValueList()[0].getList()[0].getValue()
    } else itemsBean.getKey()
}

/** Whether a key is shown enabled. */
fun isKeyEnabled(key: String): Boolean = when (key) {
    "hkschs", "hsschk", "margin",
    "ah", "board", "index",
    "industry", "exchange" -> false
    else -> true
}

/** Get real display name for a key */
fun getRealName(itemsBean: ItemsBean): String {
    return if (itemsBean.getKey() == "rangeChng") {
        // For "rangeChng" the name shown is the selected option's name, from the same first-item
        // position as getRealKey.
        itemsBean.getQueryValueList()[0].getList()[0].getName()
    } else itemsBean.getName()
}

/** Format display value from a StockItem based on criteria key.
 *  Returns "--" when there is no item, no value or the key is unknown. */
fun getDisplayValue(stock: QueryResponse.StockItem?, key: String): String {
    // The when yields null for "exchange", "board" and "industry" when their data is missing; the
    // trailing ?: maps that to "--" too.
    stock ?: return "--"
    return when (key) {
        "pctchng" -> AppUtils2.formatSignedFixed(2, stock.pctChange * 100.0) + "%"
        "price" -> AppUtils2.formatFixed(3, stock.price)
        "netchng" -> AppUtils2.formatSignedFixed(3, stock.netChange)
        "amount" -> QuoteTextFormatter.formatAmount(stock.amount)
        "volume" -> String.format(ResUtils.getString(R.string.fw9), QuoteTextFormatter.formatAmount(stock.volume.toDouble()))
        "volRatio" -> AppUtils2.formatFixed(2, stock.volumeRatio)
        "mktCap" -> QuoteTextFormatter.formatAmount(stock.marketCap)
        "pe" -> if (stock.pe < 0) ResUtils.getString(R.string.gg) else AppUtils2.formatFixed(2, stock.pe)
        "peTTM" -> if (stock.peTtm < 0) ResUtils.getString(R.string.gg) else AppUtils2.formatFixed(2, stock.peTtm)
        "divYield" -> AppUtils2.formatFixed(2, stock.dividendYield * 100.0) + "%"
        "eps" -> QuoteTextFormatter.formatAmount(stock.eps)
        "hkschs" -> {
            // Zero maps to the "no" string and any other value to "yes"; the three flag keys below
            // follow the same rule.
            val res = if (stock.hkschs == 0) com.yx.basic.R.string.no else com.yx.basic.R.string.yes
            ResUtils.getString(res)
        }
        "hsschk" -> {
            val res = if (stock.hsschk == 0) com.yx.basic.R.string.no else com.yx.basic.R.string.yes
            ResUtils.getString(res)
        }
        "margin" -> {
            val res = if (stock.margin == 0) com.yx.basic.R.string.no else com.yx.basic.R.string.yes
            ResUtils.getString(res)
        }
        "exchange" -> stock.exchange
        "ah" -> {
            val res = if (stock.ah == 0) com.yx.basic.R.string.no else com.yx.basic.R.string.yes
            ResUtils.getString(res)
        }
        "board" -> stock.board?.let { board ->
            var str = ""
            // Builds a comma-separated list with no leading comma, e.g. [A, B] becomes "A,B".
            board.forEachIndexed { index, i -> str += if (index == 0) i else ",$i" }
            str
        }
        "index" -> {
            // A null or empty index list is shown as "--" rather than an empty string.
            if (stock.index.isNullOrEmpty()) "--" else {
                var str = ""
                stock.index?.forEachIndexed { index, item -> str += if (index == 0) item.name else ",${item.name}" }
                str
            }
        }
        "industry" -> stock.industry?.name
        "floatCap" -> QuoteTextFormatter.formatAmount(stock.floatCap)
        "rangeChng10Day" -> AppUtils2.formatSignedFixed(2, stock.rangeChange10Day * 100.0) + "%"
        "listDate" -> DateUtils.formatDateOnly(stock.listDate)
        "mainInflow" -> QuoteTextFormatter.formatAmount(stock.mainInflow)
        "bvps" -> QuoteTextFormatter.formatAmount(stock.bvps)
        "pb" -> if (stock.pb < 0) ResUtils.getString(R.string.gg) else AppUtils2.formatFixed(2, stock.pb)
        "floatShare" -> if (stock.floatShare <= 0L) "--" else String.format(ResUtils.getString(R.string.fw9), QuoteTextFormatter.formatAmount(stock.floatShare.toDouble()))
        "roa" -> AppUtils2.formatFixed(2, stock.roa * 100.0) + "%"
        "cittThan" -> AppUtils2.formatFixed(2, stock.cittThan * 100.0) + "%"
        "biYoyGRatio" -> AppUtils2.formatFixed(2, stock.biYoyGrowthRatio * 100.0) + "%"
        "insertTime" -> DateUtils.formatDateOnly(stock.insertTime)
        "issuedShare" -> if (stock.issuedShare <= 0L) "--" else String.format(ResUtils.getString(R.string.fw9), QuoteTextFormatter.formatAmount(stock.issuedShare.toDouble()))
        "turnoverRate" -> AppUtils2.formatFixed(2, stock.turnoverRate * 100.0) + "%"
        "latestTime" -> DateUtils.formatDateOnly(stock.latestTime)
        "netIncomeGRatio" -> AppUtils2.formatFixed(2, stock.netIncomeGrowthRatio * 100.0) + "%"
        "businessIncome" -> QuoteTextFormatter.formatScaledAmount(stock.businessIncome, 2, true)
        "netIncomeLtm" -> AppUtils2.formatFixed(3, stock.netIncomeLtm)
        "rangeChng250Day" -> AppUtils2.formatSignedFixed(2, stock.rangeChange250Day * 100.0) + "%"
        "rangeChng5Day" -> AppUtils2.formatSignedFixed(2, stock.rangeChange5Day * 100.0) + "%"
        "rangeChng30Day" -> AppUtils2.formatSignedFixed(2, stock.rangeChange30Day * 100.0) + "%"
        "rangeChng60Day" -> AppUtils2.formatSignedFixed(2, stock.rangeChange60Day * 100.0) + "%"
        "rangeChng120Day" -> AppUtils2.formatSignedFixed(2, stock.rangeChange120Day * 100.0) + "%"
        "rangeChngThisYear" -> AppUtils2.formatSignedFixed(2, stock.rangeChangeThisYear * 100.0) + "%"
        "roe" -> AppUtils2.formatFixed(2, stock.roe * 100.0) + "%"
        else -> "--"
    } ?: "--"
}

/**
 * 根据key和值获取颜色
 * @param stock StockItem? 股票数据项
 * @param key String 指标标识
 * @return Int 对应的颜色值
 */
fun getChangeColor(stock: QueryResponse.StockItem?, key: String): Int {
    // Price is coloured by pctChange, not by price; a null stock is treated as 0.0, so it gets the
    // zero-change colour.
    return when (key) {
        "pctchng" -> QuoteTextFormatter.getSignColor(stock?.pctChange ?: 0.0)
        "price" -> QuoteTextFormatter.getSignColor(stock?.pctChange ?: 0.0)
        "netchng" -> QuoteTextFormatter.getSignColor(stock?.netChange ?: 0.0)
        "rangeChng10Day" -> QuoteTextFormatter.getSignColor(stock?.rangeChange10Day ?: 0.0)
        "rangeChng250Day" -> QuoteTextFormatter.getSignColor(stock?.rangeChange250Day ?: 0.0)
        "rangeChng5Day" -> QuoteTextFormatter.getSignColor(stock?.rangeChange5Day ?: 0.0)
        "rangeChng30Day" -> QuoteTextFormatter.getSignColor(stock?.rangeChange30Day ?: 0.0)
        "rangeChng60Day" -> QuoteTextFormatter.getSignColor(stock?.rangeChange60Day ?: 0.0)
        "rangeChng120Day" -> QuoteTextFormatter.getSignColor(stock?.rangeChange120Day ?: 0.0)
        "rangeChngThisYear" -> QuoteTextFormatter.getSignColor(stock?.rangeChangeThisYear ?: 0.0)
        else -> ResUtils.getColor(R.color.w5)
    }
}

/** Populate filter title container */
fun populateTitleGroup(list: List<ItemsBean>, group: LandTitleContainer) {
    // The inflater comes from the group's context so item views pick up its theme.
    val inflater = LayoutInflater.from(group.context)
    // One header view is added per item, in list order, appended after any views already in the
    // group.
    list.forEach { bean ->
        val itemView = inflater.inflate(com.gamma.sec.hk.R.layout.h89, group, false).apply {
            (this as IndexTitleItem).bind(bean)
            // The real key is used because "rangeChng" items carry a suffixed key; that key is
            // never one of the eight disabled keys, so such items are always enabled.
            val realKey = getRealKey(bean)
            // isKeyEnabled returns false for exactly eight keys; all others are enabled.
            this.isEnabled = isKeyEnabled(realKey)
        }
        // Inflating with attachToRoot false and adding here lets the group's layout params apply
        // while the view is bound first; the cast above requires the layout root to be an
        // IndexTitleItem, or it throws.
        group.addView(itemView)
    }
}
