package app.format;

import java.text.DecimalFormat;

import settings.Settings;
import broker.Broker2;
import detector.DetectorResult;

public class PercentFormatter implements Formatter, ValueFormatter {
    protected DecimalFormat numberFormat;

    public PercentFormatter(DecimalFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    @Override
    public String format(float value, Broker2 broker, int currency, DetectorResult detectorResult) {
        // The value is not scaled by 100. The formatted number gets " %" appended.
        return numberFormat.format(value) + " %";
    }

    @Override
    public String format(float value, Settings settings) {
        return numberFormat.format(value) + " %";
    }
}
