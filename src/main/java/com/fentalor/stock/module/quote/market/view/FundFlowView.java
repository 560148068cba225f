/*
 * Shows a five-row fund-flow ranking under a GapLayout header. A caller sets the derivative and
 * flow filters with setFilter. It then passes a response and a shared maximum to bindData, which
 * titles the header by flow direction and hands each of the first five entries to its own
 * FundFlowItemView. The header's value text opens the full cap-flow list for the current filters,
 * and an added notice icon opens a tip dialog chosen by derivative type. Both read the filter
 * fields at tap time, so later setFilter calls change where they lead.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.FundFlowResponse;
import com.fentalor.stock.module.quote.market.CapFlowListActivity;
import com.fentalor.stock.utils.ResUtils;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.yx.basic.common.rx.NextObserver;

import com.jakewharton.rxbinding4.view.RxView;

import app.util2.UIUtil;

public class FundFlowView extends LinearLayout {
    private GapLayout gapFundIn;
    private FundFlowItemView firstItemView;
    private FundFlowItemView secondItemView;
    private FundFlowItemView thirdItemView;
    private FundFlowItemView fourthItemView;
    private FundFlowItemView fifthItemView;
    private TextView flowDirectionTv;
    private Context context;
    private String derivativeType;
    private String capFlowType;


    public FundFlowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundFlowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.fund_in_layout, this);
        gapFundIn = findViewById(R.id.gap_fund_in);
        // Draws the header key in fake bold through its Paint without changing the typeface.
        gapFundIn.getmKeyTv().getPaint().setFakeBoldText(true);
        firstItemView = findViewById(R.id.fund_flow_item_view_1);
        secondItemView = findViewById(R.id.fund_flow_item_view_2);
        thirdItemView = findViewById(R.id.fund_flow_item_view_3);
        fourthItemView = findViewById(R.id.fund_flow_item_view_4);
        fifthItemView = findViewById(R.id.fund_flow_item_view_5);
        flowDirectionTv = findViewById(R.id.tv_flow_direction_key);
        gapFundIn.getmValue1Tv().setCompoundDrawablePadding(UIUtil.dpToPx(6.0F));
        // The first value text gets a right arrow 6 dp from the text, marking it as the tap target
        // for the full list.
        gapFundIn.getmValue1Tv().setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.drawable.ic_arrow_item_right), null);
        RxView.clicks(gapFundIn.getmValue1Tv())
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit item) {
                        super.onNext(item);
                        // Both filters must be non-empty. A tap before setFilter, or after it was
                        // given an empty value, opens nothing.
                        if (!TextUtils.isEmpty(derivativeType) && !TextUtils.isEmpty(capFlowType)) {
                            Intent intent = new Intent(context, CapFlowListActivity.class);
                            intent.putExtra("DerivativeType", derivativeType);
                            intent.putExtra("CapFlowType", capFlowType);
                            context.startActivity(intent);
                        }
                    }
                });
        addNoticeIcon();
    }

    /**
     * Adds a tip icon inside the header, placed right of the key text by its id and centered
     * vertically. This relies on the header laying out children by RelativeLayout rules.
     */
    private void addNoticeIcon() {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(ResUtils.getDrawable(R.drawable.notice_slices));
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageView.setPadding(UIUtil.dpToPx(4.0F), UIUtil.dpToPx(2.0F), UIUtil.dpToPx(4.0F), UIUtil.dpToPx(2.0F));
        layoutParam.addRule(RelativeLayout.RIGHT_OF, R.id.gap_key);
        layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParam);
        RxView.clicks(imageView)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit item) {
                        super.onNext(item);
                        // Only the exact value "cbbc" shows the bull/bear tip; anything else, null
                        // included, shows the warrant tip. The cast needs context to be an
                        // Activity.
                        if ("cbbc".equals(derivativeType)) {
                            DialogHelper.showInfoDialog((Activity) context, context.getString(R.string.finance_flow_bull_bear_tips));
                        } else {
                            DialogHelper.showInfoDialog((Activity) context, context.getString(R.string.finance_flow_warrant_tips));
                        }
                    }
                });
        gapFundIn.addView(imageView);
    }

    /**
     * Only stores the values and redraws nothing, so call it before bindData to get the right
     * header title.
     */
    public void setFilter(String derivativeType, String capFlowType) {
        this.derivativeType = derivativeType;
        this.capFlowType = capFlowType;
    }

    /**
     * A null or empty response returns at once and leaves the previous rows in place.
     */
    public void bindData(FundFlowResponse fundFlowResponse, double negativeMaxNetFlow) {
        if (fundFlowResponse == null || fundFlowResponse.getList() == null || fundFlowResponse.getList().isEmpty()) {
            return;
        }
        List<FundFlowResponse.FundFlowListBean> fundFlowList = fundFlowResponse.getList();
        // A capFlowType other than "inflow" or "outflow" leaves the header key and direction label
        // unchanged.
        if ("inflow".equals(capFlowType)) {
            gapFundIn.setKey(context.getResources().getString(R.string.five_flow_in));
            flowDirectionTv.setText(context.getResources().getString(R.string.finance_net_inflow));
        } else if ("outflow".equals(capFlowType)) {
            gapFundIn.setKey(context.getResources().getString(R.string.five_flow_out));
            flowDirectionTv.setText(context.getResources().getString(R.string.finance_net_outflow));
        }
        List<FundFlowItemView> fundFlowItemViews = new ArrayList<>();
        fundFlowItemViews.add(firstItemView);
        fundFlowItemViews.add(secondItemView);
        fundFlowItemViews.add(thirdItemView);
        fundFlowItemViews.add(fourthItemView);
        fundFlowItemViews.add(fifthItemView);
        // Rows are filled in order and the rest are hidden. With three entries, rows 1 to 3 are
        // bound and shown, and rows 4 and 5 become GONE. Entries past the fifth are never shown.
        for (int i = 0; i < fundFlowItemViews.size(); i++) {
            if (fundFlowList.size() > i) {
                fundFlowItemViews.get(i).bind(fundFlowList.get(i), negativeMaxNetFlow);
                fundFlowItemViews.get(i).setVisibility(VISIBLE);
            } else {
                fundFlowItemViews.get(i).setVisibility(GONE);
            }
        }

    }
}
