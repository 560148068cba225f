/*
 * Checks, under Robolectric so string resources resolve, how the quote helpers turn amounts,
 * volumes, prices, percents and numeric strings into display text. Expected amounts are built from
 * unit resource formats, picked by whether the environment type is 3, so one test holds for both
 * unit schemes. The price test sets up one quote and changes its price base between assertions, so
 * later checks rely on earlier setup. Bad or missing input is expected to come back as "--" or a
 * given fallback.
 */
package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.DealStaticsData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;

import app.quote.calc.NumberFormatter;
import app.quote.deal.DealStaticsFormatKtKt;
import app.quote.calc.QuoteTextFormatter;
import app.quote.format.QuoteTextUtil;
import app.util2.AppUtils2;

/** Amounts shrink into the language's unit steps and keep their sign. */
@RunWith(RobolectricTestRunner.class)
public class QuoteUnitFormatTest {

    @Test
    public void amountTakesUnitAndSign() {
        // thousands picks both the unit resource and the scaled figure: 1234567 shows as "1.23"
        // under one format and "123.46" under the other.
        boolean thousands = GlobalConfig.getEnvironmentType() == 3;
        assertEquals("+" + String.format(ResUtils.getString(thousands ? R.string.lhw : R.string.lhc), thousands ? "1.23" : "123.46"),
                QuoteTextFormatter.formatScaledAmount(1234567, 2, true));
        // -42 is below every unit step, so it stays a plain two-decimal figure with its own minus
        // sign and no "+".
        assertEquals("-42.00", QuoteTextFormatter.formatScaledAmount(-42, 2, true));
    }

    /**
     * Fills a unit resource's format with an already scaled number.
     */
    private static String unit(int res, String n) {
        return String.format(ResUtils.getString(res), n);
    }

    @Test
    public void compactAmountsVolumesDealsAndStatementUnits() {
        boolean thousands = GlobalConfig.getEnvironmentType() == 3;
        // 987.6 has no unit and rounds to 988; the sign flag adds "+" to positive values.
        assertEquals("+988", QuoteTextFormatter.formatCompactAmount(987.6, true));
        assertEquals("-" + (thousands ? unit(R.string.lhw, "123.46") : unit(R.string.lhx, "1.23")),
                QuoteTextFormatter.formatCompactAmount(-123456789, true));
        // With the sign flag false no prefix is added; the scale of 1 gives one decimal.
        assertEquals(thousands ? unit(R.string.lhh, "1500.0") : unit(R.string.lhm, "1.5"), QuoteTextFormatter.formatScaledAmount(1.5e12, 1, false));
        assertEquals("0.00", QuoteTextFormatter.formatScaledAmount(0, 2, true));
        // Volumes use fixed letter suffixes rather than resources: 2500000 gives 2.5M, -15300
        // gives -15.3k, and 999 stays whole.
        assertEquals("2.5M", QuoteTextFormatter.formatCompactVolume(2500000));
        assertEquals("-15.3k", QuoteTextFormatter.formatCompactVolume(-15300));
        assertEquals("999", QuoteTextFormatter.formatCompactVolume(999));
        // Here the thousands suffix is a capital K and up to two decimals are kept: 2345678 gives
        // 2.35M.
        assertEquals("2.35M", DealStaticsFormatKtKt.formatAbbreviatedNumber(2345678));
        assertEquals("-1.5K", DealStaticsFormatKtKt.formatAbbreviatedNumber(-1500));
        DealStaticsData.PriceData row = new DealStaticsData.PriceData();
        row.priceBase = 3;
        row.tradePrice = 12.5;
        // priceBase is 3, yet 12.5 is not padded to three decimals.
        assertEquals("12.5", DealStaticsFormatKtKt.getTradePriceText(row));
        row.tradePrice = 100; // a whole price keeps its plain figure, not "1E+2"
        assertEquals("100", DealStaticsFormatKtKt.getTradePriceText(row));
        assertEquals("--", DealStaticsFormatKtKt.getTradePriceText(null));
        assertEquals(thousands ? unit(R.string.lhw, "5.00") : unit(R.string.lhc, "500.00"), NumberFormatter.formatAmount(5, "2"));
        assertEquals("--", NumberFormatter.formatAmount(999999.999999, "0"));
        // One out of four gives 25.00%; a zero second argument gives "--".
        assertEquals("25.00%", NumberFormatter.formatPercent(1, 4));
        assertEquals("--", NumberFormatter.formatPercent(0, 4));
        // The unit comes from the range of the two values: with -3e9 it is 1e9 or 1e12 by scheme,
        // while values up to 999999.999999 keep 1.
        assertEquals(thousands ? 1e9 : 1e12, NumberFormatter.buildUnitInfo("1", 2.5e6, -3e9).getValue(), 0);
        assertEquals(1, NumberFormatter.buildUnitInfo("0", 999, 999999.999999).getValue(), 0);
    }

    @Test
    public void pricesTakeTheQuoteDecimalsAndSign() {
        QuoteInfo info = new QuoteInfo();
        QuoteData data = new QuoteData();
        // The assertions read 9.5 as the price, 10 as the base for the rate, -0.5 as the change,
        // 10.25 as open and 9.4567 as low; -0.5 over 10 gives -5.00%.
        data.setRealtime(1, 9.5, 10, -0.5, 10.25, 10.5, 9.4567, 100, 950);
        info.setQuote_data(data);
        // Price base 3 means three decimals, so 9.4567 shows as 9.457; base 2 later gives 9.46.
        info.setPrice_base(3);
        assertEquals("9.500", QuoteTextUtil.INSTANCE.getNowPriceText(info));
        assertEquals("-0.500", QuoteTextUtil.INSTANCE.getChangeText(info));
        assertEquals("-5.00%", QuoteTextUtil.INSTANCE.getRocText(info));
        assertEquals("9.457", QuoteTextFormatter.formatLow(info));
        info.setPrice_base(2);
        assertEquals("10.25", QuoteTextFormatter.formatOpen(info));
        assertEquals("9.46", QuoteTextFormatter.formatLow(info));
        // A zero price shows "--", but a zero change still shows "0.00".
        data.setRealtime(1, 0, 10, 0, 0, 0, 0, 0, 0);
        assertEquals("--", QuoteTextUtil.INSTANCE.getNowPriceText(info));
        assertEquals("0.00", QuoteTextUtil.INSTANCE.getChangeText(info));
        // A null quote gives a resource string for the price, while formatHigh(null) gives "--".
        assertEquals(ResUtils.getString(R.string.f1m), QuoteTextUtil.INSTANCE.getNowPriceText(null));
        assertEquals("--", QuoteTextFormatter.formatHigh(null));
        // String amounts keep more precision, eight decimals here, while "100" gets two;
        // non-numbers give "--".
        assertEquals("0.00420000", QuoteTextFormatter.formatStringAmount("0.0042"));
        assertEquals("100.00", QuoteTextFormatter.formatStringAmount("100"));
        assertEquals("--", QuoteTextFormatter.formatStringAmount("abc"));
    }

    @Test
    public void groupedAndTextNumbers() {
        assertEquals("1,234,567.89", AppUtils2.formatGrouped(2, 1234567.891));
        // A null value formats as "0" rather than failing.
        assertEquals("0", AppUtils2.formatGrouped(0, null));
        assertEquals("1,234.50", AppUtils2.formatKeepScale("1234.50"));
        assertEquals("-1,234.50", AppUtils2.formatSigned(2, "-1234.5", true));
        assertEquals("+3.00", AppUtils2.formatSigned(2, "3", true));
        assertEquals("--", AppUtils2.formatSigned(2, "x", true));
        // An empty string counts as zero, while "--" passes through; 2.35 at one decimal rounds up
        // to 2.4.
        assertEquals("0.00", AppUtils2.formatNumericString(2, ""));
        assertEquals("--", AppUtils2.formatNumericString(2, "--"));
        assertEquals("2.4", AppUtils2.formatNumericString(1, "2.35"));
        // Trailing zeros are dropped, and formatSafe returns the caller's fallback for unparseable
        // text.
        assertEquals("1.5", AppUtils2.formatStripZeros(4, 1.5));
        assertEquals("?", AppUtils2.formatSafe(2, "abc", "?"));
    }
}
