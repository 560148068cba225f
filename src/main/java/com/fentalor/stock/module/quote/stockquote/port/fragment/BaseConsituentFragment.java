/*
 * Shows a sortable, windowed list of quotes in a RecyclerView. Only pageSize rows starting at
 * firstIndex are held in quoteList, while the adapter is told the full totalCount and the window's
 * offset. initBaseView finds the shared StockDetailViewModel, then wires the state layout, the
 * sort headers, the landscape button and item clicks before attaching the scroll listener.
 * Scrolling near a window edge, tapping a sort header, retrying, refresh() and becoming visible
 * all call the abstract loadData. Becoming hidden disposes the subscription held in disposable.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.StockRankListLandActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.IndexRandAdapter;
import com.fentalor.stock.utils.StateViewController;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.ArrayList;
import java.util.List;

import refresh.Refreshable;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseConsituentFragment extends BaseFragment implements Refreshable {

    /**
     * Subscription of the most recent load. onVisibleChange disposes it when the fragment becomes
     * hidden.
     */
    protected Disposable disposable;
    private TextView chgText;
    private TextView priceText;
    protected IndexRandAdapter adapter;
    protected StockDetailViewModel viewModel;
    protected RecyclerView recyclerView;
    /**
     * Holds only the currently loaded window, not the whole ranking. The same list is passed to
     * the adapter's constructor, and ConstituentFragment clears and refills it in place.
     */
    protected List<QuoteInfo> quoteList = new ArrayList<>();
    /**
     * Size of the whole ranked list as given to the adapter. The scroll listener pages only when
     * this exceeds 20.
     */
    protected int totalCount;
    protected StateViewController stateViewController;

    /**
     * 分页处理逻辑：
     * 1.初始值pageSize = 20
     * 2.每次从firstIndex开始请求pageSize条数据
     * 3.滑动接近边界时firstIndex以5为步长移动并重新请求
     */
    protected final int pageSize = 20;
    /**
     * 1 sorts by change and 2 by price, as set by the two header click handlers.
     */
    protected int sortType = 1;
    protected boolean descending = false;
    /**
     * Position in the full list of quoteList's first row. Each request asks for pageSize rows
     * starting here.
     */
    protected volatile int firstIndex = 0;

    /**
     * When true, totalCount is the server's total. Otherwise it is the larger of 20 and the number
     * of loaded rows.
     */
    protected boolean useRankTotal = true;

    /**
     * Slides the window by 5 rows once the visible range comes within 5 rows of a window edge in
     * the scroll direction. Example: firstIndex 20 holds rows 20 to 39. Scrolling down with last
     * visible row 35 gives 40 - 35 = 5, so firstIndex becomes 25 and rows 25 to 44 are requested.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // A list of 20 rows or fewer is never paged.
            if (totalCount <= 20) {
                return;
            }
            int first = firstIndex;
            int last = firstIndex + pageSize;

            int dispFirst = layoutManager.findFirstVisibleItemPosition();
            int dispLast = layoutManager.findLastVisibleItemPosition();

            // Moving up needs rows above the window; moving down needs the window's end to be
            // below totalCount.
            if (first > 0 && dispFirst - first <= 5 && dy < 0) {
                //向上滑动
                first -= 5;
            } else if (last < totalCount && last - dispLast <= 5 && dy > 0) {
                //向下滑动
                first += 5;
            }
            // The window did not move, so no request is made.
            if (firstIndex == first) {
                return;
            }
            firstIndex = first;
            AppLogger.logError(TAG, "first = " + firstIndex +
                    " 、dispFirst = " + dispFirst +
                    " 、dispLast = " + dispLast);
            loadData();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constituent_stock;
    }

    /**
     * ConstituentFragment puts its own listener on this same view after super.initBaseView, which
     * replaces this one there.
     */
    private void openLandActivity(View view) {
        Intent intent = new Intent(mActivity, StockRankListLandActivity.class);
        intent.putExtra("market", viewModel.stock.getMarket());
        intent.putExtra("platecode", viewModel.stock.getCode() + "_ALL");
        startActivity(intent);
    }

    /**
     * The first tap switches to price sorting with descending false, shows the desc icon on price
     * and clears the change icon. Each later tap flips descending and swaps price's icon between
     * asc and desc. firstIndex is left as is, so the current window is reloaded in the new order.
     */
    private void onPriceSortClick(View view) {
        Drawable drawable;
        if (sortType != 2) {
            sortType = 2;
            descending = false;
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_none);
            chgText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_desc);
            priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            descending ^= true;
            if (descending) {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_asc);
                priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            } else {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_desc);
                priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
        }
        loadData();
    }

    /**
     * Mirror of onPriceSortClick for the change column, with sortType 1.
     */
    private void onChgSortClick(View view) {
        Drawable drawable;
        if (sortType != 1) {
            sortType = 1;
            descending = false;
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_none);
            priceText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);

            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_desc);
            chgText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            descending ^= true;
            if (descending) {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_asc);
                chgText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            } else {
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_desc);
                chgText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
        }
        loadData();
    }


    private void registerScrollListener() {
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void onRetry() {
        stateViewController.showContent();
        loadData();
    }

    /**
     * Only rows of view type 0 open details. The id list is built from quoteList, which holds just
     * the loaded window, and is opened at the adapter position. When quoteList is empty, the
     * clicked quote's market and code are used instead.
     */
    private void onQuoteClick(int position, QuoteInfo quoteInfo) {
        if (adapter.getItemViewType(position) != 0) {
            return;
        }
        ArrayList<String> stocks = new ArrayList<>();
        for (QuoteInfo info : quoteList) {
            stocks.add(info.getStockId());
        }
        if (!stocks.isEmpty()) {
            StockDetailActivity.startActivity(mActivity, stocks, position);
        } else if (quoteInfo != null) {
            StockDetailActivity.startActivity(mActivity, quoteInfo.getStock().getMarket(), quoteInfo.getStock().getCode());
        } else {
            AppLogger.logError(TAG, "点击的position数据为空");
        }
    }


    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Walks up the parent fragments to scope the view model to the enclosing
        // StockDetailFragment. If none is found the loop ends at null, and this fragment's own
        // scope is used.
        Fragment fragment = this;
        while (fragment != null) {
            fragment = fragment.getParentFragment();
            if (fragment instanceof StockDetailFragment) {
                break;
            }
        }
        viewModel = new ViewModelProvider((fragment == null ? this : fragment))
                .get(StockDetailViewModel.class);
        StateLayout stateLayout = view.findViewById(R.id.state_view);
        stateLayout.setEmptySrc(R.drawable.ic_empty_stock_dark);
        stateLayout.setEmptyText(R.string.has_no_constituents);
        stateLayout.setOnReloadListener(this::onRetry);

        stateViewController = StateViewController.wrap(stateLayout);

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        View toLandView = view.findViewById(R.id.iv_toland);
        toLandView.setOnClickListener(this::openLandActivity);

        priceText = view.findViewById(R.id.tv_price);
        priceText.setOnClickListener(this::onPriceSortClick);

        chgText = view.findViewById(R.id.tv_chg);
        chgText.setOnClickListener(this::onChgSortClick);

        // The adapter needs viewModel.stock, so the view model must be obtained first.
        adapter = new IndexRandAdapter(getContext(), viewModel.stock.getMarket(), quoteList);
        adapter.setOnItemClickListener(this::onQuoteClick);

        recyclerView.setAdapter(adapter);

        registerScrollListener();
    }


    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        if (visible) {
            loadData();
        } else if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    protected abstract void loadData();

    /**
     * Refreshes only the rows of the current window, with payload 0. Example: firstIndex 25 with
     * 20 rows notifies positions 25 to 44.
     */
    protected void updateAdapter() {
        adapter.setOffset(firstIndex);
        adapter.setItemCount(totalCount);
        adapter.notifyItemRangeChanged(firstIndex, quoteList.size(), 0);
    }

    @Override
    public void refresh() {
        // Goes back to the top of the ranking before reloading.
        firstIndex = 0;
        loadData();
    }
}
