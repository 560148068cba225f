/*
 * Landscape chart panel built on the portrait panel. initViews binds the landscape layout into the
 * portrait panel's shared fields, and the overrides of initChart, onKLineData and pauseChart add a
 * chip distribution view. The drawing tools are wired through a shape selector. setDrawToolsLayout
 * has to be called before a shape is picked, because the selection handler reads its config. The
 * static chipOff flag is shared by every instance and is checked whenever chip visibility or
 * loading is decided.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.fentalor.stock.databinding.LayoutLandChartsBinding;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.port.ChartsPortLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionLayout;
import com.zaldavex.draw.DrawConfig;

import app.kline.KLinePoint;
import kline.settings.KlineCoreSettings;
import lantedor.DrawStatusListener;

/**
 * Landscape chart panel: the portrait panel's charts with the drawing tools and, on the day
 * K-line, the chip distribution beside the chart unless chipOff is set.
 */
public class ChartsLandLayout extends ChartsPortLayout {

    /**
     * Set when the landscape page closes; the chart settings dialog clears it when it opens the
     * landscape page.
     */
    public static boolean chipOff;

    private ShapeSelectorLayout shapeSelectorLayout;
    private ChipDistributionLayout chipLayout;
    private View exitDrawView;
    private DrawToolsLayout drawToolsLayout;
    private int tsIndex;

    public ChartsLandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Inflating with this as the parent attaches the landscape views to this layout. The lines
        // that follow point the inherited fields at those views, so the portrait logic drives
        // them.
        LayoutLandChartsBinding binding = LayoutLandChartsBinding.inflate(LayoutInflater.from(getContext()), this);
        tabLayout = binding.chartsTab;
        tabLayout.setLandScreen(true);
        chartContainer = binding.chartViewContainer;
        stateLayout = binding.stateLayout;
        seltaLixView = binding.seltaLixView;
        minuteTab = binding.klineMiniView;
        tickCloseView = binding.tickCloseView;
        tickLayout = binding.buySellTradeView;
        shapeSelectorLayout = binding.shapeSelectorLayout;
        chipLayout = binding.chipDistributionLayout;
        exitDrawView = binding.exitDrawView;
        // The US gear view is hidden in this layout; the gear index still arrives through
        // setChartType.
        binding.usGearView.setVisibility(GONE);
        binding.drawView.setOnClickListener(v -> showDrawTools());
        exitDrawView.setOnClickListener(v -> shapeSelectorLayout.slideOut());
        tickCloseView.setOnClickListener(v -> {
            // Anything not VISIBLE, whether GONE or INVISIBLE, counts as hidden. A tap from GONE
            // therefore shows the ticks and marks the button selected, and the next tap hides them
            // and clears the selection.
            boolean show = tickLayout.getVisibility() != VISIBLE;
            tickLayout.setVisibility(show ? VISIBLE : GONE);
            tickCloseView.setSelected(show);
        });
    }

    public void setChartType(int chartType, int usGearType) {
        // tsIndex is only stored here and read back through getTsIndex; it is set before
        // selectChart switches the chart.
        tsIndex = usGearType;
        selectChart(chartType);
    }

    public int getTsIndex() {
        return tsIndex;
    }

    /**
     * Keeps the chart type shown here, so the portrait page follows it when it resumes.
     */
    public void applySettings() {
        // Skipped when there is no stock or when isUSStockOpt() is true, so in those cases the
        // saved chart type stays as it was.
        if (stock != null && !stock.isUSStockOpt()) {
            SettingsCache.getSettings().putInt("key_chart_type", chartType);
        }
    }

    public void releaseCharts() {
        // Pausing first also cancels any chip request before the charts and the chips are cleared.
        pauseChart();
        seltaLixView.resetChart();
        kLineView.clearData();
        chipLayout.release();
    }

    public void resetChartPosition() {
        // Clears the inherited paused flag, then rebuilds and reloads the chart.
        paused = false;
        initChart();
        loadChart(true);
    }

    @Override
    public void initChart() {
        super.initChart();
        // Visibility is worked out again on every init, so a change to chipOff takes effect at the
        // next initChart.
        chipLayout.setVisibility(isDayKLine() ? VISIBLE : GONE);
    }

    private boolean isDayKLine() {
        // Chips show only when chipOff is false, a stock is set and chartKind() returns 7.
        return !chipOff && stock != null && chartKind() == 7;
    }

    /**
     * The chips are those of the last bar on screen.
     */
    @Override
    protected void onKLineData() {
        // When no bar is on screen, last is null and time 0 is passed instead.
        KLinePoint last = kLineView.getScreenEndNode();
        if (isDayKLine()) {
            chipLayout.loadChipDistribution(stock, last == null ? 0 : last.time, 1, KlineCoreSettings.getAdjustedType());
        }
    }

    @Override
    public void pauseChart() {
        super.pauseChart();
        // Also cancels the chip request that onKLineData starts.
        chipLayout.cancelRequest();
    }

    public void setDrawToolsLayout(DrawToolsLayout drawToolsLayout) {
        this.drawToolsLayout = drawToolsLayout;
    }

    public void showDrawTools() {
        // The exit button is shown here and hidden again by the onExit handler.
        shapeSelectorLayout.slideIn();
        exitDrawView.setVisibility(VISIBLE);
    }

    /**
     * The picked shape is armed on the chart shown with the tools' current style; leaving the
     * selector stops drawing.
     */
    public void setOnSelectShapeListener(ShapeSelectorLayout.SelectShapeListener listener) {
        shapeSelectorLayout.setOnSelectShapeListener(new ShapeSelectorLayout.SelectShapeListener() {
            @Override
            public void onSelectShape(@NonNull ShapeSelectorLayout.Shape shape) {
                // currentChart() is read when the shape is picked, so the shape goes to whichever
                // chart is shown at that moment. drawToolsLayout must already be set, or this line
                // throws on null.
                currentChart().setConfigAt(shape.getType(), drawToolsLayout.getDrawConfig());
                currentChart().setDrawEnable(true);
                listener.onSelectShape(shape);
            }

            @Override
            public void onContinueDraw(boolean isContinue) {
                listener.onContinueDraw(isContinue);
            }

            @Override
            public void onDeleteAll() {
                // Clears the shown chart's drawings before the caller is told.
                currentChart().reset();
                listener.onDeleteAll();
            }

            @Override
            public void onExit() {
                // Drawing is turned off and the exit button hidden before the caller's onExit
                // runs.
                currentChart().setDrawEnable(false);
                exitDrawView.setVisibility(GONE);
                listener.onExit();
            }
        });
    }

    public void setOnDrawStatusChangeListener(DrawStatusListener listener) {
        // Both charts get the listener, so status changes are reported from whichever chart is
        // shown.
        seltaLixView.setOnDrawStatusChangeListener(listener);
        kLineView.setOnDrawStatusChangeListener(listener);
    }

    public void setTabLayoutEnable(boolean enable) {
        tabLayout.setEnabled(enable);
        minuteTab.setEnabled(enable);
    }

    public void onColorSelect(DrawConfig config) {
        // Each style handler passes the whole DrawConfig to the shown chart, so every setting in
        // it is applied, not only the one that changed.
        currentChart().applyConfig(config);
    }

    public void onLineStyleSelect(DrawConfig config) {
        currentChart().applyConfig(config);
    }

    public void onMagnet(DrawConfig config) {
        currentChart().applyConfig(config);
    }

    public void onLock(DrawConfig config) {
        currentChart().applyConfig(config);
    }

    public void onDelete() {
        // Acts on the shown chart only, by calling undo.
        currentChart().undo();
    }

    public void onEditText() {
        // Calls redo on the shown chart.
        currentChart().redo();
    }
}
