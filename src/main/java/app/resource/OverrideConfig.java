/*
 * Keeps one process-wide table of colour and drawable replacements keyed by resource id, reached
 * through getInstance.
 */
package app.resource;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Colors and drawables that replace resource ids ahead of any skin; an empty table is disabled.
 */
class OverrideConfig {
    private static final OverrideConfig INSTANCE = new OverrideConfig();

    private final SparseArray<ColorStateList> colors = new SparseArray<>();
    private final SparseArray<Drawable> drawables = new SparseArray<>();

    static OverrideConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Checks only the colour table; drawables alone do not enable it, and isDrawableDisabled
     * covers those.
     */
    boolean isDisabled() {
        return colors.size() == 0;
    }

    boolean isDrawableDisabled() {
        return drawables.size() == 0;
    }

    ColorStateList getOverrideColor(int id) {
        // Null when the id has no replacement.
        return colors.get(id);
    }

    Drawable getOverrideDrawable(int id) {
        return drawables.get(id);
    }

    /**
     * Empties both tables, so both isDisabled and isDrawableDisabled turn true.
     */
    void clearCache() {
        colors.clear();
        drawables.clear();
    }
}
