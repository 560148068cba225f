/*
 * Shows an account's stock holdings in a sortable list, reading them from an activity-scoped
 * AssetsModel that it refreshes on request, on asset-change events and by polling. Each time the
 * model's assets change, the holdings are copied into the holdInfos list, which the adapter also
 * uses, then optionally sorted and redrawn. The title container's sort callbacks set sortType and
 * orderType and re-sort that same list in place. Polling runs every 15 seconds while the fragment
 * is visible and its subscription is disposed when it is hidden. An AssetsStateModel flag masks or
 * unmasks amounts in the adapter.
 */
package com.fentalor.stock.module.trade.hold;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.AssetChangeEvent;
import app.event.HoldRecordEvent;
import app.util2.UIUtil;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse;
import com.fentalor.stock.module.trade.api.response.HoldInfo;
import com.fentalor.stock.module.trade.hold.adapter.HoldRecordAdapter;
import com.fentalor.stock.module.trade.hold.model.AssetsModel;
import com.fentalor.stock.module.trade.hold.model.AssetsStateModel;
import com.fentalor.stock.utils.HVScrollUtils;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HoldRecordFragment extends BaseFragment implements LandTitleContainer.StateChangeListener {

    private StateLayout stateLayout;
    private LandTitleContainer titleContainer;
    private RecyclerView recyclerView;
    private HoldRecordAdapter adapter;
    private AssetsModel assetsModel;
    private AssetsStateModel assetsStateModel;
    /**
     * The adapter is built on this exact list instance, so it must be cleared and refilled in
     * place rather than replaced.
     */
    private final ArrayList<HoldInfo> holdInfos = new ArrayList<>();
    /**
     * Subscription of the 15-second polling timer, kept so onVisibleChange can dispose it when the
     * fragment is hidden.
     */
    private Disposable d;

    // 1: holding balance, 2: market value, 3: today's profit
    private int sortType = -1;
    // 0: unsorted, 2: ascending, otherwise descending
    private int orderType = 0;

    /**
     * Taken from the "offset" argument in getBundleData.
     */
    public int offset;

    private String market = "hk";
    /**
     * Selects the data source in requestData: 0 redraws from the model's current assets, any other
     * value asks the model to load. The field defaults to 1, but an argument bundle without
     * "dataRes" yields 0.
     */
    private int dataRes = 1;

    private void applyBalanceVisibility(Boolean isHideAmount) {
        adapter.setMasked(isHideAmount);
    }

    public static HoldRecordFragment newInstance(int offset, int dataRes, String market) {
        HoldRecordFragment fragment = new HoldRecordFragment();
        Bundle args = new Bundle();
        args.putString("key_market", market);
        args.putInt("offset", offset);
        args.putInt("dataRes", dataRes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Compares two holdings by the field chosen by sortType: 1 is holding balance, 2 is market
     * value, 3 is today's profit. A null holding or value counts as 0.0, and each value goes
     * through its string form before being parsed as a double. The result is negated unless
     * orderType is 2, so the default is descending. For example, with values 5 and 3 and orderType
     * 1, compareTo gives 1, which becomes -1, so 5 sorts first. Any parse exception is logged and
     * treated as equal.
     */
    private int sortHoldListFun(HoldInfo first, HoldInfo second) {
        try {
            String a = "0.0";
            String b = "0.0";
            if (sortType == 2) {
                if (first != null && first.getAbsMarketValueLocal() != null) {
                    a = first.getAbsMarketValueLocal() + "";
                }
                if (second != null && second.getAbsMarketValueLocal() != null) {
                    b = second.getAbsMarketValueLocal() + "";
                }
            } else if (sortType == 1) {
                if (first != null && first.getHoldingBalance() != null) {
                    a = first.getHoldingBalance() + "";
                }
                if (second != null && second.getHoldingBalance() != null) {
                    b = second.getHoldingBalance() + "";
                }
            } else if (sortType == 3) {
                if (first != null && first.getTodayProfitLocal() != null) {
                    a = first.getTodayProfitLocal() + "";
                }
                if (second != null && second.getTodayProfitLocal() != null) {
                    b = second.getTodayProfitLocal() + "";
                }
            }

            // With any other sortType both sides stay "0.0", so every pair compares equal and the
            // stable sort leaves the order unchanged.
            int value = Double.valueOf(a).compareTo(Double.valueOf(b));
            if (orderType != 2) {
                value = 0 - value;
            }
            return value;
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
            return 0;
        }
    }

    /**
     * Refills holdInfos from the model's latest assets, leaving the list empty when there are no
     * assets or no holdings. It then broadcasts a HoldRecordEvent with the adapter's hold count
     * and this fragment's market.
     */
    private void reloadHoldInfos() {
        holdInfos.clear();
        AccountAssetsResponse assets = assetsModel.getAssets().getValue();
        List<HoldInfo> thisHoldInfos = assets != null ? assets.getHoldInfos() : null;
        if (thisHoldInfos != null && !thisHoldInfos.isEmpty()) {
            holdInfos.addAll(thisHoldInfos);
        }
        SingleManager.getRxBus().post(new HoldRecordEvent(adapter.getHoldCount(), market));
    }

    /**
     * With orderType 0 (unsorted), the server order is restored by reloading, but only when
     * loadData is true. Otherwise the current list is sorted in place. The adapter is refreshed in
     * both cases.
     */
    private void sortAndRefresh(boolean loadData) {
        if (orderType == 0) {
            if (loadData) {
                reloadHoldInfos();
            }
        } else {
            Collections.sort(holdInfos, this::sortHoldListFun);
        }
        adapter.refresh();
    }

    private void reloadData() {
        stateLayout.showLoading();
        assetsModel.loadAssets();
    }

    /**
     * The emitted value is not used here, because refreshContent reads the model's current value
     * itself.
     */
    private void onAssetsChanged(AccountAssetsResponse assets) {
        refreshContent();
    }

    /**
     * Emits first after 15 seconds and then every 15 seconds, delivering on the main thread, where
     * each tick asks the model to reload. Results arrive through the assets LiveData observer, not
     * through this stream.
     */
    private void startPolling() {
        Observable
                .interval(15L, 15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        HoldRecordFragment.this.d = d;
                    }

                    @Override
                    public void onNext(Long o) {
                        super.onNext(o);
                        assetsModel.loadAssets();
                    }
                });
    }

    private void setupListeners() {
        stateLayout.setOnReloadListener(this::reloadData);
        // Item click types: 0 opens stock details, 1 and 2 open the order screen with side 1 or 2
        // respectively, and any other type or a non-HoldInfo item is ignored.
        adapter.setListener(new HoldRecordAdapter.ActionListener() {
            @Override
            public void onClick(Object item, int type) {

                if (!(item instanceof HoldInfo)) return;
                HoldInfo holdInfo = (HoldInfo) item;
                Stock stock = Stock.newStock(holdInfo.getStockMarket(), holdInfo.getSymbol());
                if (type == 0) {  //跳转到详情页面
                    StockDetailActivity.startActivity(mActivity, stock);
                } else if (type == 1 || type == 2) {  // 下单页面
                    int side = type == 1 ? 1 : 2;
                    // When already hosted in the order screen, the stock is switched in place
                    // instead of launching a new order activity.
                    if (mActivity instanceof TradeOrderActivity) {
                        ((TradeOrderActivity) mActivity).openStock(stock, side, null);
                    } else {
                        TradeOrderActivity.Launcher.launch(mActivity, stock, side, null, null);
                    }
                }
            }
        });
    }

    /**
     * Reloads before sorting, so sortAndRefresh(false) does not reload a second time in the
     * unsorted case. It then picks the empty or content state from the resulting list size.
     */
    private void refreshContent() {
        reloadHoldInfos();
        sortAndRefresh(false);
        if (holdInfos.size() == 0) {
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            market = bundle.getString("key_market", "hk");
            // This default is 0, unlike the field's initial 1, so a bundle lacking "dataRes" makes
            // requestData use cached assets.
            dataRes = bundle.getInt("dataRes", 0);
            offset = bundle.getInt("offset", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hold_trade;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        stateLayout = view.findViewById(R.id.layout_state);
        TextView emptyTv = stateLayout.getEmptyView().findViewById(R.id.tv_empty);
        emptyTv.setText(R.string.hold_empty);
        ResUtils.setTopDrawableRes(mActivity, emptyTv, R.drawable.ic_empty_hold, UIUtil.dpToPx(60.0F), UIUtil.dpToPx(60.0F));

        titleContainer = view.findViewById(R.id.title_container);
        titleContainer.initTags();
        titleContainer.setChangeListener(this);

        recyclerView = view.findViewById(R.id.recycler_view);
        HVScrollUtils.setup(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Masking starts from the hide flag's current value and is later updated by the observer
        // registered in onCreate.
        adapter = new HoldRecordAdapter(mActivity, holdInfos);
        adapter.setMasked(assetsStateModel.getHideLiveData().getValue());
        recyclerView.setAdapter(adapter);
        setupListeners();
        // Loading starts only after the adapter and listeners are wired, because a synchronous
        // refreshContent would use both.
        requestData();

        // The today's-profit header is hidden for crypto markets.
        view.findViewById(R.id.tv_today_profit).setVisibility(MarketUtils.INSTANCE.isCryptoMarket(market) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to the activity, so sibling fragments in it share the same
        // assets and hide state. The market is pushed into the assets model here.
        assetsModel = new ViewModelProvider(requireActivity()).get(AssetsModel.class);
        assetsModel.setMarket(market);

        assetsStateModel = new ViewModelProvider(requireActivity()).get(AssetsStateModel.class);
        assetsStateModel.getHideLiveData().observe(this, this::applyBalanceVisibility);

        SingleManager.getRxBus().toAutoLifecycleObservable(this, AssetChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<AssetChangeEvent>() {
                    @Override
                    public void onNext(AssetChangeEvent event) {
                        super.onNext(event);
                        // Asset-change events only trigger a reload while the fragment is visible;
                        // while it is hidden, the next visibility change reloads anyway.
                        if (!isVisible()) return;
                        assetsModel.loadAssets();
                    }
                });
    }

    @Override
    public void onStateChanged(int state, int stateOrder) {

        switch (state) {
            case 0:
                sortType = 2;
                orderType = stateOrder;
                break;
            case 2:
                sortType = 3;
                orderType = stateOrder;
                break;
            case 3:
                sortType = 1;
                orderType = stateOrder;
                break;
        }
        sortAndRefresh(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner ties updates to the view's life, so
        // refreshContent never touches views that have been destroyed.
        assetsModel.getAssets().observe(getViewLifecycleOwner(), this::onAssetsChanged);
    }

    @Override
    protected void onVisibleChange(boolean isVisibleToUser) {
        super.onVisibleChange(isVisibleToUser);
        // Becoming visible triggers an immediate load and starts a new polling subscription.
        if (isVisibleToUser) {
            assetsModel.loadAssets();
            startPolling();
        } else {
            if (d != null) {
                d.dispose();
            }
        }
    }

    @SuppressLint("CheckResult")
    public void requestData() {
        // With dataRes 0 the list is drawn from whatever assets the shared model already holds,
        // without a network load.
        if (dataRes == 0) {
            refreshContent();
        } else {
            assetsModel.loadAssets();
        }
    }
}
