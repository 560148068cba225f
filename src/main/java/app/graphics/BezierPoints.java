/*
 * Holds three PointF values, start, end and control, that callers update in place through
 * coordinate setters.
 */
package app.graphics;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class BezierPoints {
    private final PointF control;
    private final PointF end;
    private final PointF start;

    public BezierPoints() {
        this.start = new PointF();
        this.end = new PointF();
        this.control = new PointF();
    }

    // Keeps the given PointF references without copying, so later edits through the setters or by
    // the caller are shared.
    public BezierPoints(PointF start, PointF end, PointF control) {
        this.start = start;
        this.end = end;
        this.control = control;
    }

    public PointF getStart() {
        return this.start;
    }

    // Mutates the existing point rather than replacing it, so a reference from getStart sees the
    // new coordinates.
    public void setStart(float x, float y) {
        this.start.set(x, y);
    }

    public PointF getEnd() {
        return this.end;
    }

    public void setEnd(float x, float y) {
        this.end.set(x, y);
    }

    public PointF getControl() {
        return this.control;
    }

    public void setControl(float x, float y) {
        this.control.set(x, y);
    }
}
