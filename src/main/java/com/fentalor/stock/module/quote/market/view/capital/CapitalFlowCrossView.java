/*
 * Floating panel that shows one capital flow point under the chart's cross line: a date, three
 * share flow amounts and two index values, each colored by the sign of its amount or change.
 * hkSharesMode decides which fields of the point the rows read and which labels setHkSharesMode
 * shows. Values are read in the current mode at each setCrossData call, while labels change only
 * inside setHkSharesMode. The owning layout turns rows on and off through the show and visibility
 * methods as its buttons are toggled.
 */
package com.fentalor.stock.module.quote.market.view.capital;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.CapitalFlowPoint;
import com.fentalor.stock.utils.ResUtils;

import app.quote.calc.QuoteTextFormatter;

import app.chart.render.ChartPainter;

import app.util2.AppUtils2;

public class CapitalFlowCrossView extends LinearLayout {
    private TextView dateText;
    private TextView cnSharesLabel;
    private TextView shSharesLabel;
    private TextView szSharesLabel;
    private TextView shIndexLabel;
    private TextView szIndexLabel;

    private TextView cnSharesText;
    private TextView shSharesText;
    private TextView szSharesText;
    private TextView shIndexText;
    private TextView szIndexText;

    private boolean shIndexShown = true;
    private boolean szIndexShown = false;
    private boolean cnSharesShown = false;
    private boolean shSharesShown = true;
    private boolean szSharesShown = false;
    /**
     * Read by setCrossData on every call; false makes the rows read the mainland fields of the
     * point.
     */
    private boolean hkSharesMode = false;

    public CapitalFlowCrossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated rows become children of this layout and can be
        // found by id below.
        LayoutInflater.from(context).inflate(R.layout.cross_capital_flow, this, true);
        dateText = findViewById(R.id.tv_date);
        cnSharesLabel = findViewById(R.id.cn_shares_label);
        shSharesLabel = findViewById(R.id.sh_shares_label);
        szSharesLabel = findViewById(R.id.sz_shares_label);
        shIndexLabel = findViewById(R.id.sh_index_label);
        szIndexLabel = findViewById(R.id.sz_index_label);
        cnSharesText = findViewById(R.id.cn_shares);
        shSharesText = findViewById(R.id.sh_shares);
        szSharesText = findViewById(R.id.sz_shares);
        shIndexText = findViewById(R.id.sh_index);
        szIndexText = findViewById(R.id.sz_index);
    }

    /**
     * showShIndex and showSzIndex are exclusive: each makes its own index row visible and sets the
     * other to GONE.
     */
    public void showShIndex() {
        findViewById(R.id.layout_sh_index).setVisibility(VISIBLE);
        findViewById(R.id.layout_sz_index).setVisibility(GONE);
    }

    /**
     * The share row setters look up their container by id on each call and switch it between
     * VISIBLE and GONE, never INVISIBLE, so a hidden row takes no space.
     */
    public void setCnSharesVisible(boolean visible) {
        findViewById(R.id.layout_cn_shares).setVisibility(visible ? VISIBLE : GONE);
    }

    public void showSzIndex() {
        findViewById(R.id.layout_sz_index).setVisibility(VISIBLE);
        findViewById(R.id.layout_sh_index).setVisibility(GONE);
    }

    public void setSzSharesVisible(boolean visible) {
        findViewById(R.id.layout_sz_shares).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * data must be non-null; the background color is applied again on every call.
     */
    public void setCrossData(CapitalFlowPoint data) {
        setBackgroundColor(ResUtils.getColor(R.color.floatBackground));
        dateText.setText(ChartPainter.formatDateTime(data.time));
        // In HK mode the three share rows read hkSharesAll, hkSharesSh and hkSharesSz in place of
        // cnSharesAll, shSharesAll and szSharesAll. Each amount is formatted with 2 as its second
        // argument, and its sign picks the text color.
        cnSharesText.setText(QuoteTextFormatter.formatScaledAmount(hkSharesMode ? data.hkSharesAll : data.cnSharesAll, 2, true));
        cnSharesText.setTextColor(QuoteTextFormatter.getSignColor(hkSharesMode ? data.hkSharesAll : data.cnSharesAll));
        shSharesText.setText(QuoteTextFormatter.formatScaledAmount(hkSharesMode ? data.hkSharesSh : data.shSharesAll, 2, true));
        shSharesText.setTextColor(QuoteTextFormatter.getSignColor(hkSharesMode ? data.hkSharesSh : data.shSharesAll));
        szSharesText.setText(QuoteTextFormatter.formatScaledAmount(hkSharesMode ? data.hkSharesSz : data.szSharesAll, 2, true));
        szSharesText.setTextColor(QuoteTextFormatter.getSignColor(hkSharesMode ? data.hkSharesSz : data.szSharesAll));

        // In HK mode the SH index row shows hsiIndex and is colored by hsiIndexChange. The color
        // follows the change, not the shown level, so a positive level with a negative change gets
        // the falling color.
        shIndexText.setText(AppUtils2.formatFixed(2, hkSharesMode ? data.hsiIndex : data.shIndex));
        shIndexText.setTextColor(QuoteTextFormatter.getSignColor(hkSharesMode ? data.hsiIndexChange : data.shIndexChange));
        // The SZ index row reads the SZ fields in both modes.
        szIndexText.setText(AppUtils2.formatFixed(2, data.szIndex));
        szIndexText.setTextColor(QuoteTextFormatter.getSignColor(data.szIndexChange));
    }

    /**
     * Only the labels change here; the values keep the old mode until the next setCrossData call
     * reads the new flag.
     */
    public void setHkSharesMode(boolean hkSharesMode) {
        this.hkSharesMode = hkSharesMode;
        cnSharesLabel.setText(ResUtils.getString(this.hkSharesMode ? R.string.hk_shares_all : R.string.cn_shares_all));
        shIndexLabel.setText(ResUtils.getString(this.hkSharesMode ? R.string.hsi_index : R.string.sh_index_));
        shSharesLabel.setText(ResUtils.getString(this.hkSharesMode ? R.string.hk_shares_sh : R.string.sh_shares_all));
        szSharesLabel.setText(ResUtils.getString(this.hkSharesMode ? R.string.hk_shares_sz : R.string.sz_shares_all));
    }

    public void setShSharesVisible(boolean visible) {
        findViewById(R.id.layout_sh_shares).setVisibility(visible ? VISIBLE : GONE);
    }
}
