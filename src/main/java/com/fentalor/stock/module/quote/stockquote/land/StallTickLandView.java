/*
 * Landscape five-level order-book and tick view. A radio group switches between the order-book
 * list (recyclerView) and the tick list (refreshLayout). setStock clears paging state and both
 * adapters, so rows from the previous stock are not shown. setFiveStall updates the order-book
 * tab's label after each update.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BaseFiveStallView;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

public class StallTickLandView extends BaseFiveStallView {

    private RadioGroup radioGroup;
    private RadioButton stallRadio;

    public StallTickLandView(Context context) {
        super(context);
    }

    @Override
    public void setStock(Stock stock) {
        super.setStock(stock);
        marketStatus = null;
        seq = 0;
        from = 0;
        adapter.clearData();
        fiveStallAdapter.clearData();

    }

    @Override
    public void setFiveStall(QuoteInfo data) {
        super.setFiveStall(data);
        // Relabelling happens only while the view is visible.
        if (visible) {
            // The flag is false for grey-market or HS stocks, which get the 5-level label. Other
            // stocks get the 1-level label only when HK quote permission is 1; otherwise the label
            // is left as it is.
            boolean isNotHKStock = !data.getStock().isGrey_flag() && !data.getStock().isHSStock();
            if (!isNotHKStock) {
                stallRadio.setText(ResUtils.getString(R.string.market_depth_5_level));
            } else if (SingleManager.getUserInfo().getHKQuotePermission() == 1) {
                stallRadio.setText(ResUtils.getString(R.string.market_depth_1_level));
            }
        }
    }

    @Override
    protected void initViews(Context context) {
        super.initViews (context);
        adapter.setShowingDirection (true);

        radioGroup = findViewById(R.id.radio_fall_tick);
        stallRadio =findViewById(R.id.radio_stall);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked( group,  checkedId));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stall_tick_land;
    }

    /**
     * Checked ids other than the two known tabs leave both lists unchanged.
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_stall) {
            recyclerView.setVisibility(VISIBLE);
            refreshLayout.setVisibility(GONE);
        } else if (checkedId == R.id.radio_tick) {
            recyclerView.setVisibility(GONE);
            refreshLayout.setVisibility(VISIBLE);
        }
    }
}
