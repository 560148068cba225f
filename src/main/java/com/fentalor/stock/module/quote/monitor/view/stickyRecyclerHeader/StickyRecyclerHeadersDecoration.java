/*
 * Reserves room for section headers in a RecyclerView and draws them, using HeaderAdapterSource
 * for header ids and header view holders. getItemOffsets asks hasNewHeader whether an item starts
 * a section and, if it does, pads the item by the header's measured size plus margins. onDrawOver
 * walks the visible children and draws a header for the first child and for each other child that
 * starts a section, letting the next section's header push the pinned one out. Header views are
 * built once per header id and cached until invalidateHeaders, and the reverse flag and
 * orientation are read from headerProvider on every call.
 */
package com.fentalor.stock.module.quote.monitor.view.stickyRecyclerHeader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.utils.RecyclerPagingHelper;
import com.fentalor.stock.utils.StickyHeaderLayoutInfo;

import zic.HeaderAdapterSource;

/**
 * ItemDecoration that reserves space for section headers and draws them
 * (sticky when needed) over the items of a {@link RecyclerView}.
 * <p>
 * Items with the same header id share one header; a header is drawn above the first item of each
 * section, and the header of the section at the top stays pinned until the next section's header
 * pushes it out. Needs a LinearLayoutManager (see {@link StickyHeaderLayoutInfo}).
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    /**
     * Marks a neighbour that has no header. Any id compared with it has already passed hasHeader
     * and is >= 0, so it never matches.
     */
    private static final long NO_HEADER_ID = -1L;

    /**
     * Supplies the item count, header ids and header holders. It is a raw type, so the create and
     * bind calls are unchecked.
     */
    @SuppressWarnings("rawtypes")
    private final HeaderAdapterSource adapterSource;
    /** canLoadMore() gives the reverse-layout flag, getItemSpacing() the orientation. */
    private final RecyclerPagingHelper headerProvider;
    /** Header views by header id, so each header is inflated and bound once. */
    private final LongSparseArray<RecyclerView.ViewHolder> headerViews = new LongSparseArray<>();
    /**
     * Header bounds keyed by adapter position. initHeaderBounds refills each Rect every frame, so
     * the map only saves allocations.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    /** Scratch Rect refilled by {@link #initMargins}; its values only hold right after the call. */
    private final Rect insets = new Rect();

    @SuppressWarnings("rawtypes")
    public StickyRecyclerHeadersDecoration(HeaderAdapterSource adapterSource) {
        this(adapterSource, new StickyHeaderLayoutInfo());
    }

    @SuppressWarnings("rawtypes")
    private StickyRecyclerHeadersDecoration(HeaderAdapterSource adapterSource, RecyclerPagingHelper headerProvider) {
        this.adapterSource = adapterSource;
        this.headerProvider = headerProvider;
    }

    /** Drops the cached header views, e.g. after the data set changed. */
    public void invalidateHeaders() {
        headerViews.clear();
        headerRects.clear();
    }

    /**
     * Writes the view's margins into the given Rect, or zeros when its LayoutParams have no
     * margins. The RecyclerView.LayoutParams set in getHeaderView extend MarginLayoutParams, so
     * margins are kept there.
     */
    private void initMargins(Rect margins, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            margins.set(mlp.leftMargin, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }

    /**
     * Sets only top (vertical) or left (horizontal) and leaves the other sides as they were. The
     * header must already be laid out, because its height or width is read. Example: a 40 px
     * header with a 4 px top and 6 px bottom margin gives outRect.top = 50.
     */
    private void setInsetsForHeader(Rect outRect, View headerView, int orientation) {
        initMargins(insets, headerView);
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = headerView.getHeight() + insets.top + insets.bottom;
        } else {
            outRect.left = headerView.getWidth() + insets.left + insets.right;
        }
    }

    /**
     * An out-of-range position and a negative header id both count as no header, so a negative id
     * opts an item out.
     */
    private boolean hasHeader(int position) {
        return position >= 0 && position < adapterSource.getItemCount()
                && adapterSource.getHeaderId(position) >= 0;
    }

    /** True when the item at position starts a new section (first item, or header id changes). */
    private boolean hasNewHeader(int position, boolean reverse) {
        if (!hasHeader(position)) {
            return false;
        }
        // In reverse layout sections run from the last adapter position, so the last item counts
        // as the first.
        int first = reverse ? adapterSource.getItemCount() - 1 : 0;
        if (position == first) {
            return true;
        }
        // Example with ids [5, 5, 7], not reversed: position 1 compares 5 with 5 and starts
        // nothing, while position 2 compares 7 with 5 and starts a section.
        int previous = position + (reverse ? 1 : -1);
        long previousId = hasHeader(previous) ? adapterSource.getHeaderId(previous) : NO_HEADER_ID;
        return adapterSource.getHeaderId(position) != previousId;
    }

    /**
     * Returns the cached header for the item's header id and builds it on a miss. The holder is
     * bound with the position of the first item that asked for that id and is not rebound later,
     * so changed header content needs invalidateHeaders.
     */
    @SuppressWarnings("unchecked")
    public View getHeaderView(RecyclerView parent, int position) {
        long headerId = adapterSource.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerViews.get(headerId);
        if (holder == null) {
            holder = adapterSource.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;
            // Defaults to full width and wrapped height, so that the measure below and initMargins
            // have LayoutParams to read.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            adapterSource.onBindHeaderViewHolder(holder, position);
            // Along the scroll axis the header may take any size (UNSPECIFIED), while across it
            // the parent size is fixed. getChildMeasureSpec then removes the parent padding and
            // applies the header's own width or height.
            int orientation = headerProvider.getItemSpacing(parent);
            int widthSpec;
            int heightSpec;
            if (orientation == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // The header is laid out at the origin, and drawHeader moves it into place by
            // translating the canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerViews.put(headerId, holder);
        }
        return holder.itemView;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, itemView, parent, state);
        // A child with no adapter position gets no header space.
        int position = parent.getChildAdapterPosition(itemView);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Only the first item of a section is inset, so each section's header space appears once.
        if (hasNewHeader(position, headerProvider.canLoadMore(parent))) {
            View header = getHeaderView(parent, position);
            setInsetsForHeader(outRect, header, headerProvider.getItemSpacing(parent));
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        if (childCount <= 0 || adapterSource.getItemCount() <= 0) {
            return;
        }
        boolean reverse = headerProvider.canLoadMore(parent);
        int orientation = headerProvider.getItemSpacing(parent);
        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(itemView);
            // A child without a header is skipped even in slot 0, so no sticky header is drawn
            // while such an item is first.
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) continue;
            // The first visible child carries the sticky header of its section.
            boolean isSticky = i == 0;
            // The first child always draws its section's header, which keeps that header pinned.
            // Other children draw one only where their section begins.
            if (isSticky || hasNewHeader(position, reverse)) {
                View headerView = getHeaderView(parent, position);
                Rect headerRect = headerRects.get(position);
                if (headerRect == null) {
                    headerRect = new Rect();
                    headerRects.put(position, headerRect);
                }
                initHeaderBounds(headerRect, parent, headerView, itemView, isSticky, orientation, i);
                drawHeader(parent, canvas, headerView, headerRect);
            }
        }
    }

    /**
     * Vertically the header sits in the inset above the item, at item top + translation - header
     * height - bottom margin. A sticky header is then clamped to the top padding plus its top
     * margin. If the next section's header would overlap it, it is moved up to sit just above that
     * one.
     */
    private void initHeaderBounds(Rect bounds, RecyclerView parent, View header, View firstView,
                                  boolean sticky, int orientation, int childIndex) {
        initMargins(insets, header);
        int left;
        int top;
        if (orientation == RecyclerView.VERTICAL) {
            left = firstView.getLeft() + (int) firstView.getTranslationX() + insets.left;
            top = firstView.getTop() + (int) firstView.getTranslationY() - header.getHeight() - insets.bottom;
            if (sticky) {
                top = Math.max(top, parent.getPaddingTop() + insets.top);
                // The next section's header pushes the sticky one up.
                View next = findNextHeaderChild(parent, childIndex);
                if (next != null) {
                    int nextHeaderTop = next.getTop() + (int) next.getTranslationY() - header.getHeight()
                            - insets.bottom - insets.top;
                    // Example with margins and padding 0 and a 40 px header: item top -100 gives
                    // -140, clamped to 0. A next section item at 60 gives nextHeaderTop 20, and
                    // since 20 < 40, top becomes -20. This header's height stands in for the next
                    // one's.
                    if (nextHeaderTop < top + header.getHeight()) {
                        top = nextHeaderTop - header.getHeight();
                    }
                }
            }
        } else {
            // The horizontal branch places the header in the inset left of the item, then clamps
            // and pushes it along x.
            top = firstView.getTop() - (int) firstView.getTranslationY() + insets.top;
            left = firstView.getLeft() + (int) firstView.getTranslationX() - header.getWidth() - insets.right;
            if (sticky) {
                left = Math.max(left, parent.getPaddingLeft() + insets.left);
                View next = findNextHeaderChild(parent, childIndex);
                if (next != null) {
                    int nextHeaderLeft = next.getLeft() + (int) next.getTranslationX() - header.getWidth()
                            - insets.right - insets.left;
                    if (nextHeaderLeft < left + header.getWidth()) {
                        left = nextHeaderLeft - header.getWidth();
                    }
                }
            }
        }
        bounds.set(left, top, left + header.getWidth(), top + header.getHeight());
    }

    /** The next visible child after childIndex that starts a new section, or null. */
    private View findNextHeaderChild(RecyclerView parent, int childIndex) {
        // Scans only children after childIndex, in child order, and returns the first one that
        // starts a section.
        boolean reverse = headerProvider.canLoadMore(parent);
        for (int i = childIndex + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && hasNewHeader(position, reverse)) {
                return child;
            }
        }
        return null;
    }

    private void drawHeader(RecyclerView parent, Canvas canvas, View header, Rect offset) {
        canvas.save();
        // When the RecyclerView clips to its padding, the header is clipped the same way and does
        // not draw over the padding.
        if (parent.getClipToPadding()) {
            canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom());
        }
        // save and restore keep this clip and translation out of later drawing on the same canvas.
        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        canvas.restore();
    }
}
