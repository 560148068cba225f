/*
 * Shows a paged list of subscription records for exchange type "5" in a RecyclerView, with
 * pull-to-refresh, load-more and a state layout for content, empty, error and timeout views.
 * loadRecords fetches pages of 30 into the shared records list and advances pageNum until the list
 * reaches the server total, while the private onRefresh re-fetches page 1 sized to the current
 * list and replaces it in place. After each non-empty load, loadGroupBuyInfo sends the apply ids
 * of records whose getXchannel() is 1, and the returned beans go into orderBeans, which the item
 * binder reads by apply id to show or hide the group layout. initBaseView must run before any
 * load, because every response callback touches adapter, stateLayout and refreshLayout.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.SubscribeRecord;
import com.fentalor.stock.module.quote.api.request.GroupBuyRequest;
import com.fentalor.stock.module.quote.api.response.GroupBuyResponse;
import com.fentalor.stock.module.quote.api.response.SubscribeRecordListResponse;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.AutoSizeTextView;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableEmitter;

import app.util2.AppUtils2;
import util.NetworkUtils;
import app.util2.UIUtil;
import app.util2.ValueUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 美股打新 - 认购记录
 */
@Deprecated
public class UsSubscribeRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener, StateLayout.OnReloadListener {
    private RecyclerView recyclerView;
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private SlimAdapter adapter;
    /**
     * Next page loadRecords will request: starts at 1, is set back to 1 by onReload, and grows
     * only after a successful page that still leaves records short of the total.
     */
    private int pageNum = 1;
    /**
     * The same list instance is handed to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<SubscribeRecord> records = new ArrayList<>();
    /**
     * Holds only the group-buy query; page loads are tied to the lifecycle through bindToLifecycle
     * instead.
     */
    private Disposable disposable;
    /**
     * Keyed by order_id_str from the response but read with record.getApplyId(); entries are only
     * added or overwritten, never removed.
     */
    private HashMap<String, GroupBuyResponse.OrderListBean> orderBeans = new HashMap<>();
    /**
     * Shared by the group-buy query and the private onRefresh, while loadRecords builds its own
     * IPOLoader on each call.
     */
    private IPOLoader ipoLoader = new IPOLoader();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_subscribe_record;
    }

    @Override
    protected void initBaseView(View mBaseView) {
        super.initBaseView(mBaseView);

        recyclerView = mBaseView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new CommonItemDivider(mActivity, 1, UIUtil.dpToPx(14.0F), getResources().getColor(R.color.grayBackground)));

        stateLayout = mBaseView.findViewById(R.id.state_layout);
        refreshLayout = mBaseView.findViewById(R.id.m_refreshLayout);
        // Both refresh and load-more callbacks land in this fragment through the listener set on
        // the next line.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        stateLayout.setOnReloadListener(this);
        // 配置 stateLayout
        configureEmptyView();

        adapter = SlimAdapter.create()
                .register(R.layout.item_new_stock_subscribe_record, SubscribeRecord.class, (record, slimViewHolder) -> {
                    // Only the first row gets a 14dp top margin; every other row is set back to 0
                    // because recycled holders would otherwise keep a margin set for position 0.
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) slimViewHolder.getItemView().getLayoutParams();
                    if (slimViewHolder.getAdapterPosition() == 0) {
                        layoutParams.setMargins(0, UIUtil.dpToPx(14.0F), 0, 0);
                    } else {
                        layoutParams.setMargins(0, 0, 0, 0);
                    }
                    AutoSizeTextView stock_name_tv = slimViewHolder.findViewById(R.id.stock_name_tv);
                    TextView stock_code_tv = slimViewHolder.findViewById(R.id.stock_code_tv);
                    TextView tv_status_name = slimViewHolder.findViewById(R.id.tv_status_name);

                    GapLayout gap_subscribe_mode = slimViewHolder.findViewById(R.id.gap_subscribe_mode);
                    GapLayout gap_subscribe_type = slimViewHolder.findViewById(R.id.gap_subscribe_type);
                    GapLayout gap_stock_num = slimViewHolder.findViewById(R.id.gap_stock_num);
                    GapLayout gap_stock_totalizator = slimViewHolder.findViewById(R.id.gap_stock_totalizator);
                    GapLayout gap_stock_published_time = slimViewHolder.findViewById(R.id.gap_stock_published_time);

                    // The mode row is hidden and the logo icons of the other rows are switched
                    // off, and the quantity row's key is replaced with the reference stock price
                    // label.
                    gap_subscribe_mode.setVisibility(View.GONE);
                    gap_subscribe_type.setLogoIvVisibility(View.GONE);
                    gap_stock_num.setLogoIvVisibility(View.GONE);
                    gap_stock_totalizator.setLogoIvVisibility(View.GONE);
                    gap_stock_published_time.setLogoIvVisibility(View.GONE);
                    gap_stock_num.setKey(mActivity.getString(R.string.reference_stock_price));

                    stock_name_tv.setText(AppUtils2.orDash(record.getStockName()));
                    // A null part prints as a dash, e.g. code "ABC" with no exchange gives "(ABC
                    // --)".
                    stock_code_tv.setText(String.format("(%s %s)", AppUtils2.orDash(record.getStockCode()), AppUtils2.orDash(record.getListExchanges())));
                    gap_subscribe_type.setValue1(record.getApplyTypeName());
                    int labelCode = record.getLabelCode();
                    Drawable drawable;
                    int color;
                    // labelCode chooses the status icon and text colour: 1, 4 and 7 each have
                    // their own pair, 9 and 10 share one, and any other value falls to the waiting
                    // icon. Bounds are set by hand because setCompoundDrawables draws a drawable
                    // with the bounds it already has.
                    switch (labelCode) {
                        case 1:
                            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_subing);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, UIUtil.dpToPx(14.0F), UIUtil.dpToPx(12.0F));
                            }
                            color = getResources().getColor(R.color.colorPrimaryDark);
                            break;
                        case 4:
                            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_cancel);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(12.0F));
                            }
                            color = getResources().getColor(R.color.cancel_tag_text_color);
                            break;
                        case 7:
                            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_successed);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, UIUtil.dpToPx(14.0F), UIUtil.dpToPx(14.0F));
                            }
                            color = getResources().getColor(R.color.text_color_tips);
                            break;
                        case 9:
                        case 10:
                            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_fail);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(12.0F));
                            }
                            color = getResources().getColor(R.color.fail_tag_text_color);
                            break;
                        default:
                            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_waiting);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, UIUtil.dpToPx(15.0F), UIUtil.dpToPx(14.0F));
                            }
                            color = getResources().getColor(R.color.waiting_tag_text_color);
                            break;
                    }
                    // The icon goes on the left of the status text; if getDrawable returned null,
                    // no icon is shown.
                    tv_status_name.setCompoundDrawables(drawable, null, null, null);
                    tv_status_name.setTextColor(color);
                    tv_status_name.setText(record.getStatusName());

                    // Quantity is formatted with 0 decimals and the amount below with 2, each
                    // falling back to "--" through formatOrDefault, then put into the num_unit
                    // pattern with a unit or currency name.
                    gap_stock_num.setValue1(String.format(getResources().getString(R.string.num_unit),
                            AppUtils2.formatOrDefault(0, Double.valueOf(record.getApplyQuantity()), "--"),
                            getResources().getString(R.string.stock_unit)));

                    gap_stock_totalizator.setValue1(String.format(getResources().getString(R.string.num_unit),
                            AppUtils2.formatOrDefault(2, Double.valueOf(record.getTotalAmount()), "--"),
                            StockUtils.getCurrencyName(mActivity, record.getMoneyType())));

                    String publishTime = record.getPublishTime();
                    // labelCode 为 7、9 时显示中签数量, 其余显示公布中签时间
                    if (labelCode == 7 || labelCode == 9) {
                        gap_stock_published_time.setKey(getString(R.string.get_signing_num));
                        // Concatenating with "" turns the allotted quantity into the string the
                        // unit_amount pattern expects.
                        gap_stock_published_time.setValue1(String.format(getString(R.string.unit_amount), record.getAllottedQuantity() + ""));
                    } else {
                        gap_stock_published_time.setKey(getString(R.string.announce_the_successful_signing));
                        if (TextUtils.isEmpty(publishTime)) {
                            gap_stock_published_time.setValue1("--");
                        } else {
                            // Only the first 10 characters of the time are kept, so a 19-character
                            // timestamp shows 10 characters, while a shorter string is shown
                            // whole.
                            gap_stock_published_time.setValue1(publishTime.length() >= 10 ? publishTime.substring(0, 10) : publishTime);
                        }
                    }
                    // The listener is set again on every bind so that a recycled row opens the
                    // detail page of the record it now shows; applyMode is sent as a string.
                    slimViewHolder.getItemView().setOnClickListener(view -> {
                        // 跳转认购详情页面
                        Intent intent = new Intent(mActivity, NewStockSubscribeRecordDetailActivity.class);
                        intent.putExtra("applyId", record.getApplyId());
                        intent.putExtra("applyMode", record.getApplyType() + "");
                        startActivity(intent);
                    });

                    //设置拼团
                    GroupBuyResponse.OrderListBean orderListBean = orderBeans.get(record.getApplyId());
                    //如果不支持拼团，或者拼团状态不在 1~3 之间，隐藏拼团布局
                    if (orderListBean == null || orderListBean.status <= 0 || orderListBean.status >= 4) {
                        slimViewHolder.gone(R.id.layout_group);
                    } else {
                        slimViewHolder.visible(R.id.layout_group);
                        slimViewHolder.text(R.id.tv_desc, orderListBean.getDesc());
                        slimViewHolder.setEnabled(R.id.btn_pintuan, orderListBean.isCanBuy());
                        slimViewHolder.text(R.id.btn_pintuan, orderListBean.getBtnText());
                    }
                    // The click handler is bound on every bind, whether the group layout is
                    // visible or not.
                    slimViewHolder.clicked(R.id.btn_pintuan, UsSubscribeRecordFragment::onGroupBuyClick);
                })
                .attachTo(recyclerView);
        // Passes the shared records list, which the loaders below fill and then announce with
        // notifyDataSetChanged.
        adapter.updateData(records);

        // The first page is requested as soon as the view is built.
        loadRecords();
    }

    /**
     * 设置空布局
     */
    private void configureEmptyView() {
        // The empty text is centred horizontally, pushed 80dp down, and given a 130 by 120 dp
        // picture above it.
        TextView emptyTextView = stateLayout.getEmptyTextView();
        ((LinearLayout) emptyTextView.getParent()).setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyTextView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = UIUtil.dpToPx(80.0F);
        emptyTextView.setLayoutParams(layoutParams);
        ResUtils.setTopDrawableRes(mActivity, emptyTextView, R.drawable.ic_record_history_empty,
                UIUtil.dpToPx(130.0F), UIUtil.dpToPx(120.0F));
    }

    /**
     * 是否展示拼团
     */
    private static boolean hasOrderList(BaseResponse response) throws Throwable {
        // Used as the filter of loadGroupBuyInfo, so handleGroupBuyResponse only ever sees
        // successful responses with a non-empty order_list and can cast and loop without checks.
        return response.isSuccess() && ValueUtils.isNotEmpty(((GroupBuyResponse) response.getData()).order_list);
    }

    private void logError(Throwable tr) throws Throwable {
        AppLogger.logException(TAG, tr);
    }

    /**
     * 加载拼团
     */
    private void loadGroupBuyInfo() {
        // A new query disposes the one still running, so a slower earlier response cannot arrive
        // after a newer one.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        // The chain builds one request from records, sends it through queryGroupBuyInfo, drops
        // responses without orders, and on success fills orderBeans; errors are only logged.
        disposable = Observable.create(this::buildGroupBuyRequest)
                .flatMap(this::queryGroupBuyInfo)
                .filter(UsSubscribeRecordFragment::hasOrderList)
                .subscribe(this::handleGroupBuyResponse, this::logError);
    }

    /**
     * 构造拼团请求参数
     */
    private void buildGroupBuyRequest(ObservableEmitter<GroupBuyRequest> observer) throws Throwable {
        GroupBuyRequest groupBuyRequest = new GroupBuyRequest();
        for (SubscribeRecord subscribeRecord : records) {
            // Only records whose getXchannel() is 1 are put in the request, each with a second
            // value of 1; with none, the request goes out with an empty list.
            if (subscribeRecord.getXchannel() == 1) {
                groupBuyRequest.biz_order_list.add(new GroupBuyRequest.BizOrderListBean(subscribeRecord.getApplyId(), 1));
            }
        }
        observer.onNext(groupBuyRequest);
    }

    /**
     * 查询拼团信息
     */
    private ObservableSource<BaseResponse<GroupBuyResponse>> queryGroupBuyInfo(GroupBuyRequest param) throws Throwable {
        return ipoLoader.queryGroupBuyInfo(param);
    }

    /**
     * 处理拼团响应
     */
    private void handleGroupBuyResponse(BaseResponse data) throws Throwable {
        for (GroupBuyResponse.OrderListBean bean : ((GroupBuyResponse) data.getData()).order_list) {
            // A bean with an order id already present replaces the earlier one.
            orderBeans.put(bean.order_id_str, bean);
        }
        // Redraws every row so the binder reads the new orderBeans entries.
        adapter.notifyDataSetChanged();
    }


    private void loadRecords() {
        Map<String, String> body = new HashMap<>();
        // Pages are 30 records long; pageNum decides which page is asked for.
        body.put("pageNum", String.valueOf(pageNum));
        body.put("pageSize", "" + 30);
        body.put("exchangeType", "5");
        // bindToLifecycle ends the subscription with the fragment, so callbacks do not reach
        // destroyed views.
        new IPOLoader().getIPORecordList(body).compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<SubscribeRecordListResponse>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Connected means the server failed, so the error view is shown; otherwise
                        // the timeout view is shown.
                        if (NetworkUtils.isConnected(mActivity)) {
                            stateLayout.showError();
                        } else {
                            stateLayout.showTimeout();
                        }
                        // Only the load-more footer is stopped here; the refresh header was
                        // already finished in onRefresh before onReload was called.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(BaseResponse<SubscribeRecordListResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Page 1 clears the list so a reload replaces old rows instead of
                            // appending duplicates.
                            if (pageNum == 1) records.clear();
                            records.addAll(response.getData().getList());
                            adapter.notifyDataSetChanged();
                            // 只有接口有数据的才显示, 空的显示空布局
                            if (!records.isEmpty()) {
                                stateLayout.showContent();
                                // Group-buy data is queried again for all records after every
                                // page, not just the new ones.
                                loadGroupBuyInfo();
                            } else {
                                stateLayout.showEmpty();
                            }
                            int total = response.getData().getTotal();
                            // With total 75 and pages of 30, pageNum goes 1, 2, 3; after the third
                            // page the size reaches 75 and setNoMoreData(true) is called instead.
                            if (records.size() < total) {
                                pageNum++;
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            // pageNum stays unchanged here, so the next load-more asks for the
                            // same page again.
                            stateLayout.showEmpty();
                        }
                        // Runs on both success and failure of the response so the footer never
                        // keeps spinning.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 认购记录  拼团  点击事件
     */
    private static void onGroupBuyClick(View v) {
    }

    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshContent) {
        loadRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshContent) {
        // With no records there is nothing to refresh in place, so the header is stopped at once
        // and paging restarts from page 1 through onReload.
        if (records.isEmpty()) {
            refreshContent.finishRefresh();
            onReload();
        } else {
            onRefresh();
        }
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        // Becoming visible refreshes only when rows already exist; an empty list waits for the
        // user or the first load.
        if (isVisible && !records.isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onReload() {
        // Restarts paging from page 1 and calls setNoMoreData(false) before the reload, the reverse of the
        // setNoMoreData(true) call made when the last page arrives.
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        loadRecords();
    }

    private void onRefresh() {
        // 刷新所有数据
        Map<String, String> body = new HashMap<>();
        body.put("pageNum", "1");
        // One request covers everything loaded so far, e.g. 60 records from two pages gives page 1
        // with size 60, and pageNum is untouched so load-more continues where it was.
        body.put("pageSize", "" + records.size());
        body.put("exchangeType", "5");
        ipoLoader.getIPORecordList(body).compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<SubscribeRecordListResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<SubscribeRecordListResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            List<SubscribeRecord> list = response.getData().getList();
                            // A null or empty list leaves the current rows and state view as they
                            // are.
                            if (list != null && list.size() > 0) {
                                stateLayout.showContent();
                                records.clear();
                                records.addAll(list);
                                adapter.notifyDataSetChanged();
                                // 只有接口有数据的才显示, 空的显示空布局
                                if (!records.isEmpty()) loadGroupBuyInfo();
                            }
                        }
                        // The refresh header is stopped whether or not the response succeeded or
                        // had data.
                        refreshLayout.finishRefresh();
                    }
                });
    }

}
