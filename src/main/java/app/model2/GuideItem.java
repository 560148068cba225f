package app.model2;

import androidx.annotation.StringRes;

/**
 * A row that points the user to a quote permission upgrade.
 */
public class GuideItem {
    @StringRes
    private final int textRes;

    public GuideItem(@StringRes int textRes) {
        this.textRes = textRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
