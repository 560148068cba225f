// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): Description, the text in the
// chart's bottom right corner.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Description extends ComponentBase {
    private final String text = "Description Label";

    public void draw(Canvas canvas, Paint paint, float width, float height) {
        if (!enabled) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, width - xOffset, height - yOffset, paint);
    }
}
