/*
 * Shows IPO stocks waiting to list, with a comments section placed below them in one recycler
 * view. initBaseView wires the views and adapters and starts the first load. loadIpoList runs
 * again on visibility, reload, refresh and load-more, and each run replaces the contents of the
 * shared ipoList. When a request ends, the state layout switches between content, empty, error and
 * timeout views, and the host activity is told through IPOLoadCallback if it implements it. A
 * grey-status event is also posted on the app bus, and tapping a row opens either a subscription
 * web page or the stock detail screen.
 */
package com.fentalor.stock.module.quote.market;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.quote.api.request.IPOListRequest;
import com.fentalor.stock.module.quote.market.adapter.IPOCenterCommentsAdapter;
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.event.GreyStatusEvent;

import app.util2.AppUtils2;
import util.NetworkUtils;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import kotlin.Unit;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import refresh.Refreshable;

public class WaitingListFragment extends BaseFragment implements OnLoadMoreListener, Refreshable, StateLayout.OnReloadListener {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    private SlimAdapter adapter;
    private IPOCenterCommentsAdapter commentsAdapter;
    /**
     * Handed to the adapter in initBaseView; each successful load clears and refills it in place,
     * then notifies the adapter, and postGreyFlagEvent scans it after every request.
     */
    private List<IPO> ipoList = new ArrayList<>();

    @Override
    public void onReload() {
        // Reloads from the state layout go through refresh, so they load nothing until
        // initBaseView has bound refreshLayout.
        refresh();
    }

    /**
     * Asks for the upper-cased market code "HK" with 1 as the second argument; bindToLifecycle
     * ties the stream to the fragment's lifecycle, and doFinally posts the grey event after
     * success, error or disposal.
     */
    private void loadIpoList() {
        IPOListRequest ipoListRequest = new IPOListRequest("hk".toUpperCase(), 1);
        new IPOLoader()
                .getIPOList(ipoListRequest)
                .compose(bindToLifecycle())
                .doFinally(this::postGreyFlagEvent)
                .subscribe(new NextObserver<BaseResponse<List<IPO>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure while connected shows the error view, while a failure with no
                        // connection shows the timeout view; on either path ipoList keeps its
                        // previous items.
                        if (NetworkUtils.isConnected(WaitingListFragment.this.getContext())) {
                            stateLayout.showError();
                        } else {
                            stateLayout.showTimeout();
                        }
                        if (mActivity instanceof IPOLoadCallback) {
                            ((IPOLoadCallback)mActivity).onLoadFailed();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<IPO>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // Only a successful response replaces the list; an unsuccessful one shows
                        // the error view but leaves the old items in ipoList and in the adapter.
                        if (listBaseResponse.isSuccess()) {
                            ipoList.clear();
                            ipoList.addAll(listBaseResponse.getData());
                            adapter.notifyDataSetChanged();
                            if (!ipoList.isEmpty()) {
                                stateLayout.showContent();
                            } else {
                                stateLayout.showEmpty();
                            }
                        } else {
                            stateLayout.showError();
                        }

                        // Reached for every delivered response, so the host hears onLoadSucceeded
                        // even when isSuccess was false and the error view is showing.
                        if (mActivity instanceof IPOLoadCallback) {
                            ((IPOLoadCallback)mActivity).onLoadSucceeded();
                        }
                    }
                });
    }

    /**
     * Posts one event: true as soon as any item has greyFlag 1, otherwise false, which includes an
     * empty list; for flags 0, 1, 0 the loop stops at the second item and posts true once.
     */
    private void postGreyFlagEvent() throws Throwable {
        for (IPO ipo : ipoList) {
            if (ipo.getGreyFlag() == 1) {
                SingleManager.getRxBus().post(new GreyStatusEvent(true));
                return;
            }
        }
        SingleManager.getRxBus().post(new GreyStatusEvent(false));
    }

    /**
     * Item callback for the comments adapter; both comment types open their jump URL in a web view
     * with an empty title, other objects are ignored, and null stands in for the Kotlin Unit the
     * callback type returns.
     */
    private Unit openCommentUrl(Object o){
        if(o instanceof IPOCenterViewModel.CommentsStock){
            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", ((IPOCenterViewModel.CommentsStock)o).getJumpUrl());
        }else if(o instanceof IPOCenterViewModel.Comment){
            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", ((IPOCenterViewModel.Comment)o).getJumpUrl());
        }
        return null;
    }


    /**
     * 等待上市股票列表项样式
     */
    private void bindStockItem(final IPO ipo, SlimViewHolder holder) {
        if (ipo == null) {
            return;
        }
        TextView stockNameTv = (TextView)holder.findViewById(R.id.stock_name_tv);
        TextView stockCodeTv = (TextView)holder.findViewById(R.id.stock_code_tv);
        TextView priceLimitedTv = (TextView)holder.findViewById(R.id.new_stock_price_limited_tv);
        TextView oneWinTv = (TextView)holder.findViewById(R.id.issue_price_tv);
        TextView endTimeTv = (TextView)holder.findViewById(R.id.new_stock_stop_time_tv);
        TextView timeLimitedTv = (TextView)holder.findViewById(R.id.new_stock_time_limited_tv);
        TextView statusTv = (TextView)holder.findViewById(R.id.stock_subscribe_status_tv);
        TextView subscribeFinancingRatioTv = (TextView)holder.findViewById(R.id.subscribe_financing_ratio_tv);
        holder.visibility(R.id.grey_flag_tv, ipo.getGreyFlag() == 1 ? View.VISIBLE : View.GONE);

        // These three views are hidden on every bind, so a recycled row never shows them in this
        // list.
        subscribeFinancingRatioTv.setVisibility(View.GONE);
        timeLimitedTv.setVisibility(View.GONE);
        oneWinTv.setVisibility(View.GONE);

        stockNameTv.setText(AppUtils2.orDash(ipo.getStockName()));
        // US rows append the upper-cased exchange and the listing exchanges, for example code
        // "ABCD" with null listExchanges gives "ABCD.US " with a trailing space.
        if ("us".equalsIgnoreCase(ipo.getExchangeType())) {
            stockCodeTv.setText(String.format(
                    "%s.%s %s",
                    AppUtils2.orDash(ipo.getStockCode()),
                    ipo.getExchangeType().toUpperCase(),
                    (ipo.getListExchanges() == null ? "" : ipo.getListExchanges())));
        } else {
            // The next line overwrites this text; it upper-cases the whole string, so code "01234"
            // with exchange "hk" shows "01234.HK".
            stockCodeTv.setText(AppUtils2.orDash(ipo.getStockCode()));
            stockCodeTv.setText(String.format("%s.%s",
                    AppUtils2.orDash(ipo.getStockCode()),
                    ipo.getExchangeType()).toUpperCase());
        }

        setPriceRange(priceLimitedTv, ipo.getPriceMin(), ipo.getPriceMax());
        endTimeTv.setText(AppUtils2.orDash(ipo.getListingTime()));

        switch (ipo.getLabelStatus()) {
            case 0:
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setTextColor(ResUtils.getColor(mActivity, R.color.tagColorBlue));
                statusTv.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status);
                break;
            case 1:
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setTextColor(ResUtils.getColor(mActivity, R.color.tagColorOrange));
                statusTv.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_red);
                break;
            case 2:
                statusTv.setVisibility(View.VISIBLE);
                statusTv.setTextColor(ResUtils.getColor(mActivity, R.color.dark_third_text_color));
                statusTv.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_no);
                break;
            default: // 无状态名时隐藏
                if (!TextUtils.isEmpty(ipo.getLabelStatusName())) {
                    statusTv.setVisibility(View.VISIBLE);
                    statusTv.setTextColor(ResUtils.getColor(mActivity, R.color.dark_third_text_color));
                    statusTv.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_no);
                } else {
                    statusTv.setVisibility(View.GONE);
                }
                break;
        }

        statusTv.setText(ipo.getLabelStatusName());
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a double tap
        // opens one screen.
        RxView.clicks(holder.getItemView()).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        // openApplyInfo 1 sends the user to the subscription page with the
                        // lower-cased exchange and the code in its query; any other value opens
                        // the stock detail screen.
                        if (ipo.getOpenApplyInfo() == 1) {
                            CommonWebViewActivity.startWithTitleAndUrl(
                                    mActivity,
                                    "",
                                    UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-information?exchangeType=%s&stockCode=%s", ipo.getExchangeType().toLowerCase(), ipo.getStockCode())));

                        } else {
                            StockDetailActivity.startActivity(mActivity, ipo.getExchangeType().toLowerCase(), ipo.getStockCode());
                        }
                    }
                });
    }

    /**
     * 发行价范围
     */
    private void setPriceRange(TextView tv, Double min, Double max) {
        // Equal bounds print one value, different bounds print min and max joined by a hyphen, one
        // missing bound prints the other, and no bounds print "--"; Double.equals compares the
        // boxed values, so 5.0 and 5.0 collapse to one number.
        if (min != null && max != null) {
            //当前价格最大值和最小值都不为空
            if (min.equals(max)) {
                tv.setText(AppUtils2.formatGrouped(2, max));
            } else {
                tv.setText(String.format("%s-%s",
                        AppUtils2.formatGrouped(2, min),
                        AppUtils2.formatGrouped(2, max)));
            }
        } else if (min != null) {
            //只有最小值
            tv.setText(AppUtils2.formatGrouped( 2,min));
        } else if (max != null) {
            //只有最大值
            tv.setText(AppUtils2.formatGrouped(2, max));
        } else {
            tv.setText("--");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiting_list;
    }

    @Override
    protected void initBaseView(View mRootView) {
        super.initBaseView(mRootView);
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResUtils.getDrawable(mActivity, R.drawable.line_divider), true));
        stateLayout = mRootView.findViewById(R.id.state_layout);
        refreshLayout = mRootView.findViewById(R.id.m_refreshLayout);
        // Pull-to-refresh and load-more are turned off on the layout, so onLoadMore is not reached
        // through the layout's own gestures.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        stateLayout.setOnReloadListener(this);
        stateLayout.setEmptySrc(R.drawable.ic_empty);
        stateLayout.setEmptyText(getResources().getString(R.string.empty_waiting_list_stock));

        adapter = SlimAdapter.create()
                .register(R.layout.item_new_stock_waiting, IPO.class, this::bindStockItem);
        adapter.updateData(ipoList);
        commentsAdapter = new IPOCenterCommentsAdapter();
        commentsAdapter.setItemCallback(this::openCommentUrl);
        // The IPO rows come first and the comment rows follow them in the same scrolling list.
        ConcatAdapter concatAdapter = new ConcatAdapter(adapter, commentsAdapter);
        recyclerView.setAdapter(concatAdapter);

        // Runs last because the response callbacks use stateLayout and adapter, which are only
        // bound above.
        loadIpoList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadIpoList();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        if (isVisible) {
            loadIpoList();
        }
    }

    @Override
    public void refresh() {
        if (refreshLayout != null) {
            loadIpoList();
        }
    }

}
