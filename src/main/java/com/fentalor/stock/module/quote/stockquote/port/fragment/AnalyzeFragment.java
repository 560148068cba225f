/*
 * Builds a stock analysis tab from optional sections: a broker economic panel, a Hong Kong or US
 * short-selling ratio chart, a GGT holding chart with its change list, a chip view and a company
 * valuation card. Each section is inflated from a ViewStub only when a QuoteTextUtil check on the
 * shared stock passes, and then starts its own NewsHttpLoader request. The StockDetailViewModel is
 * taken from the enclosing StockDetailFragment when there is one, so the tab shares the stock,
 * pager state and level with its parent. The paged charts keep their last response as the cursor
 * for the next page, and they request that page when the user scrolls near the oldest loaded
 * point. After each load, updateEmptyView shows a placeholder whenever none of the tracked
 * sections is visible.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.GGTHoldChangeResponse;
import com.fentalor.stock.module.quote.api.response.GGTHoldRatioResponse;
import com.fentalor.stock.module.quote.api.response.SellingRatioResponse;
import com.fentalor.stock.module.quote.stockquote.EconomicActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.GGTHoldChangeAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.ValuationResponse;
import com.fentalor.stock.module.quote.stockquote.views.StockChipView;
import com.fentalor.stock.module.quote.view.CompanyValuationView;
import com.fentalor.stock.module.quote.view.economic.EconomicCrossView;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.module.quote.view.economic.UsSellingEconomicView;
import com.fentalor.stock.module.quote.view.economic.adapter.SellingRatioCrossView;
import com.fentalor.stock.module.quote.view.economic.adapter.UsSellingRatioCrossView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.quote.model.EconomicItem;
import app.kline.ChartRenderUtils;
import com.yx.basic.common.rx.NextObserver;
import app.quote.economic.GgtHoldRatioPresenter;
import app.quote.economic.SellingRatioPresenter;
import app.quote.economic.UsSellingRatioPresenter;
import app.quote.format.QuoteTextUtil;
import io.reactivex.rxjava3.disposables.Disposable;
import app.ui.dialog2.InputDialog;
import app.ui.util.DialogHelper;
import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.UIUtil;

/**
 * Stock analysis tab.
 */
public class AnalyzeFragment extends BaseFragment {
    /**
     * One loader instance serves every request in this fragment: the three ratio series, the GGT
     * change list and the valuation data.
     */
    private final NewsHttpLoader newsLoader = new NewsHttpLoader();
    /**
     * Set only once the broker section is inflated. openEconomicActivity reads its checked id to
     * choose the index of the screen it opens.
     */
    private RadioGroup economicRadioGroup;

    /**
     * Container for the GGT change list. It is hidden when the change request fails or returns no
     * rows.
     */
    private View ggtGroupList;

    /**
     * The three chart fields stay null when their section is disabled or its stub is missing. The
     * load methods test for null, so they become no-ops in that case.
     */
    private EconomicView sellingChart;
    private EconomicView ggtChart;
    private UsSellingEconomicView usSellingChart;
    private RecyclerView ggtRecyclerView;
    private LinearLayout contentLayout;
    private View brokerView;
    private View usSellingRatioView;
    private View sellingRatioView;

    /**
     * Each state layout switches its section between content, empty and error. It also owns the
     * reload listener that restarts loading from the first page.
     */
    private StateLayout ggtStateLayout;
    private StateLayout sellingStateLayout;
    private StateLayout usSellingStateLayout;

    /**
     * Each presenter wraps one chart and receives every successful page through addData.
     */
    private GgtHoldRatioPresenter ggtPresenter;
    private SellingRatioPresenter sellingPresenter;
    private UsSellingRatioPresenter usSellingPresenter;

    /**
     * Only an inflate listener is registered on this stub. chipView stays null until something
     * inflates it.
     */
    private ViewStub chipStub;
    private StockChipView chipView;

    /**
     * The last successful page of each series. Null means the first page is still to be loaded. A
     * non-null value supplies the next-page cursor and the hasMore flag checked on scroll.
     */
    private GGTHoldRatioResponse ggtResponse;
    private SellingRatioResponse sellingResponse;
    private SellingRatioResponse usSellingResponse;
    /**
     * The GGT ratio request in flight. It is disposed before a new one starts, so overlapping
     * scroll triggers do not stack requests.
     */
    private Disposable ggtDisposable;

    // 卖空比率加载中的请求
    private Disposable sellingDisposable;
    /**
     * Same role as sellingDisposable, for the US series.
     */
    private Disposable usSellingDisposable;
    /**
     * The valuation request in flight. It is cancelled when the ratio type changes or a reload
     * starts.
     */
    private Disposable valuationDisposable;

    private GGTHoldChangeAdapter ggtChangeAdapter;

    // 经济数据fragment
    private EconomicBuySellFragment buySellFragment;
    /**
     * Scoped to the nearest StockDetailFragment ancestor, or to this fragment when there is none.
     * It provides the stock used by every section.
     */
    private StockDetailViewModel viewModel;
    /**
     * Held in a field so that the same instance can be removed in onDestroyView. Each level change
     * re-runs setupBrokerSection.
     */
    private final Observer<Integer> levelObserver = integer -> onLevelChanged(integer);
    /**
     * Inflated from stub_empty the first time every tracked section is empty. After that it is
     * only shown or hidden.
     */
    private View emptyView;

    private View valuationView;
    private StateLayout valuationStateLayout;
    // 公司估值
    private CompanyValuationView companyValuationView;
    /**
     * These four text views are filled from the first and last beans of each valuation response.
     */
    private TextView currentValuationText;
    private TextView historyMeanText;
    private TextView updateTimeText;
    private TextView rationalValueText;

    /**
     * One of "pe", "ps" or "pb". It is sent as the request parameter and shown upper-cased in the
     * labels, so "pe" appears as "PE".
     */
    private String valuationType = "pe";



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_analyze;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);

        // Walks up the parent chain. The loop ends either at a StockDetailFragment or at null
        // after passing the topmost fragment.
        androidx.fragment.app.Fragment parent = this;
        while (parent != null) {
            parent = parent.getParentFragment();
            if (parent instanceof StockDetailFragment) {
                break;
            }
        }
        // With no StockDetailFragment ancestor, the ViewModel falls back to one owned by this tab
        // alone.
        if (parent == null) {
            parent = this;
        }

        // Using the same owner as the detail fragment returns the same ViewModel instance that its
        // other tabs see.
        viewModel = new ViewModelProvider(parent).get(StockDetailViewModel.class);
        viewModel.getViewPagerState().observe(this, integer -> onViewPagerStateChanged(integer));
        // Registered against the fragment lifecycle, not the view lifecycle, which is why
        // onDestroyView removes it by hand.
        viewModel.getLevelLiveData().observe(this, levelObserver);

        contentLayout = view.findViewById(R.id.content_layout);
        contentLayout.setDividerDrawable(ResUtils.getDrawable(R.drawable.divider_analyze));

        // 经济面板
        setupBrokerSection(view);


        //卖空比率
        if (viewModel.stock.isHKStock()) {
            // Only one short-selling section is set up. HK stocks get the HK chart and US stocks
            // get the US chart. Any other market gets neither.
            setupHkSellingSection(view);
        } else if (viewModel.stock.isUSStock()) {
            setupUsSellingSection(view);
        }

        // 港股通持仓比例
        setupGgtSection(view);

        // 打码
        setupChipSection(view);

        // 公司估值
        setupValuationSection(view);

        // This returns at once unless setupGgtSection created ggtChart, so it must run after that
        // setup.
        loadGgtHoldChange();
    }

    /**
     * Forwards the pager state to the buy/sell child as its suppress flag. State 0 also refreshes
     * that child's lists, but only while it is visible. The percent child does not receive the
     * state.
     */
    private void onViewPagerStateChanged(Integer integer) {
        if (buySellFragment != null) {
            buySellFragment.suppressUpdate = integer;
        }
        if (integer == 0 && buySellFragment != null && buySellFragment.isVisible()) {
            buySellFragment.updateLists();
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the cached responses makes a recreated view start again from the first page,
        // and the chart's empty/content choice is made again.
        super.onDestroyView();
        resetGgtChart();
        resetSellingRatio();
        resetUsSelling();
        viewModel.getLevelLiveData().removeObserver(levelObserver);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the chip request and detaches score observers bound to the view lifecycle while
        // the tab is paused.
        viewModel.disposeChip();
        viewModel.getScoreLiveData().removeObservers(getViewLifecycleOwner());

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Only the buy/sell child is told about visibility changes.
        if (buySellFragment != null) {
            buySellFragment.onVisibleChange(visible);
        }
    }

    @Override
    protected void onSkinChanged(boolean dark) {
        // Re-reads the divider drawable so that the dividers take the resources of the new skin.
        contentLayout.setDividerDrawable(ResUtils.getDrawable(R.drawable.divider_analyze));
    }


    // 卖空比率
    private void showShortSellingTip(View view) {
        // Explanation dialog for the HK short-selling chart. It has a single confirm button and
        // left-aligned text.
        InputDialog.createBuilder(mActivity)
                .setTitle("")
                .setMessage(getString(R.string.short_selling_msg))
                .setConfirmText(getText(R.string.i_know))
                .setCancelText("")
                .setGravity(Gravity.START)
                .create()
                .show();
    }

    // 卖空比率
    private void showUsShortSellingTip(View view) {
        // Same form as the HK tip, but with a title taken from day_selling_count.
        InputDialog.createBuilder(mActivity)
                .setTitle(getString(R.string.day_selling_count))
                .setMessage(getString(R.string.us_short_selling_msg))
                .setConfirmText(getText(R.string.i_know))
                .setCancelText("")
                .setGravity(Gravity.START)
                .create()
                .show();
    }

    // 港股通持仓说明
    private void showGgtHoldDialog(View view) {
        // Explanation dialog opened from the GGT section title.
        InputDialog.createBuilder(mActivity)
                .setTitle("")
                .setMessage(getString(R.string.ggt_hold_msg))
                .setConfirmText(getText(R.string.i_know))
                .setCancelText("")
                .setGravity(Gravity.START)
                .create()
                .show();
    }

    // 公司估值
    private void showCompanyValuationDialog(View view) {
        // Uses a custom layout whose tv_confirm button dismisses the dialog.
        InputDialog dialog = DialogHelper.createDialog(mActivity, R.layout.dialog_company_valuation, false);
        dialog.findView(R.id.tv_confirm).setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }

    // 经济面板
    private void setupBrokerSection(View view) {
        // Also runs on every level change. Once inflated, the ViewStub removes itself from the
        // hierarchy, so later lookups of stub_broker return null and the method returns. A level
        // change can still inflate the section later if broker holding becomes enabled.
        if (view != null) {
            Stock stock = viewModel.stock;
            if (!QuoteTextUtil.isBrokerHoldEnabled(stock)) {
                return;
            }
            ViewStub stub = view.findViewById(R.id.stub_broker);
            if (stub == null) {
                return;
            }

            brokerView = stub.inflate();

            // 点击“?”
            View tipView = brokerView.findViewById(R.id.economic_tv);
            // Tapping the "?" label opens the economic explanation dialog.
            tipView.setOnClickListener(v -> onEconomicTipClick(v));

            // 点击箭头
            View arrowView = brokerView.findViewById(R.id.arrow_economic);
            // The arrow opens the full economic screen on the tab that matches the current radio
            // choice.
            arrowView.setOnClickListener(v -> openEconomicActivity(stock, v));

            // 切换RadioGroup
            economicRadioGroup = (RadioGroup) brokerView.findViewById(R.id.economic_radio_group);
            economicRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onEconomicRadioChanged(group, checkedId));


            // The panel starts on type 0, the buy/sell fragment.
            switchEconomicFragment(0);
            // The broker view is now visible, so an empty placeholder shown earlier can be hidden.
            updateEmptyView();
        }
    }

    private void openEconomicActivity(Stock stock, View view) {
        // radio_buy_sell maps to 0 and any other checked id maps to 1. These match the type
        // numbers used by switchEconomicFragment.
        int initIndex = economicRadioGroup.getCheckedRadioButtonId() == R.id.radio_buy_sell ? 0 : 1;
        EconomicActivity.start(mActivity, stock, initIndex);

    }

    // 点击经济面板说明
    private void onEconomicTipClick(View view) {
        showEconomicTipDialog();
    }

    // 点击切换经济数据
    private void onEconomicRadioChanged(RadioGroup group, int checkedId) {
        // Any id other than radio_buy_sell selects the percent fragment.
        if (checkedId == R.id.radio_buy_sell) {
            switchEconomicFragment(0);
        } else {
            switchEconomicFragment(1);
        }
    }

    /**
     * Hides every child fragment, then shows the one tagged for the type, or adds it if it does
     * not exist yet. A fragment that is reused keeps its state. For example, the first switch to 1
     * adds an EconomicPercentFragment tagged "economic_percent" and hides the buy/sell fragment.
     * commitNowAllowingStateLoss applies the change synchronously and does not fail if it is
     * called after the state has been saved.
     */
    private void switchEconomicFragment(int type) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<androidx.fragment.app.Fragment> fragments = fm.getFragments();
        for (androidx.fragment.app.Fragment f : fragments) {
            transaction.hide(f);
        }

        String tag = economicTag(type);
        androidx.fragment.app.Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            fragment = createEconomicFragment(type);
            transaction.add(R.id.content, fragment, tag);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 0 maps to "economic_buy_sell". Every other value maps to "economic_percent".
     */
    private String economicTag(int type) {
        switch (type) {
            case 0:
                return "economic_buy_sell";
            default:
                return "economic_percent";
        }
    }

    /**
     * Both children receive the stock under "KEY_STOCK". Only the buy/sell instance is kept in a
     * field, for the pager and visibility callbacks.
     */
    private androidx.fragment.app.Fragment createEconomicFragment(int type) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_STOCK", viewModel.stock);

        switch (type) {
            case 0:
                buySellFragment = (EconomicBuySellFragment) new EconomicBuySellFragment().initialization(args);
                return buySellFragment;
            default:
                EconomicPercentFragment fragment = new EconomicPercentFragment();
                return fragment.initialization(args);
        }
    }

    // 经济数据说明
    private void showEconomicTipDialog() {
        // Returns quietly if the dialog or its window is missing. The width is the screen width
        // minus 32dp on each side. On a 1080px screen at density 3, for instance, 32dp is 96px, so
        // the width is 1080 − 192 = 888px.
        InputDialog dialog = DialogHelper.createDialog(mActivity, R.layout.economic_tip_dialog, true);
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = UIUtil.getScreenWidth(mActivity) - UIUtil.dpToPx(32.0F) * 2;

        window.setAttributes(params);

        // 知道了
        dialog.findView(R.id.i_know_tv).setOnClickListener(v -> dialog.dismiss());
    }


    //美股的卖空信息
    private void setupUsSellingSection(View view) {
        // Skipped unless daily selling is enabled for the stock.
        if (!QuoteTextUtil.isDailySellEnabled(viewModel.stock)) {
            return;
        }
        //视图美股的卖空比率加载
        ViewStub stub = view.findViewById(R.id.us_stub_selling_ratio);
        if (stub == null) {
            return;
        }
        usSellingRatioView = stub.inflate();

        // “？”
        View tipView = usSellingRatioView.findViewById(R.id.selling_ratio_title);
        tipView.setOnClickListener(v -> showUsShortSellingTip(v));

        // 卖空比率图表
        usSellingChart = usSellingRatioView.findViewById(R.id.selling_ratio_chart);
        // statelayout
        usSellingStateLayout = usSellingRatioView.findViewById(R.id.selling_ratio_state);

        // This overlay shows the values at the cross line and sits on one side of the chart.
        UsSellingRatioCrossView crossView = usSellingRatioView.findViewById(R.id.selling_ratio_cross);

        usSellingPresenter = new UsSellingRatioPresenter(usSellingChart);

        // A reload clears the chart and cached response first, so it fetches the first page again.
        usSellingStateLayout.setOnReloadListener(() -> reloadUsSelling());

        usSellingChart.clearAll();
        usSellingChart.setStock(viewModel.stock);
        usSellingChart.setAutoHideCrossLine(true);
        usSellingChart.setHardwareAccelerationEnabled(false);
        // Text height of 20dp, converted to pixels by ChartRenderUtils.
        usSellingChart.setTextHeight(ChartRenderUtils.dip2px(20.0F));
        usSellingChart.setOnKLineListener(new UsSellingEconomicView.OnKLineListener() {
            @Override
            public void onCrossLineChanged(int index, @Nullable EconomicItem data, @Nullable EconomicItem latest, boolean right) {
                // Null data means the cross line is gone, so the overlay is hidden.
                if (data == null) {
                    crossView.setVisibility(View.GONE);
                    return;
                }

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) crossView.getLayoutParams();
                // Only one horizontal constraint is set at a time. With both set, ConstraintLayout
                // would centre the overlay between them. right pins the overlay to the chart's end
                // edge, and otherwise it is pinned to the start edge.
                if (right) {
                    params.startToStart = ConstraintLayout.LayoutParams.UNSET;
                    params.endToEnd = usSellingChart.getId();
                } else {
                    params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                    params.startToStart = usSellingChart.getId();
                }
                crossView.setLayoutParams(params);
                crossView.setVisibility(View.VISIBLE);
                crossView.setCrossData(data);
            }

            @Override
            public void onRangeChanged(int highlightIndex, int startIndex, int count, boolean right) {
                // 小于20，加载更多
                if (startIndex <= 20) {
                    if (usSellingResponse != null && usSellingResponse.isHasMore()) {
                        loadUsSellingRatio();
                    }
                }
            }
        });

        // 美股卖空比率
        loadUsSellingRatio();
    }

    /**
     * Clearing the response makes the next load request the first page and decide again between
     * empty and content.
     */
    private void resetGgtChart() {
        if (ggtChart != null) {
            ggtChart.reset();
        }
        ggtResponse = null;
    }

    private void resetSellingRatio() {
        if (sellingChart != null) {
            sellingChart.reset();
        }
        sellingResponse = null;
    }

    /**
     * The US chart type is cleared with clearAll rather than reset.
     */
    private void resetUsSelling() {
        if (usSellingChart != null) {
            usSellingChart.clearAll();
        }
        usSellingResponse = null;
    }

    // 显示打码
    private void setupChipSection(View view) {
        // Only registers a listener here. This method does not inflate the stub.
        chipStub = view.findViewById(R.id.stub_chip);
        if (chipStub == null) {
            return;
        }
        chipStub.setOnInflateListener((stub, inflated) -> onChipInflated(stub, inflated));

    }

    /**
     * Casts the stub's inflated root to StockChipView, which assumes the stub's layout root is
     * that view.
     */
    private void onChipInflated(ViewStub stub, View inflated) {
        chipView = (StockChipView) inflated;
    }

    // 港股卖空比率
    private void setupHkSellingSection(View view) {
        // Mirrors the US section, using the HK sell-ratio check, stub and chart types.
        if (!QuoteTextUtil.isSellRatioEnabled(viewModel.stock)) {
            return;
        }
        ViewStub stub = view.findViewById(R.id.stub_selling_ratio);
        if (stub == null) {
            return;
        }
        sellingRatioView = stub.inflate();

        // “？”
        View tipView = sellingRatioView.findViewById(R.id.selling_ratio_title);
        tipView.setOnClickListener(v -> showShortSellingTip(v));

        // 卖空比率图表
        sellingChart = sellingRatioView.findViewById(R.id.selling_ratio_chart);
        // statelayout
        sellingStateLayout = sellingRatioView.findViewById(R.id.selling_ratio_state);

        // Overlay that shows the values at the cross line for the HK chart.
        SellingRatioCrossView crossView = sellingRatioView.findViewById(R.id.selling_ratio_cross);

        sellingPresenter = new SellingRatioPresenter(sellingChart);

        // A reload clears the chart and cached response first, so it fetches the first page again.
        sellingStateLayout.setOnReloadListener(() -> reloadSellingData());

        // reset is used here, as EconomicView charts are cleared with reset elsewhere too.
        sellingChart.reset();
        sellingChart.setStock(viewModel.stock);
        sellingChart.setAutoHideCrossLine(true);
        sellingChart.setHardwareAccelerationEnabled(false);
        sellingChart.setTextHeight(ChartRenderUtils.dip2px(20.0F));
        sellingChart.setOnKLineListener(new EconomicView.OnKLineListener() {
            // The overlay anchors the same way as in the US section, either to the chart's end
            // edge or to its start edge.
            @Override
            public void onCrossLineChanged(int index, @Nullable EconomicItem data, @Nullable EconomicItem latestItem, boolean right) {
                if (data == null) {
                    crossView.setVisibility(View.GONE);
                    return;
                }

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) crossView.getLayoutParams();
                if (right) {
                    params.startToStart = ConstraintLayout.LayoutParams.UNSET;
                    params.endToEnd = sellingChart.getId();
                } else {
                    params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                    params.startToStart = sellingChart.getId();
                }
                crossView.setLayoutParams(params);
                crossView.setVisibility(View.VISIBLE);
                crossView.setCrossData(data);
            }

            @Override
            public void onRangeChanged(int highlight, int startIndex, int count, boolean right) {
                // 小于20，加载更多
                if (startIndex <= 20) {
                    if (sellingResponse != null && sellingResponse.isHasMore()) {
                        loadSellingRatio();
                    }
                }
            }
        });

        // Starts the first HK page. sellingResponse is null at this point, so pageRef is null.
        loadSellingRatio();
    }

    /**
     * Does not start loading by itself. initBaseView calls loadGgtHoldChange after this method to
     * fetch both the ratio chart and the change list.
     */
    private void setupGgtSection(View view) {
        if (!QuoteTextUtil.isHkgtRatioEnabled(viewModel.stock)) {
            return;
        }
        ViewStub stub = view.findViewById(R.id.stub_ggt);
        if (stub == null) {
            return;
        }
        View inflated = stub.inflate();

        // “？”
        View tipView = inflated.findViewById(R.id.ggt_hold_title);
        tipView.setOnClickListener(v -> showGgtHoldDialog(v));


        // 港股通持仓变动
        ggtGroupList = inflated.findViewById(R.id.ggt_group_list);

        // 港股通持仓图表
        ggtChart = inflated.findViewById(R.id.ggt_hold_chart);
        // statelayout
        ggtStateLayout = inflated.findViewById(R.id.ggt_state_chart);

        // A reload restarts the ratio chart from its first page. The change list is not
        // re-requested.
        ggtStateLayout.setOnReloadListener(() -> reloadGgtData());

        ggtPresenter = new GgtHoldRatioPresenter(ggtChart);

        EconomicCrossView crossView = inflated.findViewById(R.id.ggt_hold_cross);

        ggtChart.reset();
        ggtChart.setStock(viewModel.stock);
        ggtChart.setAutoHideCrossLine(true);
        ggtChart.setHardwareAccelerationEnabled(false);
        ggtChart.setTextHeight(ChartRenderUtils.dip2px(20.0F));
        ggtChart.setOnKLineListener(new EconomicView.OnKLineListener() {
            @Override
            public void onCrossLineChanged(int index, @Nullable EconomicItem data, @Nullable EconomicItem latestItem, boolean right) {
                // Null data hides the overlay, as it does for the short-selling charts.
                if (data == null) {
                    crossView.setVisibility(View.GONE);
                    return;
                }

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) crossView.getLayoutParams();
                // Keeps one horizontal constraint, so the overlay hugs the chart's end or start
                // edge instead of being centred.
                if (right) {
                    params.startToStart = ConstraintLayout.LayoutParams.UNSET;
                    params.endToEnd = ggtChart.getId();
                } else {
                    params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                    params.startToStart = ggtChart.getId();
                }
                crossView.setLayoutParams(params);
                crossView.setVisibility(View.VISIBLE);
                crossView.setCrossData(data);
            }

            @Override
            public void onRangeChanged(int index, int startIndex, int count, boolean right) {

                // 小于20，加载更多
                if (startIndex <= 20) {
                    if (ggtResponse != null && ggtResponse.isHasMore()) {
                        loadGgtHoldRatio();
                    }
                }
            }
        });

        ggtRecyclerView = inflated.findViewById(R.id.ggt_recycler_view);
        // The list height is set explicitly in loadGgtHoldChange, sized to its rows.
        ggtRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ggtChangeAdapter = new GGTHoldChangeAdapter(mActivity);
        ggtRecyclerView.setAdapter(ggtChangeAdapter);
    }

    /**
     * Clears the GGT chart and response, then loads the first page.
     */
    private void reloadGgtData() {
        resetGgtChart();

        loadGgtHoldRatio();
    }

    /**
     * Clears the HK chart and response, then loads the first page.
     */
    private void reloadSellingData() {
        resetSellingRatio();

        loadSellingRatio();
    }

    /**
     * Clears the US chart and response, then loads the first page.
     */
    private void reloadUsSelling() {
        resetUsSelling();

        loadUsSellingRatio();
    }


    /**
     * 美股的卖空比率
     */
    private void loadUsSellingRatio() {
        // Does nothing unless the US section was inflated.
        if (usSellingChart == null) {
            return;
        }
        // Cancels any page still in flight, so rapid range callbacks leave at most one request.
        if (usSellingDisposable != null && !usSellingDisposable.isDisposed()) {
            usSellingDisposable.dispose();
        }

        // The first call sends a null cursor. Later calls send the previous response's next-page
        // reference converted to a string.
        String pageRef = usSellingResponse == null ? null : usSellingResponse.getNextPageRef() + "";
        newsLoader.getUsSellingRatio(viewModel.stock.getMarket(), viewModel.stock.getCode(), pageRef, "0")
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<SellingRatioResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        usSellingDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, even on a later page, hides the whole US section and
                        // recomputes the placeholder.
                        super.onError(e);
                        usSellingStateLayout.showError();
                        usSellingRatioView.setVisibility(View.GONE);
                        updateEmptyView();
                    }

                    @Override
                    public void onNext(BaseResponse<SellingRatioResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // Only the first page decides visibility. An unsuccessful response, or a
                        // successful one with a null or empty list, hides the section. Later pages
                        // only append.
                        if (usSellingResponse == null) {
                            if (baseResponse.isSuccess()) {
                                if (baseResponse.getData() == null || baseResponse.getData().getList() == null || baseResponse.getData().getList().isEmpty()) {
                                    usSellingRatioView.setVisibility(View.GONE);
                                    usSellingStateLayout.showEmpty();
                                } else {
                                    usSellingRatioView.setVisibility(View.VISIBLE);
                                    usSellingStateLayout.showContent();
                                }
                            } else {
                                usSellingRatioView.setVisibility(View.GONE);
                                usSellingStateLayout.showEmpty();
                            }
                        }
                        // A successful response is stored even when its list is empty, so it
                        // becomes the cursor. After an unsuccessful first page usSellingResponse
                        // stays null, and the next load asks for the first page again.
                        if (baseResponse.isSuccess()) {
                            usSellingResponse = baseResponse.getData();
                            usSellingPresenter.addData(usSellingResponse);
                        }

                        updateEmptyView();
                    }
                });
    }

    /**
     * 卖空比率
     */
    private void loadSellingRatio() {
        // Does nothing unless the HK section was inflated.
        if (sellingChart == null) {
            return;
        }
        // Disposes the earlier request so that only the latest page request is active.
        if (sellingDisposable != null && !sellingDisposable.isDisposed()) {
            sellingDisposable.dispose();
        }

        // Null on the first page. Otherwise it is the previous response's next-page reference as a
        // string.
        String pageRef = sellingResponse == null ? null : sellingResponse.getNextPageRef() + "";
        newsLoader.getSellingRatio(viewModel.stock.getMarket(), viewModel.stock.getCode(), pageRef, "0")
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<SellingRatioResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        sellingDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sellingStateLayout.showError();
                        // Errors hide the HK section and recompute the placeholder, exactly as in
                        // the US loader.
                        sellingRatioView.setVisibility(View.GONE);
                        updateEmptyView();
                    }

                    @Override
                    public void onNext(BaseResponse<SellingRatioResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // Visibility is decided only on the first page, using the same success and
                        // empty-list tests as the US loader.
                        if (sellingResponse == null) {
                            if (baseResponse.isSuccess()) {
                                if (baseResponse.getData() == null || baseResponse.getData().getList() == null || baseResponse.getData().getList().isEmpty()) {
                                    sellingRatioView.setVisibility(View.GONE);
                                    sellingStateLayout.showEmpty();
                                } else {
                                    sellingRatioView.setVisibility(View.VISIBLE);
                                    sellingStateLayout.showContent();
                                }
                            } else {
                                sellingRatioView.setVisibility(View.GONE);
                                sellingStateLayout.showEmpty();
                            }
                        }
                        // Caching the data both feeds the chart and moves the cursor forward for
                        // the next scroll-triggered page.
                        if (baseResponse.isSuccess()) {
                            sellingResponse = baseResponse.getData();
                            sellingPresenter.addData(sellingResponse);
                        }

                        updateEmptyView();
                    }
                });
    }

    /**
     * 港股通持仓数据
     */
    private void loadGgtHoldRatio() {
        // Has no chart guard of its own. Its callers reach it only after setupGgtSection has
        // created ggtChart and its listeners.
        if (ggtDisposable != null && !ggtDisposable.isDisposed()) {
            ggtDisposable.dispose();
        }

        String pageRef = ggtResponse == null ? null : ggtResponse.getNextPageRef() + "";
        newsLoader.getGGTHoldRatio(viewModel.stock.getMarket(), viewModel.stock.getCode(), pageRef, "0")
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<GGTHoldRatioResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        ggtDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the error state inside the section. Unlike the short-selling
                        // loaders, it neither hides the section nor recomputes the placeholder.
                        ggtStateLayout.showError();
                    }

                    @Override
                    public void onNext(BaseResponse<GGTHoldRatioResponse> baseResponse) {
                        super.onNext(baseResponse);
                        if (ggtResponse == null) {
                            // The first page shows empty when the response is unsuccessful, has no
                            // data or has an empty list, and shows content otherwise.
                            if (!baseResponse.isSuccess() || baseResponse.getData() == null || baseResponse.getData().getList() == null || baseResponse.getData().getList().isEmpty()) {
                                ggtStateLayout.showEmpty();
                            } else {
                                ggtStateLayout.showContent();
                            }
                        }
                        // Only successful pages advance ggtResponse and reach the presenter.
                        if (baseResponse.isSuccess()) {
                            ggtResponse = baseResponse.getData();
                            ggtPresenter.addData(ggtResponse);
                        }
                    }
                });
    }

    /**
     * Starts the first GGT ratio page, then makes a separate one-shot request for the
     * holding-change list.
     */
    private void loadGgtHoldChange() {
        if (ggtChart == null) {
            return;
        }
        loadGgtHoldRatio();

        newsLoader.getGGTRatioChange(viewModel.stock.getMarket(), viewModel.stock.getCode())
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<GGTHoldChangeResponse>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ggtGroupList.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(BaseResponse<GGTHoldChangeResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // An unsuccessful or empty change response hides only the list container.
                        // The ratio chart is not affected.
                        if (!baseResponse.isSuccess() || baseResponse.getData() == null || baseResponse.getData().getList() == null || baseResponse.getData().getList().isEmpty()) {
                            ggtGroupList.setVisibility(View.GONE);
                        } else {
                            ggtGroupList.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams params = ggtRecyclerView.getLayoutParams();
                            // Fixes the list height to the row count times 35dp, so every row is
                            // laid out at once. For example, 4 rows at density 3 give 4 × 105 =
                            // 420px.
                            params.height = baseResponse.getData().getList().size() * UIUtil.dpToPx(35.0F);
                            ggtRecyclerView.setLayoutParams(params);

                            // The adapter receives the whole response data object, not only its
                            // list.
                            ggtChangeAdapter.updateData(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Tries the broker setup again on each level change. getView can be null, and
     * setupBrokerSection returns early in that case.
     */
    private void onLevelChanged(Integer level) {
        setupBrokerSection(getView());
    }

    /**
     * A section counts as empty if it was never inflated or is not VISIBLE. GGT is judged by its
     * chart view, and the chip view is not checked. This is called from setupBrokerSection before
     * later sections exist, so the placeholder can appear early. Later calls hide it again once
     * any section is visible.
     */
    private void updateEmptyView() {
        if (getView() == null) {
            return;
        }
        boolean brokerEmpty = brokerView == null || brokerView.getVisibility() != View.VISIBLE;
        boolean ggtEmpty = ggtChart == null || ggtChart.getVisibility() != View.VISIBLE;
        boolean sellingEmpty = sellingRatioView == null || sellingRatioView.getVisibility() != View.VISIBLE;
        boolean ussellingEmpty = usSellingRatioView == null || usSellingRatioView.getVisibility() != View.VISIBLE;
        boolean valuationEmpty = valuationView == null || valuationView.getVisibility() != View.VISIBLE;



        if (brokerEmpty && ggtEmpty && sellingEmpty && ussellingEmpty && valuationEmpty) {
            // The first time everything is empty, the stub is inflated. It then leaves the
            // hierarchy, so later calls find null and only toggle the visibility of emptyView.
            ViewStub stub = getView().findViewById(R.id.stub_empty);
            if (stub != null) {
                emptyView = stub.inflate();
            } else if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only when QuoteTextUtil.isStockPresentHkUs passes for the stock. It loads data as soon
     * as it is set up.
     */
    private void setupValuationSection(View view) {
        if (view == null) {
            return;
        }
        if (!QuoteTextUtil.isStockPresentHkUs(viewModel.stock)) {
            return;
        }
        ViewStub stub = view.findViewById(R.id.stub_valuation);
        if (stub == null) {
            return;
        }

        valuationView = stub.inflate();
        // 点击“？”
        View tipView = valuationView.findViewById(R.id.company_valuation_tv);
        tipView.setOnClickListener(v -> showCompanyValuationDialog(v));

        valuationStateLayout = valuationView.findViewById(R.id.valuation_state_layout);
        // Reload re-requests the currently selected ratio type.
        valuationStateLayout.setOnReloadListener(() -> reloadValuation());

        companyValuationView = valuationView.findViewById(R.id.valuation_view);

        TextView valuationLabel = valuationView.findViewById(R.id.tv_currency_valuation_label);
        // Both labels embed the upper-cased type. history_mean_tips takes it twice.
        valuationLabel.setText(ResUtils.getFormattedString(
                R.string.current_valuation,
                valuationType.toUpperCase()));

        TextView historyMeanTips = valuationView.findViewById(R.id.tv_history_mean_tips);
        historyMeanTips.setText(ResUtils.getFormattedString(
                R.string.history_mean_tips,
                valuationType.toUpperCase(),
                valuationType.toUpperCase()));

        ((RadioGroup) valuationView.findViewById(R.id.valuation_radio_group)).setOnCheckedChangeListener((group, checkedId) -> onValuationRadioChanged(valuationLabel, historyMeanTips, group, checkedId));

        currentValuationText = valuationView.findViewById(R.id.tv_currency_valuation);
        historyMeanText = valuationView.findViewById(R.id.tv_history_mean);
        updateTimeText = valuationView.findViewById(R.id.tv_update_time);
        rationalValueText = valuationView.findViewById(R.id.tv_valuation_rational_value);

        // The first request uses the initial type, "pe".
        loadValuationData();

    }

    private void reloadValuation() {
        loadValuationData();
    }

    /**
     * Checks the same market test again, so a reload also stays a no-op for other markets.
     */
    private void loadValuationData() {
        Stock stock = viewModel.stock;
        if (!QuoteTextUtil.isStockPresentHkUs(stock)) {
            return;
        }
        // Cancelled before reissuing; each radio change or reload starts a new request.
        if (valuationDisposable != null && !valuationDisposable.isDisposed()) {
            valuationDisposable.dispose();
        }
        newsLoader.getValuationData(stock.getMarket(), stock.getCode(), valuationType).compose(bindToLifecycle()).subscribe(
                new NextObserver<BaseResponse<ValuationResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        valuationDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error shows the empty state, not the error state.
                        valuationStateLayout.showEmpty();
                        updateEmptyView();
                    }

                    @Override
                    public void onNext(BaseResponse<ValuationResponse> valuationResponseBaseResponse) {
                        super.onNext(valuationResponseBaseResponse);
                        if (valuationResponseBaseResponse.isSuccess()) {
                            // A null data object or an empty bean list shows the empty state, and
                            // the text views keep their previous values.
                            if (valuationResponseBaseResponse.getData() == null || valuationResponseBaseResponse.getData().getBeanList() == null || valuationResponseBaseResponse.getData().getBeanList().isEmpty()) {
                                valuationStateLayout.showEmpty();
                            } else {
                                valuationStateLayout.showContent();
                                // The first bean supplies the current value and the historical
                                // mean. The last bean supplies the rational range, written as
                                // stdDown~stdUp. All values use two fixed decimals. With a single
                                // bean, that bean supplies both.
                                ValuationResponse.ListBean listBean = valuationResponseBaseResponse.getData().getBeanList().get(0);

                                currentValuationText.setText(AppUtils2.formatFixed(2, listBean.getValue()));
                                historyMeanText.setText(AppUtils2.formatFixed(2, listBean.getMean()));

                                ValuationResponse.ListBean rationalValueResponse = valuationResponseBaseResponse.getData().getBeanList().get(valuationResponseBaseResponse.getData().getBeanList().size() - 1);
                                rationalValueText.setText(AppUtils2.formatFixed(2, rationalValueResponse.getStdDown()) + "~" + AppUtils2.formatFixed(2, rationalValueResponse.getStdUp()));



                                // updateTime is turned into a string and reformatted from
                                // yyyyMMddHHmmssSSS to yyyy/MM/dd HH:mm before it is inserted into
                                // update_date.
                                updateTimeText.setText(ResUtils.getFormattedString(R.string.update_date, DateUtils.reformatDate("" + valuationResponseBaseResponse.getData().getUpdateTime(), "yyyyMMddHHmmssSSS","yyyy/MM/dd HH:mm")));

                            }
                            // The chart receives the data on every successful response, including
                            // one with an empty bean list.
                            companyValuationView.setValuationData(valuationResponseBaseResponse.getData());
                        } else {
                            // An unsuccessful response shows the error state, which offers reload.
                            valuationStateLayout.showError();
                        }

                        updateEmptyView();
                    }
                }
        );
    }

    /**
     * An unrecognised id leaves valuationType unchanged, but the labels are still rewritten and
     * the data reloaded. Each change cancels the previous valuation request inside
     * loadValuationData.
     */
    private void onValuationRadioChanged(TextView valuationLabel, TextView historyMeanTips, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.valuation_radio_pe:
                valuationType = "pe";
                break;
            case R.id.valuation_radio_ps:
                valuationType = "ps";
                break;
            case R.id.valuation_radio_pb:
                valuationType = "pb";
                break;
            default:
                break;
        }
        valuationLabel.setText(ResUtils.getFormattedString(R.string.current_valuation, valuationType.toUpperCase()));
        historyMeanTips.setText(ResUtils.getFormattedString(R.string.history_mean_tips, valuationType.toUpperCase(), valuationType.toUpperCase()));
        loadValuationData();
    }
}
