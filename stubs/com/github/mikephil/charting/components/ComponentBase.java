// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): ComponentBase, what the legend
// and the description share: on/off, offsets and text style.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset = Utils.convertDpToPixel(5f), yOffset = Utils.convertDpToPixel(5f);
    protected float textSize = Utils.convertDpToPixel(10f);
    protected int textColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** In dp. */
    public void setXOffset(float offset) {
        xOffset = Utils.convertDpToPixel(offset);
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = Utils.convertDpToPixel(size);
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
