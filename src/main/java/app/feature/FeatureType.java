/*
 * Enumerates the app's switchable features, giving each constant a fixed string code that getCode
 * returns. Comment headers group the constants into areas: watchlist, market quotes, stock detail
 * and stock news, news, account opening, deposits, withdrawals, share transfers, regular
 * investment, IPO, trading accounts, order entry, smart orders, conditional orders, settings,
 * login and US options. FeatureConfig's supportsFeature, hasAnyFeature and hasAllFeatures take
 * these constants, while its other lookups take plain string keys. Most codes are the constant
 * name in lower case, but not all of them, so a code cannot be rebuilt from name(). The string has
 * to come from getCode.
 */
package app.feature;

/**
 * 功能开关判断枚举
 **/
public enum FeatureType {
    // -------- 自选相关 ----------
    /**
     * 自选 - 港股
     */
    OPTIONAL_HK("optional_hk"),
    /**
     * 自选 - 美股
     */
    OPTIONAL_US("optional_us"),
    /**
     * 自选 - A股
     */
    OPTIONAL_CN("optional_cn"),
    /**
     * 自选 - 台股
     */
    OPTIONAL_ZHT("optional_zht"),
    /**
     * 自选 - 基金
     */
    OPTIONAL_FUND("optional_fund"),

    /**
     * 自选 - 支持自定义自选股
     */
    OPTIONAL_CUSTOM("optional_custom"),

    /**
     * 自选 - 支持修改横向布局
     */
    OPTIONAL_LANDSCAPE("optional_landscape"),

    /**
     * 自选 - 导入自选股
     */
    OPTIONAL_IMPORT("optional_import"),

    // -------- 行情相关 ----------
    /**
     * 行情 - 港股
     */
    MARKET_HK("market_hk"),

    /**
     * 行情 - 港股指数
     */
    MARKET_HK_INDEX("market_hk_index"),

    /**
     * 行情 - 美股
     */
    MARKET_US("market_us"),

    /**
     * 行情 - A股
     */
    MARKET_CN("market_cn"),

    /**
     * 行情 - A股指数
     */
    MARKET_CN_INDEX("market_cn_index"),

    /**
     * 行情 - 窝轮
     */
    MARKET_WARRANT("market_warrant"),

    /**
     * 行情 - 加密货币 [OSL]
     */
    MARKET_CRYPTOS_OSL("market_cryptos_osl"),

    /**
     * 行情 - 加密货币 [HashKey]
     */
    MARKET_CRYPTOS_HASHKEY("market_cryptos_hashkey"),

    /**
     * 行情 - 窝轮评分
     */
    MARKET_WARRANT_SCORE("market_warrant_score"),

    /**
     * 行情 - 台股
     */
    MARKET_ZHT("market_zht"),

    /**
     * 行情 - 美股期权
     */
    MARKET_US_OPTION("market_us_option"),

    /**
     * 行情 - 港股通
     */
    MARKET_HKGT("market_hkgt"),

    // ------------ 个股相关 ---------------
    /**
     * 个股行情
     */
    STOCK_QUOTE("stock_quote"),
    /**
     * 筹码分布
     */
    STOCK_CYQ("stock_cyq"),
    /**
     * ArcaBook 深度行情
     */
    STOCK_ARCA_BOOK("stock_arcabook"),
    /**
     * K线图画线工具
     */
    STOCK_DRAWLINE("stock_drawline"),
    /**
     * K线图比较功能
     */
    STOCK_KLINE_COMPARE("stock_kline_compare"),
    /**
     * 经纪排行 - 净买入券商数
     */
    STOCK_BROKER_HOLD("stock_broker_hold"),
    /**
     * 经纪排行 - 买卖经纪比
     */
    STOCK_SELL_RATIO("stock_sell_ratio"),
    /**
     * 经纪排行 - [港股通] 买卖经纪比
     */
    STOCK_HKGT_RATIO("stock_hkgt_ratio"),
    /**
     * Code "stock_daily_sell_num" is the constant name in lower case. The constant follows the
     * broker-ranking entries in the stock-detail group and has no description of its own. Its
     * ordinal depends on where it is declared, so moving it changes ordinal() for it and for the
     * constants after it. Its code stays the same.
     */
    STOCK_DAILY_SELL_NUM("stock_daily_sell_num"),

    /**
     * 灰度变量-股票行情页-灰度版股票行情
     */
    STOCK_GREY_QUOTE_HUILI("stock_grey_quote_huili"),

    /**
     * 灰度变量-股票行情页-灰度版股票行情
     */
    STOCK_GREY_QUOTE_FUTU("stock_grey_quote_futu"),

    /**
     * 经典版行情
     */
    STOCK_CLASSICS_QUOTE("stock_classics_quote"),
    // ------------- 个股资讯相关 ---------------
    /**
     * 港股新闻
     */
    STOCK_NEWS_HK("stock_news_hk"),
    /**
     * 美股新闻
     */
    STOCK_NEWS_US("stock_news_us"),
    /**
     * A股新闻
     */
    STOCK_NEWS_CN("stock_news_cn"),
    /**
     * 港股公告
     */
    STOCK_ANNOUNCE_HK("stock_announce_hk"),
    /**
     * 美股公告
     */
    STOCK_ANNOUNCE_US("stock_announce_us"),
    /**
     * A股公告
     */
    STOCK_ANNOUNCE_CN("stock_announce_cn"),
    /**
     * 港股公司资料
     */
    STOCK_PROFILE_HK("stock_profile_hk"),
    /**
     * 美股公司资料
     */
    STOCK_PROFILE_US("stock_profile_us"),
    /**
     * A股公司资料
     */
    STOCK_PROFILE_CN("stock_profile_cn"),
    /**
     * 港股财务
     */
    STOCK_FINANCE_HK("stock_finance_hk"),
    /**
     * 美股财务
     */
    STOCK_FINANCE_US("stock_finance_us"),
    /**
     * A股财务
     */
    STOCK_FINANCE_CN("stock_finance_cn"),
    /**
     * Code "stock_entry_exit" is the constant name in lower case. The constant follows the
     * per-market finance entries in the stock-news group. Like every constant here, it is matched
     * by the string passed to the constructor and not by its position in the list.
     */
    STOCK_ENTRY_EXIT("stock_entry_exit"),
    /**
     * 股价提醒
     */
    STOCK_REMINDER("stock_reminder"),
    /**
     * 获取 grey quote 数据 UAT
     */
    STOCK_QUOTE_UAT("stock_quote_uat"),
    // ------------ 新闻相关 -----------
    /**
     * 即时新闻-简繁体
     */
    NEWS_ZH("news_zh"),
    /**
     * 即时新闻-即时英文
     */
    NEWS_EN("news_en"),
    /**
     * 即时新闻-美股
     */
    NEWS_US("news_us"),
    /**
     * 即时新闻-A股
     */
    NEWS_CN("news_cn"),
    /**
     * 滚动播报-全部
     */
    NEWS_FAST_HK("news_fast_hk"),
    /**
     * 滚动播报-美股
     */
    NEWS_FAST_US("news_fast_us"),
    /**
     * 滚动播报-A股
     */
    NEWS_FAST_CN("news_fast_cn"),
    /**
     * 数据日历-全部
     */
    NEWS_CALENDAR_HK("news_calendar_hk"),
    /**
     * 数据日历-美股
     */
    NEWS_CALENDAR_US("news_calendar_us"),
    /**
     * 数据日历-A股
     */
    NEWS_CALENDAR_CN("news_calendar_cn"),
    /**
     * 资讯控制-在行情-新闻公告/个股的资讯控制tab展示
     */
    NEWS_CONTROL("news_control"),
    /**
     * 港股自选新闻tab展示
     */
    NEWS_OPTIONAL_HK("news_optional_hk"),
    /**
     * 美股自选新闻tab展示
     */
    NEWS_OPTIONAL_US("news_optional_us"),
    /**
     * A股自选新闻tab展示
     */
    NEWS_OPTIONAL_CN("news_optional_cn"),
    // ------------ 开户相关 ----------------
    /**
     * 开通证券账户
     */
    ACCOUNT_OPEN_CASH("account_open_cash"),
    /**
     * 开通融资帐户
     */
    ACCOUNT_OPEN_MARGIN("account_open_margin"),
    /**
     * 开通美股账户
     */
    ACCOUNT_OPEN_US("account_open_us"),
    /**
     * 开通基金账户
     */
    ACCOUNT_OPEN_OF("account_open_of"),
    /**
     * 升级融资账户
     */
    ACCOUNT_MARGIN_UPGRADE("account_margin_upgrade"),
    /**
     * 专业投资者(PI)认证
     */
    ACCOUNT_PI("account_pi"),
    // ------------------ 存款相关 -----------------
    /**
     * 存款icon
     */
    DEPOSIT_ICON("deposit_icon"),
    /**
     * 港元 - eDDA银行转账
     */
    DEPOSIT_HKD_EDDA("deposit_hkd_edda"),
    /**
     * 港元 - FPS 转数快
     */
    DEPOSIT_HKD_FPS("deposit_hkd_fps"),
    /**
     * 港元 - 本港银行转账
     */
    DEPOSIT_HKD_HK_BANK("deposit_hkd_hk_bank"),
    /**
     * 港元 - 非本港银行转数
     */
    DEPOSIT_HKD_NO_HK_BANK("deposit_hkd_no_hk_bank"),
    /**
     * 美元 - 本港银行转账
     */
    DEPOSIT_USD_HK_BANK("deposit_usd_hk_bank"),
    /**
     * 美元 - 非本港银行转账
     */
    DEPOSIT_USD_NO_HK_BANK("deposit_usd_no_hk_bank"),
    /**
     * 离岸人民币 - 本港银行转账
     */
    DEPOSIT_CNH_HK_BANK("deposit_cnh_hk_bank"),
    // ------------------ 取款相关 -----------------
    /**
     * 取款icon
     */
    WITHDRAW_ICON("withdraw_icon"),
    /**
     * 美元-银行转账
     */
    WITHDRAW_USD_BANK("withdraw_usd_bank"),
    /**
     * 人民币-银行转账
     */
    WITHDRAW_CNH_BANK("withdraw_cnh_bank"),
    /**
     * 港币-转数快
     */
    WITHDRAW_HKD_FAST("withdraw_hkd_fast"),
    /**
     * 换汇
     */
    CURRENCY_EXCHANGE("currency_exchange"),

    /**
     * 存款记录
     */
    DEPOSIT_HISTORY("deposit_history"),
    /**
     * 取款记录
     */
    WITHDRAW_HISTORY("withdraw_history"),
    /**
     * 换汇记录
     */
    CURRENCY_EXCHANGE_HISTORY("currency_exchange_history"),
    // ------------------ 转股相关 -----------------
    /**
     * 股票内转 - 港股
     */
    INTO_STOCK_HK("into_stock_hk"),
    /**
     * 股票内转 - 美股
     */
    INTO_STOCK_US("into_stock_us"),
    /**
     * 股票内转 - A股
     */
    INTO_STOCK_CN("into_stock_cn"),
    // ------------------ 定投相关 -----------------
    /**
     * 美股 - 定投
     */
    AUTO_INVESTMENT_US("auto_investment_us"),
    /**
     * 港股 - 定投
     */
    AUTO_INVESTMENT_HK("auto_investment_hk"),
    /**
     * A股 - 定投
     */
    AUTO_INVESTMENT_CN("auto_investment_cn"),
    // ------------------ IPO相关 -----------------
    /**
     * 港股IPO - 现金认购
     */
    IPO_HK_CASH("ipo_hk_cash"),
    /**
     * 港股IPO - 融资认购
     */
    IPO_HK_MARGIN("ipo_hk_margin"),
    /**
     * 港股IPO - ECM认购
     */
    IPO_HK_ECM("ipo_hk_ecm"),
    /**
     * 美股IPO
     */
    IPO_US("ipo_us"),
    /**
     * IPO - 历史记录
     */
    IPO_HISTORY("ipo_history"),
    /**
     * IPO - 日历
     */
    IPO_CALENDAR("ipo_calendar"),
    // ------------------ 交易时的账户切换相关 ---------
    /**
     * 融资相关(融转现、现转融、内数等等)
     */
    ACCOUNT_MARGIN("account_margin"),
    /**
     * 港股交易账户
     */
    TRADE_ACCOUNT_HK("trade_account_hk"),
    /**
     * 美股交易账户
     */
    TRADE_ACCOUNT_US("trade_account_us"),
    /**
     * A股交易账户
     */
    TRADE_ACCOUNT_CN("trade_account_cn"),
    /**
     * 基金交易账户
     */
    TRADE_ACCOUNT_OF("trade_account_of"),
    /**
     * 加密货币交易账户 - OSL
     */
    TRADE_ACCOUNT_OSL("trade_account_osl"),
    /**
     * 加密货币交易账户 - HashKey
     */
    TRADE_ACCOUNT_HASHKEY("trade_account_hashkey"),
    /**
     * 债券交易账户
     */
    TRADE_ACCOUNT_BONDS("trade_account_bonds"),

    /**
     * 隐藏零持仓
     */
    HIDE_ZEROPOSITION("hide_zeroposition"),
    // ------------------ 交易下单相关 -----------------
    /**
     * 美股 - 市价单
     */
    ORDER_MARKET_US("order_market_us"),
    /**
     * 美股 - 限价单
     */
    ORDER_LIMIT_US("order_limit_us"),
    /**
     * 美股 - 盘前盘后单
     */
    ORDER_BEFORE_AFTER_LIMIT_US("order_before_after_limit_us"),
    /**
     * 美股 - 智能盘前盘后限价单
     */
    ORDER_SMART_BEFORE_AFTER_LIMIT_US("order_smart_before_after_limit_us"),
    /**
     * 美股 - 禁止盘后限价单
     */
    ORDER_BAN_AFTER_LIMIT_US("order_ban_after_limit_us"),
    /**
     * 港股 - 限价单
     */
    ORDER_LIMIT_HK("order_limit_hk"),
    /**
     * 港股 - 市价单
     */
    ORDER_MARKET_HK("order_market_hk"),
    /**
     * 港股 - 竞价单
     */
    ORDER_BIDDING_HK("order_bidding_hk"),
    /**
     * 港股 - 竞价限价单
     */
    ORDER_BIDDING_LIMIT_HK("order_bidding_limit_hk"),
    /**
     * 港股 - 碎股
     */
    ORDER_ODD_HK("order_odd_hk"),
    /**
     * 港股 - 特别限价单
     */
    ORDER_SPECIAL_LIMIT_HK("order_special_limit_hk"),
    /**
     * 港股 - 普通限价单
     */
    ORDER_NORMAL_LIMIT_HK("order_normal_limit_hk"),
    /**
     * A股 - 限价单
     */
    ORDER_LIMIT_CN("order_limit_cn"),
    /**
     * 加密货币 - 限价单 Limit Price [OSL]
     */
    ORDER_LIMIT_CRYPTOS_OSL("order_limit_cryptos_osl"),
    /**
     * 加密货币 - 市价单 Market Price [OSL]
     */
    ORDER_MARKET_CRYPTOS_OSL("order_market_cryptos_osl"),

    /**
     * 加密货币 - 限价单 Limit Price [HashKey]
     */
    ORDER_LIMIT_CRYPTOS_HASHKEY("order_limit_cryptos_hashkey"),
    /**
     * 加密货币 - 市价单 Market Price [HashKey]
     */
    ORDER_MARKET_CRYPTOS_HASHKEY("order_market_cryptos_hashkey"),
    /**
     * 当日有效单
     */
    ORDER_TIME_DAY("order_time_day"),
    /**
     * 取消为止
     */
    ORDER_TIME_GTC("order_time_gtc"),
    /**
     * 有效日期
     */
    ORDER_TIME_GTD("order_time_gtd"),

    /**
     * 全部成交否则取消
     */
    ORDER_TIME_FOK("order_time_fok"),
    /**
     * 即时成交剩余取消
     */
    ORDER_TIME_FAK("order_time_fak"),
    /**
     * 无附加订单
     */
    ORDER_ADD_ON_NONE("order_add_on_none"),
    /**
     * 止盈
     */
    ORDER_ADD_ON_TAKE_PROFIT("order_add_on_take_profit"),
    /**
     * 止损
     */
    ORDER_ADD_ON_STOP_LOSS("order_add_on_stop_loss"),
    /**
     * 同时设置止盈止损
     */
    ORDER_ADD_ON_BRACKET("order_add_on_bracket"),
    /**
     * 美股下单是否隐藏持仓
     */
    ORDER_HIDE_POSITION_US("order_hide_position_us"),
    /**
     * 专业下单
     */
    ORDER_TRADE_PRO("order_trade_pro"),

    /**
     * 下单是否需要面容验证
     */
    ORDER_FACEFINGERPRINT("order_facefingerprint"),
    /**
     * 一键撤单
     */
    ORDER_CANCEL_ALL("order_cancel_all"),
    /**
     * 港股 - 券商客户编码(BCAN)
     */
    ORDER_BCAN_HK("order_bcan_hk"),
    /**
     * 普通风险披露提示
     */
    ORDER_DERIVATIVES_RISK_ALERTS("order_derivatives_risk_alerts"),
    /**
     * 极端风险披露提示
     */
    ORDER_DERIVATIVES_RISK_ALERTS_VA("order_derivatives_risk_alerts_va"),
    /**
     * 是否有报表
     */
    ORDER_STATEMENT("order_statement"),
    /**
     * 是否有报表语言选择
     */
    ORDER_STATEMENT_LANGUAGE("order_statement_language"),
    /**
     * 是否有我的银行账户
     */
    ORDER_MYBANKACCOUNT("order_mybankaccount"),
    /**
     * 是否有佣金费用
     */
    ORDER_COMMISSION("order_commission"),
    /**
     * 是否有转移资金
     */
    ORDER_TRANSFERFUND("order_transferfund"),
    // ------------------ 我的-账户 -------------
    /**
     * 添加证券账户
     */
    ACCOUNT_ADDACCT("account_addacct"),
    /**
     * 加密货币-添加证券账户-OSL
     */
    ACCOUNT_ADDACCTCRYPTOS_OSL("account_addacctcryptos_osl"),
    /**
     * 加密货币-添加证券账户-HASHKEY
     */
    ACCOUNT_ADDACCTCRYPTOS_HASHKEY("account_addacctcryptos_hashkey"),
    /**
     * 灰度 - 限价单限制
     */
    ORDER_GREY_LIMIT("order_grey_limit"),
    // ------------------ 下单页-智能下单相关 -------------
    /**
     * 港股网格
     */
    SMART_GRID_HK("smart_grid_hk"),
    /**
     * 突破买入
     */
    SMART_BREAK_BUY_HK("smart_break_buy_hk"),
    /**
     * 低吸买入
     */
    SMART_LOW_BUY_HK("smart_low_buy_hk"),
    /**
     * 高抛卖出
     */
    SMART_HIGH_SELL_HK("smart_high_sell_hk"),
    /**
     * 突破卖出
     */
    SMART_BREAK_SELL_HK("smart_break_sell_hk"),
    /**
     * 止盈
     */
    SMART_TAKE_PROFIT_HK("smart_take_profit_hk"),
    /**
     * 止损
     */
    SMART_STOP_LOSS_HK("smart_stop_loss_hk"),
    /**
     * 回撤卖出
     */
    SMART_TRAILING_STOP_HK("smart_trailing_stop_hk"),
    /**
     * 时点加权
     */
    SMART_TWAP_HK("smart_twap_hk"),
    /**
     * 交易量加权
     */
    SMART_VWAP_HK("smart_vwap_hk"),
    /**
     * 价格触发下单
     */
    SMART_PRICE_ORDER_TRIGGERING_HK("smart_price_order_triggering_hk"),
    /**
     * 关联资产
     */
    SMART_RELATED_ASSET_HK("smart_related_asset_hk"),

    /**
     * 美股网格
     */
    SMART_GRID_US("smart_grid_us"),
    /**
     * 美股-突破买入
     */
    SMART_BREAK_BUY_US("smart_break_buy_us"),
    /**
     * 美股-低吸买入
     */
    SMART_LOW_BUY_US("smart_low_buy_us"),
    /**
     * 美股-高抛卖出
     */
    SMART_HIGH_SELL_US("smart_high_sell_us"),
    /**
     * 美股-突破卖出
     */
    SMART_BREAK_SELL_US("smart_break_sell_us"),
    /**
     * 美股-止盈
     */
    SMART_TAKE_PROFIT_US("smart_take_profit_us"),
    /**
     * 美股-止损
     */
    SMART_STOP_LOSS_US("smart_stop_loss_us"),
    /**
     * 美股-回撤卖出
     */
    SMART_TRAILING_STOP_US("smart_trailing_stop_us"),
    /**
     * 美股-时点加权
     */
    SMART_TWAP_US("smart_twap_us"),
    /**
     * 美股-交易量加权
     */
    SMART_VWAP_US("smart_vwap_us"),
    /**
     * 美股-关联资产
     */
    SMART_RELATED_ASSET_US("smart_related_asset_us"),

    /**
     * A股-突破买入
     */
    SMART_BREAK_BUY_CN("smart_break_buy_cn"),
    /**
     * A股-低吸买入
     */
    SMART_LOW_BUY_CN("smart_low_buy_cn"),
    /**
     * A股-高抛卖出
     */
    SMART_HIGH_SELL_CN("smart_high_sell_cn"),
    /**
     * A股-突破卖出
     */
    SMART_BREAK_SELL_CN("smart_break_sell_cn"),
    /**
     * A股-止盈
     */
    SMART_TAKE_PROFIT_CN("smart_take_profit_cn"),
    /**
     * A股-止损
     */
    SMART_STOP_LOSS_CN("smart_stop_loss_cn"),
    /**
     * A股-回撤卖出
     */
    SMART_TRAILING_STOP_CN("smart_trailing_stop_cn"),
    /**
     * A股-关联资产
     */
    SMART_RELATED_ASSET_CN("smart_related_asset_cn"),
    // ------------------ 条件单相关配置 -------------
    /**
     * 条件单-Ayers-股价高于目标价时触发
     */
    AYERS_CONDITION_RISES_TO_TRIGGER_PRICE("ayers_condition_rises_to_trigger_price"),
    /**
     * 条件单-Ayers-股价低于目标价时触发
     */
    AYERS_CONDITION_FALLS_TO_TRIGGER_PRICE("ayers_condition_falls_to_trigger_price"),
    /**
     * 条件单-Ayers-止损
     */
    AYERS_CONDITION_STOP_LOSS_CALL("ayers_condition_stop_loss_call"),
    /**
     * 条件单-Ayers-双向限价单(One-cancels-the-other)
     */
    AYERS_CONDITION_TWOWAY_LIMIT_ORDER("ayers_condition_twoway_limit_order"),

    /**
     * 条件单-HS-股价高于目标价时触发
     */
    HS_CONDITION_RISES_TO_TRIGGER_PRICE("hs_condition_rises_to_trigger_price"),
    /**
     * 条件单-HS-股价低于目标价时触发
     */
    HS_CONDITION_FALLS_TO_TRIGGER_PRICE("hs_condition_falls_to_trigger_price"),
    /**
     * 条件单-HS-止损
     */
    HS_CONDITION_STOP_LOSS_CALL("hs_condition_stop_loss_call"),
    /**
     * 条件单-HS-双向限价单(One-cancels-the-other)
     */
    HS_CONDITION_TWOWAY_LIMIT_ORDER("hs_condition_twoway_limit_order"),
    /**
     * 条件单-时间-港股交易时间段
     */
    CONDITION_HKMKT("condition_hkmkt"),
    /**
     * 条件单-时间-美股交易时间段
     */
    CONDITION_USMKT("condition_usmkt"),
    /**
     * 条件单-时间-A股交易时间段
     */
    CONDITION_CNMKT("condition_cnmkt"),
    /**
     * 条件单-时间-GTD
     */
    CONDITION_GTDORDER("condition_gtdorder"),
    // ------------------ 我的相关 ----------------
    /**
     * 公司行为 - 股息
     */
    COMPANY_STOCK_DIVIDEND("company_stock_dividend"),
    /**
     * 公司行为 - 配股
     */
    COMPANY_RIGHTS_ISSUES("company_rights_issues"),
    /**
     * 主题设置
     */
    SETTING_THEME("setting_theme"),
    /**
     * 语言设置 - 英文
     */
    SETTING_LANG_EN("setting_lang_en"),
    /**
     * 账户登录 - 面部指纹
     */
    SETTING_ACCOUNT_FACEFINGERPRINT("setting_account_facefingerprint"),
    /**
     * 登入 - 面部指纹
     */
    SETTING_LOGIN_FACEFINGERPRINT("setting_login_facefingerprint"),
    /**
     * 设置页二次认证
     */
    SETTING_2FA("setting_2FA"),
    /**
     * 不可修改手机和邮箱
     */
    SETTING_NOT_EDIT_PHONE_MAIL("setting_not_edit_phone_mail"),
    /**
     * 设置页登录令牌
     */
    SETTING_LOGIN_TOKEN("setting_login_token"),
    /**
     * 语言设置 - 简体
     */
    SETTING_LANG_SIMPLE("setting_lang_simple"),
    /**
     * 自选行情B/M港股板块
     */
    BMP_QUOTE_HK("bmp_quote_hk"),
    /**
     * 自选行情港股板块
     */
    MY_QUOTE_HK("my_quote_hk"),
    /**
     * 自选行情美股板块
     */
    MY_QUOTE_US("my_quote_us"),
    /**
     * 风险评估问卷调查
     */
    RISK_ASSESSMENT("risk_assessment"),
    /**
     * 佣金收费
     */
    MY_COMMISSION("my_commission"),
    /**
     * 帮助中心
     */
    HELP_CENTER("help_center"),
    /**
     * 在线客服
     */
    CS_ONLINE("cs_online"),
    /**
     * 基金交易入口
     */
    TRADE_FUND("trade_fund"),
    // ------------------ 登录相关 ----------------
    /**
     * 登入 - 投资者登入
     */
    LOGIN_INVESTOR("login_investor"),
    /**
     * 登入 - 用户名账号直接登入
     */
    DIRECT_LOGIN("direct_login"),
    /**
     * 登录 - 账户登录开关
     */
    ACCOUNT_LOGIN("account_login"),
    /**
     * 隐藏登录按钮的隐藏入口
     */
    ACCOUNT_HIDE_LOGIN("account_hide_login"),
    /**
     * 登录 - 第三方登录
     */
    LOGIN_THIRD("login_third"),
    /**
     * 营销管理
     */
    MARKETING_MANAGEMENT("marketing_management"),
    // ------------------ 美股期权 ----------------
    /**
     * 期权筐
     */
    OPTION_OPTIONAL("option_optional"),
    /**
     * 选择标的行情首页
     */
    OPTION_STOCK_OP("option_stock_op"),
    /**
     * 选择标的行情首页-T排列
     */
    OPTION_STOCK_OP_LIST_T("option_stock_op_list_t"),
    /**
     * 期权链列表
     */
    OPTION_STOCK_OP_LIST("option_stock_op_list"),
    /**
     * 查看期权价格计算器
     */
    OPTION_PRICE_CALCULATOR("option_price_calculator"),
    /**
     * 期权价格走势图
     */
    OPTION_PRICE_CHART("option_price_chart"),
    /**
     * 开通期权账户
     */
    OPTION_ACCOUNT_OPEN("option_account_open"),
    /**
     * 开通卖空账户
     */
    OPTION_SHORTSELLING_ACCOUNT_OPEN("option_shortselling_account_open"),
    /**
     * 期权的限价
     */
    OPTION_ORDER_LIMIT("option_order_limit"),
    /**
     * 期权的市价
     */
    OPTION_ORDER_MARKET("option_order_market"),

    /**
     * 期权当日
     */
    OPTION_ORDER_TIME_DAY("option_order_time_day"),
    /**
     * 期权取消到止
     */
    OPTION_ORDER_TIME_GTC("option_order_time_gtc"),
    /**
     * 期权有效日期
     */
    OPTION_ORDER_TIME_GTD("option_order_time_gtd"),
    /**
     * 期权无附加订单
     */
    OPTION_ORDER_ADD_ON_NONE("option_order_add_on_none"),
    /**
     * 期权止盈
     */
    OPTION_ORDER_ADD_ON_TAKE_PROFIT("option_order_add_on_take_profit"),
    /**
     * 期权止损
     */
    OPTION_ORDER_ADD_ON_STOP_LOSS("option_order_add_on_stop_loss"),
    /**
     * 期权同时设置止盈止损
     */
    OPTION_ORDER_ADD_ON_BRACKET("option_order_add_on_bracket"),

    /**
     * 期权是否有报表
     */
    OPTION_ORDER_STATEMENT("option_order_statement"),
    /**
     * 期权-智能下单网格下单
     */
    OPTION_SMART_GRID("option_smart_grid"),
    /**
     * 期权-智能下单突破买入
     */
    OPTION_SMART_BREAK_BUY("option_smart_break_buy"),
    /**
     * 期权-智能下单低吸买入
     */
    OPTION_SMART_LOW_BUY("option_smart_low_buy"),
    /**
     * 期权-智能下单高抛卖出
     */
    OPTION_SMART_HIGH_SELL("option_smart_high_sell"),
    /**
     * 期权-智能下单突破卖出
     */
    OPTION_SMART_BREAK_SELL("option_smart_break_sell"),
    /**
     * 期权-智能下单止盈
     */
    OPTION_SMART_TAKE_PROFIT("option_smart_take_profit"),
    /**
     * 期权-智能下单止损
     */
    OPTION_SMART_STOP_LOSS("option_smart_stop_loss"),
    /**
     * 期权-智能下单回撤卖出
     */
    OPTION_SMART_TRAILING_STOP("option_smart_trailing_stop"),
    /**
     * 期权-智能下单关联资产
     */
    OPTION_SMART_RELATED_ASSET("option_smart_related_asset"),
    /**
     *港股按次付费
     */
    MORE_HKSTOCK_PAY_PER_TIME("more_hkstock_pay_per_time"),
    /**
     *登录管理
     */
    SETTING_LOGIN_MANAGEMENT("setting_login_management");

    /**
     * Holds the string passed in for this constant. Only the constructor assigns it, and no setter
     * exists, so in the code shown it never changes after class initialisation. Enum constants are
     * single shared instances, so every caller of a given constant sees the same code.
     */
    private String code;

    /**
     * Runs once per constant when the enum class is initialised, in declaration order. It stores
     * the argument exactly as given, with no trimming, case change, null check or check that the
     * code is distinct from others. Any string written in a constant's declaration is therefore
     * the exact value getCode returns.
     */
    private FeatureType(String code) {
        this.code = code;
    }

    /**
     * Returns the stored code, which is not always derivable from the constant name.
     * STOCK_ARCA_BOOK returns "stock_arcabook", while lowercasing its name gives
     * "stock_arca_book". SETTING_2FA returns "setting_2FA" with upper-case letters, while
     * lowercasing its name gives "setting_2fa". Any comparison with configuration keys needs this
     * value and not name().
     */
    public String getCode() {
        return code;
    }
}
