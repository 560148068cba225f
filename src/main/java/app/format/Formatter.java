package app.format;

import broker.Broker2;
import detector.DetectorResult;

/**
 * 数值格式化器
 */
public interface Formatter {
    /**
     * Formats the given value.
     */
    String format(float value, Broker2 broker, int currency, DetectorResult detectorResult);
}
