/*
 * Shows brokers ranked by holding ratio for a stock, each with a bar scaled to the largest ratio
 * shown. initBaseView builds the adapter over brokerList and then calls loadData, which requests
 * the broker list once with 5 as the period argument. A successful payload goes to bindResponse,
 * which stores it, fills the header texts, refills brokerList up to limit entries and records
 * maxHoldRatio for the row binder. Errors show the error state, whose reload runs loadData again.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.List;

import app.quote.calc.BrokerManager;
import app.util2.AppUtils2;
import util.DateUtils;
import app.util2.UIUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import com.fentalor.stock.views.recycler.SlimViewHolder;

public class EconomicPercentFragment extends BaseFragment {
    private Stock stock;
    private Disposable disposable;
    private NewsHttpLoader brokerLoader = new NewsHttpLoader();
    private SlimAdapter adapter;
    /**
     * Entries currently shown; bindResponse refills this list in place and the row binder draws
     * from it.
     */
    private ArrayList<EconomicResponse.Economic> brokerList = new ArrayList<>();
    /**
     * Row cap from the KEY_LIMIT argument, default 5; zero or a negative value shows every entry.
     */
    private int limit;
    /**
     * Largest holding ratio among the rows shown; bar widths are measured against it.
     */
    private double maxHoldRatio;
    private StateLayout stateLayout;
    private TextView countText, updateTimeText;
    private EconomicResponse response;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        if (getArguments() != null) {
            stock = getArguments().getParcelable("KEY_STOCK");
            limit = getArguments().getInt("KEY_LIMIT", 5);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_economic_percent;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        stateLayout = rootView.findViewById(R.id.state_layout);
        TextView emptyText = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        ResUtils.setTopDrawableRes(mActivity, emptyText, R.drawable.ic_broker_empty, UIUtil.dpToPx(130.0F), UIUtil.dpToPx(120.0F));
        countText = rootView.findViewById(R.id.count_tv);
        updateTimeText = rootView.findViewById(R.id.update_time_tv);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        stateLayout.setOnReloadListener(this::reload);
        adapter = SlimAdapter.create()
                .register(R.layout.economic_percent_item, new SlimInjector<EconomicResponse.Economic>() {
                    @Override
                    public void onInject(EconomicResponse.Economic item, SlimViewHolder<? extends SlimViewHolder> holder) {
                        View progressBar = holder.findViewById(R.id.progress_bar);
                        // Width is the ratio's share of maxHoldRatio times 260dp, so ratios of 400
                        // and 100 give a full bar and a quarter bar. Positive widths below one
                        // pixel become 1 so nonzero rows stay visible.
                        double mWidthRatio = item.getHoldRatio() / maxHoldRatio * UIUtil.dpToPx(260.0F);
                        int totalWidth = mWidthRatio > 0 ? (int) Math.max(1, mWidthRatio) : 0;
                        progressBar.getLayoutParams().width = totalWidth;
                        String brokerName = BrokerManager.getInstance().queryBrokerAbbName(item.getBrokerCode());
                        holder.text(R.id.name_tv, TextUtils.isEmpty(brokerName) ? "--" : brokerName);
                        // The ratio is divided by 100 for display, and the precision argument is 2
                        // above 1 and 3 otherwise: 250 becomes 2.5 with 2, and 80 becomes 0.8 with
                        // 3.
                        float percent = item.getHoldRatio() * 1f / 100;
                        holder.text(R.id.count_tv, AppUtils2.formatFixed(percent > 1 ? 2 : 3, percent) + "%");
                        holder.getItemView().setOnClickListener(v -> onRowClick(holder, v));
                    }

                    // Opens the detail screen at this row's index in the full list of the last
                    // response, not the trimmed one; positions out of range are ignored.
                    private void onRowClick(SlimViewHolder holder, View v) {
                        int position = holder.getPosition();
                        ArrayList<EconomicResponse.Economic> brokerList = (response == null) ? null : response.getbList();
                        if (brokerList != null && position >= 0 && position <= brokerList.size() - 1) {
                            EconomicDetailActivity.start(mActivity, stock, holder.getPosition(), brokerList);
                        }
                    }
                })
                .updateData(brokerList)
                .attachTo(recyclerView);
        // The first load runs right after the adapter exists, because bindResponse notifies it.
        loadData();
    }


    /**
     * Cancels any request still in flight before making a new one.
     */
    private void loadData() {
        dispose();
        brokerLoader.getStockBrokerList(stock.getMarket(), stock.getCode(), 5)
                .subscribe(new NextObserver<BaseResponse<EconomicResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stateLayout.showError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<EconomicResponse> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            bindResponse(baseResponse.getData());
                        } else {
                            stateLayout.showEmpty();
                        }
                    }
                });
    }

    /**
     * Retry from the error state shows loading while the new request runs.
     */
    private void reload() {
        stateLayout.showLoading();
        loadData();
    }


    private void bindResponse(EconomicResponse data) {
        // Stored first so row clicks can use the full list.
        response = data;
        if (disposable != null && disposable.isDisposed()) return;
        List<EconomicResponse.Economic> brokerList = data.getbList();
        if (!brokerList.isEmpty()) {
            stateLayout.showContent();
            String latestTime = DateUtils.reformatDate(data.getLatestTime(), "yyyyMMddHHmmssSSS", "yyyy-MM-dd");
            updateTimeText.setText(String.format(ResUtils.getString(R.string.broker_percent_update_tip), latestTime));
            // The header shows the broker count and the total ratio divided by 100, formatted with
            // precision argument 2 and followed by a percent sign.
            countText.setText(String.format(ResUtils.getString(R.string.broker_total_count), data.getBrokerCount(), AppUtils2.formatFixed(2, data.getTotalHoldRatio() * 1f / 100) + "%"));
            this.brokerList.clear();
            maxHoldRatio = 0;
            // With limit 5 and 8 entries, only the first 5 are kept; with limit 0, all 8 are kept.
            int limitSize = limit > 0 ? Math.min(limit, brokerList.size()) : brokerList.size();
            for (int i = 0; i < limitSize; i++) {
                this.brokerList.add(brokerList.get(i));
                if (brokerList.get(i).getHoldRatio() > maxHoldRatio) {
                    maxHoldRatio = brokerList.get(i).getHoldRatio();
                }
            }
            // brokerList was changed in place, so the adapter is told to redraw.
            adapter.notifyDataSetChanged();
        } else {
            stateLayout.showEmpty();
        }
    }

    /**
     * Stops the in-flight request if there is one; loadData also calls it before each request.
     */
    public void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
