/*
 * A card with a header row and five fixed entry rows that previews the first bull-and-bear
 * signals. setData spreads up to five list entries over the rows and hides the card when there are
 * none. The header's right-hand text carries an arrow and opens the full list screen, passing the
 * type and stock id stored through the two setters.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.market.BullAndBearListActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ThrottleGate;

import app.util2.UIUtil;

public class BullAndBearView extends LinearLayout {

    /**
     * Header row; its value text acts as the link to the full list.
     */
    private GapLayout gapLayout;
    private BullAndBearItemView firstItemView;
    private BullAndBearItemView secondItemView;
    private BullAndBearItemView thirdItemView;
    private BullAndBearItemView fourthItemView;
    private BullAndBearItemView fifthItemView;
    /**
     * Passed to the list screen only when it opens, so setStockId and setType just need to be
     * called before the tap.
     */
    private String stockId;
    private String type;

    public BullAndBearView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BullAndBearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Throttled like the item taps. Forwards the type and stock id stored at the moment of the
     * tap, which stay null if the setters were never called.
     */
    private void onMoreClick(View v) {
        if (!ThrottleGate.isIntervalElapsed()) {
            return;
        }
        BullAndBearListActivity.start(getContext(), type, stockId);
    }

    private void initView() {
        setOrientation(VERTICAL);
        View rootView = inflate(getContext(), R.layout.bull_and_bear_layout, this);
        gapLayout = rootView.findViewById(R.id.gap_bull_and_bear);
        // Keeps the arrow 6dp from the text, and makes the key text bold through its paint rather
        // than through a typeface.
        gapLayout.getmValue1Tv().setCompoundDrawablePadding(UIUtil.dpToPx(6.0F));
        gapLayout.getmKeyTv().getPaint().setFakeBoldText(true);
        Drawable drawable = ResUtils.getDrawable(R.drawable.ic_arrow_item_right);
        gapLayout.getmValue1Tv().setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        gapLayout.getmValue1Tv().setOnClickListener(this::onMoreClick);
        firstItemView = rootView.findViewById(R.id.bull_and_bear_item_view_1);
        secondItemView = rootView.findViewById(R.id.bull_and_bear_item_view_2);
        thirdItemView = rootView.findViewById(R.id.bull_and_bear_item_view_3);
        fourthItemView = rootView.findViewById(R.id.bull_and_bear_item_view_4);
        fifthItemView = rootView.findViewById(R.id.bull_and_bear_item_view_5);
    }

    public void setData(PbSignalResponse bean) {
        // A null list counts as empty and hides the whole card.
        int size = bean.list != null ? bean.list.size() : 0;
        if (size > 0) {
            // Each row gets its entry or null: with three entries, rows four and five get null and
            // hide themselves. Entries after the fifth are not shown.
            firstItemView.setData(size > 0 ? bean.list.get(0) : null);
            secondItemView.setData(size > 1 ? bean.list.get(1) : null);
            thirdItemView.setData(size > 2 ? bean.list.get(2) : null);
            fourthItemView.setData(size > 3 ? bean.list.get(3) : null);
            fifthItemView.setData(size > 4 ? bean.list.get(4) : null);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
