/*
 * A holding row whose values sit in public fields: stock code and name, amounts, prices and profit
 * figures as strings, an int exchange type, and quote and session codes. It also has a Drawable
 * for client-side display.
 */
package com.fentalor.stock.module.trade.api.response;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fentalor.stock.utils.AccountInvoker;

@Keep
public class HoldResponse {

    public String stockCode;

    public String stockName;

    public String currentAmount;
    public String marketValue;
    public String lastPrice;
    public String costPrice;
    public String holdingBalance;
    public String holdingBalancePercent;

    public int exchangeType;

    public String dailyBalance;
    public String dailyBalancePercent;

    public String quoteType;

    public int sessionType;

    /**
     * This converts the numeric exchangeType into a market code through AccountInvoker on every
     * call, so it always reflects the current field value.
     */
    public String getMarket() {
        return AccountInvoker.getMarketCodeFromInteger(exchangeType);
    }

    /**
     * Only the exact string "0" counts as delayed. TextUtils.equals returns false for null or any
     * other value.
     */
    public boolean isDelayQuote() {
        return TextUtils.equals(quoteType, "0");
    }

    //-------------------------------  only for client use


    public Drawable mPlateFlag;

}
