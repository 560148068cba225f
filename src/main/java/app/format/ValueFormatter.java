package app.format;

import com.github.mikephil.charting.components.AxisBase;

/**
 * 数值格式化器
 */
public interface ValueFormatter {
    /**
     * Formats the given value.
     */
    String format(float value, AxisBase axis);
}
