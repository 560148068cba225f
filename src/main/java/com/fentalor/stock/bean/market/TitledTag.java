/*
 * Title-bar list item that maps its tag to a localized title and an optional icon. getTitle
 * switches on the tag, uses the market only for CONCEPT_ALL, and falls back to the tag text.
 * getDrawable returns an icon only for DAILYFUNDING_ALL. Both switch on getTag(), so the tag must
 * be set before either is called.
 */
package com.fentalor.stock.bean.market;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

public class TitledTag extends TagHolder {

    /**
     * 标签所属市场,hs/hk,区分板块下面的概念
     */
    String mMarket;

    /**
     * Leaves the tag and the market null; subclasses such as EtfMarketItem and NewStockItem set
     * the tag in their own constructors.
     */
    public TitledTag() {
    }

    public TitledTag(String tag, String market) {
        setTag(tag);
        this.mMarket = market;
    }

    public Drawable getDrawable() {
        // Switching on a null String throws NullPointerException.
        switch (getTag()) {
            case "DAILYFUNDING_ALL":
                return ResUtils.getDrawable(R.drawable.notice_slices);
        }
        return null;
    }

    public String getTitle() {
        String res;
        switch (getTag()) {
            case "CONCEPT_ALL":
                // Only the exact market "hs" selects panel_concept; any other value, including
                // null, selects concept_all.
                res = TextUtils.equals(mMarket,"hs")?ResUtils.getString(R.string.panel_concept):ResUtils.getString(R.string.concept_all);
                break;
            case "HK_ALL":
                res = ResUtils.getString(R.string.hk_all);
                break;
            case "US_ALL":
                res = ResUtils.getString(R.string.us_all);
                break;
            case "NEW_ALL":
                res = ResUtils.getString(R.string.ipo_center);
                break;
            case "STAR_ALL":
                res = ResUtils.getString(R.string.star_all);
                break;
            case "GEM_ALL":
                res = ResUtils.getString(R.string.gem_all);
                break;
            case "INDUSTRY_ALL":
                res = ResUtils.getString(R.string.hot_industry);
                break;
            case "MAIN_ALL":
                res = ResUtils.getString(R.string.mainboard_all);
                break;
            case "HOTETFSECOND_EBK001":
                res = ResUtils.getString(R.string.hot_etf);
                break;
            case "HS_ALL":
                res = ResUtils.getString(R.string.hs_all);
                break;
            case "MKTETF_ALL":
                res = ResUtils.getString(R.string.hk_etf);
                break;
            case "DAILYFUNDING_ALL":
                res = ResUtils.getString(R.string.margin_daily);
                break;
            case "MONTHPLAN_ALL":
                res = ResUtils.getString(R.string.op_hot_monthly_payment);
                break;
            // Unknown tags are shown as the raw tag text.
            default:
                res = getTag();
                break;
        }
        return res;
    }

    @Override
    public boolean isTitleBar() {
        return true;
    }
}
