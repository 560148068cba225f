/*
 * Shows a two-column ranking of brokers buying and selling a stock over a chosen period, with one
 * bar per side scaled to the largest volume shown. A radio group picks the period, and
 * onPeriodChecked maps it to periodIndex and calls loadBrokerData. loadBrokerData polls
 * NewsHttpLoader every 60 seconds but stops after the first result for any period other than real
 * time. Each successful payload is stored in response and passed to updateLists, which trims both
 * sides into buyList and sellList, computes maxHoldVolume and hands the longer list to the
 * adapter. The row binder reads those shared fields by position, so they must be filled before the
 * adapter redraws.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StateViewController;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.quote.calc.BrokerManager;
import app.ui.util.DialogHelper;
import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.UIUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.fentalor.stock.views.recycler.SlimViewHolder;

public class EconomicBuySellFragment extends BaseFragment {
    private Stock stock;
    private StateViewController stateHelper;
    private Disposable disposable;
    private SlimAdapter adapter;
    /**
     * Last successful payload; the row click handlers open the detail screen with its full broker
     * lists rather than the trimmed ones.
     */
    private EconomicResponse response;
    private final NewsHttpLoader brokerLoader = new NewsHttpLoader();
    /**
     * Top entries of each side after trimming to gradeLimit; updateLists clears and refills both
     * in place, and the row binder reads them by position.
     */
    private final ArrayList<EconomicResponse.Economic> buyList = new ArrayList<>();
    private final ArrayList<EconomicResponse.Economic> sellList = new ArrayList<>();

    /**
     * Rows kept per side, from the KEY_GRADE argument with 5 as the default.
     */
    private int gradeLimit;
    /**
     * Largest absolute hold volume across both trimmed sides, used as the one scale for buy and
     * sell bars.
     */
    private long maxHoldVolume;

    /**
     * Also read by the observer in loadBrokerData at each delivery to decide whether polling goes
     * on.
     */
    public int periodIndex; //0-实时 1-最近1日 2-最近5日 3-最近20日 4-最近60日
    private TextView updateTimeText;
    private RadioGroup radioGroup;
    private RadioButton realTimeRadio;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getArguments() != null) {
            stock = getArguments().getParcelable("KEY_STOCK");
            gradeLimit = getArguments().getInt("KEY_GRADE", 5);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_economic_buy_sell;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        realTimeRadio = rootView.findViewById(R.id.radio_real_time);
        StateLayout stateLayout = rootView.findViewById(R.id.state_layout);
        stateHelper = StateViewController.wrap(stateLayout);
        TextView emptyText = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        ResUtils.setTopDrawableRes(mActivity, emptyText, R.drawable.ic_broker_empty, UIUtil.dpToPx(130.0F), UIUtil.dpToPx(120.0F));
        updateTimeText = rootView.findViewById(R.id.update_time_tv);
        radioGroup = rootView.findViewById(R.id.radio_group);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Retry from the state layout reloads the current period without changing the selection.
        stateLayout.setOnReloadListener(this::reload);
        // The row count follows whichever list is passed to updateData. Each row reads buyList and
        // sellList by position, so the injected item is not used, and a side with fewer entries
        // shows "--" and zero.
        adapter = SlimAdapter.create()
                .register(R.layout.economic_item, new SlimInjector<EconomicResponse.Economic>() {
                    @Override
                    public void onInject(EconomicResponse.Economic item, SlimViewHolder<? extends SlimViewHolder> holder) {
                        int position = holder.getPosition();
                        //买入经纪
                        String buyerName = null;
                        if (buyList != null && position < buyList.size()) {
                            buyerName = BrokerManager.getInstance().queryBrokerAbbName(buyList.get(position).getBrokerCode());
                        }
                        holder.text(R.id.buy_name_tv, TextUtils.isEmpty(buyerName) ? "--" : buyerName);
                        //卖出经纪
                        String sellerName = null;
                        if (sellList != null && holder.getPosition() < sellList.size()) {
                            sellerName = BrokerManager.getInstance().queryBrokerAbbName(sellList.get(position).getBrokerCode());
                        }
                        holder.text(R.id.sell_name_tv, TextUtils.isEmpty(sellerName) ? "--" : sellerName);

                        // Sell volumes are taken as absolute values, so a negative server value
                        // still draws a positive bar and is shown after the minus sign.
                        long buyNumber = 0, sellNumber = 0;
                        if (buyList != null && position < buyList.size()) {
                            buyNumber = buyList.get(position).getHoldVolume();
                        }
                        if (sellList != null && position < sellList.size()) {
                            sellNumber = Math.abs(sellList.get(position).getHoldVolume());
                        }
                        //买入卖出数量换算：环境类型为3时除以1000，其余除以10000
                        if (GlobalConfig.getEnvironmentType() == 3) {
                            // For example, a volume of 25000 becomes 25 here, while the other
                            // branch turns it into 2.5 before formatting.
                            holder.text(R.id.buy_count_tv, "+" + AppUtils2.formatFixed(2, (1F * buyNumber / 1000)));
                            holder.text(R.id.sell_count_tv, "-" + AppUtils2.formatFixed(2, (1F * sellNumber / 1000)));
                        } else {
                            holder.text(R.id.buy_count_tv, "+" + AppUtils2.formatFixed(2, (1F * buyNumber / 10000)));
                            holder.text(R.id.sell_count_tv, "-" + AppUtils2.formatFixed(2, (1F * sellNumber / 10000)));
                        }
                        View buyProgressBar = holder.findViewById(R.id.buy_progress_bar);
                        View sellProgressBar = holder.findViewById(R.id.sell_progress_bar);
                        // Width is the volume's share of maxHoldVolume times 90dp: buys of 500 and
                        // 300 and a sell of -800 give a maximum of 800, so the 500 row gets 62.5%
                        // of 90dp. A positive width below one pixel is raised to 1 so a nonzero
                        // entry stays visible. A zero volume gives width 0, and so does 0/0 when
                        // every volume is zero, because NaN fails the > 0 test.
                        float mWidthAllHoldNumberBuy = buyNumber * 1f / maxHoldVolume * UIUtil.dpToPx(90.0F);
                        int totalWidthBuy = mWidthAllHoldNumberBuy > 0 ? (int) Math.max(1, mWidthAllHoldNumberBuy) : 0;
                        float mWidthAllHoldNumberSell = sellNumber * 1f / maxHoldVolume * UIUtil.dpToPx(90.0F);
                        int totalWidthSell = mWidthAllHoldNumberSell > 0 ? (int) Math.max(1, mWidthAllHoldNumberSell) : 0;
                        buyProgressBar.getLayoutParams().width = totalWidthBuy;
                        sellProgressBar.getLayoutParams().width = totalWidthSell;
                        //点击事件
                        holder.findViewById(R.id.economic_buy_container).setOnClickListener(v->onBuyItemClick(holder, v));
                        holder.findViewById(R.id.economic_sell_container).setOnClickListener(v->onSellItemClick(holder,v));
                    }

                    // Opens the detail screen at this row's index within the full buy list of the
                    // last response. A click on a row past that list, such as an empty buy cell
                    // when sells are longer, does nothing.
                    private void onBuyItemClick(SlimViewHolder holder, View v) {
                        int position = holder.getPosition();
                        ArrayList<EconomicResponse.Economic> brokerList = (response == null) ? null : response.getbList();
                        if (brokerList != null && position >= 0 && position <= brokerList.size() - 1) {
                            EconomicDetailActivity.start(mActivity, stock, holder.getPosition(), brokerList);
                        }
                    }
                    // Same as the buy handler, but indexes the full sell list of the last
                    // response.
                    private void onSellItemClick(SlimViewHolder holder, View v) {
                        int position = holder.getPosition();
                        ArrayList<EconomicResponse.Economic> brokerList = (response == null) ? null : response.getsList();
                        if (brokerList != null && position >= 0 && position <= brokerList.size() - 1) {
                            EconomicDetailActivity.start(mActivity, stock, holder.getPosition(), brokerList);
                        }
                    }
                })
                .updateData(buyList)
                .attachTo(recyclerView);
        // Registered last, after the adapter and state helper exist, because the listener loads
        // data through them.
        radioGroup.setOnCheckedChangeListener(this::onPeriodChecked);
    }

    /**
     * Id of the last applied period button, -1 before any selection; the parameter of the same
     * name in onPeriodChecked shadows it.
     */
    private int checkedId = -1;

    /**
     * Loads only when the checked id differs from the last applied one. Without real-time
     * permission it shows the dialog and checks the stored id again. That re-check calls this
     * method with the stored id, so periodIndex is restored and no load starts.
     */
    private void onPeriodChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_real_time:
                if (!hasRealTimePermission()) {
                    showRealTimePermissionDialog();
                    radioGroup.check(this.checkedId);
                    return;
                }
                periodIndex = 0;
                break;
            case R.id.radio_recent_1:
                periodIndex = 1;
                break;
            case R.id.radio_recent_5:
                periodIndex = 2;
                break;
            case R.id.radio_recent_20:
                periodIndex = 3;
                break;
            case R.id.radio_recent_60:
                periodIndex = 4;
                break;
            default:
                periodIndex = 0;
        }
        if (checkedId != this.checkedId) {
            this.checkedId = checkedId;
            stateHelper.showContent();
            loadBrokerData(periodIndex);
        }

    }

    private void reload() {
        stateHelper.showContent();
        loadBrokerData(periodIndex);
    }

    /**
     * Real-time data requires getHKQuotePermission to return 3.
     */
    private boolean hasRealTimePermission() {
        return SingleManager.getUserInfo().getHKQuotePermission() == 3;
    }

    /**
     * The first time the fragment becomes visible with nothing checked, it checks real time if
     * permitted, else the 1-day button; this fires onPeriodChecked and the first load. Later
     * visibility restarts polling only for real time, since other periods stop after one result.
     * Hiding the fragment cancels the running stream.
     */
    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            if (radioGroup.getCheckedRadioButtonId() == -1) {
                int initCheckId = hasRealTimePermission() ? R.id.radio_real_time : R.id.radio_recent_1;
                radioGroup.check(initCheckId);
            } else if (periodIndex == 0) {
                loadBrokerData(periodIndex);
            }
        } else {
            cancelRequest();
        }
    }

    /**
     * Disposes the current polling subscription if one is live, which stops the interval so no
     * more responses reach updateLists.
     */
    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Confirming sends a logged-out user to login and a logged-in user to the market quotes page
     * for "hk"; the cancel listener is empty.
     */
    private void showRealTimePermissionDialog() {
        DialogHelper.showTwoButtonDialog(mActivity, "",
                ResUtils.getString(R.string.stocks_economic_real_time),
                ResUtils.getString(R.string.to_know), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (!SingleManager.getUserInfo().isLogin()) {
                            LoginActivity.start(mActivity);
                        } else {
                            StockUtils.openMarketQuotes(mActivity, "hk");
                        }
                    }
                }, ResUtils.getString(R.string.cancel), new DialogHelper.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }, true);

    }


    /**
     * While nonzero, updateLists returns at once and leaves the lists and views as they are;
     * responses still arrive and replace response.
     */
    public int suppressUpdate = 0;

    /**
     * A null response, or one with both sides empty, shows the empty state and keeps the
     * previously built lists.
     */
    public void updateLists() {
        if (suppressUpdate != 0) return;
        if (response == null) {
            stateHelper.showEmpty();
            return;
        }

        List<EconomicResponse.Economic> incomeList = response.getbList();
        List<EconomicResponse.Economic> expendList = response.getsList();
        if (incomeList.isEmpty() && expendList.isEmpty()) {
            stateHelper.showEmpty();
            return;
        }
        stateHelper.showError();

        if (this.periodIndex == 0) {  //实时经纪面板
            // Real time shows minutes and history shows only the date, both parsed from a
            // yyyyMMddHHmmssSSS timestamp.
            String latestTime = DateUtils.reformatDate(response.getLatestTime(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd HH:mm");
            updateTimeText.setText(String.format(ResUtils.getString(R.string.broker_buy_sell_update_tip), latestTime));
        } else { //历史经纪面板
            String latestTime = DateUtils.reformatDate(response.getLatestTime(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd");
            updateTimeText.setText(String.format(ResUtils.getString(R.string.broker_buy_sell_history_update_tip), latestTime));
        }

        buyList.clear();
        sellList.clear();
        // Reset before the scan so a new, smaller result is not scaled against an older maximum.
        maxHoldVolume = 0;
        for (int i = 0; i < gradeLimit && i < incomeList.size(); i++) {
            buyList.add(incomeList.get(i));
            if (incomeList.get(i).getHoldVolume() > maxHoldVolume) {
                maxHoldVolume = incomeList.get(i).getHoldVolume();
            }
        }
        // Sell volumes are compared by absolute value so both sides share one scale.
        for (int i = 0; i < gradeLimit && i < expendList.size(); i++) {
            sellList.add(expendList.get(i));
            if (Math.abs(expendList.get(i).getHoldVolume()) > maxHoldVolume) {
                maxHoldVolume = Math.abs(expendList.get(i).getHoldVolume());
            }
        }
        // The longer side sets the row count: 5 buys and 3 sells give 5 rows, and the last two
        // sell cells show "--". With equal sizes, sellList is passed.
        adapter.updateData((buyList.size() > sellList.size()) ? buyList : sellList);
    }

    /**
     * Ignores the tick count and makes one request for the stock's market and code on each
     * interval tick.
     */
    private ObservableSource fetchBrokerList(int periodType, Long timer) throws Throwable {
        return brokerLoader.getStockBrokerList(stock.getMarket(), stock.getCode(), periodType);
    }

    /**
     * 获取经纪买入卖出分布 periodType: 0-今日 1-1日 2-5日 3-20日 4-60日
     */
    private void loadBrokerData(int periodType) {
        // Disposes any earlier stream so only one poll runs when the period changes. The interval
        // below fires at once and then every 60 seconds, and bindToLifecycle ties it to the
        // fragment's lifecycle.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        //间隔60s轮询拉取数据
        Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .flatMap((timer) -> fetchBrokerList(periodType, timer))
                .subscribe(new NextObserver<BaseResponse<EconomicResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stateHelper.showLoading();
                        // For any period other than real time, the stream is stopped after the
                        // first error, just as after the first response.
                        if (periodIndex != 0) {
                            cancelRequest();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so that cancelRequest and the next loadBrokerData can stop this
                        // stream.
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<EconomicResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // Only a successful response replaces response; a failed one shows the
                        // empty state and leaves the last data in place.
                        if (baseResponse.isSuccess()) {
                            response = baseResponse.getData();
                            updateLists();
                        } else {
                            stateHelper.showEmpty();
                        }
                        // Reads periodIndex at delivery time rather than the periodType this
                        // stream started with, so polling continues only while real time is
                        // selected.
                        if (periodIndex != 0) {
                            cancelRequest();
                        }
                    }
                });

    }
}
