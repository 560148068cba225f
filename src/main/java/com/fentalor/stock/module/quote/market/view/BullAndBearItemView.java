/*
 * A single horizontal row that shows one bull-and-bear signal entry: the signal's time and
 * indicator name, a stock label, and the name of a top pick. setData fills the texts, or hides the
 * row when it gets null. The two clickable texts open the stock detail screen for the signal stock
 * or for the top pick of the entry kept from the last setData call.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.PbSignalResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ThrottleGate;

import util.DateUtils;

public class BullAndBearItemView extends LinearLayout {

    private TextView thirdItemTv;
    private TextView typeTv;
    private TextView stockTv; // 股票信号
    private TextView smartSelectTv; // 智能选股
    private PbSignalResponse.ListBean listBean;
    /**
     * Shown in each slot whose part of the entry is missing.
     */
    private final String emptyText = ResUtils.getString(R.string.havent);
    private Context context;

    public BullAndBearItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BullAndBearItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Throttled through ThrottleGate, so taps that come before its interval has passed are
     * dropped. Does nothing when the entry has no top pick.
     */
    private void onTopClick(View v) {
        if (!ThrottleGate.isIntervalElapsed()) {
            return;
        }
        if (null == listBean.top) {
            return;
        }
        StockDetailActivity.startActivity(getContext(), listBean.top.market, listBean.top.symbol);
    }

    /**
     * Uses the same throttling as onTopClick, but opens the signal stock's detail page.
     */
    private void onSignalClick(View v) {
        if (!ThrottleGate.isIntervalElapsed()) {
            return;
        }
        if (null == listBean.signal) {
            return;
        }
        StockDetailActivity.startActivity(getContext(),
                listBean.signal.market,
                listBean.signal.symbol);
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        // Attaches the row layout to this view, so the lookups below find its children.
        View rootView = inflate(context, R.layout.bull_and_bear_item_view, this);
        thirdItemTv = rootView.findViewById(R.id.tv_date);
        typeTv = rootView.findViewById(R.id.tv_type);
        stockTv = rootView.findViewById(R.id.text_stock);
        smartSelectTv = rootView.findViewById(R.id.tv_smart_select);
        smartSelectTv.setOnClickListener(this::onTopClick);
        stockTv.setOnClickListener(this::onSignalClick);
    }

    public void setData(PbSignalResponse.ListBean listBean) {
        // Kept for the click handlers, which read it when a tap happens.
        this.listBean = listBean;
        if (listBean == null) {
            setVisibility(GONE);
        } else {
            if (listBean.signal !=null) {
                // latestTime is a number in yyyyMMddHHmmssSSS form; it is turned into text and cut
                // down to HH:mm:ss.
                thirdItemTv.setText(DateUtils.reformatDate(String.valueOf(listBean.signal.latestTime), "yyyyMMddHHmmssSSS", "HH:mm:ss"));
                typeTv.setText(listBean.signal.indicatorsName);
            } else {
                thirdItemTv.setText(emptyText);
                typeTv.setText(emptyText);
            }

            if (listBean.top != null) {
                smartSelectTv.setText(listBean.top.name);
            } else {
                smartSelectTv.setText(emptyText);
            }

            if (listBean.signal != null) {
                // The label reads as name, space, symbol, dot, upper-cased market.
                stockTv.setText(listBean.signal.name + " " + listBean.signal.symbol + "." + listBean.signal.market.toUpperCase());
            } else {
                stockTv.setText(emptyText);
            }
            // Made visible again because an earlier null call may have hidden the row.
            setVisibility(VISIBLE);
        }
    }
}
