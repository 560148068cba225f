/*
 * Turns app codes into display data: numeric types and market or currency strings become localized
 * labels, colors, drawable ids, currency ids and market flags. Most labels are read through
 * ResUtils, and the time-range labels through the application instance. It also keeps static
 * process-wide state: setCurrentMarket records a small market number, and setCurrentTab records it
 * too while parking one pending tab that takeCurrentTab later hands out once, for the matching
 * market only. Market and currency strings are compared without regard to case, and unmatched
 * input falls to a per-method default.
 */
package com.fentalor.stock.utils;

import android.text.TextUtils;

import app.currency.CurrencyDictionary;
import app.trade.MoneyTypes;
import com.fentalor.stock.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;

public class AccountInvoker {

    /**
     * Market as a number, written by setCurrentMarket: hk 0, us 1, hs 2, usoption 3, and -1 for
     * null, empty or any other market.
     */
    private static int currentMarketType = -1;
    /**
     * At most one pending tab; takeCurrentTab clears it when read for its own market and leaves it
     * in place when asked about any other market.
     */
    private static FragmentTabInfo currentTab;

    /**
     * Date types 0 to 5 and 7 have labels; 6 and any other value give an empty string. These
     * labels come from the application instance, not from the current activity that ResUtils would
     * prefer.
     */
    public static String getTimeRangeName(int dateType) {
        switch (dateType) {
            case 0:
                return BaseApplication.getInstance().getString(R.string.today);
            case 1:
                return BaseApplication.getInstance().getString(R.string.nearly_one_week);
            case 2:
                return BaseApplication.getInstance().getString(R.string.nearly_one_month);
            case 3:
                return BaseApplication.getInstance().getString(R.string.nearly_three_months);
            case 4:
                return BaseApplication.getInstance().getString(R.string.nearly_one_year);
            case 5:
                return BaseApplication.getInstance().getString(R.string.in_this_year);
            case 7:
                return BaseApplication.getInstance().getString(R.string.all);
            default:
                return "";
        }
    }

    /**
     * The market is recorded before the key is checked, so an unknown key still updates
     * currentMarketType but leaves any earlier pending tab untouched. Example: ("US",
     * "frag_today") sets currentMarketType to 1 and parks tab type 1 for "US".
     */
    public static void setCurrentTab(String market, String key) {
        setCurrentMarket(market);
        if (TextUtils.equals("frag_hold", key)) {
            currentTab = new FragmentTabInfo(market, 0);
        } else if (TextUtils.equals("frag_today", key)) {
            currentTab = new FragmentTabInfo(market, 1);
        } else if (TextUtils.equals("frag_conditional", key)) {
            currentTab = new FragmentTabInfo(market, 2);
        }
    }

    /**
     * The tab type stored by setCurrentTab for this market, handed out once; -1 when none is stored for it.
     */
    public static int takeCurrentTab(String market) {
        // Read the field once so the check and the returned type come from the same object.
        FragmentTabInfo tab = currentTab;
        // Matching ignores case, so a tab stored for "US" is returned for "us"; market must not be
        // null, since equalsIgnoreCase is called on it.
        if (tab == null || !market.equalsIgnoreCase(tab.market)) {
            return -1;
        }
        // Cleared only on a match, which makes the hand-out one-shot: a second call for the same
        // market returns -1 until setCurrentTab runs again.
        currentTab = null;
        return tab.type;
    }

    /**
     * Market string paired with the tab type that setCurrentTab derived from its key.
     */
    public static class FragmentTabInfo {
        public String market;
        public int type;// 0持仓 1当日 2条件单

        public FragmentTabInfo(String market, int type) {
            this.market = market;
            this.type = type;
        }
    }

    /**
     * Checks run in order: the exact codes hk, us and usoption first, then the MarketUtils tests
     * for A-share and crypto markets. A market that no check accepts gets the HKD code, the same
     * as "hk".
     */
    public static int getMarketId(String market) {
        if ("hk".equalsIgnoreCase(market)) {
            return MoneyTypes.hkd().getCode();
        }
        if ("us".equalsIgnoreCase(market)) {
            return MoneyTypes.usd().getCode();
        }

        if ("usoption".equalsIgnoreCase(market)) {
            return MoneyTypes.usOption().getCode();
        }
        if (MarketUtils.INSTANCE.isAShareMarket(market)) {
            return MoneyTypes.cny().getCode();
        }
        if (MarketUtils.INSTANCE.isCryptoMarket(market)) {
            return MoneyTypes.crypto().getCode();
        }
        return MoneyTypes.hkd().getCode();
    }

    public static void setCurrentMarket(String market) {
        // TextUtils.isEmpty accepts null, so null and "" both reset the market to -1 before
        // toLowerCase is reached.
        if (TextUtils.isEmpty(market)) {
            currentMarketType = -1;
            return;
        }
        // Lower-casing lets "HK" and "hk" land on the same case.
        switch (market.toLowerCase()) {
            case "hk":
                currentMarketType = 0;
                break;
            case "us":
                currentMarketType = 1;
                break;
            case "hs":
                currentMarketType = 2;
                break;
            case "usoption":
                currentMarketType = 3;
                break;
            default:
                currentMarketType = -1;
                break;
        }
    }

    /**
     * Currency 0 and any unknown value give the yuan name; 1 gives the US dollar and 2 the Hong
     * Kong dollar.
     */
    public static String getCurrencyName(int currency) {
        switch (currency) {
            case 0:
                return ResUtils.getString(R.string.chinese_yuan);
            case 1:
                return ResUtils.getString(R.string.us_dollar);
            case 2:
                return ResUtils.getString(R.string.hk_dollar);
            default:
                return ResUtils.getString(R.string.chinese_yuan);
        }
    }

    /**
     * The same names by currency code: "USD", "HKD", anything else the yuan.
     */
    public static String getCurrencyName(String currency) {
        // Codes compare without case, so "usd" also selects 1, and null, matching neither test,
        // selects 0.
        if ("USD".equalsIgnoreCase(currency)) {
            return getCurrencyName(1);
        }
        return getCurrencyName("HKD".equalsIgnoreCase(currency) ? 2 : 0);
    }

    /**
     * Only 2 and 3 have their own labels; 0, 1 and every other value give simplified Chinese.
     */
    public static String getLanguageName(int language) {
        switch (language) {
            case 2:
                return ResUtils.getString(R.string.traditional_chinese);
            case 3:
                return ResUtils.getString(R.string.english);
            default:
                return ResUtils.getString(R.string.simplified_chinese);
        }
    }

    /**
     * Types 2, 3 and 4 have their own labels; any other type, 1 included, gives the plain
     * financial account label. getEndOrderIcon uses the same numbers for its icons.
     */
    public static String getAccountTypeName(int type) {
        switch (type) {
            case 2:
                return ResUtils.getString(R.string.intraday_financial_account_text);
            case 3:
                return ResUtils.getString(R.string.option_account_text);
            case 4:
                return ResUtils.getString(R.string.fully_authorize_account_text);
            default:
                return ResUtils.getString(R.string.financial_account_text);
        }
    }

    /**
     * Periods 0, 1 and 2 map to six, three and one months back; anything else returns an empty
     * string.
     */
    public static String getPeriodName(int period) {
        switch (period) {
            case 0:
                return ResUtils.getString(R.string.nearly_six_months);
            case 1:
                return ResUtils.getString(R.string.nearly_three_months);
            case 2:
                return ResUtils.getString(R.string.nearly_one_month);
        }
        return "";

    }

    public static String getOrderStatusName(String status) {
        // A switch on a null String throws NullPointerException, so null is replaced by "" and
        // falls through to the "all" label like any unknown status.
        if (status == null) {
            status = "";
        }
        // Only the listed codes have labels; "1", "4" and "5", for example, also return the "all"
        // label.
        switch (status) {
            case "0":
                return ResUtils.getString(R.string.traded_all);
            case "-1":
                return ResUtils.getString(R.string.place_order_fail);
            case "2":
                return ResUtils.getString(R.string.waiting_traded);
            case "3":
                return ResUtils.getString(R.string.part_traded);
            case "6":
                return ResUtils.getString(R.string.had_removed);
            case "7":
                return ResUtils.getString(R.string.part_removed);
            case "8":
                return ResUtils.getString(R.string.traded_scrap);
        }
        return ResUtils.getString(R.string.all);
    }

    /**
     * Picks a color by currency code, compared without case, then by asset type. Fund and bond
     * colors are shared across all three currencies (hkd_fund and usd_bond). Option and crypto
     * colors exist only for USD, so ("HKD", 3) falls through to hkd_cash. Each currency's
     * unmatched type falls back to its cash color, and an unknown currency gives colorPrimary.
     */
    public static int getAssetColor(String currencyCode, int marketType) {
        if ("USD".equalsIgnoreCase(currencyCode)) {
            if (marketType == 1) {//现金
                return ResUtils.getColor(R.color.usd_cash);
            }
            if (marketType == 2) {//股票
                return ResUtils.getColor(R.color.usd_stock);
            }
            if (marketType == 3) {//期权
                return ResUtils.getColor(R.color.usd_option);
            }
            if (marketType == 4) {//加密货币
                return ResUtils.getColor(R.color.usd_crypto);
            }
            if (marketType == 5) {//基金
                return ResUtils.getColor(R.color.hkd_fund);
            }
            if (marketType == 6) {//债券
                return ResUtils.getColor(R.color.usd_bond);
            }
            return ResUtils.getColor(R.color.usd_cash);
        }

        if ("HKD".equalsIgnoreCase(currencyCode)) {
            if (marketType == 2) {//股票
                return ResUtils.getColor(R.color.hkd_stock);
            }
            if (marketType == 1) {//现金
                return ResUtils.getColor(R.color.hkd_cash);
            }
            if (marketType == 5) {//基金
                return ResUtils.getColor(R.color.hkd_fund);
            }
            if (marketType == 6) {//债券
                return ResUtils.getColor(R.color.usd_bond);
            }
            return ResUtils.getColor(R.color.hkd_cash);
        }


        if ("CNY".equalsIgnoreCase(currencyCode)) {
            if (marketType == 2) {//股票
                return ResUtils.getColor(R.color.cny_stock);
            }
            if (marketType == 1) {//现金
                return ResUtils.getColor(R.color.cny_cash);
            }
            if (marketType == 5) {//基金
                return ResUtils.getColor(R.color.hkd_fund);
            }
            if (marketType == 6) {//债券
                return ResUtils.getColor(R.color.usd_bond);
            }
            return ResUtils.getColor(R.color.cny_cash);
        }

        return ResUtils.getColor(R.color.colorPrimary);
    }


    /**
     * 市场代码转市场FLag
     *
     * @param marketCode 市场Code
     * @return 市场Flag
     */
    public static int getMarketFlag(String marketCode) {
        // Both US codes share flag 5, so getMarketCodeFromInt(getMarketFlag("usoption")) yields
        // "us"; A-share, crypto and unknown codes get -1.
        if ("hk".equalsIgnoreCase(marketCode)) {
            return 0;
        }
        if ("us".equalsIgnoreCase(marketCode)) {
            return 5;
        }

        if ("usoption".equalsIgnoreCase(marketCode)) {
            return 5;
        }
        return -1;
    }

    /**
     * 市场代码转币种代码
     *
     * @param code 市场Code
     */
    public static String getCurrencyCode(String code) {
        // code must not be null, because toLowerCase is called on it. The results are lower-case
        // codes, and every market other than the listed ones, "hs" included, maps to "rmb".
        switch (code.toLowerCase()) {
            case "hk":
                return "hkd";
            case "us":
            case "usoption":
            case "cryptoosl":
                return "usd";
            default:
                return "rmb";
        }

    }

    /**
     * Type 1 means cash for any currency and joins the dictionary name of the code with the cash
     * label. Other types are resolved per currency, compared without case. USD alone has option
     * (3) and crypto (4) labels. HKD and CNY return their cash label for types without one, and an
     * unknown currency returns "". Example: ("USD", 5) gives the fund label followed by the US
     * dollar name in parentheses.
     */
    public static String getAssetName(String currencyCode, int marketType) {
        if (marketType == 1) {
            // Environment type 3 puts a space between name and cash label; every other environment
            // joins them directly.
            if (GlobalConfig.getEnvironmentType() == 3) {
                return String.format("%s %s", CurrencyDictionary.INSTANCE.nameForKey(currencyCode), ResUtils.getString(R.string.cash));
            }
            return String.format("%s%s", CurrencyDictionary.INSTANCE.nameForKey(currencyCode), ResUtils.getString(R.string.cash));
        } else {
            if ("USD".equalsIgnoreCase(currencyCode)) {
                if (marketType == 2) {
                    return ResUtils.getString(R.string.us_stock_asset);
                }
                if (marketType == 3) {
                    return ResUtils.getString(R.string.us_option);
                }
                if (marketType == 4) {
                    return ResUtils.getString(R.string.virtual_asset);
                }
                if (marketType == 5) {
                    return String.format("%s(%s)", ResUtils.getString(R.string.foundation), ResUtils.getString(R.string.us_dollar));
                }
                if (marketType == 6) {
                    return String.format("%s(%s)", ResUtils.getString(R.string.bond), ResUtils.getString(R.string.us_dollar));
                }
                return ResUtils.getString(R.string.usd_cash);
            } else if ("HKD".equalsIgnoreCase(currencyCode)) {
                if (marketType == 2) {
                    return ResUtils.getString(R.string.hk_stock_asset);
                }
                if (marketType == 5) {
                    return String.format("%s(%s)", ResUtils.getString(R.string.foundation), ResUtils.getString(R.string.hk_dollar));
                }
                if (marketType == 6) {
                    return String.format("%s(%s)", ResUtils.getString(R.string.bond), ResUtils.getString(R.string.hk_dollar));
                }
                return ResUtils.getString(R.string.hkd_cash);
            } else if ("CNY".equalsIgnoreCase(currencyCode)) {
                if (marketType == 2) {
                    return ResUtils.getString(R.string.cn_shares_all_asset);
                } else if (marketType == 5) {
                    return String.format("%s(%s)", ResUtils.getString(R.string.foundation), ResUtils.getString(R.string.chinese_yuan));
                } else if (marketType == 6) {
                    return String.format("%s(%s)", ResUtils.getString(R.string.bond), ResUtils.getString(R.string.chinese_yuan));
                }
                return ResUtils.getString(R.string.cny_cash);
            }
        }
        return "";
    }

    /**
     * Looks up the same dictionary that getAssetName uses for the cash prefix.
     */
    public static String getMarketName(String marketCode) {
        return CurrencyDictionary.INSTANCE.nameForKey(marketCode);
    }

    /**
     * Null returns "" before the comparisons, which would otherwise unbox it and throw
     * NullPointerException. Flags 0 and 5 reverse getMarketFlag; anything else gives "".
     */
    public static String getMarketCodeFromInteger(Integer currency) {
        if (currency == null) {
            return "";
        }
        if (currency == 0) {
            return "hk";
        } else if (currency == 5) {
            return "us";
        }
        return "";
    }

    /**
     * Same mapping as the boxed overload, without the null case.
     */
    public static String getMarketCodeFromInt(int currency) {
        if (currency == 0) {
            return "hk";
        } else if (currency == 5) {
            return "us";
        }
        return "";
    }

    /**
     * Direction 0 gives 6, 2 gives 1, 9 gives 0, and every other direction gives 3.
     */
    public static int getBusinessType(int direction) {
        switch (direction) {
            case 0:
                return 6;
            case 2:
                return 1;
            case 9:
                return 0;
        }
        return 3;
    }

    /**
     * Returns a color resource id, not a resolved color as getAssetColor does, so callers still
     * resolve it. States 2, 3 and 4 have their own colors, and all others get the safe color.
     */
    public static int getRiskColor(int state) {
        switch (state) {
            case 2:
                return R.color.risk_warning;
            case 3:
                return R.color.risk_danger;
            case 4:
                return R.color.risk_close;
        }
        return R.color.risk_safe;
    }

    /**
     * Returns a drawable resource id following the account type numbering of getAccountTypeName:
     * 2, 3 and 4 get their own icons, and any other type gets the stock icon.
     */
    public static int getEndOrderIcon(int state) {
        switch (state) {
            case 2:
                return R.drawable.icon_end_order_daily_margin;
            case 3:
                return R.drawable.icon_end_order_option;
            case 4:
                return R.drawable.icon_end_order_authorize_account;
        }
        return R.drawable.icon_end_order_stock;
    }

}
