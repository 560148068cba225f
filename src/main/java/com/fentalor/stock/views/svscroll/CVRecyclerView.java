/*
 * Vertical list that hands its touches to a CVScrollLayout first, so horizontal drags move the
 * shared columns while other gestures scroll the list. The layout is looked up by the id from the
 * cvr_scrollLayout attribute when a CVRecyclerAdapter is set, and is then linked to that adapter
 * so offsets flow from the layout into the rows. The adapter calls resetTouchState when a row tap
 * is handled.
 */
package com.fentalor.stock.views.svscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

public class CVRecyclerView extends RecyclerView {
    public CVRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.recyclerViewStyle);
    }

    private CVRecyclerAdapter adapter;
    private CVScrollLayout scrollLayout;
    private int scrollLayoutId = -1;

    public CVRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A missing cvr_scrollLayout attribute leaves the id at -1, which later makes
        // findScrollLayout return null.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CVRecyclerView, defStyleAttr, 0);
        scrollLayoutId = array.getResourceId(R.styleable.CVRecyclerView_cvr_scrollLayout, -1);
        array.recycle();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    // Walks up the parent chain until a view with the given id is found.
    private CVScrollLayout findScrollLayout(ViewParent parent, int scrollLayoutId) {
        CVScrollLayout scrollLayout = null;
        if (parent != null && scrollLayoutId != -1) {
            if (parent instanceof ViewGroup) {
                scrollLayout = ((ViewGroup) parent).findViewById(scrollLayoutId);
                if (scrollLayout == null) {
                    return findScrollLayout(parent.getParent(), scrollLayoutId);
                }
            }
        }
        return scrollLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a smooth scroll runs the layout is not consulted; once it reports a horizontal
        // drag, the list intercepts the gesture so the rows don't get it.
        if (getLayoutManager() != null && !getLayoutManager().isSmoothScrolling()) {
            if (scrollLayout != null && scrollLayout.handleTouch(this, event)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getLayoutManager() != null && !getLayoutManager().isSmoothScrolling()) {
            if (scrollLayout != null && scrollLayout.handleTouch(this, event)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof CVRecyclerAdapter) {
            this.adapter = (CVRecyclerAdapter) adapter;
            this.adapter.attachRecyclerView(this);
            // The lookup uses getParent, so the link is made only if the view already has a parent
            // when the adapter is set; setLinkedScroller then pushes the current offsets into the
            // adapter at once.
            scrollLayout = findScrollLayout(getParent(), scrollLayoutId);
            if (scrollLayout != null) {
                scrollLayout.setLinkedScroller(this.adapter);
            }
        } else if (adapter != null) {
            // A null adapter skips this check; super has already cleared the old one.
            throw new RuntimeException("adapter must inherit CVRecyclerAdapter");
        }
    }

    protected void resetTouchState() {
        if (scrollLayout != null) {
            scrollLayout.resetTouch();
        }
    }
}
