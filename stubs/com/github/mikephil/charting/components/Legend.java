// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): Legend, a colour square and a
// label per item, in one row or one column, placed by its alignments.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    /**
     * One 4dp gap is used both between the square and its label and, doubled, between items in a
     * row. The library's Legend keeps separate spaces for these, and each can be set.
     */
    private final float formSize = Utils.convertDpToPixel(8f), gap = Utils.convertDpToPixel(4f);

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    private float lineHeight(Paint paint) {
        paint.setTextSize(textSize);
        return Math.max(formSize, paint.getFontSpacing());
    }

    private float itemWidth(Paint paint, String label) {
        return formSize + gap + paint.measureText(label);
    }

    /** Width and height of the legend. */
    private float[] size(Paint paint, List<String> labels) {
        float line = lineHeight(paint), width = 0f, height = 0f;
        for (String label : labels) {
            if (orientation == LegendOrientation.HORIZONTAL) {
                width += itemWidth(paint, label) + 2 * gap;
                height = line;
            } else {
                width = Math.max(width, itemWidth(paint, label));
                height += line;
            }
        }
        return new float[]{width, height};
    }

    /** A legend drawn outside the chart adds its extent to the side it sits on (offsets: left, top, right, bottom). */
    public void reserve(Paint paint, List<String> labels, float[] offsets) {
        if (!enabled || drawInside || labels.isEmpty()) {
            return;
        }
        float[] size = size(paint, labels);
        if (orientation == LegendOrientation.HORIZONTAL) {
            if (verticalAlignment == LegendVerticalAlignment.TOP) offsets[1] += size[1] + yOffset;
            else if (verticalAlignment == LegendVerticalAlignment.BOTTOM) offsets[3] += size[1] + yOffset;
        } else if (horizontalAlignment == LegendHorizontalAlignment.LEFT) {
            offsets[0] += size[0] + xOffset;
        } else if (horizontalAlignment == LegendHorizontalAlignment.RIGHT) {
            offsets[2] += size[0] + xOffset;
        }
    }

    public void draw(Canvas canvas, Paint paint, List<Integer> colors, List<String> labels, float width, float height) {
        if (!enabled || labels.isEmpty()) {
            return;
        }
        float[] size = size(paint, labels);
        float line = lineHeight(paint);
        float x = horizontalAlignment == LegendHorizontalAlignment.LEFT ? xOffset
                : horizontalAlignment == LegendHorizontalAlignment.RIGHT ? width - size[0] - xOffset : (width - size[0]) / 2f;
        float y = verticalAlignment == LegendVerticalAlignment.TOP ? yOffset
                : verticalAlignment == LegendVerticalAlignment.BOTTOM ? height - size[1] - yOffset : (height - size[1]) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            float centerY = y + line / 2f;
            paint.setColor(colors.get(i));
            // Every form is drawn as a filled square here. The library's Legend draws whichever
            // form setForm chose, such as a square, a circle or a line.
            canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, paint);
            paint.setColor(textColor);
            canvas.drawText(labels.get(i), x + formSize + gap, centerY - (paint.ascent() + paint.descent()) / 2f, paint);
            if (orientation == LegendOrientation.HORIZONTAL) {
                x += itemWidth(paint, labels.get(i)) + 2 * gap;
            } else {
                y += line;
            }
        }
    }
}
