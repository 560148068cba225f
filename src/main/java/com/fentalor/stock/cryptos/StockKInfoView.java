/*
 * Lays out a grid of KInfoView cells, each half the screen width less 16dp. The set and order of
 * the cells come from an IKInfoStrategy. initStrategy rebuilds the id-to-PankouData map and all
 * cells, and setKlinePoint lets the strategy fill that map for one chart point.
 * notifyDataSetChanged then copies each entry onto the cell at the same position.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import androidx.lifecycle.Observer;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.KInfoView;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.LinkedHashMap;
import java.util.Map;

public class StockKInfoView extends GridLayout {
    private final LayoutInflater mInflater;
    /**
     * Insertion order follows strategy.initModel(), and the i-th entry drives the i-th child view.
     */
    private final LinkedHashMap<Integer, PankouData> mMap = new LinkedHashMap<>();

    /**
     * Half of the screen width after 16dp of margin: if dp2px(16) returns 48, a 1080 px screen
     * gives (1080 - 48) / 2 = 516 px.
     */
    private final int columnWidth = (getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(16.0F)) / 2;

    public StockKInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initStrategy(new CommonKInfoStrategy());
    }

    private void notifyDataSetChanged() {
        int childCount = getChildCount();
        int index = 0;
        for (Map.Entry<Integer, PankouData> pankouDataEntry : mMap.entrySet()) {
            PankouData value = pankouDataEntry.getValue();
            KInfoView kInfoView;
            // Existing children are reused by position. Only newly inflated cells get a title,
            // which is taken from the entry key as a string resource.
            if (index < childCount) {
                kInfoView = (KInfoView) getChildAt(index);
            } else {
                kInfoView = (KInfoView) mInflater.inflate(R.layout.item_kline_info_cryptos, this, false);
                LayoutParams layoutParams = (LayoutParams) kInfoView.getLayoutParams();
                layoutParams.width = columnWidth;
                kInfoView.setLayoutParams(layoutParams);
                addView(kInfoView);
                kInfoView.setTitle(ResUtils.getString(pankouDataEntry.getKey()));
            }
            kInfoView.setValue(value.getValue());
            kInfoView.setColor(value.getColor());
            kInfoView.setVisibility(value.getVisibility());
            index++;
        }
    }

    public final Observer<IKInfoStrategy> strategyObserver = (strategy) -> {
        initStrategy(strategy);
    };

    private IKInfoStrategy mInfoStrategy;

    public void initStrategy(IKInfoStrategy strategy) {
        // A null strategy leaves the current map and cells untouched.
        if (strategy == null)
            return;
        mMap.clear();
        mInfoStrategy = strategy;
        for (int id : strategy.initModel()) {
            mMap.put(id, new PankouData(id));
        }
        // All cells are dropped so the next pass inflates them again, with titles for the new ids.
        removeAllViews();
        notifyDataSetChanged();
    }

    public void setKlinePoint(Stock stock, int type, KLineNode item, int position) {
        if (mInfoStrategy == null)
            return;
        mInfoStrategy.setData(type, stock, item, position, mMap);
        notifyDataSetChanged();
    }


}
