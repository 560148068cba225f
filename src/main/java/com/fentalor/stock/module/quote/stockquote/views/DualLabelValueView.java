/*
 * Shows two label-and-value pairs, one on the left and one on the right, each set through its own
 * setter. A null argument returns early and leaves the current text in place.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.widget.FrameLayout;
import android.widget.TextView;

public class DualLabelValueView extends FrameLayout {

    private TextView labelLeft;
    private TextView valueLeft;
    private TextView labelRight;
    private TextView valueRight;

    public void setLabelLeftText(String label) {
        if (label == null) {
            return;
        }
        labelLeft.setText(label);
    }

    public void setLabelRightText(String label) {
        if (label == null) {
            return;
        }
        labelRight.setText(label);
    }

    public void setValueLeftText(String valueLeft) {
        if (valueLeft == null) {
            return;
        }
        this.valueLeft.setText(valueLeft);
    }

    public void setValueRightText(String valueRight) {
        if (valueRight == null) {
            return;
        }
        this.valueRight.setText(valueRight);
    }

    /**
     * Reports a fixed count of two, one for each side.
     */
    public static int getItemCount() {
        return 2;
    }

    protected DualLabelValueView() {
        super(null);
    }
}
