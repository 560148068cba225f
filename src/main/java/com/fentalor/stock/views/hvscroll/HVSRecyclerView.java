/*
 * A vertical list whose rows scroll horizontally together, driven by a title HVScrollLayout. The
 * title is found through the hvr_titleView attribute or given with setTitleView. setAdapter
 * accepts only an HVSRecyclerAdapter, attaches it and links it to the title, so offsets set on the
 * title are pushed to every row. Touch events go first to the title's touch helper. Once the
 * helper reports a horizontal drag the list consumes the events; otherwise normal vertical
 * scrolling handles them.
 */
package com.fentalor.stock.views.hvscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.utils.log.AppLogger;

public class HVSRecyclerView extends RecyclerView {

    private int titleViewId = -1;
    private HVScrollLayout titleView;

    private HVSRecyclerAdapter adapter;

    public HVSRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVSRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HVSRecyclerView, defStyle, 0);
        titleViewId = array.getResourceId(R.styleable.HVSRecyclerView_hvr_titleView, -1);
        array.recycle();
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    // Searches each ancestor in turn for the title view with the given id.
    private HVScrollLayout findTitleView(ViewParent parent, int titleId) {
        if (parent == null || titleId == -1) {
            return null;
        }
        if (!(parent instanceof ViewGroup)) {
            return null;
        }
        // Each ancestor's whole subtree is searched, so the nearest enclosing group that holds the
        // id wins. The view with that id must be an HVScrollLayout, because the result is cast to
        // it.
        HVScrollLayout titleView = ((ViewGroup) parent).findViewById(titleId);
        if (titleView != null) {
            return titleView;
        } else {
            return findTitleView(parent.getParent(), titleId);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null || titleView == null) {
            return super.canScrollHorizontally(direction);
        }
        AppLogger.logDebug("HVSRecyclerView", "offset=" + adapter.getScrollXOffset() + ";max=" + titleView.getScrollXOffsetMax());
        // Horizontal scrolling is possible to the right while the adapter's offset is below the
        // title's maximum, and to the left while it is above 0. For example, offset 0 with max 300
        // gives true for direction 1 and false for -1.
        if (direction > 0) {
            return !(adapter.getScrollXOffset() >= titleView.getScrollXOffsetMax());
        } else if (direction < 0) {
            return !(adapter.getScrollXOffset() <= 0);
        } else {
            return super.canScrollHorizontally(direction);
        }
    }

    public HVScrollLayout getTitleView() {
        return titleView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While the layout manager is smooth-scrolling, the title helper receives no events, so a
        // drag cannot begin during the animation.
        if (getLayoutManager() == null || getLayoutManager().isSmoothScrolling()) {
            return super.onInterceptTouchEvent(e);
        }
        // Intercepting once the helper reports a drag takes the gesture away from the rows' own
        // click handling.
        if (titleView != null && titleView.dispatchTouch(HVSRecyclerView.this, e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (getLayoutManager() == null || getLayoutManager().isSmoothScrolling()) {
            return super.onTouchEvent(e);
        }
        if (titleView != null && titleView.dispatchTouch(HVSRecyclerView.this, e)) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            if (adapter instanceof HVSRecyclerAdapter) {
                this.adapter = (HVSRecyclerAdapter) adapter;
                this.adapter.attachRecyclerView(this);
                if (titleViewId != -1) {
                    // The lookup runs on every setAdapter call and needs the list to already have
                    // a parent. If nothing is found, titleView becomes null.
                    titleView = findTitleView(getParent(), titleViewId);
                }
                if (titleView != null) {
                    // Linking pushes the title's current offset into the adapter at once, so the
                    // rows start aligned with the title.
                    titleView.linkScroller(this.adapter);
                }

            } else {
                throw new RuntimeException("adapter must inherit HVSRecyclerAdapter");
            }
        }
    }

    public void setTitleView(HVScrollLayout titleView) {
        // Drops the id, so a later setAdapter keeps this title instead of looking one up by id.
        titleViewId = -1;
        this.titleView = titleView;
        if (titleView != null) {
            titleView.linkScroller(adapter);
        }
    }

    protected void resetTitleTouch() {
        // Called by the adapter after a listener consumes a click, and cancels any gesture the
        // title helper is tracking.
        if (titleView != null) {
            titleView.resetTouch();
        }
    }

}
