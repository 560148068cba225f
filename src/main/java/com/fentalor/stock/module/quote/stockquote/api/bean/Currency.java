/*
 * Maps numeric currency codes to display text in two ways. Each enum constant pairs a label with a
 * code, which the deprecated symbolForCode scan uses, while unitForCode switches on the code and
 * reads a string resource on every call.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

public enum Currency {

    /**
     * 币种
     */
    CNY("人民币",1),
    /**
     * These labels are read from resources once, when the enum class is first initialized, so they
     * keep the locale of that moment; the other constants hold fixed literals.
     */
    USD(ResUtils.getString(R.string.us_dollar),2),
    HKD(ResUtils.getString(R.string.hk_dollar),3),
    CNH(ResUtils.getString(R.string.chinese_yuan),4),
    SGD("新加坡元",5),
    JPY("日元",6),
    GBP("英镑",7),
    EUR("欧元",8),
    CAD("加元",9),
    AUD("澳元",10),
    /**
     * Codes are not contiguous: NZD is 34 and FRF is 25.
     */
    NZD("新西兰元",34),
    FRF("法郎",25),
    ;

    private String symbol;
    private int code;
    Currency(String symbol,int code) {
        this.symbol = symbol;
        this.code = code;
    }

    /**
     * Unknown codes fall through the switch to an empty string; for example, 34 returns the
     * stock_unit_nzd resource and 11 returns "".
     */
    public static String unitForCode(int code){
        switch(code){
            case 3:
                return ResUtils.getString(R.string.hk_dollar);
            case 2:
                return ResUtils.getString(R.string.us_dollar);
            case 5:
                return ResUtils.getString(R.string.stock_unit_sgd);
            case 6:
                return ResUtils.getString(R.string.stock_unit_jpy);
            case 1:
                return ResUtils.getString(R.string.stock_unit_cny);
            case 8:
                return ResUtils.getString(R.string.stock_unit_eur);
            case 7:
                return ResUtils.getString(R.string.stock_unit_gbp);
            case 9:
                return ResUtils.getString(R.string.stock_unit_cad);
            case 10:
                return ResUtils.getString(R.string.stock_unit_aud);
            case 34:
                return ResUtils.getString(R.string.stock_unit_nzd);
            case 25:
                return ResUtils.getString(R.string.stock_stock_frf);
            case 4:
                return ResUtils.getString(R.string.chinese_yuan);
        }
        return "";
    }

    @Deprecated
    public static String symbolForCode(int code){
        for (Currency currency : values()){
            if(currency.code == code){
                return currency.symbol;
            }
        }
        return null;
    }
}
