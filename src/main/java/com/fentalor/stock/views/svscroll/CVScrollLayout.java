/*
 * Holds two horizontally scrolling columns and keeps their offsets, plus those of any linked list
 * adapter, in one array. Touches from this layout and from a linked CVRecyclerView go to a shared
 * TouchTracker, which turns a horizontal drag into new offsets. setScrollXOffset clamps those
 * offsets to the limits measured in onLayout, scrolls the columns whose offset changed and
 * forwards the array to the linked scroller. onLayout resolves the column views lazily, remeasures
 * their limits and pins the first column to its right end.
 */
package com.fentalor.stock.views.svscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;

import scroll.ScrollOffsetHolder;

public class CVScrollLayout extends SkinCompatLinearLayout implements ScrollOffsetHolder {
    public CVScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Read from cvs_scrollView1 and cvs_scrollView2; the views themselves are looked up during
     * layout until they are found.
     */
    private final int[] scrollViewIds = new int[2];
    protected CVScrollView[] scrollViews = new CVScrollView[2];
    private final int[] scrollOffsets = new int[]{0, 0};
    private final int[] newOffsets = new int[2];
    /**
     * Each limit stays -1 until onLayout measures a column that has content.
     */
    private final int[] maxScrollOffsets = new int[]{-1, -1};

    /**
     * Per-gesture drag state: start offsets are captured on ACTION_DOWN, and each move recomputes
     * the targets from those starts plus the total distance, so rounding does not build up across
     * moves.
     */
    private static final class TouchTracker {

        private View downView;
        private float downX;
        private float downY;
        private boolean ignoreGesture;
        private boolean scrolling;
        private final int[] startOffsets = new int[2];
        private final int[] targetOffsets = new int[2];

        private void reset() {
            // Setting ignoreGesture drops the remaining moves of this gesture until the next
            // ACTION_DOWN.
            ignoreGesture = true;
            scrolling = false;
            downView = null;
        }

        private final ScrollOffsetHolder scrollable;

        private TouchTracker(ScrollOffsetHolder scrollable) {
            this.scrollable = scrollable;
        }

        private boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downView = view;
                    downX = event.getX();
                    downY = event.getY();
                    for (int i = 0; i < startOffsets.length; i++) {
                        startOffsets[i] = scrollable.getScrollXOffset()[i];
                        targetOffsets[i] = startOffsets[i];
                    }
                    ignoreGesture = false;
                    scrolling = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // Only the view that received the down event ends the gesture, since both the
                    // layout and the list feed this tracker.
                    if (downView == view) {
                        downView = null;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!ignoreGesture && downView == view) {
                        int dx = (int) (event.getX() - downX);
                        int dy = (int) (event.getY() - downY);
                        if (!scrolling) {
                            //ignore vertical scroll
                            if (Math.abs(event.getY() - downY) > 8f && Math.abs(dy) > Math.abs(dx)) {
                                downView = null;
                                ignoreGesture = true;
                            } else {
                                // Scrolling starts only if some column can still move in the drag
                                // direction: a drag left past 8 px needs an offset below its
                                // limit, a drag right past 8 px needs an offset above 0; the
                                // parent is then told not to intercept.
                                for (int i = 0; i < scrollable.getScrollXOffset().length; i++) {
                                    if ((dx < -8 && scrollable.getScrollXOffset()[i] < scrollable.getScrollXOffsetMax()[i])
                                            || (dx > 8 && scrollable.getScrollXOffset()[i] > 0)) {
                                        scrolling = true;
                                        ViewParent parent = view.getParent();
                                        if (parent != null) {
                                            parent.requestDisallowInterceptTouchEvent(true);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        if (scrolling) {
                            // The first column moves opposite to the others; the direction flips with the half the touch started in.
                            if (downView != null) {
                                // For a touch in the left half with dx = -20 and starts {50, 30},
                                // the targets become {70, 10}; in the right half they would be
                                // {30, 50}.
                                if (downX < downView.getWidth() / 2f) {
                                    for (int i = 0; i < startOffsets.length; i++) {
                                        if (i == 0) {
                                            targetOffsets[0] = startOffsets[0] - dx;
                                        } else {
                                            targetOffsets[i] = startOffsets[i] + dx;
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < startOffsets.length; i++) {
                                        if (i == 0) {
                                            targetOffsets[0] = startOffsets[0] + dx;
                                        } else {
                                            targetOffsets[i] = startOffsets[i] - dx;
                                        }
                                    }
                                }
                            } else {
                                for (int i = 0; i < startOffsets.length; i++) {
                                    if (i == 0) {
                                        targetOffsets[0] = startOffsets[0] + dx;
                                    } else {
                                        targetOffsets[i] = startOffsets[i] - dx;
                                    }
                                }
                            }
                            // setScrollXOffset clamps targetOffsets in place, so later moves still
                            // start from startOffsets rather than from the clamped values.
                            scrollable.setScrollXOffset(targetOffsets);
                        }
                    }
                    break;
            }
            // Stays true from the first qualifying move until the next down event or reset, so
            // interception continues for the rest of the drag.
            return scrolling;
        }
    }

    private final TouchTracker touchTracker;

    public CVScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CVScrollLayout, defStyleAttr, 0);
        this.scrollViewIds[0] = array.getResourceId(R.styleable.CVScrollLayout_cvs_scrollView1, -1);
        this.scrollViewIds[1] = array.getResourceId(R.styleable.CVScrollLayout_cvs_scrollView2, -1);
        array.recycle();
        this.touchTracker = new TouchTracker(this);
    }

    protected final boolean handleTouch(View view, MotionEvent event) {
        return touchTracker.onTouch(view, event);
    }

    protected final void resetTouch() {
        touchTracker.reset();
    }

    @Override
    public int[] getScrollXOffset() {
        return scrollOffsets;
    }

    @Override
    public int[] getScrollXOffsetMax() {
        return maxScrollOffsets;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the tracker reports a drag, the layout takes the gesture from its children.
        if (scrollViews != null && handleTouch(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < scrollViews.length; i++) {
            if (scrollViews[i] == null) {
                scrollViews[i] = findViewById(scrollViewIds[i]);
            }
            if (scrollViews[i] != null && scrollViews[i].getChildCount() > 0) {
                // The limit is the content width minus the viewport width, floored at 0: content
                // 500 px wide in a 300 px column allows 200.
                int max = Math.max(0, scrollViews[i].getChildAt(0).getWidth() - scrollViews[i].getWidth());
                if (i == 0) {
                    // The first column is set to its limit on every layout, which shows its right
                    // end; the other column keeps its current offset.
                    newOffsets[i] = max;
                } else {
                    newOffsets[i] = scrollOffsets[i];
                }
                if (maxScrollOffsets[i] != max) {
                    maxScrollOffsets[i] = max;
                }
            }
        }
        setScrollXOffset(newOffsets);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollViews != null) {
            handleTouch(this, event);
        }
        //always consume the touch so the whole gesture keeps reaching handleTouch
        return true;
    }

    @Override
    public void setScrollXOffset(int[] newOffset) {
        for (int i = 0; i < newOffset.length; i++) {
            // The caller's array is clamped in place to 0..limit; for example, 250 with a limit of
            // 200 becomes 200.
            newOffset[i] = Math.min(Math.max(newOffset[i], 0), maxScrollOffsets[i]);
            if (scrollOffsets[i] == newOffset[i]) {
                continue;
            }
            scrollOffsets[i] = newOffset[i];
            if (scrollViews[i] != null) {
                scrollViews[i].scrollTo(newOffset[i], 0);
            }
        }
        if (linkedScroller != null) {
            // The linked adapter keeps this array itself, so it shares the live offsets with this
            // layout.
            linkedScroller.setScrollXOffset(scrollOffsets);
        }
    }

    private ScrollOffsetHolder linkedScroller;

    /**
     * Called from CVRecyclerView.setAdapter; the immediate push lets the rows already on screen
     * match the current offsets.
     */
    protected final void setLinkedScroller(ScrollOffsetHolder holder) {
        this.linkedScroller = holder;
        if (linkedScroller != null) {
            linkedScroller.setScrollXOffset(scrollOffsets);
        }
    }
}
