/*
 * Draws Fibonacci retracement levels. Each ratio in LEVELS gives a horizontal line interpolated
 * from the second point's y (level 0) to the first point's y (level 1). drawExtra writes the ratio
 * and the matching price above each line. Lines run from the leftmost point to the rect's right
 * edge, or only to the rightmost point when no rect is given.
 */
package com.zaldavex.draw.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.Locale;

import lantedor.DrawEnv;

/**
 * Fibonacci retracement: horizontal levels between the prices of the two points, labelled with ratio and price.
 */
public class FibonacciShape extends Shape {
    public FibonacciShape() {
        super(9, 2);
    }

    /**
     * Package-visible so the Fibonacci fan and arc shapes use the same ratios.
     */
    static final double[] LEVELS = {0, 0.236, 0.382, 0.5, 0.618, 0.786, 1};

    @Override
    protected Path buildPath(Rect rect) {
        if (!isDrawDone()) {
            return super.buildPath(rect);
        }
        Path path = new Path();
        float left = Math.min(point(0).getX(), point(1).getX());
        float right = rect == null ? Math.max(point(0).getX(), point(1).getX()) : rect.right;
        for (double level : LEVELS) {
            float y = levelY(level);
            path.moveTo(left, y);
            path.lineTo(right, y);
        }
        return path;
    }

    private float levelY(double level) {
        // E.g. second point y 200, first point y 100 and level 0.5 give y 150.
        return (float) (point(1).getY() + (point(0).getY() - point(1).getY()) * level);
    }

    @Override
    protected void drawExtra(Canvas canvas, Rect rect) {
        if (!isDrawDone()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(DrawEnv.INSTANCE.getConfig().getTextSize());
        float left = Math.min(point(0).getX(), point(1).getX());
        for (double level : LEVELS) {
            // Prices are interpolated the same way as levelY, so each label matches its line.
            double price = point(1).getPrice() + (point(0).getPrice() - point(1).getPrice()) * level;
            // The ratio has three decimals and the price two, e.g. "0.618 (12.35)", placed 4 px
            // above the line.
            canvas.drawText(String.format(Locale.US, "%.3f (%.2f)", level, price), left, levelY(level) - 4, paint);
        }
    }
}
