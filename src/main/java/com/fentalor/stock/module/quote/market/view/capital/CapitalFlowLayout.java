/*
 * Wraps the capital flow chart with a floating cross panel, unit and update time texts, and two
 * button groups, one for mainland series and one for HK series. Chart callbacks drive the rest: a
 * range with no points asks the load more listener for data. A moving cross line places the panel
 * on one edge of the chart, fills it and passes the point to the cross listener. Series buttons
 * add or remove chart indicators by code and show or hide the matching panel rows. setData feeds
 * responses to the chart through a loader, and setHkSharesMode switches the chart, the panel and
 * the visible button group together.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.CapitalFlowPoint;
import com.fentalor.stock.module.quote.api.response.CapitalFlowKlineResponse;
import com.fentalor.stock.module.quote.market.adapter.CapitalFlowDataLoader;
import com.fentalor.stock.utils.ResUtils;

import app.util2.ValueUtils;

import app.kline.ChartRenderUtils;

public class CapitalFlowLayout extends ConstraintLayout {
    private CapitalFlowView chartView;
    private TextView unitText;
    private TextView updateTimeText;
    private CapitalFlowCrossView crossView;

    private TextView shIndexText;
    private TextView szIndexText;
    private TextView cnStockText;
    private TextView shStockText;
    private TextView szStockText;
    private TextView hsiIndexText;
    private TextView hkSharesText;
    private TextView hkShSharesText;
    private TextView hkSzSharesText;

    private Group cnGroup;
    private Group hkGroup;

    private CrossListener crossListener;
    private LoadMoreListener loadMoreListener;
    /**
     * Loader built around the chart view, so responses passed to setData reach the chart through
     * it.
     */
    private CapitalFlowDataLoader adapter;
    private CapitalFlowKlineResponse klineData;
    /**
     * Starts false, matching the initial state below in which the mainland group is shown and the
     * HK group hidden.
     */
    private boolean hkSharesMode = false;

    public CapitalFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_capital_flow, this, true);
        chartView = findViewById(R.id.capital_flow_view);
        chartView.setRowNum(4);
        chartView.setDrawStepLine(false);
        crossView = findViewById(R.id.cross_capital);
        unitText = findViewById(R.id.tv_unit);
        updateTimeText = findViewById(R.id.tv_update_time);

        shIndexText = findViewById(R.id.tv_sh_index);
        szIndexText = findViewById(R.id.tv_sz_index);
        cnStockText = findViewById(R.id.tv_cn_stock);
        shStockText = findViewById(R.id.tv_sh_stock);
        szStockText = findViewById(R.id.tv_sz_stock);
        hkSharesText = findViewById(R.id.tv_hk_shares);
        hkShSharesText = findViewById(R.id.tv_hk_sh_shares);
        hkSzSharesText = findViewById(R.id.tv_hk_sz_shares);
        hsiIndexText = findViewById(R.id.tv_hsi_index);

        cnGroup = findViewById(R.id.group_cn_list);
        hkGroup = findViewById(R.id.group_hk_list);
        // The loader is created only after the chart view is found, since it is constructed with
        // that view.
        adapter = new CapitalFlowDataLoader(chartView);
        chartView.setHkSharesMode(hkSharesMode);
        chartView.clear();
        chartView.setAutoHideCrossLine(true);
        chartView.setHardwareAccelerationEnabled(false);
        chartView.setTextHeight(ChartRenderUtils.dip2px(20f));
        // This default index code matches the SH index button selected below; onShIndexClick sets
        // the same code.
        chartView.setIndexCode("000001");
        chartView.setOnKLineListener(new CapitalFlowView.KLineListener() {
            @Override
            public void onRangeChanged(int maPos, int maPointCount, int rightRest, boolean main) {
                // More data is requested only when the reported point count is 0; the other range
                // arguments are not used here.
                if (maPointCount == 0 && loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onCrossLineMoved(int idx, @Nullable CapitalFlowPoint mainPoint,
                                           @Nullable CapitalFlowPoint subPoint, boolean overpoint) {
                // The listener also receives a null point, which happens when the cross line has
                // no point, so it can clear its own display.
                if (crossListener != null) {
                    crossListener.onCrossData(mainPoint);
                }
                if (mainPoint == null) {
                    crossView.setVisibility(GONE);
                } else {
                    LayoutParams params = (LayoutParams) crossView.getLayoutParams();
                    // When overpoint is true the panel is pinned to the chart's end edge,
                    // otherwise to its start edge. The opposite constraint is cleared first
                    // because ConstraintLayout centers a view constrained on both edges.
                    if (overpoint) {
                        params.startToStart = LayoutParams.UNSET;
                        params.endToEnd = chartView.getId();
                    } else {
                        params.endToEnd = LayoutParams.UNSET;
                        params.startToStart = chartView.getId();
                    }
                    // Setting the params again is what makes the changed constraints take effect
                    // in the next layout pass.
                    crossView.setLayoutParams(params);
                    crossView.setVisibility(VISIBLE);
                    crossView.setCrossData(mainPoint);
                }
            }
        });
        chartView.setOnUnitDateListener(new CapitalFlowView.UnitDateListener() {
            @Override
            public void onDateChanged(String lastDate) {
                updateTimeText.setText(ResUtils.getFormattedString(getContext(), R.string.update_date, lastDate));
            }

            @Override
            public void onUnitChanged(String unit) {
                // An empty unit is ignored, so the previous unit text stays.
                if (ValueUtils.isNotEmpty(unit)) unitText.setText(unit);
            }
        });

        cnGroup.setVisibility(VISIBLE);
        hkGroup.setVisibility(GONE);

        // Each button group starts with its total series selected; the share click handlers rely
        // on at least one series per group staying selected.
        cnStockText.setSelected(true);
        shStockText.setSelected(false);
        szStockText.setSelected(false);

        shIndexText.setSelected(true);
        szIndexText.setSelected(false);

        cnStockText.setOnClickListener(this::onCnStockClick);
        shStockText.setOnClickListener(this::onShStockClick);
        szStockText.setOnClickListener(this::onSzStockClick);
        shIndexText.setOnClickListener(this::onShIndexClick);
        szIndexText.setOnClickListener(this::onSzIndexClick);

        hkSharesText.setSelected(true);
        hkShSharesText.setSelected(false);
        hkSzSharesText.setSelected(false);

        // The HSI index button has no click listener, so it stays selected and cannot be toggled
        // from this layout.
        hsiIndexText.setSelected(true);

        hkSharesText.setOnClickListener(this::onHkSharesClick);
        hkShSharesText.setOnClickListener(this::onHkShSharesClick);
        hkSzSharesText.setOnClickListener(this::onHkSzSharesClick);
    }

    /**
     * The two index buttons are exclusive: selecting one deselects the other, switches the chart's
     * index code and shows the matching panel row. Tapping the already selected button just
     * applies the same state again.
     */
    private void onShIndexClick(View v) {
        shIndexText.setSelected(true);
        szIndexText.setSelected(false);
        chartView.setIndexCode("000001");
        crossView.showShIndex();
    }

    private void onSzIndexClick(View v) {
        szIndexText.setSelected(true);
        shIndexText.setSelected(false);
        chartView.setIndexCode("399001");
        crossView.showSzIndex();
    }

    // A series can only be deselected while another series of the group stays selected
    private void onCnStockClick(View v) {
        if (cnStockText.isSelected()) {
            if (!shStockText.isSelected() && !szStockText.isSelected()) return;
            cnStockText.setSelected(false);
            chartView.removeIndicator("HKSCHS");
        } else {
            cnStockText.setSelected(true);
            chartView.addIndicator("HKSCHS");
        }
        // v is the clicked button, so after the toggle v.isSelected() gives its new state; an
        // early return above leaves the chart and panel unchanged.
        crossView.setCnSharesVisible(v.isSelected());
    }

    private void onShStockClick(View v) {
        if (shStockText.isSelected()) {
            if (!cnStockText.isSelected() && !szStockText.isSelected()) return;
            shStockText.setSelected(false);
            chartView.removeIndicator("HKSCSH");
        } else {
            shStockText.setSelected(true);
            chartView.addIndicator("HKSCSH");
        }
        crossView.setShSharesVisible(v.isSelected());
    }

    private void onSzStockClick(View v) {
        if (szStockText.isSelected()) {
            if (!cnStockText.isSelected() && !shStockText.isSelected()) return;
            szStockText.setSelected(false);
            chartView.removeIndicator("HKSCSZ");
        } else {
            szStockText.setSelected(true);
            chartView.addIndicator("HKSCSZ");
        }
        crossView.setSzSharesVisible(v.isSelected());
    }
    
    /**
     * The HK buttons drive the same three panel rows as the mainland ones, HK total to the first
     * row, SH to the second and SZ to the third, because in HK mode the panel relabels those rows.
     */
    private void onHkSharesClick(View v) {
        if (hkSharesText.isSelected()) {
            if (!hkShSharesText.isSelected() && !hkSzSharesText.isSelected()) return;
            hkSharesText.setSelected(false);
            chartView.removeIndicator("HSSCHK");
        } else {
            hkSharesText.setSelected(true);
            chartView.addIndicator("HSSCHK");
        }
        crossView.setCnSharesVisible(v.isSelected());
    }

    private void onHkShSharesClick(View v) {
        if (hkShSharesText.isSelected()) {
            if (!hkSharesText.isSelected() && !hkSzSharesText.isSelected()) return;
            hkShSharesText.setSelected(false);
            chartView.removeIndicator("SHSCHK");
        } else {
            hkShSharesText.setSelected(true);
            chartView.addIndicator("SHSCHK");
        }
        crossView.setShSharesVisible(v.isSelected());
    }
    
    private void onHkSzSharesClick(View v) {
        if (hkSzSharesText.isSelected()) {
            if (!hkSharesText.isSelected() && !hkShSharesText.isSelected()) return;
            hkSzSharesText.setSelected(false);
            chartView.removeIndicator("SZSCHK");
        } else {
            hkSzSharesText.setSelected(true);
            chartView.addIndicator("SZSCHK");
        }
        crossView.setSzSharesVisible(v.isSelected());
    }

    /**
     * The response is also kept in klineData; what is drawn depends on how the loader handles it
     * for the chart.
     */
    public void setData(CapitalFlowKlineResponse data) {
        klineData = data;
        adapter.handleResponse(data);
    }

    /**
     * Selection states of the two groups are kept apart, so switching modes shows each group's
     * buttons as they were last left.
     */
    public void setHkSharesMode(boolean hkSharesMode) {
        this.hkSharesMode = hkSharesMode;
        chartView.setHkSharesMode(hkSharesMode);
        crossView.setHkSharesMode(this.hkSharesMode);
        if (this.hkSharesMode) {
            cnGroup.setVisibility(GONE);
            hkGroup.setVisibility(VISIBLE);
        } else {
            cnGroup.setVisibility(VISIBLE);
            hkGroup.setVisibility(GONE);
        }
    }

    public void setOnCrossCallBack(CrossListener listener) {
        this.crossListener = listener;
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Only clears the chart; new content comes from the next setData call.
     */
    public void reload() {
        chartView.clear();
    }

    public interface CrossListener {
        void onCrossData(CapitalFlowPoint data);
    }

    /**
     * Called from the chart's range callback when the visible range reports zero points.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
