/*
 * Formats chart entry values and axis labels with a supplied DecimalFormat and appends a literal "
 * %". The value itself is not scaled, so 12.5 with the pattern "0.0" gives "12.5 %" from either
 * overload.
 */
package app.format;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PercentFormatter implements Formatter, ValueFormatter {
    protected DecimalFormat numberFormat;

    public PercentFormatter(DecimalFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    @Override
    public String format(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return numberFormat.format(value) + " %";
    }

    @Override
    public String format(float value, AxisBase axis) {
        return numberFormat.format(value) + " %";
    }
}
