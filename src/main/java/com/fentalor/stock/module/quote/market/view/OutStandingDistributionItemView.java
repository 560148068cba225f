/*
 * Renders one row of an outstanding distribution: an instrument name, a price range, a horizontal
 * bar sized by the row's outstanding amount against a maximum from the caller, and the outstanding
 * value with its change. bindData caches the bean so the click handlers set up in initViews can
 * read it later. A tap on the name opens the stock detail of the bean's top entry, and a tap on
 * the row opens the warrant list filtered to the row's price range. A tap on the ad icon shows
 * adTip in a dialog.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.PearBullBean;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.warrant.WarrantActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ThrottleGate;
import com.yx.basic.base.BaseApplication;

import app.event.OutStandingEvent;

import app.quote.calc.QuoteTextFormatter;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;
import app.util2.UIUtil;

public class OutStandingDistributionItemView extends LinearLayout {

    private TextView stockNameText;
    private ImageView adImage;
    private TextView priceRangeText;
    private TextView countBar;
    private TextView valueText;

    /**
     * Public so the containing view can give every row the same dialog text.
     */
    public String adTip = ResUtils.getString(R.string.warrant_ad_cb_tip);

    private Context context;

    public OutStandingDistributionItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutStandingDistributionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Read by the click handlers; it is null before the first complete bind and after an
     * incomplete one, and then name and row taps do nothing.
     */
    private PearBullBean bean;
    private String extraText;

    /**
     * Uses the underlying code and market that the container copied into the bean. A call/put flag
     * of 4 maps to event type 4, and any other flag maps to 3. The price bounds are scaled by the
     * bean's price base. ThrottleGate drops taps that come before its interval has elapsed.
     */
    private void openWarrant(View view) {
        if (!ThrottleGate.isIntervalElapsed()) return;
        if (bean != null) {
            OutStandingEvent outStandingEvent = new OutStandingEvent(bean.getOutstanding().getCallPutFlag() != 4 ? 3 : 4,
                    bean.getOutstanding().getPrcLowerStr(bean.getPriceBase()),
                    bean.getOutstanding().getPrcUpperStr(bean.getPriceBase()));
            WarrantActivity.start(BaseApplication.getCurrentActivity(), bean.getMainStockCode(),
                    bean.getMainStockMarket(), outStandingEvent, 0, 4, false, false);
        }
    }

    /**
     * A third of the screen width less 24dp, minus 60dp: on a 1080px screen at density 3 this is
     * (1080 - 72) / 3 - 180 = 156px.
     */
    private int getLimitWidthUp(){
        return (UIUtil.getScreenWidth(context) - UIUtil.dpToPx(24)) / 3 - UIUtil.dpToPx(60);
    }

    private void initViews() {
        setOrientation(HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.outstanding_distribution_item_view, this);
        stockNameText = findViewById(R.id.tv_stock_name);
        adImage = findViewById(R.id.ad_iv);
        priceRangeText = findViewById(R.id.tv_price_range);
        countBar = findViewById(R.id.tv_count);
        valueText = findViewById(R.id.tv_value);

        RxView.clicks(stockNameText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                if (bean != null && bean.getTop() != null) {
                    StockDetailActivity.startActivity(context, bean.getTop().getMarket(), bean.getTop().getSymbol());
                }
            }
        });

        adImage.setOnClickListener(this::showStatement);
        setOnClickListener(this::openWarrant);
    }

    /**
     * The cast requires an Activity context; any other context type throws ClassCastException.
     */
    private void showStatement(View view) {
        Spanned spannable;
        spannable = Html.fromHtml(adTip);
        DialogHelper.dialog((Activity) context,
                ResUtils.getString(R.string.statement), spannable,
                ResUtils.getString(R.string.i_know),
                null, "", null, 0, false, Gravity.START);
    }

    public void updateCountBar(PearBullBean pearBullBean, double maxOutstanding) {
        double outstand = pearBullBean.getOutstanding().getOutstanding();
        int type = pearBullBean.getOutstanding().getCallPutFlag();
        // Flags 1 and 3 take the sign color for a positive value, and every other flag takes the
        // color for a negative one.
        if (type == 1 || type == 3) {
            countBar.setBackgroundColor(QuoteTextFormatter.getSignColor(1));
        } else {
            countBar.setBackgroundColor(QuoteTextFormatter.getSignColor(-1));
        }

        // Outstanding 500 against a maximum of 2000 with a 156px limit gives 0.25 × 156 = 39px,
        // and the row holding the maximum fills the limit. The cast to int truncates toward zero.
        double countBarWidth = (outstand / maxOutstanding) * getLimitWidthUp();
        ViewGroup.LayoutParams layoutParams = countBar.getLayoutParams();
        layoutParams.width = (int) countBarWidth;
        countBar.setLayoutParams(layoutParams);
    }

    public void setValueText(SpannableString value) {
        valueText.setText(value);
    }

    public void setStockName(String stockName) {
        stockNameText.setText(stockName);
    }

    public void setPriceRange(String priceRange) {
        priceRangeText.setText(priceRange);
    }

    public void bindData(PearBullBean pearBullBean, double maxOutstanding, @Nullable String route) {
        this.extraText = route;
        // A missing bean, top or outstanding resets the row to placeholders and a zero-width bar.
        // The bean from an earlier bind is cleared.
        if (pearBullBean == null || pearBullBean.getTop() == null || pearBullBean.getOutstanding() == null) {
            this.bean = null;
            setStockName("--");
            setPriceRange("--");
            ViewGroup.LayoutParams layoutParams = countBar.getLayoutParams();
            layoutParams.width = 0;
            countBar.setLayoutParams(layoutParams);
            valueText.setText("");
            adImage.setVisibility(GONE);
            return;
        }
        this.bean = pearBullBean;
        setStockName(pearBullBean.getTop().getName());
        if (pearBullBean.getTop().isCitibankAd()) {
            adImage.setVisibility(VISIBLE);
        } else {
            adImage.setVisibility(GONE);
        }
        // Raw prices are integers scaled by 10 to the power of priceBase, so prcLower 2150 with
        // priceBase 2 becomes 21.5 before formatting. "--" is the fallback given for each end.
        setPriceRange(String.format("%s-%s", AppUtils2.formatOrDefault(1,
                (double) pearBullBean.getOutstanding().getPrcLower() / Math.pow(10, pearBullBean.getPriceBase()),
                "--"), AppUtils2.formatOrDefault(1, (double) pearBullBean.getOutstanding().getPrcUpper()
                / Math.pow(10, pearBullBean.getPriceBase()), "--")));
        updateCountBar(pearBullBean, maxOutstanding);

        // Outstanding and change are both divided by 100. They are joined as "value [change]", and
        // the change goes through formatSignedFixed.
        String text = String.format("%s [%s]", AppUtils2.formatOrDefault(1,
                (double) pearBullBean.getOutstanding().getOutstanding() / 100, "--"),
                AppUtils2.formatSignedFixed(1, (double) pearBullBean.getOutstanding().getChange() / 100));
        SpannableString spannableString = new SpannableString(text);
        // The span starts at the opening bracket, so only the bracketed change takes the color
        // picked by the change's sign.
        spannableString.setSpan(new ForegroundColorSpan(QuoteTextFormatter.getSignColor(pearBullBean.getOutstanding().getChange())),
                text.indexOf("["), text.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        setValueText(spannableString);
    }
}
