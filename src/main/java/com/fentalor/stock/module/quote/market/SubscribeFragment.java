/*
 * Shows the IPOs open for subscription as a list of cards followed by a comments section, and
 * loads them when the fragment becomes visible. onVisibleChange builds the adapters once and calls
 * loadIpoList. The response fills ipoList, switches the StateLayout between content, empty, error
 * and timeout, and reports back to the hosting activity. refresh and onReload reset pageNum to 1,
 * so the next response replaces the list instead of adding to it. bindItemView fills each card: it
 * rebuilds the tag views, places the title tag row by measured widths, and opens a web page for
 * the stock when the card is tapped.
 */
package com.fentalor.stock.module.quote.market;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.quote.api.bean.IpoTag;
import com.fentalor.stock.module.quote.api.request.IPOListRequest;
import com.fentalor.stock.module.quote.market.adapter.IPOCenterCommentsAdapter;
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.fentalor.stock.views.recycler.SlimViewHolder;

import refresh.Refreshable;

import kotlin.Unit;

import app.util2.AppUtils2;
import util.NetworkUtils;
import app.util2.UIUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SubscribeFragment extends BaseFragment implements OnLoadMoreListener, Refreshable, View.OnClickListener, StateLayout.OnReloadListener {

    private RecyclerView recyclerView;
    private SlimAdapter slimAdapter;
    /**
     * Backing list for the IPO rows; loadIpoList clears or appends to it, then tells slimAdapter
     * to redraw.
     */
    private List<IPO> ipoList = new ArrayList<>();
    /**
     * When this is 1, a successful response clears ipoList before adding its data; refresh sets it
     * back to 1.
     */
    private int pageNum = 1;
    private String sortField = "latest_endtime";
    private int pageSize = 2;
    private String market = "hk";
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Placed after the IPO rows in the ConcatAdapter built in onVisibleChange; its item clicks go
     * to onCommentItemClick.
     */
    private IPOCenterCommentsAdapter commentsAdapter = new IPOCenterCommentsAdapter();

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResUtils.getDrawable(mActivity, R.drawable.line_divider), true));
        stateLayout = view.findViewById(R.id.state_layout);
        refreshLayout = view.findViewById(R.id.m_refreshLayout);
        // Pull-to-refresh and load-more gestures are both turned off, so reloading only happens
        // through refresh, onReload or visibility changes.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The reload action on the error or timeout view calls onReload, which runs refresh.
        stateLayout.setOnReloadListener(this);
        stateLayout.setEmptySrc(R.drawable.ic_empty);
        stateLayout.setEmptyText(getResources().getString(R.string.empty_subscribe_stock));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Tries days, then hours, then minutes, and returns the first unit the value reaches, so the
     * largest whole unit wins. For example, 90000 gives 90000 / 86400 = 1 day, and 3000 gives 3000
     * / 60 = 50 minutes. Any value below 60, including zero or a negative one, falls through to
     * the ended text.
     */
    private SpannableString formatRemainTime(int timeUnit) {
        SpannableString rst = null;
        rst = buildTimeSpan(timeUnit, 24 * 60 * 60, ResUtils.getString(R.string.remain_day));
        if (rst != null) return rst;
        rst = buildTimeSpan(timeUnit, 60 * 60, ResUtils.getString(R.string.remain_hour));
        if (rst != null) return rst;
        rst = buildTimeSpan(timeUnit, 60, ResUtils.getString(R.string.remain_minute));
        if (rst != null) return rst;
        return new SpannableString(ResUtils.getString(R.string.ended));
    }

    private SpannableString buildTimeSpan(int timeUnit, int compare, String format) {
        // Returns null when the value is below one unit, which tells formatRemainTime to try the
        // next smaller unit.
        if (timeUnit < compare) return null;
        // Integer division truncates, so 7199 against 3600 gives 1, not 2.
        String s = String.valueOf(timeUnit / compare);
        String formatStr = String.format(format, s);
        SpannableString spannableString = new SpannableString(formatStr);
        // indexOf finds the first place the number's text appears in the formatted string, and
        // only that span is colored.
        int indexOf = formatStr.indexOf(s);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.textColorWarring));
        spannableString.setSpan(foregroundColorSpan, indexOf, indexOf + s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Both bounds missing gives "--". If one is missing, the other is shown alone. If both are
     * present, each is formatted with 3 decimals and joined by a hyphen.
     */
    private String formatPriceRange(Double minPrice, Double maxPrice) {

        String s = "--";
        if (maxPrice == null && minPrice == null) {

        } else if (maxPrice == null) {
            s = AppUtils2.formatFixed(3, minPrice);
        } else if (minPrice == null) {
            s = AppUtils2.formatFixed(3, maxPrice);
        } else {
            s = AppUtils2.formatFixed(3, minPrice) + "-" + AppUtils2.formatFixed(3, maxPrice);
        }
        return s;
    }

    /**
     * Runs for every bound row. Holders are recycled, so each view state here is set in every
     * branch and not left over from an earlier IPO.
     */
    private void bindItemView(IPO ipo, SlimViewHolder holder) {
        TextView stockNameTV = (TextView) holder.findViewById(R.id.stock_name_tv);
        TextView stockCodeTV = (TextView) holder.findViewById(R.id.stock_code_tv);
        TextView stockPriceLimitLeastTV = (TextView) holder.findViewById(R.id.new_stock_price_limited_tv);
        TextView stockPriceLimitIssueTV = (TextView) holder.findViewById(R.id.issue_price_tv);
        TextView handAmountTV = (TextView) holder.findViewById(R.id.hand_amount_tv);
        TextView stopTimeTV = (TextView) holder.findViewById(R.id.new_stock_stop_time_tv);
        TextView timeLimitedTV = (TextView) holder.findViewById(R.id.new_stock_time_limited_tv);
        ViewGroup tagLayout = (ViewGroup) holder.findViewById(R.id.mTagLayout);
        TextView stockSubscribeStatusTV = (TextView) holder.findViewById(R.id.stock_subscribe_status_tv);
        LinearLayout ecmLimitedPriceLayout = (LinearLayout) holder.findViewById(R.id.ecm_limited_price_layout);
        LinearLayout publicLimitedPriceLayout = (LinearLayout) holder.findViewById(R.id.public_limited_price_layout);
        TextView stockPriceECMLimitLeastTV = (TextView) holder.findViewById(R.id.ecm_price_limited_tv);
        TextView stockECMOrPublicLimitLeastTV = (TextView) holder.findViewById(R.id.tv_ecm_least_money_title);
        TextView tvOverXMultiple = (TextView) holder.findViewById(R.id.text_over_subscription_multiple);
        //每个标题后面的红色tag，有的tag行数大于2超快，需要把tag放到第二行显示
        LinearLayout titleTagLayout = (LinearLayout) holder.findViewById(R.id.title_tag_layout);
        //每个标题的容器
        ConstraintLayout nameCodeLayout = (ConstraintLayout) holder.findViewById(R.id.name_code_layout);
        LinearLayout container = (LinearLayout) holder.findViewById(R.id.container);
        // Clears the tag views added when this holder showed an earlier IPO, so tags do not pile
        // up.
        if (tagLayout.getChildCount() > 0) {
            tagLayout.removeAllViews();
        }
        List<IpoTag> tagList = ipo.getTagList();
        if (tagList != null) {
            for (IpoTag ipoTag : tagList) {
                // Tags with empty text get no view, so the row can end up empty even when tagList
                // is not.
                if (TextUtils.isEmpty(ipoTag.getTagText())) continue;
                TextView textView = new TextView(mActivity);
                textView.setMaxLines(1);
                textView.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
                textView.setText(ipoTag.getTagText());
                int dp2px = UIUtil.dpToPx(2.0F);
                int dp1px = UIUtil.dpToPx(1.0F);
                textView.setPadding(dp2px, dp1px, dp2px, dp1px);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginEnd(UIUtil.dpToPx(6.0F));
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(getResources().getColor(R.color.colorAccent));
                textView.setBackgroundResource(R.drawable.bg_ipo_tag);
                tagLayout.addView(textView);
            }
        }
        stockSubscribeStatusTV.setText(ipo.getLabelStatusName());
        int labelStatus = ipo.getLabelStatus();
        // Status 1 gets the orange style, 2 the grey style, -1 hides the label, and every other
        // value gets the blue style.
        switch (labelStatus) {
            case 1:
                stockSubscribeStatusTV.setVisibility(View.VISIBLE);
                stockSubscribeStatusTV.setTextColor(ResUtils.getColor(mActivity, R.color.tagColorOrange));
                stockSubscribeStatusTV.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_red);
                break;
            case 2:
                stockSubscribeStatusTV.setVisibility(View.VISIBLE);
                stockSubscribeStatusTV.setTextColor(ResUtils.getColor(mActivity, R.color.dark_third_text_color));
                stockSubscribeStatusTV.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_no);
                break;
            case -1: {
                stockSubscribeStatusTV.setVisibility(View.GONE);
                break;
            }
            default: {
                stockSubscribeStatusTV.setVisibility(View.VISIBLE);
                stockSubscribeStatusTV.setTextColor(ResUtils.getColor(mActivity, R.color.company_valuation));
                stockSubscribeStatusTV.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_blue);
            }
        }
        // The scroll wrapper is hidden when no tag view was added, whether tagList was null, empty
        // or held only blank texts.
        holder.findViewById(R.id.tag_scrollview).setVisibility(tagLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        // Builds "code.EXCHANGE"; for example, stock code 12345 with exchange type "hk" gives
        // "12345.HK".
        String subTitle = String.format("%s.%s", AppUtils2.orDash(ipo.getStockCode()), ipo.getExchangeType().toUpperCase());
        // US listings add the listing exchange to the subtitle, show only the ECM amount row and
        // use the purchase-money title.
        if ("us".equalsIgnoreCase(ipo.getExchangeType())) {
            if (!TextUtils.isEmpty(ipo.getListExchanges())) {
                subTitle += String.format(" %s", ipo.getListExchanges());
            }
            publicLimitedPriceLayout.setVisibility(View.GONE);
            ecmLimitedPriceLayout.setVisibility(View.VISIBLE);
            stockECMOrPublicLimitLeastTV.setText(R.string.purchase_money);
        } else {
            stockECMOrPublicLimitLeastTV.setText(R.string.ipo_ecm_price_admission);
            // For other markets the rows follow the support flags. If neither flag is set, the
            // public row is shown.
            if (ipo.isSupportPublicSubscribe() && ipo.isSupportEcmSubscribe()) {
                publicLimitedPriceLayout.setVisibility(View.VISIBLE);
                ecmLimitedPriceLayout.setVisibility(View.VISIBLE);
            } else if (ipo.isSupportPublicSubscribe()) {
                publicLimitedPriceLayout.setVisibility(View.VISIBLE);
                ecmLimitedPriceLayout.setVisibility(View.GONE);
            } else if (ipo.isSupportEcmSubscribe()) {
                publicLimitedPriceLayout.setVisibility(View.GONE);
                ecmLimitedPriceLayout.setVisibility(View.VISIBLE);
            } else {
                publicLimitedPriceLayout.setVisibility(View.VISIBLE);
                ecmLimitedPriceLayout.setVisibility(View.GONE);
            }
        }
        stockNameTV.setText(AppUtils2.orDash(ipo.getStockName()));
        stockCodeTV.setText(subTitle);


        String marginTimes = ipo.getMarginTimes();
        // Placeholder dashes are treated like a missing value, so the over-subscription text is
        // hidden, not shown with a dash.
        if (marginTimes == null || marginTimes.equals("-") || marginTimes.equals("--")) {
            marginTimes = "";
        }

        //过购倍数
        if (marginTimes.equals("")) {
            tvOverXMultiple.setVisibility(View.GONE);
        } else {
            tvOverXMultiple.setVisibility(View.VISIBLE);
            tvOverXMultiple.setText(getString(R.string.over_n_multiple, marginTimes));
        }

        ((ViewGroup) titleTagLayout.getParent()).removeView(titleTagLayout);
        // measure(0, 0) uses the UNSPECIFIED mode, so each width is the view's natural width,
        // whatever room the layout gives it.
        stockNameTV.measure(0, 0);
        int stockNameTVWidth = stockNameTV.getMeasuredWidth();
        stockCodeTV.measure(0, 0);
        int stockCodeTVWidth = stockCodeTV.getMeasuredWidth();
        titleTagLayout.measure(0, 0);
        int titleTagLayoutWidth = titleTagLayout.getMeasuredWidth();
        int paddingStart = nameCodeLayout.getPaddingStart();
        int paddingEnd = nameCodeLayout.getPaddingEnd();
        int dp6 = UIUtil.dpToPx(6.0F);
        // Width of the title row if the tag row sat beside the code: padding, name, 6dp gap, code,
        // 6dp gap, tags, padding.
        int totalW = paddingStart + stockNameTVWidth + dp6 + stockCodeTVWidth + dp6 + titleTagLayoutWidth + paddingEnd;
        // If the row is wider than the screen, the tag row moves to its own line. It goes at index
        // 1 of the container, just under the title, with a left margin equal to the title padding
        // and 10dp above.
        if (totalW > UIUtil.getScreenWidth(getContext())) {
            //整体宽度大于屏幕宽度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = paddingStart;
            layoutParams.topMargin = UIUtil.dpToPx(10.0F);
            titleTagLayout.setLayoutParams(layoutParams);
            container.addView(titleTagLayout, 1);
        } else {
            // Otherwise the tag row goes right after the stock code view with a 6dp gap, centered
            // vertically in the title layout. The view was detached above because a view can have
            // only one parent.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.startToEnd = stockCodeTV.getId();
            layoutParams.setMarginStart(dp6);
            titleTagLayout.setLayoutParams(layoutParams);
            nameCodeLayout.addView(titleTagLayout);
        }


        handAmountTV.setText(String.valueOf(ipo.getHandAmount()));
        timeLimitedTV.setText(formatRemainTime(ipo.getRemainingTime()));
        stockPriceLimitLeastTV.setText(AppUtils2.formatOrDefault(2, ipo.getLeastAmount(), "--"));
        // The ECM amount is boxed into a Double so it can go through the same formatter, which
        // shows "--" as its default.
        stockPriceECMLimitLeastTV.setText(AppUtils2.formatOrDefault(2, Double.valueOf(ipo.getEcmLeastAmount()), "--"));
        stockPriceLimitIssueTV.setText(formatPriceRange(ipo.getPriceMin(), ipo.getPriceMax()));
        stopTimeTV.setText(AppUtils2.orDash(ipo.getLatestEndtime()));
        // throttleFirst passes the first tap and drops any further taps within 500 ms, so a quick
        // double tap opens one page.
        RxView.clicks(holder.getItemView())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        // The URL carries the exchange type in lower case and the raw stock code
                        // as query parameters of the subscription-information page.
                        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-information?exchangeType=%s&stockCode=%s", ipo.getExchangeType().toLowerCase(), ipo.getStockCode())));
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    /**
     * The request always names the HK market, upper-cased, with 0 as its second argument.
     */
    private void loadIpoList() {
        new IPOLoader()
                .getIPOList(new IPOListRequest("hk".toUpperCase(), 0))
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<List<IPO>>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure with a network available shows the error view. With no network
                        // it shows the timeout view instead.
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            stateLayout.showError();
                        } else {
                            stateLayout.showTimeout();
                        }
                        // Ends any load-more indicator and tells an IPOLoadCallback host that the
                        // load failed.
                        refreshLayout.finishLoadMore();
                        if (mActivity instanceof IPOLoadCallback) {
                            ((IPOLoadCallback) mActivity).onLoadFailed();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<IPO>> response) {
                        super.onNext(response);
                        // A response that arrives but is not marked successful shows the error
                        // view and leaves ipoList unchanged.
                        if (response.isSuccess()) {
                            if (pageNum == 1) {
                                ipoList.clear();
                            }
                            ipoList.addAll(response.getData());
                            slimAdapter.notifyDataSetChanged();
                            if (!ipoList.isEmpty()) {
                                stateLayout.showContent();
                            } else {
                                stateLayout.showEmpty();
                            }
                            // The count comes from this response alone, not from the whole list. A
                            // count of zero leaves the tab title as it was.
                            int count = response.getData().size();
                            //设置Tabtitle
                            if (count > 0 && mActivity instanceof NewStockCenterActivity) {
                                ((NewStockCenterActivity) mActivity).updateTabTitle(1, ResUtils.getString(R.string.subscribing) + "(" + count + ")");
                            }
                        } else {
                            stateLayout.showError();
                        }
                        // Runs for both successful and unsuccessful responses, so the host hears
                        // onLoadSucceeded whenever a response arrives.
                        refreshLayout.finishLoadMore();
                        if (mActivity instanceof IPOLoadCallback) {
                            ((IPOLoadCallback) mActivity).onLoadSucceeded();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshContent) {
        // Load-more is disabled in initBaseView, so this runs only if something turns it back on.
        loadIpoList();
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
        // The adapters are built the first time the fragment becomes visible, after initBaseView
        // has set up recyclerView.
        if (isVisibleToUser && slimAdapter == null) {
            slimAdapter = SlimAdapter.create()
                    .register(R.layout.item_new_stock, IPO.class, (data, holder) -> {
                        // Every IPO item uses the item_new_stock layout and is filled by
                        // bindItemView.
                        bindItemView(data, holder);
                    });
            slimAdapter.updateData(ipoList);
            commentsAdapter.setItemCallback(data -> {
                onCommentItemClick(data);
                return null;
            });
            // IPO rows come first and the comments section after them.
            recyclerView.setAdapter(new ConcatAdapter(slimAdapter, commentsAdapter));
        }
        // Every time the fragment becomes visible it reloads, not just the first time.
        if (isVisibleToUser) {
            loadIpoList();
        }

    }

    /**
     * Both comment types open their own jump URL in the web view. Any other item type is ignored.
     * It returns null so it can serve as the Unit result the Kotlin callback expects.
     */
    private Unit onCommentItemClick(Object data) {
        if (data instanceof IPOCenterViewModel.CommentsStock) {
            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", ((IPOCenterViewModel.CommentsStock) data).getJumpUrl());
        } else if (data instanceof IPOCenterViewModel.Comment) {
            CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", ((IPOCenterViewModel.Comment) data).getJumpUrl());
        }
        return null;
    }

    @Override
    public void refresh() {
        // Does nothing until initBaseView has found refreshLayout, which avoids loading before the
        // views exist.
        if (refreshLayout != null) {
            pageNum = 1;
            // Clears the no-more-data flag so load-more can work again after a reset.
            refreshLayout.setNoMoreData(false);
            loadIpoList();
        }
    }

    @Override
    public void onReload() {
        refresh();
    }
}
