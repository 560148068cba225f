/*
 * Shows the alert list for one stock alongside a live quote header, and lets the user add, edit,
 * toggle or delete alerts. onResume loads the alert list over HTTP and subscribes to a realtime
 * quote stream; onPause disposes that stream. Pull-to-refresh repeats both steps. Switch toggles
 * and deletes change the local list at once and then send a request, and a failed toggle is rolled
 * back. formShowTypes is rebuilt on every successful load and passed as an int array to the add
 * and edit screens.
 */
package com.fentalor.stock.module.quote.stockquote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.adapter.StockWarningAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.SwipeMenuLayout;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.stock.remind.request.DeleteNotifyRequest;
import com.yx.basic.model.http.api.stock.remind.request.ModifyStockRemindRequestBody;
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.util.ArrayList;
import java.util.List;

import app.model.WarningUtils;

import app.quote.calc.QuoteTextFormatter;

import app.setting.GlobalSettingManager;

import app.ui.util.DialogHelper;

import util.NetworkUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import com.yx.basic.common.rx.NextObserver;

public class StockWarningActivity extends BaseActivity {
    /**
     * Intent extra keys read in getBundleData; extraStockId carries a Parcelable Stock, while
     * market, code and showHud are strings used only when no Parcelable stock is present.
     */
    public static String extraStockId = "stock_id";
    public static String extraMarket = "market";
    public static String extraCode = "code";
    public static String extraShowHud = "showHud";
    private Stock stock;
    private WarningAdapter adapter;
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private TextView stockNameView;
    private TextView stockPriceView;
    private TextView stockRisePriceView;
    private TextView stockChgView;
    private NewsHttpLoader newsLoader;
    private TextView permissionTipView;
    /**
     * Holds the current quote-stream subscription, set in onSubscribe, so that unsubscribeStream
     * can cancel it before a resubscribe or on pause.
     */
    private Disposable disposable;
    /**
     * Form show types of the form alerts from the last successful load, kept in server order; a
     * delete removes the row's type from it before the server replies.
     */
    private ArrayList<Integer> formShowTypes = new ArrayList<>();
    /**
     * Compared with "1" after a load; it is only read when no Parcelable stock is passed, so a
     * start() launch leaves it null and never shows the success toast.
     */
    private String showHud;

    /**
     * Starts this screen with a Parcelable Stock under extraStockId, which getBundleData reads
     * before its market/code fallback.
     */
    public static void start(Context context, Stock stock) {
        Intent intent = new Intent(context, StockWarningActivity.class);
        intent.putExtra(extraStockId, stock);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_warning;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // With no extras at all, stock stays null, and loadWarnings and subscribeRealtimeQuote
        // then return at once.
        if (getIntent().getExtras() != null) {
            stock = getIntent().getParcelableExtra(extraStockId);
            if (stock == null) {
                String market = getIntent().getStringExtra(extraMarket);
                String code = getIntent().getStringExtra(extraCode);
                showHud = getIntent().getStringExtra(extraShowHud);
                // If either string is missing or empty, a fixed market and code are used, so the
                // screen always has a stock once any extra is present.
                if (TextUtils.isEmpty(market) || TextUtils.isEmpty(code)) {
                    stock = Stock.newStock("hk", "00700");
                } else {
                    stock = Stock.newStock(market, code);
                }
            }
        }
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        RecyclerView warningRV = findViewById(R.id.warning_rv);
        warningRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with no rows; loadWarnings fills it, and the row callbacks below
        // read and change its list in place.
        adapter = new WarningAdapter(this);
        adapter.setDisplayMode(2);
        warningRV.setAdapter(adapter);
        stateLayout = findViewById(R.id.warning_state_layout);
        stateLayout.setStateHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The reload action of the error state only refetches the list; it does not resubscribe
        // the quote stream.
        stateLayout.setOnReloadListener(() -> loadWarnings());
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh is only finished by the quote stream callbacks, not by loadWarnings.
        refreshLayout.setOnRefreshListener(content -> onRefresh(content));
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setRightViewOnClickListener(view -> openMyWarnings(view));
        permissionTipView = findViewById(R.id.tv_permission_tip);
        stockNameView = findViewById(R.id.stock_name_tv);
        stockPriceView = findViewById(R.id.stock_price_tv);
        stockRisePriceView = findViewById(R.id.stock_rise_price_tv);
        stockChgView = findViewById(R.id.stock_chg_tv);
        newsLoader = new NewsHttpLoader();
        findViewById(R.id.btn_add_container).setOnClickListener(this::onAddClick);
    }

    private void openMyWarnings(View view) {
        startActivity(new Intent(this, MyWarningActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: the stream is disposed while the screen is hidden and rebuilt on
        // return.
        unsubscribeStream();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows alerts created or edited on the screens this one
        // launches.
        loadWarnings();
        subscribeRealtimeQuote();
    }

    private void onAddClick(View view) {
        // Permission values 0 and 6 block adding and show a dialog with different tips; any other
        // value opens the type picker along with the form types already in use.
        int permission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());

        if (permission == 0 || permission == 6) {
            String tips = ResUtils.getString(R.string.remind_set_delay_tips);
            if (permission == 6) {
                tips = ResUtils.getString(R.string.remind_set_refer_tips);
            }
            DialogHelper.showTwoButtonDialog(this, "", tips, ResUtils.getString(R.string.quote_get), new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    String infoUrl = "/transaction/marketing/quotes.html#/index";
                    String param = "";
                    // US stocks get market=us and every other market gets market=hk, so a stock
                    // with market "sh" also opens the hk page.
                    if (stock.isUSStock()) {
                        param = "?market=us";
                    } else {
                        param = "?market=hk";
                    }

                    CommonWebViewActivity.startWithTitleAndUrl(StockWarningActivity.this, "", UrlUtils.buildMainUrl(infoUrl) + param);
                }
            }, ResUtils.getString(R.string.close), null, false);
            return;
        }
        // The current form types are passed so that the type screen knows which form alerts
        // already exist.
        WaringTypeActivity.launch(this, stock, getFormShowTypes());
    }

    /**
     * Sends the item's new state, where status 2 means item.active is true and 1 means false; the
     * caller has already flipped item.active, so any failure flips it back and rebinds the list to
     * reset the switch.
     */
    private void updateWarningSwitch(StockWarningAdapter.WarningItem item) {
        ModifyStockRemindRequestBody remindRequestBody = new ModifyStockRemindRequestBody();
        remindRequestBody.setId(item.id);
        remindRequestBody.setStockCode(stock.getCode());
        remindRequestBody.setStockMarket(stock.getMarket());
        remindRequestBody.setNotifyType(item.notifyType);
        remindRequestBody.setStatus(item.active ? 2 : 1);

        Observable<BaseResponse<Object>> observable = null;
        // 类型 18 及 11~17 为形态提醒，其余为价格提醒
        if (item.type == 18 || (item.type >= 11 && item.type <= 17)) {

            remindRequestBody.setFormShowType(item.type);

            observable = newsLoader.stockFormWarning(remindRequestBody);
        } else {
            remindRequestBody.setConditionShowType(item.type);
            remindRequestBody.setConditionValue(item.value);

            observable = newsLoader.stockPriceWarning(remindRequestBody);
        }
        // The request is not bound to the lifecycle, so the rollback can run after the screen is
        // closed.
        observable.subscribe(new NextObserver<BaseResponse<Object>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                item.active = !item.active;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
                if (!response.isSuccess()) {
                    item.active = !item.active;
                    adapter.notifyDataSetChanged();
                    DialogHelper.showErrorToast(response.getMsg());
                }
            }
        });
    }

    private void loadWarnings() {
        if (stock == null) return;
        newsLoader.getWarning(stock.getCode(), stock.getMarket())
                .subscribe(new NextObserver<BaseResponse<StockWarningResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stateLayout.showError();
                    }

                    @Override
                    public void onNext(BaseResponse<StockWarningResponse> response) {
                        super.onNext(response);
                        List<StockWarningAdapter.WarningItem> dataList = new ArrayList<>();
                        if (response.isSuccess()) {
                            // Price alerts are added before form alerts, so the list shows them in
                            // that order.
                            List<Object> beans = new ArrayList<>();
                            List<StockWarningResponse.StockNtfsBean> priceWarnings = response.getData().getStockNtfs();
                            if (priceWarnings != null) {
                                beans.addAll(priceWarnings);
                            }
                            List<StockWarningResponse.StockFormsBean> formWarnings = response.getData().getStockForms();
                            //加载新的数据时清空
                            formShowTypes.clear();
                            if (formWarnings != null) {
                                beans.addAll(formWarnings);
                                for (int i = 0; i < formWarnings.size(); i++) {
                                    // For example, form alerts with types 12 and 18 leave
                                    // formShowTypes as [12, 18], which getFormShowTypes hands to
                                    // the next screen.
                                    formShowTypes.add(formWarnings.get(i).getFormShowType());
                                }
                            }
                            // The adapter is replaced on every successful response. With no
                            // items, the previous rows are cleared and the state layout switches
                            // to empty.
                            if (beans.size() != 0) {
                                for (Object bean : beans) {
                                    dataList.add(new StockWarningAdapter.WarningItem().bind(bean));
                                }
                            }
                            adapter.setDataList(dataList);
                            adapter.notifyDataSetChanged();
                        }
                        // An unsuccessful response leaves dataList empty, so the empty state is
                        // shown even though the adapter keeps its previous rows.
                        if (dataList.isEmpty()) {
                            stateLayout.showEmpty();
                        } else {
                            stateLayout.showContent();
                        }
                        // The success toast shows after each load that returns rows while showHud
                        // is "1", so it can show again on later resumes.
                        if ("1".equals(showHud) && adapter.getItemCount() > 0) {
                            DialogHelper.showToast(getString(R.string.setting_success_tip), true);
                        }
                    }
                });
    }


    /**
     * Runs the same two steps as onResume; the spinner stops when the stream emits, fails or
     * reports an error.
     */
    private void onRefresh(RefreshLayout content) {
        loadWarnings();
        subscribeRealtimeQuote();
    }

    private void subscribeRealtimeQuote() {
        // Without a stock id there is no stream to build, so the header keeps its layout defaults.
        if (stock == null || TextUtils.isEmpty(stock.getId())) {
            return;
        }
        // The previous subscription is disposed first, so that resume and refresh never leave two
        // streams updating the header.
        unsubscribeStream();
        int permission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());

        // With permission 2 or higher, the stream stays enabled and uses the global resend
        // frequency; lower values show a tip and disable the subscription.
        if (permission >= 2) {
            RealtimeStream stream = QuoteManager.buildRealtimeStream(stock, 1, permission);
            subscribeStream(stream, GlobalSettingManager.getInstance().getQuotesResendFreq());
        } else {
            permissionTipView.setVisibility(View.VISIBLE);
            RealtimeStream stream = QuoteManager.buildRealtimeStream(stock, 1, permission);
            // A value of 0 uses the delayed-quote frequency and 1 passes 0; a negative value shows
            // the tip but subscribes to nothing.
            if (permission == 0) {
                stream.setSubscribeEnable(false);
                permissionTipView.setText(R.string.tip_quote_permission_delay);
                subscribeStream(stream, GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq());
            } else if (permission == 1) {
                stream.setSubscribeEnable(false);
                permissionTipView.setText(R.string.stock_bmp_tips);
                subscribeStream(stream, 0);
            }

        }
    }

    private void unsubscribeStream() {
        // Checking isDisposed avoids disposing twice; the field is cleared only when this branch
        // runs.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void subscribeStream(RealtimeStream stream, int resendFreq) {
        // handleStreamResult runs in the filter before the switch to the main thread, so only
        // successful stream results reach onNext.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, resendFreq)
                .filter(realtimeStream -> handleStreamResult(realtimeStream))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                        new NextObserver<RealtimeStream>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                refreshLayout.finishRefresh();
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                // Saving the disposable here, before any result arrives, lets
                                // unsubscribeStream cancel a stream that has not emitted yet.
                                StockWarningActivity.this.disposable = disposable;
                            }

                            @Override
                            public void onNext(RealtimeStream realtimeStream) {
                                super.onNext(realtimeStream);
                                QuoteInfo quoteInfo = null;
                                // Results with no quote data leave the header unchanged but still
                                // finish the refresh.
                                if (realtimeStream.getSingleInfo() != null && realtimeStream.getSingleInfo().getQuote_data() != null) {
                                    quoteInfo = realtimeStream.getSingleInfo();
                                    if (!TextUtils.isEmpty(quoteInfo.getStock().getName())) {
                                        String stockName = quoteInfo.getStock().getName();
                                        // For example, a 20-character name is shown as its first
                                        // 16 characters followed by "...".
                                        if (stockName.length() > 16) {
                                            stockNameView.setText(String.format("%s...", stockName.substring(0, 16)));
                                        } else {
                                            stockNameView.setText(stockName);
                                        }
                                    }
                                    stockPriceView.setText(QuoteTextFormatter.formatNow(quoteInfo));
                                    // Price and change share the sign color, while the rate of
                                    // change uses its own color helper.
                                    stockPriceView.setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo));

                                    stockRisePriceView.setText(QuoteTextFormatter.formatChange(quoteInfo));
                                    stockRisePriceView.setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo));

                                    stockChgView.setText(QuoteTextFormatter.formatRoc(quoteInfo));
                                    stockChgView.setTextColor(QuoteTextFormatter.getQuoteRocColor(quoteInfo));
                                }

                                refreshLayout.finishRefresh();
                            }
                        }
                );
    }

    /**
     * Used as the stream filter: it logs any error, stops the refresh spinner, shows a network
     * toast only when offline, and lets a result through only if isSuccessed() is true.
     */
    private boolean handleStreamResult(RealtimeStream stream)
            throws Throwable {
        if (stream.getError() != null) {
            AppLogger.logVerbose(TAG, "receive RealtimeStream error:" + stream.getError().toString());
            refreshLayout.finishRefresh();
            if (!NetworkUtils.isNetworkConnected(this)) {
                DialogHelper.showErrorToastNow(getString(R.string.network_error));
            }
        }
        return stream.isSuccessed();
    }

    /**
     * Builds a request that carries one id in either the form list or the price list, chosen by
     * the same type rule as updateWarningSwitch.
     */
    private void deleteWarning(StockWarningAdapter.WarningItem item) {
        DeleteNotifyRequest deleteNotifyRequest = new DeleteNotifyRequest();
        deleteNotifyRequest.setStockCode(stock.getCode());
        deleteNotifyRequest.setStockMarket(stock.getMarket());
        ArrayList<String> ids = new ArrayList<>();
        // 类型 18 及 11~17 为形态提醒，其余为价格提醒
        if (item.type == 18 || (item.type >= 11 && item.type <= 17)) {
            ids.add(item.id);
            deleteNotifyRequest.setDelStockForms(ids);
        } else {
            ids.add(item.id);
            deleteNotifyRequest.setDelStockNtfs(ids);
        }
        // Bound to the lifecycle, so the reply is dropped once the screen is destroyed; the row
        // was already removed by onDeleteClick and a failure only shows a toast.
        newsLoader.deleteWarning(deleteNotifyRequest)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {


                            DialogHelper.showSuccessToast(R.string.delete_success);
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Inner (non-static) adapter, so its holders can call the activity's stock, formShowTypes and
     * request methods directly.
     */
    class WarningAdapter extends BaseProfileAdapter<WarningAdapter.WarningViewHolder, StockWarningAdapter.WarningItem> {

        private WarningAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        protected WarningViewHolder onCreateView(@NonNull ViewGroup parent) {
            View v = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_stock_warning_option, parent, false);
            return new WarningViewHolder(v);
        }

        @Override
        protected void onBindView(WarningViewHolder holder, int position) {
            // mDataList and mContext come from BaseProfileAdapter; positions map straight onto
            // that list.
            holder.bind(mDataList.get(position));
        }

        class WarningViewHolder extends RecyclerView.ViewHolder {
            TextView frequencyView;
            TextView nameView;
            TextView valueView;
            TextView deleteView;
            SwipeMenuLayout swipeMenu;
            View contentView;
            ImageView iconView;
            Switch switchView;

            public WarningViewHolder(View itemView) {
                super(itemView);
                // The inflated root must be a SwipeMenuLayout, so the cast fails if the item
                // layout changes its root view.
                swipeMenu = (SwipeMenuLayout) itemView;
                contentView = itemView.findViewById(R.id.warning_option_content);
                nameView = (TextView) itemView.findViewById(R.id.condition_name_tv);
                frequencyView = (TextView) itemView.findViewById(R.id.condition_frequency_tv);
                valueView = (TextView) itemView.findViewById(R.id.condition_value_tv);
                deleteView = (TextView) itemView.findViewById(R.id.condition_delete_tv);
                iconView = (ImageView) itemView.findViewById(R.id.warning_option_iv);
                switchView = itemView.findViewById(R.id.condition_switch);
                // The content view and the delete view sit in the swipe menu, so a tap edits the
                // alert and the revealed delete view removes it.
                contentView.setOnClickListener(v -> onContentClick(itemView, v));
                deleteView.setOnClickListener(v -> onDeleteClick(v));
                switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
            }

            /**
             * bind sets checked to !active, so a change made by bind arrives with active !=
             * isChecked and is ignored. For example, with active true the switch starts unchecked;
             * when the user checks it, isChecked is true, which equals active, so active becomes
             * false and status 1 is sent.
             */
            private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
                int position = getAdapterPosition();
                // A holder that is being removed reports position -1, which is ignored here.
                if (position < 0 || position >= mDataList.size()) {
                    return;
                }
                StockWarningAdapter.WarningItem item = mDataList.get(position);
                if (item.active != isChecked) return;
                item.active = !isChecked;
                updateWarningSwitch(item);
            }

            private void onContentClick(View v, View contentView) {
                int position = getAdapterPosition();
                if (position < 0 || position >= getItemCount()) {
                    return;
                }
                StockWarningAdapter.WarningItem item = getItemPosition(position);
                // The edit screen gets the same status coding as updateWarningSwitch (2 for
                // active, 1 otherwise), along with the existing form types.
                WarningSetActivity.launchWithFilter(v.getContext(), stock, item.id, item.active ? 2 : 1, item.type, item.valueText, item.notifyType, getFormShowTypes());

            }

            private void onDeleteClick(View v) {
                int position = getAdapterPosition();
                if (position < 0 || position >= mDataList.size()) return;
                StockWarningAdapter.WarningItem data = mDataList.get(position);
                // The row is removed before the server answers, using the same position for the
                // list and the removal animation.
                mDataList.remove(position);
                // Removal by value deletes the first matching entry; price alert types are usually
                // absent from the list, so nothing is removed for them.
                formShowTypes.remove(Integer.valueOf(data.type));
                adapter.notifyItemRemoved(position);
                deleteWarning(data);
            }

            @SuppressLint("SetTextI18n")
            public void bind(StockWarningAdapter.WarningItem data) {
                Drawable iconDrawable = WarningUtils.getIconDrawable(data.type);
                iconView.setImageDrawable(iconDrawable);
                nameView.setText(WarningUtils.getLabel(data.type));
                frequencyView.setText(WarningUtils.getSummary(data.notifyType));
                valueView.setText(data.valueText + data.unitText);
                // The switch is the inverse of active, and onSwitchChanged depends on this to tell
                // user taps apart from rebinds.
                switchView.setChecked(!data.active);
            }
        }

    }

    /**
     * 将已有的形态提醒类型转为数组
     */
    private int[] getFormShowTypes() {
        // Copies the list into a new int array, so the screens that receive it never see later
        // changes to formShowTypes; an empty list gives an empty array.
        int[] transArrays = new int[formShowTypes.size()];
        for (int i = 0; i < formShowTypes.size(); i++) {
            transArrays[i] = formShowTypes.get(i);
        }
        return transArrays;
    }


}
