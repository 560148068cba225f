/*
 * Draws a sticky section header over the top of a RecyclerView that uses a LinearLayoutManager,
 * titled from the first visible item. Subclasses decide which items are sticky and supply each
 * item's section title. The header view is inflated and measured once, then reused with new text
 * on every frame. When the next item starts another section, the header is pushed up as the first
 * child scrolls away, so it never overlaps the next section.
 */
package com.fentalor.stock.module.trade.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;

import java.util.List;

import app.util2.UIUtil;

public abstract class TickTitleDecoration<T> extends RecyclerView.ItemDecoration {
    /**
     * Must line up with the adapter's positions, because layout-manager positions index into this
     * list.
     */
    private List<T> items;
    private Context context;
    private View headerView;
    private TextView dateView;
    /**
     * The pixel threshold for pushing the header up, and the exact height used when the header
     * layout gives a fixed height.
     */
    private int headerHeight = UIUtil.dpToPx(40.0F);
    /**
     * Passed to setTextSize, which reads it in scaled pixels.
     */
    private float textSize = 20f;

    public TickTitleDecoration(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public TickTitleDecoration(Context context, List<T> items, float textSize) {
        this.context = context;
        this.items = items;
        this.textSize = textSize;
    }

    public abstract boolean isStickyItem(T item);

    public abstract String getSectionTitle(T item);

    /**
     * Runs only once, because headerView is kept. The header keeps the size measured against the
     * first parent.
     */
    private void layoutHeader(RecyclerView parent) {
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.order_record_title_item, parent, false);
            dateView = headerView.findViewById(R.id.tv_date);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(layoutParams);
            }
            headerView.setLayoutParams(layoutParams);
            int widthSpec;
            // A MATCH_PARENT width takes the parent's width exactly, WRAP_CONTENT at most that,
            // and a fixed width its own value.
            if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.width, View.MeasureSpec.EXACTLY);
            }
            int heightSpec;
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // Height limits use the parent's height minus its top and bottom padding.
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
            } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
            }
            headerView.measure(widthSpec, heightSpec);
            headerView.layout(parent.getPaddingLeft(),
                    parent.getPaddingTop(),
                    parent.getPaddingLeft() + headerView.getMeasuredWidth(),
                    parent.getPaddingTop() + headerView.getMeasuredHeight());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        // Returns when nothing is visible (-1) or the position is beyond the list.
        if (position < 0 || position >= items.size()) return;
        String title = getSectionTitle(items.get(position));
        // Expects a view holder to exist for the first visible position.
        View child = parent.findViewHolderForLayoutPosition(position).itemView;
        if (title == null) return;
        // A sticky item whose view still sits below the top edge draws no header, because the item
        // itself shows the title.
        if (isStickyItem(items.get(position)) && child.getY() > 0) return;

        boolean flag = false;//判断是否需要移动canvas
        // Example: with headerHeight 120px and a child with top -80 and height 150, the bottom is
        // at 70, which is under 120. The canvas shifts by -50, so the header's bottom meets the
        // child's bottom.
        if (position + 1 < items.size() && !title.equals(getSectionTitle(items.get(position + 1)))) {
            if (child.getHeight() + child.getTop() < headerHeight) {
                c.save();
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - headerHeight);
            }
        }

        // The text is reset on every frame because one header view serves every section.
        layoutHeader(parent);
        dateView.setText(title);
        dateView.setTextSize(textSize);
        headerView.draw(c);
        // Restores only when the canvas was saved above, keeping save and restore paired.
        if (flag) {
            c.restore();
        }
    }
}
