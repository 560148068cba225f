package com.zaldavex.draw;

/**
 * The style of a drawn shape: line color, stroke width and dash intervals (null for a solid line),
 * and the tool switches: magnet (snap to candle prices), lock (no dragging) and continueDraw (start
 * the next shape of the same type once one is done).
 */
public class DrawConfig {
    private int lineColor;
    private float strokeWidth;
    private float[] dashPathEffect;
    private boolean magnet;
    private boolean lock;
    private boolean continueDraw;

    public DrawConfig(int lineColor, float strokeWidth) {
        this(lineColor, strokeWidth, null);
    }

    public DrawConfig(int lineColor, float strokeWidth, float[] dashPathEffect) {
        this.lineColor = lineColor;
        this.strokeWidth = strokeWidth;
        this.dashPathEffect = dashPathEffect;
    }

    public void copy(DrawConfig other) {
        lineColor = other.lineColor;
        strokeWidth = other.strokeWidth;
        dashPathEffect = other.dashPathEffect;
        magnet = other.magnet;
        lock = other.lock;
        continueDraw = other.continueDraw;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float[] getDashPathEffect() {
        return dashPathEffect;
    }

    public void setDashPathEffect(float[] dashPathEffect) {
        this.dashPathEffect = dashPathEffect;
    }

    /** 0 for a solid line, 1 for a dashed one. */
    public int getLineType() {
        return dashPathEffect == null ? 0 : 1;
    }

    public boolean getMagnet() {
        return magnet;
    }

    public void setMagnet(boolean magnet) {
        this.magnet = magnet;
    }

    public boolean getLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean getContinueDraw() {
        return continueDraw;
    }

    public void setContinueDraw(boolean continueDraw) {
        this.continueDraw = continueDraw;
    }
}
