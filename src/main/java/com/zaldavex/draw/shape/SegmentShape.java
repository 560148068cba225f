package com.zaldavex.draw.shape;

/**
 * A line segment between two points.
 */
public class SegmentShape extends Shape {
    public SegmentShape() {
        super(21, 2);
    }
}
