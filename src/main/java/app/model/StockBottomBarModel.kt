package app.model

import com.gamma.sec.hk.R

/**
 * Text, style and background fields hold resource ids; every flag defaults to false except
 * dealBtnEnable, so the trade button starts clickable.
 */
data class StockBottomBarModel(
    var showQuoteStyle: Boolean = false,//是否显示行情风格选择
    var quoteStyleText: Int = R.string.lm0,
    var quoteStyleResId: Int = R.drawable.el,
    var showNotify: Boolean = false,//是否显示提醒
    var warrant: Boolean = false,// 是否权证
    var bond: Boolean = false,
    var month: Boolean = false,//是否月结
    var showDealBtn: Boolean = false, // 是否显示 买入/卖出
    var showConditionDealBtn: Boolean = false, // 是否显示 条件盯市
    var etfBtn: Boolean = false, // 是否走etf
    var dealBtnAction: Int = 0, // 交易按钮 买入/卖出
    var dealBtnText: Int = R.string.f9l, // 买入/卖出
    var isIndexStock: Boolean = false, // 是否指数
    var dealBtnBg: Int = R.drawable.sm, // 买入/卖出 背景
    var dealBtnEnable: Boolean = true//交易按钮是否可点击
)
