/*
 * Holds the display switches for a stock page, along with the tab ids and nested tip settings. Its
 * copy helper gives the new model its own tips object.
 */
package app.model

/**
 * 股票页面的显示配置
 */
data class StockPageModel(
    var overview: Boolean = true,
    var extTips: ExtTipModel = ExtTipModel(),
    var isSupportMargin: Boolean = false,
    var showGoldValue: Boolean = false,
    var showRelatedStock: Boolean = false,
    var showInsightBrief: Boolean = false,
    var showEventTip: Boolean = false,
    var showNewsMarquee: Boolean = false,
    var greyBar: Boolean = false,
    var ipoBar: Boolean = false,
    var dealGrade: Boolean = false,
    var broker: Boolean = false,
    var deeper: Boolean = false,
    var cashFlow: Boolean = false,
    var score: Boolean = false,
    var fastTrade: Boolean = false,
    var showTab: Boolean = true,
    var tabs: ArrayList<Int> = arrayListOf(),
    var constituentType: Int = 0,
    var showBottomBar: Boolean = false,
    var showAnalyze: Boolean = false,
    var chipDistribution: Boolean = false,
    var showOptionStatistics: Boolean = false,
    var warrantScore: Boolean = false
) {
    /**
     * The data-class copy() is shallow, so extTips would stay shared with this model. Swapping in
     * a copied tips object lets callers edit the result's tips without changing this model's tips.
     */
    fun copyWithExtTipsCopy(): StockPageModel {
        val page = this.copy()
        val newTips = page.extTips.copy()
        page.extTips = newTips
        return page
    }
}
