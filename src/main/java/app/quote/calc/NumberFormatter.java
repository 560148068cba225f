/*
 * Formats quote numbers for display and treats the exact value 999999.999999 as invalid. The unit
 * codes "1" and "2" multiply a value by one thousand and one million. buildUnitInfo scans several
 * values for the largest scaled magnitude and returns a pattern string plus a divisor. English
 * uses thousand, million and billion steps, while other languages use steps of 1e4, 1e8 and 1e12.
 */
package app.quote.calc;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.stockquote.api.bean.FormattedValue;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;

import app.util2.AppUtils2;

public class NumberFormatter {

    public static boolean isValid(double v) {
        return v != 999999.999999;
    }

    /**
     * 按单位缩放数值
     * Scale values by unit
     */
    public static double scaleByUnit(double v, String unit) {
        if (!isValid(v)) return 0;
        // Integer.parseInt throws NumberFormatException for a non-numeric unit. Integer codes
        // other than 1 and 2 leave v unscaled.
        switch (Integer.parseInt(unit)) {
            case 1: v *= 1e3; break;
            case 2: v *= 1e6; break;
        }
        return v;
    }

    /**
     * 格式化百分比
     * Formatted percentage
     */
    public static String formatPercent(double v, double total) {
        // A zero part also yields "--". For example, v=25 and total=200 pass 12.5 to formatFixed
        // with 2 digits, and "%" is appended to the result.
        if (!isValid(v) || !isValid(total) || v == 0 || total == 0) return "--";
        return AppUtils2.formatFixed(2, v * 100 / total) + "%";
    }

    /**
     * 格式化金额
     * Formatted amount
     */
    public static String formatAmount(double v, String unit) {
        if (!isValid(v)) return "--";
        v = scaleByUnit(v, unit);
        return QuoteTextFormatter.formatAmount(v);
    }

    /**
     * 构建格式化单位信息
     * Build format unit information
     */
    public static FormattedValue buildUnitInfo(
            String unit, double... values) {
        String pattern = ResUtils.getString(R.string.lg6);
        // The million default survives only in the English million branch, which does not assign
        // mul itself.
        double mul = 1e6;
        double factor = 1;
        switch (Integer.parseInt(unit)) {
            case 1: factor = 1e3; break;
            case 2: factor = 1e6; break;
        }
        double maxValue = 0;
        for (int i = 0; i < values.length; i++) {
            double v = Math.abs(values[i]);
            // The magnitude is checked, so zeros are skipped and a negative of the invalid marker
            // is rejected too. With only such values, maxValue stays 0 and the divisor becomes 1.
            if (!isValid(v) || v == 0) continue;
            v *= factor;
            maxValue = Math.max(v, maxValue);
        }
        // 3: English
        if (GlobalConfig.getEnvironmentType() == 3) {
            // The top tiers use a strict comparison, so exactly 1e9 falls into the million tier.
            // For example, values {1500} with unit "1" scale to 1.5e6, which gives the lg0 pattern
            // with divisor 1e6 in English and lg7 with 1e4 otherwise.
            if (maxValue / 1e9 > 1) {
                pattern = ResUtils.getString(R.string.lbj);
                mul = 1e9;
            } else if (maxValue / 1e6 >= 1) {
                pattern = ResUtils.getString(R.string.lg0);
            } else if (maxValue / 1e3 >= 1) {
                pattern = ResUtils.getString(R.string.lg4);
                mul = 1e3;
            } else {
                mul = 1;
            }
        } else {
            if (maxValue / 1e12 > 1) {
                pattern = ResUtils.getString(R.string.lg8);
                mul = 1e12;
            } else if (maxValue / 1e8 >= 1) {
                pattern = ResUtils.getString(R.string.lg_);
                mul = 1e8;
            } else if (maxValue / 1e4 >= 1) {
                pattern = ResUtils.getString(R.string.lg7);
                mul = 1e4;
            } else {
                mul = 1;
            }
        }
        FormattedValue fv = new FormattedValue();
        fv.setPattern(pattern);
        fv.setValue(mul);
        return fv;
    }
}
