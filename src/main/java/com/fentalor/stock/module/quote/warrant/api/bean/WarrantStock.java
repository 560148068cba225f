/*
 * Holds one warrant row as numeric fields and turns them into display strings and a price colour
 * for the UI. Prices, price change, leverage, volatility, exchange ratio, outstanding ratio and
 * turnover arrive scaled by 10000, while rates, moneyness, premium and the distance fields are
 * scaled by 100. Each getter divides by the matching factor and formats the result. Each result is
 * cached on the first call and reused while the cache is non-empty, so a raw field changed after
 * its getter has run keeps showing the old text.
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;

import app.quote.calc.QuoteTextFormatter;

import json.SkipSerialization;

import app.util2.AppUtils2;
import util.DateUtils;

@Keep
public class WarrantStock {
    public long expire_date;
    public long outstanding_quantity;
    public double strike_price;
    public double moneyness;
    public double call_price;
    public double to_call_price;
    public double leverage_ratio;
    public double effective_leverage;
    public double implied_volatility;
    public double delta;
    public long quote_time;
    public double latest_price;
    public double volume;
    public double turnover;
    public double price_change_rate;
    public int issuer;
    public String issuer_name;
    public String name;
    public String code;
    public int type;
    public double premium;
    public double exchange_ratio;
    public double outstanding_ratio;
    public double to_price_ceiling;
    public double to_price_floor;
    public double price_ceiling;
    public double price_floor;
    public int status;
    public boolean is_hot;
    public double price_change;
    public String code_belong;
    public int score;

    /**
     * Lazily built display values: a null or empty string, or a colour of 0, means the value is
     * not yet computed.
     */
    @SkipSerialization
    private int mTextColor;
    @SkipSerialization
    private String mRocText;
    @SkipSerialization
    private String mExpiryDateText;
    @SkipSerialization
    private String mExercisePriceText;
    @SkipSerialization
    private String mCallPriceText;
    @SkipSerialization
    private String mToCallPriceText;
    @SkipSerialization
    private String mNowPriceText;
    @SkipSerialization
    private String mMoneynessText;
    @SkipSerialization
    private String mLeverageRatioText;
    @SkipSerialization
    private String mEffectiveLeverageText;
    @SkipSerialization
    private String mImpliedVolatilityText;
    @SkipSerialization
    private String mChangeText;
    @SkipSerialization
    private String mOutstandingRatioText;
    @SkipSerialization
    private String mToPriceCeilingText;
    @SkipSerialization
    private String mPriceCeilingText;
    @SkipSerialization
    private String mToPriceFloorText;
    @SkipSerialization
    private String mPriceFloorText;
    @SkipSerialization
    private String mConversionRatioText;
    @SkipSerialization
    private String mPremiumText;
    @SkipSerialization
    private String mVolumeText;
    @SkipSerialization
    private String mAmountText;
    @SkipSerialization
    private String mCittthanText;

    public String getRocText() {
        if (TextUtils.isEmpty(mRocText)) {
            // Example: a price_change_rate of 1234 becomes 12.34, which is formatted to two
            // decimals before the percent sign is appended.
            mRocText = AppUtils2.formatSignedFixed(2, price_change_rate / 100) + "%";
        }
        return mRocText;
    }

    public String getExpiryDateText() {
        if (TextUtils.isEmpty(mExpiryDateText)) {
            // expire_date must be a digit stamp that matches this 17-character pattern of year,
            // month, day, hours, minutes, seconds and milliseconds. Only the date part is kept in
            // the output.
            String commonDateStylePatternMonthDayYear = "yyyyMMddHHmmssSSS";
            mExpiryDateText = DateUtils.reformatDate(String.valueOf(expire_date), commonDateStylePatternMonthDayYear, "yyyy-MM-dd");
        }
        return mExpiryDateText;
    }

    public String getExercisePriceText() {
        if (TextUtils.isEmpty(mExercisePriceText)) {
            // Example: a strike_price of 125000 divided by 10000 gives 12.5, which is shown with
            // three decimals.
            mExercisePriceText = AppUtils2.formatFixed(3, strike_price / 10000);
        }
        return mExercisePriceText;
    }

    public String getCallPriceText() {
        if (TextUtils.isEmpty(mCallPriceText)) {
            // Call price applies only to type 3 or 4. Every other type gets "--", which is
            // non-empty and so is cached as well.
            if (type == 3 || type == 4) {
                mCallPriceText = AppUtils2.formatFixed(3, call_price / 10000);
            } else {
                mCallPriceText = "--";
            }
        }
        return mCallPriceText;
    }

    public String getToCallPriceText() {
        if (TextUtils.isEmpty(mToCallPriceText)) {
            // Uses the same type test as getCallPriceText, with to_call_price on the 100 scale and
            // shown as a percentage.
            if (type == 3 || type == 4) {
                mToCallPriceText = AppUtils2.formatSignedFixed(2, to_call_price / 100) + "%";
            } else {
                mToCallPriceText = "--";
            }
        }
        return mToCallPriceText;
    }

    public String getNowPriceText() {
        if (TextUtils.isEmpty(mNowPriceText)) {
            mNowPriceText = AppUtils2.formatOrDash(3, latest_price / 10000);
        }
        return mNowPriceText;
    }

    public String getMoneynessText() {
        if (TextUtils.isEmpty(mMoneynessText)) {
            mMoneynessText = AppUtils2.formatSignedFixed(2, moneyness / 100) + "%";
        }
        return mMoneynessText;
    }

    public String getLeverageRatioText() {
        if (TextUtils.isEmpty(mLeverageRatioText)) {
            mLeverageRatioText = AppUtils2.formatFixed(2, leverage_ratio / 10000);
        }
        return mLeverageRatioText;
    }

    public String getEffectiveLeverageText() {
        if (TextUtils.isEmpty(mEffectiveLeverageText)) {
            // Shown only for type 1 or 2 and only when the value is strictly positive; zero or a
            // negative value falls back to "--".
            if ((type == 1 || type == 2) && effective_leverage > 0) {
                mEffectiveLeverageText = AppUtils2.formatFixed(2, effective_leverage / 10000);
            } else {
                mEffectiveLeverageText = "--";
            }

        }
        return mEffectiveLeverageText;
    }

    public String getImpliedVolatilityText() {
        if (TextUtils.isEmpty(mImpliedVolatilityText)) {
            // Uses the same type and positivity test as effective leverage. The value is divided
            // by 10000 rather than 100, and no percent sign is added.
            if ((type == 1 || type == 2) && implied_volatility > 0) {
                mImpliedVolatilityText = AppUtils2.formatFixed(2, implied_volatility / 10000);
            } else {
                mImpliedVolatilityText = "--";
            }
        }
        return mImpliedVolatilityText;
    }

    public String getChangeText() {
        if (TextUtils.isEmpty(mChangeText)) {
            // price_change uses the price scale of 10000 and keeps three decimals, whereas
            // getRocText shows the relative change.
            mChangeText = AppUtils2.formatSignedFixed(3, price_change / 10000);
        }
        return mChangeText;
    }

    public String getOutstandingRatioText() {
        if (TextUtils.isEmpty(mOutstandingRatioText)) {
            // outstanding_ratio uses the 10000 scale but still gets a percent sign: 1500 becomes
            // 0.15%.
            mOutstandingRatioText = AppUtils2.formatFixed(2, outstanding_ratio / 10000) + "%";
        }
        return mOutstandingRatioText;
    }

    public String getToPriceCeilingText() {
        if (TextUtils.isEmpty(mToPriceCeilingText)) {
            // to_price_ceiling and to_price_floor use the 100 scale, so 250 becomes 2.50%.
            mToPriceCeilingText = AppUtils2.formatFixed(2, to_price_ceiling / 100) + "%";
        }
        return mToPriceCeilingText;
    }

    public String getPriceCeilingText() {
        if (TextUtils.isEmpty(mPriceCeilingText)) {
            // The ceiling and floor prices themselves use the 10000 scale and three decimals, like
            // the strike.
            mPriceCeilingText = AppUtils2.formatFixed(3, price_ceiling / 10000);
        }
        return mPriceCeilingText;
    }

    public String getToPriceFloorText() {
        if (TextUtils.isEmpty(mToPriceFloorText)) {
            mToPriceFloorText = AppUtils2.formatFixed(2, to_price_floor / 100) + "%";
        }
        return mToPriceFloorText;
    }

    public String getPriceFloorText() {
        if (TextUtils.isEmpty(mPriceFloorText)) {
            mPriceFloorText = AppUtils2.formatFixed(3, price_floor / 10000);
        }
        return mPriceFloorText;
    }

    public String getConversionRatioText() {
        if (TextUtils.isEmpty(mConversionRatioText)) {
            mConversionRatioText = AppUtils2.formatFixed(2, exchange_ratio / 10000);
        }
        return mConversionRatioText;
    }

    public String getPremiumText() {
        if (TextUtils.isEmpty(mPremiumText)) {
            // Example: a premium of 1875 divided by 100 gives 18.75, shown followed by a percent
            // sign.
            mPremiumText = AppUtils2.formatFixed(2, premium / 100) + "%";
        }
        return mPremiumText;
    }

    /**
     * Because 0 marks "not computed", a resolved colour that is itself 0 is looked up again on
     * each call. The flat test uses the rate divided by 100, while the sign test reads the raw
     * field; both agree because dividing by 100 keeps the sign.
     */
    public int getPriceTextColor() {
        if (mTextColor == 0) {
            // Values within AppUtils2.isZero of zero count as flat, so a tiny rounding residue
            // does not show as a rise or a fall.
            if (AppUtils2.isZero(price_change_rate / 100)) {
                mTextColor = ResUtils.getColor(BaseApplication.getInstance(), R.color.flat);
            } else if (price_change_rate > 0) {
                mTextColor = StockUtils.getRiseColor();
            } else {
                mTextColor = StockUtils.getFallColor();
            }
        }
        return mTextColor;
    }

    public String getVolumeText() {
        if (TextUtils.isEmpty(mVolumeText)) {
            // volume is passed unscaled and placed into the unit_amount string resource through
            // String.format, so that resource must hold one format slot.
            mVolumeText = String.format(ResUtils.getString(R.string.unit_amount), QuoteTextFormatter.formatAmount(volume));
        }
        return mVolumeText;
    }

    public String getAmountText() {
        if (TextUtils.isEmpty(mAmountText)) {
            // turnover is divided by 10000 before formatAmount, unlike volume, which is passed as
            // it is.
            mAmountText = QuoteTextFormatter.formatAmount(turnover / 10000);
        }
        return mAmountText;
    }
}
