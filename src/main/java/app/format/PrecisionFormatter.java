/*
 * Formats axis values with thousands grouping and a fraction digit count fixed at construction; it
 * builds the same pattern as FixedDecimalFormatter but has no setter to change it.
 */
package app.format;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;

public class PrecisionFormatter implements ValueFormatter {
    protected DecimalFormat numberFormat;
    protected int decimals;

    public PrecisionFormatter(int decimals) {
        this.decimals = decimals;
        StringBuffer sb = new StringBuffer();
        // Three decimals produce ".000", so 0.5 prints as "0.500"; zero decimals give whole
        // numbers only.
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
    public String format(float value, AxisBase axis) {
        return numberFormat.format(value);
    }

    public int getDecimals() {
        return decimals;
    }
}
