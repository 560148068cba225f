package app.model

import com.gamma.sec.hk.R

/**
 * ahType holds a string resource id; every show flag starts false. The quote tip shows when any of
 * the AH, ADR or post-market rows shows; the other tips are set by the page that has them.
 */
data class ExtTipModel(
    var showAh: Boolean = false,
    var showAdr: Boolean = false,
    var showAdrH: Boolean = false,
    var ahType: Int = R.string.f1v,
    var showPost: Boolean = false,
    var showUSPost: Boolean = false,
    var newsTip: Boolean = false,
    var analyzeTip: Boolean = false,
    var dealTip: Boolean = false,
    var insightTip: Boolean = false
) {
    fun hasQuoteTip() = showAh || showAdr || showAdrH || showPost || showUSPost

    fun hasNewsTip() = newsTip

    fun hasAnalyzeTip() = analyzeTip

    fun hasDealTip() = dealTip

    fun hasInsightTip() = insightTip
}
