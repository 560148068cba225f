/*
 * Shows hot-stock suggestions in a two-column grid, loaded from OptionalStockLoader for
 * hotStockType. The view is inflated once and cached in rootView, and the first load starts while
 * it is built. The switch label triggers another load. Each load disposes the previous request's
 * Disposable first, and onDestroy disposes the current one.
 */
package com.fentalor.stock.module.quote.optional;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.OptionalStockLoader;
import com.fentalor.stock.module.quote.api.response.HotStockResponse;
import com.fentalor.stock.module.quote.optional.adapter.StockCommendAdapter;
import com.fentalor.stock.module.quote.optional.views.StockCommendDecoration;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.disposables.Disposable;

public class StockCommendFragment extends BaseFragment {

    private OptionalStockLoader stockLoader;

    private View rootView;
    private StockCommendAdapter adapter;
    private RecyclerView     recyclerView;
    private Button           addButton;
    private TextView         switchTextView;

    private Disposable disposable;

    /**
     * Type passed to queryHotStock; nothing in this class changes it from 0.
     */
    private int hotStockType = 0;

    private void addStocks() {

    }

    /**
     * Cancelling an in-flight request first keeps a slow older response from overwriting a newer
     * list. disposable is reassigned in onSubscribe. Failures and unsuccessful responses show an
     * error toast with the exception or server message, and only a successful response replaces
     * the adapter's hot stocks.
     */
    private void loadHotStocks() {

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        stockLoader.queryHotStock(hotStockType)
                   .subscribe(new NextObserver<BaseResponse<HotStockResponse>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            DialogHelper.showErrorToast(e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposable = d;
                        }

                        @Override
                        public void onNext(BaseResponse<HotStockResponse> hotStockResponseBaseResponse) {

                            super.onNext(hotStockResponseBaseResponse);
                            if (hotStockResponseBaseResponse.isSuccess()) {
                                adapter.setHotStocks(hotStockResponseBaseResponse.getData().list);
                            } else {
                                DialogHelper.showErrorToast(hotStockResponseBaseResponse.getMsg());
                            }
                        }
                    });
    }

    private void initViews(LayoutInflater inflater) {
        // Inflated with a null parent, so no container's layout params are applied to the root.
        rootView = inflater.inflate(R.layout.fragment_stock_commend, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        addButton = rootView.findViewById(R.id.btn_add);
        switchTextView = rootView.findViewById(R.id.tv_switch_new);
        StockCommendDecoration itemDecoration = new StockCommendDecoration(0F);
        recyclerView.addItemDecoration(itemDecoration);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StockCommendAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        bindClickListeners();
        loadHotStocks();
    }

    private void bindClickListeners() {
        addButton.setOnClickListener(v -> onAddClick(v));
        switchTextView.setOnClickListener(v -> onSwitchClick(v));
    }

    /**
     * Reloads with the same hotStockType, disposing any request still running.
     */
    private void onSwitchClick(View v) {
        loadHotStocks();
    }

    private void onAddClick(View v) {
        addStocks();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here because onCreate runs before onCreateView, where initViews first uses it
        // for loadHotStocks.
        stockLoader = new OptionalStockLoader();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are built and the first request is sent only once. Later onCreateView calls return
        // the cached rootView.
        if (rootView == null) {
            initViews(inflater);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancels a request still running, so its callbacks cannot reach the adapter or show
        // toasts after destroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

}
