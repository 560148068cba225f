/*
 * Shared base for the finance chart screens: it binds three title/value text pairs, the chart, the
 * title and the report-period controls from one layout, and leaves the data request and the detail
 * URL to subclasses. Picking a period in the quarter popup stores its value in quarterValue,
 * relabels the selector and the chart, and calls loadData again; loadData also runs from
 * onViewCreated. The ViewModel is scoped to the nearest enclosing FinanceFragment when one exists,
 * so chart fragments under it share one StockFinanceViewModel. Tapping the title area opens a web
 * page at the subclass's detail URL.
 */
package com.fentalor.stock.module.quote.stockquote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.finance.StockFinanceViewModel;
import com.fentalor.stock.module.quote.stockquote.port.fragment.FinanceFragment;
import com.fentalor.stock.module.quote.stockquote.views.FinancialQuarterPopup;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.rx.NextObserver;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public abstract class BaseFinanceChartFragment extends BaseFragment {

    /**
     * Shared with other chart fragments under the same FinanceFragment; stays null if initBaseView
     * returned early because no activity was attached.
     */
    protected StockFinanceViewModel financeViewModel;

    /**
     * Starts as "4" until the user picks an item in quarterPopup, after which it holds that item's
     * value for loadData implementations to read.
     */
    protected String quarterValue = "4";

    /**
     * Value cells paired with titleOneView to titleThreeView; resetValues puts "--" into each of
     * them.
     */
    protected TextView tvOne;
    protected TextView tvTwo;
    protected TextView tvThree;

    protected TextView titleOneView;
    protected TextView titleTwoView;
    protected TextView titleThreeView;

    protected TextView titleView;

    protected TextView reportDateView;
    protected TextView reportSelectView;
    protected TextView priceUnitView;

    protected FinanceChartView chartView;


    protected FinancialQuarterPopup quarterPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_finance_chart;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        titleOneView = view.findViewById(R.id.tv_title_one);
        titleTwoView = view.findViewById(R.id.tv_title_two);
        titleThreeView = view.findViewById(R.id.tv_title_three);
        tvOne = view.findViewById(R.id.tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        tvThree = view.findViewById(R.id.tv_three);

        priceUnitView=view.findViewById(R.id.tv_price_unit);
        chartView = view.findViewById(R.id.view_chart);
        titleView = view.findViewById(R.id.tv_title);

        reportDateView = view.findViewById(R.id.tv_report_date);
        reportSelectView = view.findViewById(R.id.tv_report_select);

        reportSelectView.setOnClickListener(v-> onReportSelectClick(v));

        // The popup's callback goes to onQuarterSelected, so every selection triggers a reload.
        quarterPopup = new FinancialQuarterPopup(mActivity, 0,(index, item) -> onQuarterSelected(index,item));
        quarterPopup.setAlphaBack(true);

        // Without an attached activity the method stops here, leaving financeViewModel null and
        // the title click unbound.
        if (getActivity() == null){
            return;
        }
        // 优先使用外层 FinanceFragment 作为 ViewModel 的作用域
        Fragment parent = this;
        // Walks up the parent chain; if no FinanceFragment is found the loop only ends once parent
        // is null, and the provider below then falls back to this fragment.
        while (parent!=null){
            parent = parent.getParentFragment();
            if (parent instanceof FinanceFragment){
                break;
            }
        }
        financeViewModel = new ViewModelProvider(parent==null?this:parent).get(StockFinanceViewModel.class);


        // throttleFirst lets through only the first click in each 500 ms window, so a quick double
        // tap opens one page.
        RxView.clicks(view.findViewById(R.id.ll_title)).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new NextObserver<Unit>(){
                            @Override
                            public void onNext(Unit unit) {
                                super.onNext(unit);
                                CommonWebViewActivity.startWithTitleAndUrl(getContext(),getString(R.string.financial_detail),getDetailUrl());
                            }
                        });




    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests data each time the view is created, using the current quarterValue.
        loadData();
    }


    /**
     * Supplied by the subclass and read only when the title area is tapped.
     */
    protected abstract String getDetailUrl();

    /**
     * The value is stored before loadData is called, so the reload uses the newly chosen period.
     */
    private void onQuarterSelected(int index, FinancialQuarterPopup.QuarterItem item) {
        quarterValue = item.getValue();
        reportSelectView.setText(item.getLabel());
        chartView.setQuarterName(item.getLabel());
        loadData();
    }

    protected abstract void loadData();

    /**
     * Hides the chart and shows "--" in all three value cells.
     */
    public void resetValues(){
        chartView.setVisibility(View.GONE);
        tvOne.setText("--");
        tvTwo.setText("--");
        tvThree.setText("--");
    }

    private void onReportSelectClick(View v) {
        quarterPopup.showAsDropDown(reportSelectView);
    }


}
