package app.format;

import settings.Settings;

/**
 * 数值格式化器
 */
public interface ValueFormatter {
    /**
     * Formats the given value.
     */
    String format(float value, Settings settings);
}
