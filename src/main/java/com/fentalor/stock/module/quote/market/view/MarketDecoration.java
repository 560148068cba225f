/*
 * Spaces the cells of a RecyclerView market page by the type of item at each adapter position.
 * Section-style items get a 10 dp gap above them, and quote cells in the grid get 1 dp gaps.
 */
package com.fentalor.stock.module.quote.market.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.EtfMarketItem;
import com.fentalor.stock.bean.market.MarketBreadthBean;
import com.fentalor.stock.bean.market.ModuleEntrancePage;
import com.fentalor.stock.bean.market.QuoteItem;
import com.fentalor.stock.bean.market.TagHolder;
import com.fentalor.stock.bean.market.TitledTag;
import com.fentalor.stock.utils.ResUtils;

import java.util.List;

import app.util2.UIUtil;

public class MarketDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    /**
     * Items are looked up by adapter position, so this must be the same list, in the same order,
     * that the adapter shows.
     */
    private List<TagHolder> items;

    public MarketDecoration(List<TagHolder> items) {
        this.items = items;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ResUtils.getColor(R.color.market_background));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // NO_POSITION comes back for a view that has no adapter position, such as one being
        // removed. Indexing items with it would throw.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // An item of a type not tested here keeps whatever offsets super set.
        if (items.get(position) instanceof TitledTag) {
            outRect.set(0,UIUtil.dpToPx(10.0F),0,0);
        } else if (items.get(position) instanceof QuoteItem) {
            // A quote cell in the last grid column gets no right gap. Every other cell gets a 1dp
            // right gap, so cells are separated by 1dp lines.
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            // The layout manager is cast to GridLayoutManager just above, so the RecyclerView must
            // use one whenever quote items are present.
            int spanCount = layoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
            // With spanCount 4, a one-span cell at span index 3 gives 3 + 1 = 4 and is last in its
            // row. At index 1 it gives 2, so it gets the right gap.
            if (lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) == spanCount){
                outRect.set(0, UIUtil.dpToPx(1.0F),0,0);
            } else {
                outRect.set(0, UIUtil.dpToPx(1.0F),UIUtil.dpToPx(1.0F),0);
            }
        }else if (items.get(position) instanceof EtfMarketItem) {
            outRect.set(0, UIUtil.dpToPx(10.0F), 0, 0);
        } else if (items.get(position) instanceof MarketBreadthBean) {
            outRect.set(0, UIUtil.dpToPx(10.0F), 0, 0);
        }else if (items.get(position) instanceof ModuleEntrancePage) {
            outRect.set(0, UIUtil.dpToPx(10.0F), 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
