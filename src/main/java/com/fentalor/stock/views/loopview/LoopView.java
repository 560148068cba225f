/*
 * Custom-drawn picker driven by one shared scroll offset. onDraw lays out every item from that
 * offset and onTouchEvent changes it while dragging. On release, animateTo eases the offset to the
 * nearest whole item, with fling speed taken into account. The selected index is always derived
 * from offset, so setCurrentPosition, setItems and the animator only update offset and invalidate.
 * Any running animation is cancelled before a new drag, jump or animation, so two writers never
 * change offset at once.
 */
package com.fentalor.stock.views.loopview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items: drag or fling it, and it settles with one item on the centre line,
 * which is the selected item.
 */
public class LoopView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Fixed at 50dp; it is the unit that converts between offset and item index.
     */
    private final float itemHeight;
    /**
     * Holds the list passed to setItems by reference.
     */
    private List<String> items = new ArrayList<>();
    /** Distance scrolled from the first item, in pixels. */
    private float offset;
    /**
     * Y of the previous touch event, used to turn each move into a delta.
     */
    private float lastY;
    /**
     * Obtained lazily on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFE5E5E5);
    }

    public void setItems(List<String> items) {
        // A null list becomes empty and the selection resets to the first item. With an empty
        // list, setCurrentPosition rejects position 0 and the offset is left unchanged.
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentPosition(0);
    }

    /**
     * Positions outside the items are ignored.
     */
    public void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            stopAnimation();
            offset = position * itemHeight;
            invalidate();
        }
    }

    public int getSelectedItem() {
        // Rounds to the nearest item. During a drag the offset can reach -itemHeight or
        // maxOffset() + itemHeight, so this can briefly return -1 or items.size().
        return items.isEmpty() ? -1 : Math.round(offset / itemHeight);
    }

    private float maxOffset() {
        // Offset of the last item, clamped to 0 so an empty list still has a valid range.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Item i sits on the centre when offset equals i * itemHeight; the two lines frame that
        // slot.
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the text so it is vertically centred on y instead of sitting on it as a baseline.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = center + i * itemHeight - offset;
            // Items more than one item height outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Items fade and shrink with their distance from the centre line.
            float distance = Math.min(1f, Math.abs(y - center) / (getHeight() / 2f + itemHeight));
            textPaint.setColor(i == getSelectedItem() ? 0xFF333333 : 0xFF999999);
            // Distance is measured against half the view plus one item and capped at 1, so alpha
            // bottoms out near 30% and the scale at 80%.
            textPaint.setAlpha((int) (255 * (1 - distance * 0.7f)));
            canvas.save();
            // Scaling around the item's own centre keeps it in its slot while it shrinks;
            // save/restore stops the scale from carrying over to the next item.
            canvas.scale(1 - distance * 0.2f, 1 - distance * 0.2f, getWidth() / 2f, y);
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, textPaint);
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = event.getY();
                // Stops parents such as a scrolling list from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Content moves against the finger, so moving the finger up increases offset. The
                // offset may overrun either end by at most one item height; release brings it back
                // into range.
                offset = Math.max(-itemHeight, Math.min(maxOffset() + itemHeight, offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                // A fling carries on for about a third of a second's worth of its speed.
                float target = offset - velocityTracker.getYVelocity() * 0.3f;
                // Clamps the target to the real range and snaps it to a whole item. Example: with
                // itemHeight 150, offset 400 and velocity -1000, the target is 700, which snaps to
                // round(4.67) * 150 = 750, item 5.
                target = Math.round(Math.max(0, Math.min(maxOffset(), target)) / itemHeight) * itemHeight;
                velocityTracker.recycle();
                velocityTracker = null;
                animateTo(target);
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    private void animateTo(float target) {
        stopAnimation();
        // Starts from the current offset, so an interrupted move continues smoothly; the duration
        // is 250 ms whatever the distance.
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            // cancel() stops further update callbacks, so the offset stays where the animation
            // was.
            animator.cancel();
            animator = null;
        }
    }
}
