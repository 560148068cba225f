/*
 * Shows a section of up to five financial report rows under a header. bindData hides the whole
 * section for a null or empty response. Otherwise it fills the fixed item views with the first
 * five entries and hides unused ones. The header's value text carries a right arrow and opens
 * FinanceReportListActivity with the current derivativeType. bindData also reads derivativeType to
 * pick the header title, so the type set before it decides that title.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.FinancialReportResponse;
import com.fentalor.stock.module.quote.market.FinanceReportListActivity;
import com.fentalor.stock.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;
import com.yx.basic.common.rx.NextObserver;
import kotlin.Unit;

import app.util2.UIUtil;

public class FinancialReportView extends LinearLayout {
    private Context context;

    public FinancialReportView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialReportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private GapLayout gapLayout;
    private FinancialReportItemView firstItem;
    private FinancialReportItemView secondItem;
    private FinancialReportItemView thirdItem;
    private FinancialReportItemView fourthItem;
    private FinancialReportItemView fifthItem;

    private void initViews() {
        setOrientation(VERTICAL);
        inflate(context, R.layout.financial_report_layout, this);
        gapLayout = findViewById(R.id.gap_report);
        // The header key text is drawn bold through its paint.
        gapLayout.getmKeyTv().getPaint().setFakeBoldText(true);
        firstItem = findViewById(R.id.financial_report_item_view_1);
        secondItem = findViewById(R.id.financial_report_item_view_2);
        thirdItem = findViewById(R.id.financial_report_item_view_3);
        fourthItem = findViewById(R.id.financial_report_item_view_4);
        fifthItem = findViewById(R.id.financial_report_item_view_5);
        gapLayout.getmValue1Tv().setCompoundDrawablePadding(UIUtil.dpToPx(6.0F));
        gapLayout.getmValue1Tv().setCompoundDrawablesWithIntrinsicBounds(null,null,ResUtils.getDrawable(R.drawable.ic_arrow_item_right),null);
        // Throttled to one click per 500 ms. It does nothing while derivativeType is empty and
        // otherwise passes the type as the DerivativeType extra.
        RxView.clicks(gapLayout.getmValue1Tv()).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit o) {
                super.onNext(o);
                if (TextUtils.isEmpty(derivativeType)) {
                    return;
                }
                Intent intent = new Intent(context, FinanceReportListActivity.class);
                intent.putExtra("DerivativeType", derivativeType);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Read at click time and in bindData; only cbbc and warrant change the header key.
     */
    private String derivativeType;

    public void setDerivativeType(String type) {
        this.derivativeType = type;
    }

    public void bindData(FinancialReportResponse response) {
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        List<FinancialReportItemView> list = new ArrayList<>();
        list.add(firstItem);
        list.add(secondItem);
        list.add(thirdItem);
        list.add(fourthItem);
        list.add(fifthItem);
        // Any type other than cbbc and warrant leaves the header key as it was.
        if ("cbbc".equals(derivativeType)) {
            gapLayout.setKey(getContext().getResources().getString(com.fentalor.stock.R.string.finance_cbbc));
        } else if ("warrant".equals(derivativeType)) {
            gapLayout.setKey(getContext().getResources().getString(com.fentalor.stock.R.string.finance_warrant));
        }
        // Example: a list of 3 entries fills items 1 to 3 and hides 4 and 5. Entries past the
        // fifth are not shown.
        for (int i = 0; i < 5; i++) {
            if (response.getList().size() > i) {
                list.get(i).setData(response.getList().get(i));
                list.get(i).setVisibility(VISIBLE);
            } else {
                list.get(i).setVisibility(GONE);
            }
        }
    }
}
