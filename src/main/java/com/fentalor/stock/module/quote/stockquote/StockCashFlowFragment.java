/*
 * Shows a stock's capital-flow figures: inflow, outflow and net amounts as text, inflow and
 * outflow bar charts, a pie of the nonzero flow parts, a net-flow trend line, and an optional
 * chip-distribution section. It shares a StockDetailViewModel with the nearest StockDetailFragment
 * ancestor and reads the stock from it. Each onResume starts two watched quote streams, capital
 * flow and net capital, which stay subscribed until the next pause, and checks the chip section
 * again. Placeholder charts are drawn while the views are set up, so the screen has content before
 * the first stream update arrives.
 */
package com.fentalor.stock.module.quote.stockquote;

import com.fentalor.stock.cryptos.StockDetailViewModel;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import capflow.CapNetChartData;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import app.format.PercentFormatter;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.StockChipView;
import com.fentalor.stock.module.quote.view.turnover.CapFlowBarChart;
import com.fentalor.stock.module.quote.view.turnover.CapNetLineChart;
import com.fentalor.stock.module.quote.view.turnover.CapNetSnapshot;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.data.CapFlowData;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.CapFlowStream;
import com.yx.quote.domainmodel.stream.CapNetStream;

import app.ui.dialog2.InputDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import app.quote.calc.QuoteTextFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import com.trello.rxlifecycle4.android.FragmentEvent;

import app.quote.format.QuoteTextUtil;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import app.setting.GlobalSettingManager;

import app.util2.UIUtil;
import app.util2.ValueUtils;

public class StockCashFlowFragment extends BaseFragment {

    private CapFlowBarChart inflowChart;
    private CapFlowBarChart outflowChart;
    private TextView inflowText;
    private TextView outflowText;
    private TextView netAmountText;
    private PieChart pieChart;
    private CapNetLineChart netLineChart;
    private TextView trendText;
    private StockChipView chipView;

    /**
     * Shared with the StockDetailFragment ancestor when there is one; it is set in initBaseView
     * before any view setup, because the init methods read viewModel.stock.
     */
    private StockDetailViewModel viewModel;

    /**
     * Subscription handles, each assigned in its observer's onSubscribe, so a repeated load can
     * dispose the earlier stream before it starts a new one.
     */
    private Disposable capNetDisposable;
    private Disposable capFlowDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cash_flow;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);

        // Walks up the parent chain. The loop stops on a StockDetailFragment, or ends with
        // fragment set to null when there is none, and then the ViewModel is scoped to this
        // fragment alone.
        Fragment fragment = this;
        while (fragment != null) {
            fragment = fragment.getParentFragment();
            if (fragment instanceof StockDetailFragment) {
                break;
            }
        }
        viewModel = new ViewModelProvider(fragment == null ? this : fragment).get(StockDetailViewModel.class);
        // Order matters: the view model must exist first, because the turnover dialog text and the
        // empty trend chart are built from viewModel.stock.
        initTurnoverViews(view);
        initTrendViews(view);
        // The inflate listener has to be registered before loadChipSection first shows the stub,
        // or chipView would stay null.
        initChipStub(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume because both stream subscriptions end at PAUSE.
        refreshData();
    }

    private void refreshData() {
        loadCapFlow();
        loadCapNetStream();
        loadChipSection();
    }

    private ViewStub chipStub;

    private void initChipStub(View view) {
        chipStub = (ViewStub) view.findViewById(R.id.stub_chip);
        if (chipStub == null) {
            return;
        }
        // Making the stub visible for the first time inflates it and fires this listener, which is
        // what assigns chipView.
        chipStub.setOnInflateListener(this::onChipInflated);
    }

    private void initTurnoverViews(View view) {
        // The explanation text gets an extra prefix for Hong Kong stocks and an empty one
        // otherwise.
        String moneyDefinition = getString(R.string.analytics_money_definition,
                viewModel.stock.isHKStock() ? getString(R.string.turnover_tips_hk_prefix) : "");
        String knonw = getString(R.string.i_know);
        RxView.clicks(view.findViewById(R.id.tv_turnover_distribution))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        InputDialog.createBuilder(mActivity)
                                   .setMessage(moneyDefinition)
                                   .setConfirmText(knonw)
                                   .setCancelText(null)
                                   .setMessageGravity(Gravity.START)
                                   .create()
                                   .show();
                    }
                });
        inflowText = (TextView) view.findViewById(R.id.tv_inflow);
        outflowText = (TextView) view.findViewById(R.id.tv_outflow);
        netAmountText = (TextView) view.findViewById(R.id.tv_net_amount);
        pieChart = (PieChart) view.findViewById(R.id.pie_chart);
        // Configured once here; later updates only replace its data. Percent mode makes each slice
        // show as its share of the total, which updateCashFlow formats to two decimals.
        if (pieChart != null) {
            pieChart.setExtraOffsets(30, 0, 30, 0);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(Color.TRANSPARENT);
            pieChart.setHoleRadius(75f);
            pieChart.setCenterText(ResUtils.getString(R.string.analytics_money_distribution));
            pieChart.setCenterTextColor(getResources().getColor(R.color.textColorHint));
            pieChart.setCenterTextSizePixels(UIUtil.spToPx(16f));
            pieChart.setDrawCenterText(true);
            pieChart.setTransparentCircleRadius(0f);
            pieChart.setRotationEnabled(true);
            pieChart.setUsePercentValues(true);
            pieChart.setDrawEntryLabels(false);
            pieChart.getDescription()
                    .setEnabled(false);
            pieChart.setHighlightPerTapEnabled(false);
            pieChart.getLegend()
                    .setEnabled(false);
        }
        inflowChart = (CapFlowBarChart) view.findViewById(R.id.inflow_chart);
        outflowChart = (CapFlowBarChart) view.findViewById(R.id.outflow_chart);
        // Draws zero-valued bars and one full flat-coloured slice until real data arrives.
        updateEmptyCharts();
    }

    private void initTrendViews(View view) {
        netLineChart = (CapNetLineChart) view.findViewById(R.id.line_chart);
        trendText = (TextView) view.findViewById(R.id.tv_trend);
        // Placeholder unit text until updateTrend receives a non-empty stream.
        trendText.setText(getString(R.string.unit_str, "--"));
        resetTrendChart();
    }

    private void loadCapNetStream() {
        SecuID mStock = viewModel.stock;
        // With no stock id there is nothing to watch.
        if (TextUtils.isEmpty(mStock.getId())) {
            return;
        }
        // Disposes a still-live earlier subscription, so a second call does not leave two streams
        // updating the chart.
        if (capNetDisposable != null && !capNetDisposable.isDisposed()) {
            capNetDisposable.dispose();
        }

        // Watched at the frequency from GlobalSettingManager and ended at the fragment's next
        // pause; only successful data-source emissions reach the UI, on the main thread.
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(QuoteManager.buildCapNetStream(mStock), GlobalSettingManager.getInstance().getSeltalixFreq())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<CapNetStream>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Stored so the next loadCapNetStream call can dispose this subscription.
                        capNetDisposable = disposable;
                    }

                    @Override
                    public void onNext(CapNetStream capNetStream) {
                        super.onNext(capNetStream);
                        updateTrend(capNetStream);
                    }
                });
    }

    private void resetTrendChart() {
        ArrayList<CapNetData> list = new ArrayList<>();
        // An empty CapNetStream gives the line chart a data-free model to draw before any stream
        // update.
        CapNetStream capNetStream = new CapNetStream(viewModel.stock, 1);
        capNetStream.setDatas(list);
        netLineChart.setData(new CapNetChartData(capNetStream));
    }

    private void updateTrend(CapNetStream stream) {
        // On a null or empty stream only the unit text is reset; the chart keeps whatever it drew
        // last.
        if (stream == null || ValueUtils.isEmpty(stream.getDatas())) {
            trendText.setText(getString(R.string.unit_str, "--"));
            return;
        }
        netLineChart.setData(new CapNetChartData(stream));
        trendText.setText(getString(R.string.stock_finance_wam, "元"));
    }

    private void updateEmptyCharts() {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.turnover_single);
        List<CapNetSnapshot.CapNetItem> singleList = new ArrayList<>();
        entries.add(new PieEntry(100f));
        int flatColor = getResources().getColor(R.color.flat);
        colors.add(flatColor);
        // Three zero items, one per name; names[i % names.length] keeps the index in range if the
        // array holds fewer than three names.
        for (int i = 0; i < 3; i++) {
            CapNetSnapshot.CapNetItem item = new CapNetSnapshot.CapNetItem();
            item.setName(names[i % names.length]);
            item.setRank(flatColor);
            item.setValue(0.0);
            singleList.add(item);
        }
        CapNetSnapshot.CapNetItem maxSingleItem = Collections.max(singleList);
        List<CapNetSnapshot.CapNetItem> largeList = new ArrayList<>();
        // Built from index 2 down to 0 and then reversed, so both lists end up in name order 0, 1,
        // 2.
        for (int i = 2; i >= 0; i--) {
            CapNetSnapshot.CapNetItem item = new CapNetSnapshot.CapNetItem();
            item.setName(names[i % names.length]);
            item.setRank(flatColor);
            item.setValue(0.0);
            largeList.add(item);
        }
        Collections.reverse(largeList);
        CapNetSnapshot.CapNetItem maxLargeItem = Collections.max(largeList);
        // With every value at 0.0 the shared maximum is 0.
        double maxValue = Math.max(maxLargeItem.getValue(), maxSingleItem.getValue());
        // Each chart is set only if its view was found.
        if (inflowChart != null) {
            // The inflow chart gets the list built in reverse and the outflow chart the forward
            // one, as in updateCashFlow.
            inflowChart.setData(new CapNetSnapshot(largeList, maxValue));
        }
        if (outflowChart != null) {
            outflowChart.setData(new CapNetSnapshot(singleList, maxValue));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        PieData data = new PieData(dataSet);
        if (pieChart != null) {
            pieChart.setData(data);
            pieChart.invalidate();
        }
    }

    private void loadCapFlow() {
        SecuID mStock = viewModel.stock;
        // Same guard and disposal as in loadCapNetStream.
        if (TextUtils.isEmpty(mStock.getId())) {
            return;
        }
        if (capFlowDisposable != null && !capFlowDisposable.isDisposed()) {
            capFlowDisposable.dispose();
        }

        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(QuoteManager.buildCapFlowStream(mStock), GlobalSettingManager.getInstance().getSeltalixFreq())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<CapFlowStream>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        capFlowDisposable = disposable;
                    }

                    @Override
                    public void onNext(CapFlowStream capFlowStream) {
                        super.onNext(capFlowStream);
                        handleCapFlow(capFlowStream);
                    }
                });
    }

    private void handleCapFlow(CapFlowStream stream) {
        // Emissions without a CapFlowData payload are ignored, which leaves the previous figures
        // on screen.
        if (stream == null || stream.getData() == null) {
            return;
        }
        updateCashFlow(stream.getData());
    }

    private void updateCashFlow(CapFlowData capFlowData) {
        // Amounts go through buildAmountText, so the number and the unit get their own spans.
        inflowText.setText(buildAmountText(capFlowData.getIn()));
        outflowText.setText(buildAmountText(capFlowData.getOut()));
        netAmountText.setText(buildAmountText(capFlowData.getNetin()));
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.turnover_single);
        CapNetSnapshot.CapNetItem item;
        List<CapNetSnapshot.CapNetItem> singleList = new ArrayList<>();
        {
            // Outflow block: bout, mout and sout in that order, each coloured from outflowColors
            // by position; a zero value still gets a bar but no pie slice.
            int[] rankColors = getResources().getIntArray(R.array.outflowColors);
            double[] values = new double[3];
            values[0] = capFlowData.getBout();
            values[1] = capFlowData.getMout();
            values[2] = capFlowData.getSout();
            for (int i = 0; i < 3; i++) {
                double value = values[i % values.length];
                CapNetSnapshot.CapNetItem singleItem = new CapNetSnapshot.CapNetItem();
                singleItem.setName(names[i % names.length]);
                singleItem.setRank(rankColors[i % rankColors.length]);
                singleItem.setValue(value);
                singleList.add(singleItem);
                if (value != 0) {
                    entries.add(new PieEntry((float) value, singleItem.getName()));
                    colors.add(singleItem.getRank());
                }
            }
            // Collections.max uses CapNetItem's own ordering; item is kept outside the block for
            // the shared maximum below.
            item = Collections.max(singleList);
        }
        double maxValue;
        {
            int[] rankColors = getResources().getIntArray(R.array.inflowColors);
            List<CapNetSnapshot.CapNetItem> largeList = new ArrayList<>();
            double[] values = new double[3];
            values[0] = capFlowData.getBin();
            values[1] = capFlowData.getMin();
            values[2] = capFlowData.getSin();
            // filled in reverse, then restored to the original order
            for (int i = 2; i >= 0; i--) {
                double value = values[i % values.length];
                CapNetSnapshot.CapNetItem largeItem = new CapNetSnapshot.CapNetItem();
                largeItem.setName(names[i % names.length]);
                largeItem.setRank(rankColors[i % rankColors.length]);
                largeItem.setValue(value);
                largeList.add(largeItem);
                // Because the loop runs in reverse, inflow slices are appended after the outflow
                // ones as sin, min, bin. For example, bout 0, mout 5, sout 3, bin 2, min 0, sin 4
                // gives slices mout, sout, sin, bin.
                if (value != 0) {
                    entries.add(new PieEntry((float) value, largeItem.getName()));
                    colors.add(largeItem.getRank());
                }
            }
            Collections.reverse(largeList);
            CapNetSnapshot.CapNetItem maxLargeItem = Collections.max(largeList);
            // Both snapshots receive this same maximum, the larger of the two max items' values.
            maxValue = Math.max(maxLargeItem.getValue(), item.getValue());
            inflowChart.setData(new CapNetSnapshot(largeList, maxValue));
        }
        outflowChart.setData(new CapNetSnapshot(singleList, maxValue));
        // A maximum of zero or below means no positive flow, so every slice, negative ones
        // included, is replaced by the flat 100 placeholder used before data arrives.
        if (maxValue <= 0) {
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(100f));
            colors.add(getResources().getColor(R.color.flat));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        // Values are drawn only when there is positive data.
        if (maxValue > 0) {
            dataSet.setDrawValues(true);
        } else {
            dataSet.setDrawValues(false);
        }
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(ResUtils.getColor(R.color.dark_default_text_color));
        dataSet.setValueTypeface(Typeface.DEFAULT);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.3f);
        dataSet.setValueLinePart1OffsetPercentage(50f);
        // Values are placed outside each slice and joined to it by a line in the slice colour.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueLineWidth(0f);
        dataSet.setSliceSpace(5f);
        PieData data = new PieData(dataSet);
        // In percent mode each value is a slice's share: slices 5, 3, 4 and 2 sum to 14, so the 5
        // slice gets about 35.71, and the DecimalFormat pattern prints two decimals.
        data.setValueFormatter(new PercentFormatter(new DecimalFormat("###,###,##0.00")));
        pieChart.setData(data);
        pieChart.invalidate();
    }

    private SpannableString buildAmountText(double amount) {
        // Only the first decimal number is enlarged to 18 sp, and only the first character in
        // U+4E00 to U+9FA5 gets the default typeface. A formatted amount with no decimal point
        // gets no size span.
        SpannableString text = new SpannableString(QuoteTextFormatter.formatAmount(amount));
        applySpan(new AbsoluteSizeSpan(UIUtil.spToPx(18f)), "-?\\d+[.]\\d+", text); // number
        applySpan(new TypefaceSpan("default"), "[\u4e00-\u9fa5]", text); // unit
        return text;
    }

    private void applySpan(CharacterStyle style, String pattern, SpannableString spannable) {
        if (spannable == null) {
            return;
        }
        String text = spannable.toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Pattern compile = Pattern.compile(pattern);
        Matcher matcher = compile.matcher(text);
        // Only the first match is styled, and indexOf finds where the matched text sits.
        // SPAN_EXCLUSIVE_INCLUSIVE lets the span grow over text inserted right after it.
        if (matcher.find()) {
            String content = matcher.group();
            int start = text.indexOf(content);
            int end = start + content.length();
            spannable.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private void loadChipSection() {
        // The section stays hidden unless the quote info marks chip distribution as visible.
        if (!QuoteTextUtil.isChipDistributionVisible(viewModel.getQuoteInfoLiveData().getValue())) {
            return;
        }
        // Showing the stub inflates it on first use, which assigns chipView through onChipInflated
        // before the calls below use it.
        chipStub.setVisibility(View.VISIBLE);
        int permission = SingleManager.getUserInfo().getQuotePermission(viewModel.stock.getMarket());
        // Permission values 0 and 6 only pass the stock to the chip view; any other value hides
        // its level guide and loads chip data.
        if (permission != 0 && permission != 6) {
            chipView.dismissLevelGuide();
            viewModel.loadChip();
            // Removing earlier observers first keeps repeated resumes from stacking several
            // observers on the same LiveData.
            viewModel.getChipLiveData().removeObservers(this);
            viewModel.getChipLiveData().observe(this, this::showChipData);
        } else {
            chipView.updateStock(viewModel.stock);
        }
    }

    private void showChipData(ChipDistributionData.ListData data) {
        // Null chip data is ignored, which leaves the view as it was.
        if (data == null) {
            return;
        }
        chipStub.setVisibility(View.VISIBLE);
        chipView.parseData(data);
        // Set again on each update; each call replaces the previous listener.
        chipView.setOnClickListener(this::onChipClick);
    }

    private void onChipClick(View view) {
        ChipDetailActivity.launch(mActivity, viewModel.stock);
    }

    private void onChipInflated(ViewStub stub, View inflated) {
        chipView = (StockChipView) inflated;
    }
}
