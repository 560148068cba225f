package com.zaldavex.draw.shape;

/**
 * A line through five points in order.
 */
public class PolylineShape extends Shape {
    public PolylineShape() {
        super(10, 5);
    }
}
