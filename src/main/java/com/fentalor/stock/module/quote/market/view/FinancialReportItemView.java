/*
 * Shows one row of a financial report list: the report's asset name and publish date, plus the
 * names of a rising and a falling asset. setData stores the row bean in report and fills the
 * texts. The three click handlers read report at click time and open the stock detail screen for
 * the finance, rise or fall asset. A click before setData, or on a part whose asset is missing,
 * does nothing.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.AssetBase;
import com.fentalor.stock.module.quote.api.bean.AssetFinancial;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.ResUtils;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;
import com.yx.basic.common.rx.NextObserver;
import kotlin.Unit;

import util.DateUtils;

public class FinancialReportItemView extends LinearLayout {
    private Context context;

    public FinancialReportItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructors end here, so the views are inflated and the click handlers wired during
     * construction.
     */
    public FinancialReportItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private TextView nameView;
    private TextView dateView;
    private TextView riseView;
    private TextView fallView;

    private void initViews() {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.financial_report_item_view, this);
        nameView = findViewById(R.id.tv_stock_name);
        dateView = findViewById(R.id.tv_public_date);
        riseView = findViewById(R.id.tv_up_select);
        fallView = findViewById(R.id.tv_fall_select);
        // Clicks are throttled to one per 500 ms, so a quick double tap opens one detail screen.
        RxView.clicks(nameView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit o) {
                super.onNext(o);
                if (report != null && report.getFinance() != null) {
                    StockDetailActivity.startActivity(context, report.getFinance().getMarket(), report.getFinance().getSymbol());
                }
            }
        });
        RxView.clicks(riseView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit o) {
                super.onNext(o);
                if (report != null && report.getRise() != null) {
                    StockDetailActivity.startActivity(context, report.getRise().getMarket(), report.getRise().getSymbol());
                }
            }
        });
        RxView.clicks(fallView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit o) {
                super.onNext(o);
                if (report != null && report.getFall() != null) {
                    StockDetailActivity.startActivity(context, report.getFall().getMarket(), report.getFall().getSymbol());
                }
            }
        });
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setFallName(String name) {
        fallView.setText(name);
    }

    /**
     * A null bean is ignored and leaves the previous texts and report in place. A missing finance
     * part shows -- for both name and date, and a missing rise or fall asset shows the havent
     * string.
     */
    public void setData(FinancialReportResponse.FinancialReportListBean dataBean) {
        if (dataBean == null) {
            return;
        }
        this.report = dataBean;
        AssetFinancial modelFinance = dataBean.getFinance();
        AssetBase modelBase1 = dataBean.getRise();
        AssetBase modelBase2 = dataBean.getFall();
        if (modelFinance != null) {
            setName(modelFinance.getName());
            setDate(modelFinance.getPublishDate());
        } else {
            setName("--");
            dateView.setText("--");
        }
        if (modelBase1 != null) {
            setRiseName(modelBase1.getName());
        } else {
            setRiseName(ResUtils.getString(R.string.havent));
        }
        if (modelBase2 != null) {
            setFallName(modelBase2.getName());
        } else {
            setFallName(ResUtils.getString(R.string.havent));
        }
    }

    public void setRiseName(String name) {
        riseView.setText(name);
    }

    /**
     * Parses the timestamp in yyyyMMddHHmmssSSS form and shows only month and day as MM-dd.
     */
    public void setDate(String date) {
        String value = DateUtils.formatDateWithPattern(DateUtils.parseDateWithPattern(date, "yyyyMMddHHmmssSSS"), "MM-dd");
        dateView.setText(value);
    }

    /**
     * The row now bound. The click handlers read this field instead of a captured value, so they
     * act on the latest setData.
     */
    private FinancialReportResponse.FinancialReportListBean report;
}
