/*
 * Translates market codes between the lowercase API form and the uppercase display form, derives a
 * market's currency and class, and renders notice text. The two code converters mirror each other
 * for the listed codes; other codes only change case, and null counts as hk. formatNotice turns
 * $name(code.market)$ tags into quote links, parses the HTML, then swaps each URL span for a
 * MarketUrlSpan.
 */
package com.fentalor.stock.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import java.util.Locale

/**
 * 市场代码转换工具。
 */
object MarketUtils {
    /**
     * Example: 'sz' gives SGT, 'us' gives US, and null gives HK.
     */
    @JvmStatic
    fun toDisplayMarket(market: String?): String = when {
        "hs".equals(market, true) -> "HGT,SGT"
        "sh".equals(market, true) -> "HGT"
        "sz".equals(market, true) -> "SGT"
        "usoption".equals(market, true) -> "OP"
        "cryptoosl".equals(market, true) -> "OSL"
        else -> (market ?: "hk").uppercase(Locale.ROOT)
    }

    @JvmStatic
    fun formatNotice(text: String?): SpannableStringBuilder {
        // Null or empty text yields an empty builder, without running the regex or Html.
        if (text.isNullOrEmpty()) return SpannableStringBuilder()

        // 将 $名称(代码.市场)$ 形式的股票标记替换为行情链接
        val html = Regex("\\$[^\\u3000]+?(\\([a-zA-Z]{2,8}\\)+?\\([-.+*a-zA-Z0-9]+?\\.[a-zA-Z]{2,8}\\)|\\([-.+*a-zA-Z0-9]+?\\.[a-zA-Z]{2,8}\\))\\$").replace(text) {
            // Splitting the whole match on '(' separates the optional bracketed prefix from the
            // code part; any other piece count falls to the else branch, which keeps the match
            // unchanged.
            val parts = it.groups[0]?.value?.split("(") ?: return@replace ""
            when {
                parts.size == 3 -> {
                    val tail = parts[2]
                    if (tail.isEmpty()) return@replace it.groups[0]?.value ?: ""
                    // The slicing assumes a two-letter market: for the tail 00700.HK)$ the last
                    // four chars HK)$ give market hk, and dropping five chars leaves code 00700.
                    val suffix = tail.subSequence(tail.length - 4, tail.length)
                    if (!suffix.contains(")")) return@replace it.groups[0]?.value ?: ""
                    val name = tail.subSequence(0, tail.length - 5)
                    val market = suffix.split(")")[0].lowercase(Locale.getDefault())
                    "<a href=\"fentaLor-goto://stock_quote?market=$market&code=$name\" >${it.groups[0]?.value}</a>"
                }
                parts.size == 2 -> {
                    val tail = parts[1]
                    val suffix = tail.subSequence(tail.length - 4, tail.length)
                    if (!suffix.contains(")")) return@replace it.groups[0]?.value ?: ""
                    val name = tail.subSequence(0, tail.length - 5)
                    val market = suffix.split(")")[0].lowercase(Locale.getDefault())
                    "<a href=\"fentaLor-goto://stock_quote?market=$market&code=$name\" >${it.groups[0]?.value}</a>"
                }
                else -> it.groups[0]?.value ?: ""
            }
        }.replace("\n", "<br />")
        // Newlines were turned into <br /> just before this step, so they survive HTML parsing,
        // which treats a bare newline as ordinary whitespace.
        val spanned = Html.fromHtml(html) as SpannableStringBuilder
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            if (span is URLSpan) {
                // The range and flags are read before removeSpan, because a removed span no longer
                // reports its position.
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                val flags = spanned.getSpanFlags(span)
                spanned.removeSpan(span)
                spanned.setSpan(MarketUrlSpan(span.url), start, end, flags)
            }
        }
        return spanned
    }

    /**
     * Both orderings of the combined code map back to hs, so 'SGT,HGT' also gives hs.
     */
    @JvmStatic
    fun toApiMarket(market: String?): String = when {
        "HGT,SGT".equals(market, true) || "SGT,HGT".equals(market, true) -> "hs"
        "HGT".equals(market, true) -> "sh"
        "SGT".equals(market, true) -> "sz"
        "OP".equals(market, true) -> "usoption"
        "OSL".equals(market, true) -> "cryptoosl"
        else -> (market ?: "hk").lowercase(Locale.ROOT)
    }

    /**
     * Expects API codes; null and any unlisted code, including display codes such as HGT, fall
     * back to CNY.
     */
    fun currencyOf(market: String?): String = when (market?.lowercase(Locale.ROOT)) {
        "us", "usoption", "cryptoosl", "cryptobn", "cryptohash" -> "USD"
        "hk" -> "HKD"
        else -> "CNY"
    }

    fun isAShareMarket(market: String?): Boolean =
        "sh".equals(market, true) || "sz".equals(market, true) || "hs".equals(market, true)

    /**
     * Unlike isAShareMarket, this also accepts the display code OSL.
     */
    fun isCryptoMarket(market: String?): Boolean =
        "cryptoosl".equals(market, true) || "cryptohash".equals(market, true) ||
            "cryptobn".equals(market, true) || "OSL".equals(market, true)
}
