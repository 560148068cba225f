package com.fentalor.stock.module.quote.monitor.view.stickyRecyclerHeader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.utils.RecyclerPagingHelper;
import com.fentalor.stock.utils.StickyHeaderLayoutInfo;

import zic.HeaderAdapterSource;
import zic.HeaderDrawHelper;
import zic.HeaderDrawer;
import zic.HeaderInsetsCalculator;
import zic.HeaderStickyChecker;
import zic.HeaderViewFactory;

/**
 * ItemDecoration that reserves space for section headers and draws them
 * (sticky when needed) over the items of a {@link RecyclerView}.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final HeaderAdapterSource adapterSource;
    private final HeaderViewFactory headerViewFactory;
    private final RecyclerPagingHelper headerProvider;
    private final HeaderDrawer headerDrawer;
    private final HeaderInsetsCalculator insetsCalculator;
    private final HeaderStickyChecker stickyChecker;
    /**
     * Reused per adapter position across frames, so onDrawOver allocates a Rect only the first
     * time a position draws a header.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    /**
     * Scratch Rect that insetsCalculator refills on every call; its values only hold inside
     * setInsetsForHeader.
     */
    private final Rect insets = new Rect();

    /**
     * The private constructors chain so that one headerProvider and one insetsCalculator are
     * shared by the drawer, the view factory and the sticky checker.
     */
    public StickyRecyclerHeadersDecoration(HeaderAdapterSource adapterSource) {
        this(adapterSource, new StickyHeaderLayoutInfo(), new HeaderInsetsCalculator());
    }

    private StickyRecyclerHeadersDecoration(
            HeaderAdapterSource adapterSource, RecyclerPagingHelper headerProvider , HeaderInsetsCalculator insetsCalculator) {
        this(adapterSource, new HeaderDrawer(headerProvider),
                headerProvider, insetsCalculator, new HeaderDrawHelper(adapterSource, headerProvider));
    }

    private StickyRecyclerHeadersDecoration(
            HeaderAdapterSource adapterSource, HeaderDrawer headerDrawer, RecyclerPagingHelper headerProvider ,
            HeaderInsetsCalculator insetsCalculator, HeaderViewFactory headerViewFactory) {
        this(adapterSource, headerDrawer, headerProvider, insetsCalculator, headerViewFactory,
                new HeaderStickyChecker(adapterSource, headerViewFactory, headerProvider, insetsCalculator));
    }

    private StickyRecyclerHeadersDecoration(
                                            HeaderAdapterSource adapterSource,
                                            HeaderDrawer headerDrawer,
                                            RecyclerPagingHelper headerProvider ,
                                            HeaderInsetsCalculator insetsCalculator,
                                            HeaderViewFactory headerViewFactory,
                                            HeaderStickyChecker stickyChecker) {
        this.adapterSource = adapterSource;
        this.headerViewFactory = headerViewFactory;
        this.headerProvider = headerProvider;
        this.headerDrawer = headerDrawer;
        this.insetsCalculator = insetsCalculator;
        this.stickyChecker = stickyChecker;
    }

    /**
     * Only one side is set. Vertical lists push the item down, horizontal lists push it right.
     * Example: a 40px header with 8px top and 4px bottom insets gives outRect.top = 52.
     */
    private void setInsetsForHeader(Rect outRect, View headerView, int orientation) {
        insetsCalculator.dpl(insets, headerView);
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = headerView.getHeight() + insets.top + insets.bottom;
        } else {
            outRect.left = headerView.getWidth() + insets.left + insets.right;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, itemView, parent, state);
        int position = parent.getChildAdapterPosition(itemView);
        // Views with no adapter position get no extra offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // Space is reserved only for positions where stickyChecker.znc agrees, so that gap matches
        // what onDrawOver draws into.
        if (stickyChecker.znc(position, headerProvider.dpl(parent))) {
            View header = getHeaderView(parent, position);
            int orientation = headerProvider.vtn(parent);
            setInsetsForHeader(outRect, header, orientation);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        // An empty list or adapter has no headers to draw.
        if (childCount <= 0 || adapterSource.getItemCount() <= 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(itemView);
            if (position == RecyclerView.NO_POSITION) continue;
            // A header is drawn when this child holds the sticky header or its position needs its
            // own header.
            boolean isSticky = stickyChecker.eev(itemView, headerProvider.vtn(parent), position);
            if (isSticky || stickyChecker.znc(position, headerProvider.dpl(parent))) {

                View headerView = headerViewFactory.vtn(parent, position);
                Rect headerRect = headerRects.get(position);
                if (headerRect == null) {
                    headerRect = new Rect();
                    headerRects.put(position, headerRect);
                }
                // The rect must be filled before drawing, because the drawer places the header
                // with it.
                stickyChecker.eo(headerRect, parent, headerView, itemView, isSticky);
                headerDrawer.vtn(parent, canvas, headerView, headerRect);
            }
        }
    }

    public View getHeaderView(RecyclerView parent, int position) {
        return headerViewFactory.vtn(parent, position);
    }
}
