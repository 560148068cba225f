package com.fentalor.stock.jobs;

import static org.junit.Assert.assertEquals;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.quote.calc.QuoteTextFormatter;

/** Amounts shrink into the language's unit steps and keep their sign. */
@RunWith(RobolectricTestRunner.class)
public class QuoteUnitFormatTest {

    @Test
    public void amountTakesUnitAndSign() {
        boolean thousands = GlobalConfig.getEnvironmentType() == 3;
        assertEquals("+" + String.format(ResUtils.getString(thousands ? R.string.lhw : R.string.lhc), thousands ? "1.23" : "123.46"),
                QuoteTextFormatter.formatScaledAmount(1234567, 2, true));
        assertEquals("-42.00", QuoteTextFormatter.formatScaledAmount(-42, 2, true));
    }
}
