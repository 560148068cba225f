/*
 * Formats chart entry values with thousands grouping and a fixed number of fraction digits.
 * setDecimals rebuilds the DecimalFormat that format uses, so the precision can change after
 * construction.
 */
package app.format;

import java.text.DecimalFormat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class FixedDecimalFormatter implements Formatter {
    protected DecimalFormat numberFormat;
    protected int decimals;

    public FixedDecimalFormatter(int decimals) {
        setDecimals(decimals);
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
        StringBuffer sb = new StringBuffer();
        // For decimals 2 the loop yields ".00", giving the pattern "###,###,###,##0.00", so 1234.5
        // prints as "1,234.50"; a decimals of zero or less adds no fraction part.
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                sb.append(".");
            }
            sb.append("0");
        }
        String decimalString = sb.toString();
        numberFormat = new DecimalFormat("###,###,###,##0" + decimalString);
    }

    @Override
    public String format(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The entry, data set index and view port are ignored.
        return numberFormat.format(value);
    }
}
