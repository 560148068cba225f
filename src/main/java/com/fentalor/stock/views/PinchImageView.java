/*
 * The drawable is drawn through drawMatrix, which is the base fit of the drawable into the view
 * followed by outerMatrix, the user's pan and zoom. onTouchEvent tracks the number of fingers in
 * pinchMode, applies drags and pinches to outerMatrix directly, and passes every event on to a
 * GestureDetector with a PinchGestureListener. Zoom and fling animations run through a single
 * ValueAnimator. Each change ends in applyMatrix, which pulls the image back over the view and
 * hands the combined matrix to the view; scaleBy keeps the user's scale between 1 and MAX_SCALE.
 */
package com.fentalor.stock.views;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that can be dragged, pinched (1x to 4x), zoomed by double tap and flung; taps and long
 * presses go to the listeners set on it.
 */
public class PinchImageView extends AppCompatImageView {
    /** No finger down. */
    public static final int PINCH_MODE_FREE = 0;
    /** One finger down: dragging. */
    public static final int PINCH_MODE_SCROLL = 1;
    /** Two fingers down: scaling. */
    public static final int PINCH_MODE_SCALE = 2;

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;
    private int pinchMode = PINCH_MODE_FREE;
    private ValueAnimator animator;
    private float lastX, lastY, lastSpan;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new PinchGestureListener(this));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stored instead of handed to View. onTouchEvent does not call super, so the listener is
        // reached only through getOnClickListener.
        onClickListener = l;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        onLongClickListener = l;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public OnLongClickListener getOnLongClickListener() {
        return onLongClickListener;
    }

    public int getPinchMode() {
        return pinchMode;
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor may set the image before the fields exist.
        if (outerMatrix != null) {
            // A new image starts unzoomed and centred.
            outerMatrix.reset();
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base fit depends on the view size, so the matrix is worked out again.
        applyMatrix();
    }

    /**
     * The drawable fitted into the view, centred, before the user's own transform.
     */
    private Matrix baseMatrix() {
        Matrix matrix = new Matrix();
        Drawable d = getDrawable();
        // The identity matrix is used until both the drawable and the view have a size.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        return matrix;
    }

    private RectF imageBounds() {
        Drawable d = getDrawable();
        RectF rect = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        // drawMatrix serves as scratch here; applyMatrix sets it again before it is drawn.
        drawMatrix.set(baseMatrix());
        drawMatrix.postConcat(outerMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    private float currentScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        // Read from outerMatrix alone, so this is the user's zoom on top of the fit. Only equal x
        // and y scaling is applied, so the x factor stands for both.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the image over the view: a side wider than the view may not leave a gap at its edges,
     * a narrower side is centred.
     */
    private void applyMatrix() {
        RectF rect = imageBounds();
        float dx = 0, dy = 0;
        if (rect.width() <= getWidth()) {
            // Centres the image. For example, an image 600 wide at left 100 in a view 1000 wide
            // moves by (1000 - 600) / 2 - 100 = 100.
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            // Wider than the view: a gap on the left is closed first, otherwise a gap on the
            // right.
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction goes into outerMatrix, so the next gesture starts from the corrected
        // place.
        outerMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix());
        drawMatrix.postConcat(outerMatrix);
        setImageMatrix(drawMatrix);
    }

    private void scaleBy(float factor, float px, float py) {
        float scale = currentScale();
        // Clamps the step so the new scale stays within [1, MAX_SCALE]. For example, at scale 3 a
        // pinch factor of 2 becomes 4/3, which gives 4.
        factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
        outerMatrix.postScale(factor, factor, px, py);
        applyMatrix();
    }

    public void doubleTapZoom(float x, float y) {
        float from = currentScale();
        // Anything above 1, with a little slack for rounding, zooms back out to 1; otherwise the
        // image zooms to 2.
        float to = from > 1.01f ? 1f : DOUBLE_TAP_SCALE;
        // Each frame scales by target over current, so the scale follows the animated value
        // instead of compounding, centred on the tapped point.
        startAnimation(ValueAnimator.ofFloat(from, to), a -> scaleBy((float) a.getAnimatedValue() / currentScale(), x, y));
    }

    public void fling(float velocityX, float velocityY) {
        // Holds the part of the distance already applied, so each frame moves only by the new
        // part; it is an array because the lambda cannot assign a local.
        final float[] last = {0};
        startAnimation(ValueAnimator.ofFloat(0f, 1f), a -> {
            float fraction = a.getAnimatedFraction();
            // The distance covered falls off with time: velocity (px/s) times 0.25 s in total.
            float covered = 0.25f * (1 - (1 - fraction) * (1 - fraction));
            // For example, 2000 px/s moves the image 2000 × 0.25 = 500 px in total, fast at first
            // and slowing to the end.
            outerMatrix.postTranslate(velocityX * (covered - last[0]), velocityY * (covered - last[0]));
            last[0] = covered;
            // Each frame, applyMatrix pulls back anything that went past the edges, so the edges
            // stop the fling.
            applyMatrix();
        });
    }

    private void startAnimation(ValueAnimator animation, ValueAnimator.AnimatorUpdateListener listener) {
        // Only one animation runs at a time; starting a new one cancels the old one.
        if (animator != null) {
            animator.cancel();
        }
        animator = animation;
        // 250 ms for both zoom and fling, matching the 0.25 s factor in fling.
        animator.setDuration(250);
        animator.addUpdateListener(listener);
        animator.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // One finger: dragging starts from here.
                pinchMode = PINCH_MODE_SCROLL;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinchMode = PINCH_MODE_SCALE;
                // The span when the second finger goes down is the reference for the next move.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger drags on from where it is.
                pinchMode = PINCH_MODE_SCROLL;
                // With two fingers, the one that stays becomes index 0 after this event, which is
                // the index ACTION_MOVE reads through getX().
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger moves are ignored while a zoom or fling runs, so they do not fight it.
                if (animator != null && animator.isRunning()) {
                    break;
                }
                if (pinchMode == PINCH_MODE_SCALE && event.getPointerCount() > 1) {
                    float span = span(event);
                    // A span of 0, with both fingers at one point, would divide by zero, so that
                    // move only records the span.
                    if (lastSpan > 0) {
                        // The point midway between the first two pointers is the centre of the
                        // zoom.
                        scaleBy(span / lastSpan, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastSpan = span;
                } else if (pinchMode == PINCH_MODE_SCROLL) {
                    // Moves by the distance since the last event; applyMatrix then clamps it.
                    outerMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinchMode = PINCH_MODE_FREE;
                break;
        }
        // The detector sees every event, so it can recognise whole gestures; what happens on them
        // is up to PinchGestureListener.
        gestureDetector.onTouchEvent(event);
        // Claims every touch, so the view keeps getting the rest of the gesture.
        return true;
    }

    private static float span(MotionEvent event) {
        // The distance between the first two pointers.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
