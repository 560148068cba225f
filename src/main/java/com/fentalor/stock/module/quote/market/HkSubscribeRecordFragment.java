/*
 * Shows a paged list of subscription records and adds group-buy order details to each row from a
 * second request. loadRecords fetches pages of 30 into the shared records list, clearing it first
 * when pageNum is 1, and after each non-empty success loadGroupBuyInfo queries orders for rows
 * whose xchannel is 1 and stores them by order id in orderBeanMap. bindRecordItem reads both
 * records and orderBeanMap, so each change to either is followed by notifyDataSetChanged.
 * Load-more continues from pageNum, the state layout's reload starts over at page 1, and
 * pull-to-refresh or becoming visible re-fetches every loaded row in one call.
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
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import app.util2.AppUtils2;
import util.NetworkUtils;
import app.util2.UIUtil;
import app.util2.ValueUtils;

/**
 * 新股-港股申购记录
 */
@Deprecated
public class HkSubscribeRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener, StateLayout.OnReloadListener {

    /**
     * Created in initBaseView with bindRecordItem as the binder for SubscribeRecord rows.
     */
    private SlimAdapter adapter;

    /**
     * Rows on screen and the source of the group-buy request; loadRecords appends pages to it and
     * onRefresh replaces its contents wholesale.
     */
    private List<SubscribeRecord> records = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    private IPOLoader loader = new IPOLoader();
    /**
     * Next page for loadRecords to request; reset to 1 by onReload and left unchanged by
     * onRefresh.
     */
    private int pageNum = 1;
    /**
     * The latest group-buy query; it is disposed before a new one starts and in onDestroy, so at
     * most one runs at a time.
     */
    private Disposable disposable;
    /**
     * Keyed by order_id_str and read with a record's applyId, so a row gets a group panel only
     * when those two ids match. Entries are only added or overwritten in this class.
     */
    private HashMap<String, GroupBuyResponse.OrderListBean> orderBeanMap = new HashMap<>();
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_subscribe_record;
    }

    /**
     * Error consumer of the group-buy chain: the failure is only logged, and rows keep whatever
     * group panels they already had.
     */
    private void logGroupBuyError(Throwable e) throws Throwable {
        AppLogger.logException(TAG, e);
    }

    /**
     * Filter for the group-buy chain: passes only successful responses with a non-empty
     * order_list, so handleGroupBuyResponse can loop over the list without checks.
     */
    private static boolean hasOrderList(BaseResponse response) throws Throwable {
        return response.isSuccess() && ValueUtils.isNotEmpty(((GroupBuyResponse) response.getData()).order_list);
    }

    /**
     * Puts each order into the map under its id; a repeated id keeps the later bean. A full redraw
     * follows so bound rows show the new panels.
     */
    private void handleGroupBuyResponse(BaseResponse response) throws Throwable {
        GroupBuyResponse data = ((GroupBuyResponse) response.getData());
        for (GroupBuyResponse.OrderListBean bean : data.order_list) {
            orderBeanMap.put(bean.order_id_str, bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Emits one request holding the applyId of every record whose xchannel is 1, each paired with
     * 1. If no record qualifies, the request is still emitted with an empty biz_order_list.
     */
    private void buildGroupBuyRequest(ObservableEmitter<GroupBuyRequest> observer) throws Throwable {
        GroupBuyRequest request = new GroupBuyRequest();
        for (SubscribeRecord record : records) {
            if (record.getXchannel() == 1) {
                GroupBuyRequest.BizOrderListBean orderListBean = new GroupBuyRequest.BizOrderListBean(record.getApplyId(), 1);
                request.biz_order_list.add(orderListBean);
            }
        }
        observer.onNext(request);
    }

    private void loadGroupBuyInfo() {
        // Dropping the previous query means responses for an older list of records are not merged
        // after a newer query has started.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Chain order: build the request from records, send it, drop empty or failed answers, then
        // merge orders and redraw.
        disposable = Observable.create(this::buildGroupBuyRequest)
                .flatMap(this::fetchGroupBuyInfo)
                .filter(HkSubscribeRecordFragment::hasOrderList)
                .subscribe(this::handleGroupBuyResponse, this::logGroupBuyError);
    }

    /**
     * Centers the empty-state text, gives it an 80dp top margin and a 130x120dp drawable above it.
     * The casts require the text's parent to be a LinearLayout.
     */
    private void setupEmptyView() {
        TextView emptyTv = stateLayout.getEmptyTextView();
        LinearLayout emptyLayout = (LinearLayout) emptyTv.getParent();
        emptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams emptyTvLp = (LinearLayout.LayoutParams) emptyTv.getLayoutParams();
        emptyTvLp.gravity = Gravity.CENTER_HORIZONTAL;
        emptyTvLp.topMargin = UIUtil.dpToPx(80);
        emptyTv.setLayoutParams(emptyTvLp);
        ResUtils.setTopDrawableRes(mActivity, emptyTv, R.drawable.ic_record_history_empty, UIUtil.dpToPx(130), UIUtil.dpToPx(120));
    }

    /**
     * Method-reference adapter so flatMap can hand the built request to the loader.
     */
    private ObservableSource<BaseResponse<GroupBuyResponse>> fetchGroupBuyInfo(GroupBuyRequest request) throws Throwable {
        return loader.queryGroupBuyInfo(request);
    }

    /**
     * Binds one row in one of two layouts: apply type 14 uses amount, deposit and time fields with
     * subscribeStatus for its status, while other types use mode, type, quantity and total fields
     * with labelCode for status.
     */
    private void bindRecordItem(SubscribeRecord bean, SlimViewHolder holder) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.getItemView().getLayoutParams();
        // Holders are recycled, so the margin is reset on every bind; otherwise a row moved away
        // from position 0 would keep the 14dp top gap.
        if (holder.getPosition() == 0) {
            lp.setMargins(0, UIUtil.dpToPx(14), 0, 0);
        } else {
            lp.setMargins(0, 0, 0, 0);
        }
        TextView mTvStockName = (TextView) holder.findViewById(R.id.stock_name_tv);
        TextView mTvStockCode = (TextView) holder.findViewById(R.id.stock_code_tv);
        TextView mTvRight = (TextView) holder.findViewById(R.id.tv_status_name);
        GapLayout mLayoutSubscribeMode = (GapLayout) holder.findViewById(R.id.gap_subscribe_mode);
        GapLayout mLayoutSubscribeType = (GapLayout) holder.findViewById(R.id.gap_subscribe_type);
        GapLayout mSubNums = (GapLayout) holder.findViewById(R.id.gap_stock_num);
        GapLayout mTotalFee = (GapLayout) holder.findViewById(R.id.gap_stock_totalizator);
        GapLayout mOtherTime = (GapLayout) holder.findViewById(R.id.gap_stock_published_time);
        // None of the five field rows shows its logo icon in either layout.
        mLayoutSubscribeMode.setLogoIvVisibility(View.GONE);
        mLayoutSubscribeType.setLogoIvVisibility(View.GONE);
        mSubNums.setLogoIvVisibility(View.GONE);
        mTotalFee.setLogoIvVisibility(View.GONE);
        mOtherTime.setLogoIvVisibility(View.GONE);
        // Apply type 14 shows getApplyCompnay as its title, and every other type shows the stock
        // name.
        if (bean.getApplyType() != Integer.parseInt("14")) {
            mTvStockName.setText(AppUtils2.orDash(bean.getStockName()));
        } else {
            mTvStockName.setText(AppUtils2.orDash(bean.getApplyCompnay()));
        }
        mTvStockCode.setText(String.format("(%s)", AppUtils2.orDash(bean.getStockCode())));
        if (bean.getApplyType() == Integer.parseInt("14")) {
            // Mode and type rows are hidden for this type; the else branch makes them visible
            // again for recycled holders.
            mLayoutSubscribeMode.setVisibility(View.GONE);
            mLayoutSubscribeType.setVisibility(View.GONE);
            mSubNums.setKey(mActivity.getString(R.string.book_sub_amount));
            mTotalFee.setKey(mActivity.getString(R.string.book_earnest_amount));
            mOtherTime.setKey(mActivity.getString(R.string.book_book_time));
            // Amounts are formatted to two decimals with "--" as the formatOrDefault default and
            // the currency name from moneyType as the unit.
            mSubNums.setValue1(String.format(getResources().getString(R.string.num_unit),
                    AppUtils2.formatOrDefault(2, Double.valueOf(bean.getSubApplyAmount()), "--"),
                    com.fentalor.stock.utils.StockUtils.getCurrencyName(mActivity, bean.getMoneyType())));
            mTotalFee.setValue1(String.format(getResources().getString(R.string.num_unit),
                    AppUtils2.formatOrDefault(2, Double.valueOf(bean.getIntentionAmount()), "--"),
                    com.fentalor.stock.utils.StockUtils.getCurrencyName(mActivity, bean.getMoneyType())));
            // A null or empty apply time shows "--".
            mOtherTime.setValue1(!TextUtils.isEmpty(bean.getApplyTime()) ? bean.getApplyTime() : "--");
            //预定状态
            Drawable drawableLeft = null;
            int textColor = 0;
            // subscribeStatus 40, 30 and 20 each have their own icon and text color, and any other
            // value uses the default pair.
            switch (bean.getSubscribeStatus()) {
                case 40:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_successed);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(14), UIUtil.dpToPx(14));
                    }
                    textColor = getResources().getColor(R.color.text_color_tips);
                    break;
                case 30:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_fail);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(12), UIUtil.dpToPx(12));
                    }
                    textColor = getResources().getColor(R.color.fail_tag_text_color);
                    break;
                case 20:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_cancel);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(12), UIUtil.dpToPx(12));
                    }
                    textColor = getResources().getColor(R.color.cancel_tag_text_color);
                    break;
                default:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_subing);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(14), UIUtil.dpToPx(12));
                    }
                    textColor = getResources().getColor(R.color.colorPrimaryDark);
                    break;
            }
            // setCompoundDrawables draws with the bounds set above; it does not size the drawable
            // itself, which is why every case calls setBounds.
            mTvRight.setCompoundDrawables(drawableLeft, null, null, null);
            mTvRight.setTextColor(textColor);
            mTvRight.setText(bean.getSubscribeStatusName());
        } else {
            // Set to visible here because a recycled holder may have been bound to a type-14 row
            // that hid these rows.
            mLayoutSubscribeMode.setVisibility(View.VISIBLE);
            mLayoutSubscribeType.setVisibility(View.VISIBLE);
            mLayoutSubscribeType.setValue1(bean.getApplyTypeName());
            // Apply types above 2 show the international_ration mode with a reference price key,
            // and types up to 2 show open_subscribe with a share count key; type 3, for example,
            // takes the first branch.
            if (bean.getApplyType() > Integer.parseInt("2")) {
                mLayoutSubscribeMode.setValue1(getResources().getString(R.string.international_ration));
                mSubNums.setKey(mActivity.getString(R.string.reference_stock_price));
            } else {
                mLayoutSubscribeMode.setValue1(getResources().getString(R.string.open_subscribe));
                mSubNums.setKey(mActivity.getString(R.string.subscribe_shares_num));
            }
            mTotalFee.setKey(mActivity.getString(R.string.subscribe_total_fee));
            // This key is the default; the labelCode check below sets mOtherTime's key again in
            // both of its branches.
            mOtherTime.setKey(mActivity.getString(R.string.announce_the_successful_signing));
            Drawable drawableLeft = null;
            int textColor = 0;
            // labelCode picks the status icon and color: 9 and 10 share the fail look, 1, 4 and 7
            // each have their own, and any unlisted code gets the waiting icon.
            switch (bean.getLabelCode()) {
                case 1:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_subing);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(14), UIUtil.dpToPx(12));
                    }
                    textColor = getResources().getColor(R.color.colorPrimaryDark);
                    break;
                case 4:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_cancel);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(12), UIUtil.dpToPx(12));
                    }
                    textColor = getResources().getColor(R.color.cancel_tag_text_color);
                    break;
                case 7:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_successed);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(14), UIUtil.dpToPx(14));
                    }
                    textColor = getResources().getColor(R.color.text_color_tips);
                    break;
                case 9:
                case 10:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_fail);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(12), UIUtil.dpToPx(12));
                    }
                    textColor = getResources().getColor(R.color.fail_tag_text_color);
                    break;
                default:
                    drawableLeft = ContextCompat.getDrawable(mActivity, R.drawable.ipo_waiting);
                    if (drawableLeft != null) {
                        drawableLeft.setBounds(0, 0, UIUtil.dpToPx(15), UIUtil.dpToPx(14));
                    }
                    textColor = getResources().getColor(R.color.waiting_tag_text_color);
                    break;
            }
            mTvRight.setCompoundDrawables(drawableLeft, null, null, null);
            mTvRight.setTextColor(textColor);
            mTvRight.setText(bean.getStatusName());
            // Quantity is shown with no decimals and the stock unit, while the total uses two
            // decimals and the currency name.
            mSubNums.setValue1(String.format(getResources().getString(R.string.num_unit),
                    AppUtils2.formatOrDefault(0, Double.valueOf(bean.getApplyQuantity()), "--"),
                    getResources().getString(R.string.stock_unit)));
            mTotalFee.setValue1(String.format(getResources().getString(R.string.num_unit),
                    AppUtils2.formatOrDefault(2, Double.valueOf(bean.getTotalAmount()), "--"),
                    com.fentalor.stock.utils.StockUtils.getCurrencyName(mActivity, bean.getMoneyType())));
            String publishTime = bean.getPublishTime();

            int labelCode = bean.getLabelCode();

            // Label codes 7 and 9 show the allotted quantity in place of the publish time.
            if (labelCode == 7 || labelCode == 9) {
                mOtherTime.setKey(getString(R.string.get_signing_num));
                mOtherTime.setValue1(String.format(getString(R.string.unit_amount), bean.getAllottedQuantity() + ""));
            } else {
                mOtherTime.setKey(getString(R.string.announce_the_successful_signing));
                if (TextUtils.isEmpty(publishTime)) {
                    mOtherTime.setValue1("--");
                } else {
                    // Keeps only the first 10 characters: a 19-character timestamp is cut to 10,
                    // and a shorter string is shown whole.
                    mOtherTime.setValue1(publishTime.length() >= 10 ? publishTime.substring(0, 10) : publishTime);
                }
            }
        }
        // The listener captures this bind's bean, so a recycled holder opens the record it
        // currently shows.
        holder.getItemView().setOnClickListener(v -> onRecordClick(bean, v));
        // The panel shows only when an order is mapped to this applyId with status from 1 to 3.
        // For example, status 2 shows it, while status 0, status 4 or no order hides it, which
        // also clears a panel left from a recycled row.
        GroupBuyResponse.OrderListBean orderBean = orderBeanMap.get(bean.getApplyId());
        if (orderBean == null || orderBean.status <= 0 || orderBean.status >= 4) {
            holder.gone(R.id.layout_group);
        } else {
            holder.visible(R.id.layout_group);
            holder.text(R.id.tv_desc, orderBean.getDesc());
            holder.setEnabled(R.id.btn_pintuan, orderBean.isCanBuy());
            holder.text(R.id.btn_pintuan, orderBean.getBtnText());
        }
        holder.clicked(R.id.btn_pintuan, HkSubscribeRecordFragment::onGroupBuyButtonClick);
    }

    private static void onGroupBuyButtonClick(View v) {
    }

    /**
     * Types 1 and 2 open the native detail screen, types 3 and 4 open the subscription-detail web
     * page, and type 14 opens the booking-detail web page. Any other type does nothing on click.
     */
    private void onRecordClick(SubscribeRecord bean, View v) {
        if (bean.getApplyType() == Integer.parseInt("1") || bean.getApplyType() == Integer.parseInt("2")) {
            Intent intent = new Intent(mActivity, NewStockSubscribeRecordDetailActivity.class);
            intent.putExtra("applyId", bean.getApplyId());
            // applyMode is passed as a String, so type 2 is sent as "2".
            intent.putExtra("applyMode", "" + bean.getApplyType());
            startActivity(intent);
        } else {
            if (bean.getApplyType() == Integer.parseInt("4") || bean.getApplyType() == Integer.parseInt("3")) {
                // The applyId fills the hash route, buildMainUrl turns the path into a full URL,
                // and the page opens with an empty title.
                String url = UrlUtils.buildMainUrl(String.format("/webapp/ecm/index.html#/subscription-detail/%s",
                        bean.getApplyId()));
                CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", url);
            } else if (bean.getApplyType() == Integer.parseInt("14")) {
                String url = UrlUtils.buildMainUrl(String.format("/webapp/ecm/index.html#/booking-detail/%s",
                        bean.getApplyId()));
                CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", url);
            }
        }
    }

    @Override
    protected void initBaseView(View contentView) {
        // The views and the adapter are assigned before loadRecords runs, because its callbacks
        // use stateLayout, refreshLayout and adapter.
        super.initBaseView(contentView);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are separated by a divider in grayBackground color, using the arguments 1 and 14dp.
        RecyclerView.ItemDecoration decoration = new CommonItemDivider(mActivity,
                1,
                UIUtil.dpToPx(14),
                getResources().getColor(R.color.grayBackground));
        recyclerView.addItemDecoration(decoration);
        stateLayout = contentView.findViewById(R.id.state_layout);
        refreshLayout = contentView.findViewById(R.id.m_refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        // This fragment handles both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        stateLayout.setOnReloadListener(this);
        setupEmptyView();

        adapter = SlimAdapter.create()
                .register(R.layout.item_new_stock_subscribe_record, SubscribeRecord.class, this::bindRecordItem)
                .attachTo(recyclerView);
        // The adapter gets records before the first load, which then fills that list.
        adapter.updateData(records);
        loadRecords();
    }

    @Override
    public void onDestroy() {
        // Only the group-buy query needs manual disposal here, since the record-list requests are
        // tied to the lifecycle through bindToLifecycle.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout content) {
        // Requests pageNum, which the last successful page has already advanced.
        loadRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout content) {
        // Hands off to the private no-argument onRefresh, which re-fetches every loaded row.
        onRefresh();
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Refreshes only when rows exist; an empty list is left to the initial load from
        // initBaseView.
        if (visible && !records.isEmpty()) {
            onRefresh();
        }
    }

    @Override
    public void onReload() {
        // Resets to page 1 and calls setNoMoreData(false) before loading, so the next successful response
        // replaces the list.
        pageNum = 1;
        refreshLayout.setNoMoreData(false);
        loadRecords();
    }

    private void loadRecords() {
        Map<String, String> data = new HashMap<>();
        // The current page at a fixed size of 30 with exchangeType 0; onRefresh sends the same
        // fields with a different page size.
        data.put("pageNum", pageNum + "");
        data.put("pageSize", "30");
        data.put("exchangeType", String.valueOf(0));
        loader.getIPORecordList(data)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<SubscribeRecordListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<SubscribeRecordListResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Page 1 replaces the list, so reload and the first load never append
                            // to stale rows.
                            if (pageNum == 1) {
                                records.clear();
                            }
                            records.addAll(response.getData().getList());
                            adapter.notifyDataSetChanged();
                            if (!records.isEmpty()) {
                                stateLayout.showContent();
                                // The group-buy query is rebuilt after each page and covers every
                                // row loaded so far, not just the new page.
                                loadGroupBuyInfo();
                            } else {
                                stateLayout.showEmpty();
                            }

                            // Paging advances only after a successful page and only while fewer
                            // rows than total are held. For example, with total 45 and page size
                            // 30, the first page gives 30 < 45 so pageNum becomes 2; the second
                            // adds 15, reaching 45, and setNoMoreData(true) is called.
                            int total = response.getData().getTotal();
                            if (records.size() < total) {
                                pageNum++;
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            // A failed response shows the empty view even if earlier pages were
                            // loaded.
                            stateLayout.showEmpty();
                        }

                        // finishLoadMore is called on every success and error path so the load-more state
                        // always ends.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        // With a network available the failure shows the error view; without one
                        // it shows the timeout view.
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            stateLayout.showError();
                        } else {
                            stateLayout.showTimeout();
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Re-requests page 1 with a page size equal to the number of rows already loaded, so every
     * loaded row is fetched again in one call and pageNum stays where it is. For example, with 60
     * rows loaded it asks for pageNum 1, pageSize 60. A failed or empty result leaves the current
     * list untouched. With no rows loaded it starts over from page 1 through the normal load.
     */
    private void onRefresh() {
        // Requesting a page size of 0 is avoided; finishRefresh is called here because onReload's
        // load only finishes the load-more state.
        if (records.isEmpty()) {
            onReload();
            refreshLayout.finishRefresh();
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("pageNum", 1 + "");
        data.put("pageSize", records.size() + "");
        data.put("exchangeType", String.valueOf(0));
        // Uses a new IPOLoader rather than the field, and never changes pageNum, so load-more
        // continues from the same page after a refresh.
        new IPOLoader().getIPORecordList(data)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<SubscribeRecordListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<SubscribeRecordListResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            List<SubscribeRecord> arrayList = response.getData().getList();
                            // A null or empty list keeps the rows already shown rather than
                            // clearing them.
                            if (arrayList != null && arrayList.size() > 0) {
                                stateLayout.showContent();
                                records.clear();
                                records.addAll(arrayList);
                                adapter.notifyDataSetChanged();

                                if (!records.isEmpty()) {
                                    loadGroupBuyInfo();
                                }
                            }
                        }
                        // The refresh indicator is stopped whether the response succeeded, failed,
                        // or came back empty.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        refreshLayout.finishRefresh();
                    }
                });
    }

}
