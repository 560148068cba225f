package com.zaldavex.draw;

/**
 * A point of a drawn shape: its screen position (x, y), its position in the data (time and price,
 * plus offsetRatio, the distance from the candle centre in candle widths), and moveX/moveY, the
 * position while it is being dragged (-1 when it is not).
 */
public class DrawPoint {
    private float x;
    private float y;
    private float moveX = -1;
    private float moveY = -1;
    private long time;
    private double price;
    private double offsetRatio;

    public DrawPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getMoveX() {
        return moveX;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOffsetRatio() {
        return offsetRatio;
    }

    public void setOffsetRatio(double offsetRatio) {
        this.offsetRatio = offsetRatio;
    }
}
