/*
 * Shows an underlying asset's name, code, price, change and percent change, with the background
 * and texts colored by the direction of the change. It also has a switch button that opens a
 * derivative stock list for a result. The one listener set through setUnderlyingView supplies the
 * derivative type sent with that request. The same listener receives the market and symbol the
 * user picks. Colors follow the user's line color setting, so the same change can be shown in
 * either colour pair.
 */
package com.fentalor.stock.module.quote.market.view;

import static com.jakewharton.rxbinding4.view.RxView.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.response.AssetWarrantResponse;
import com.fentalor.stock.module.quote.market.DerivativeStockListActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;

import app.quote.calc.QuoteTextFormatter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.util2.AppUtils2;

public class UnderlyingItemView extends ConstraintLayout {
    private Context context;
    private TextView switchText, nameText, codeText, priceText, changeText, rocText;
    private View bottomLine;
    private UnderlyingSelectListener listener;

    public UnderlyingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlyingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * If the user's HK line color setting is 1, a change of zero or more gets the rise background
     * and a negative one the fall background; any other setting swaps them. For example, a change
     * of -5 gives cbbc_bg_fall under setting 1 and cbbc_bg_rise otherwise. A change of 0 gives
     * rise under setting 1 and fall otherwise.
     */
    private int getChangeColor(double change) {
        return SingleManager.getUserInfo().getLineColorHk() == 1 ?
                ResUtils.getColor(change >= 0 ? R.color.cbbc_bg_rise : R.color.cbbc_bg_fall) :
                ResUtils.getColor(!(change >= 0) ? R.color.cbbc_bg_rise : R.color.cbbc_bg_fall);
    }

    private void initViews() {
        inflate(context, R.layout.underlying_item_view, this);
        nameText = findViewById(R.id.tv_stock_name);
        codeText = findViewById(R.id.tv_code);
        priceText = findViewById(R.id.tv_price);
        changeText = findViewById(R.id.tv_change);
        rocText = findViewById(R.id.tv_roc);
        switchText = findViewById(R.id.tv_switch);
        bottomLine = findViewById(R.id.bottom_line);
        clicks(switchText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new com.yx.basic.common.rx.NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                // The switch does nothing unless the context is a BaseActivity, because the
                // callback form of startActivityForResult is called on that class.
                if (context instanceof BaseActivity) {
                    Intent intent = new Intent(context, DerivativeStockListActivity.class);
                    if (listener != null) {
                        // The DerivativeType extra is added only when a listener is set; otherwise
                        // the list opens without it.
                        intent.putExtra("DerivativeType", listener.getDerivativeType());
                    }
                    ((BaseActivity) context).startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
                        // The pick is passed on only for RESULT_OK with data, with both market and
                        // symbol non-empty, and while a listener is still set at result time.
                        if (resultCode == Activity.RESULT_OK && null != data) {
                            String market = data.getStringExtra("key_market");
                            String symbol = data.getStringExtra("key_symbol");
                            if (!TextUtils.isEmpty(market) && !TextUtils.isEmpty(symbol) && null != listener) {
                                listener.onSymbolPicked(market, symbol);
                            }
                        }
                    });
                }
            }
        });
    }

    public void bindAsset(AssetWarrantResponse response) {
        // A null response or asset returns early and leaves the previously shown values and colors
        // in place.
        if (null == response || null == response.getAsset()) return;
        AssetQuote asset = response.getAsset();
        setBackgroundColor(getChangeColor(asset.getNetchng()));
        int signColor = QuoteTextFormatter.getSignColor(asset.getNetchng());

        nameText.setText(asset.getName());
        // The market must be non-null because it is upper-cased; for example, symbol "ABC" with
        // market "us" shows "ABC.US".
        codeText.setText(asset.getSymbol() + "." + asset.getMarket().toUpperCase());
        bottomLine.setBackgroundColor(signColor);
        priceText.setTextColor(signColor);
        changeText.setTextColor(signColor);
        rocText.setTextColor(signColor);

        // Prices arrive as integers scaled by 10 to the power priceBase; for example, latestPrice
        // 12345 with priceBase 3 becomes 12.345 before formatting. A price of 0 shows "--".
        priceText.setText(asset.getLatestPrice() == 0 ? "--" : AppUtils2.formatOrDefault(asset.getPriceBase(), asset.getLatestPrice() / Math.pow(10, asset.getPriceBase()), "--"));
        // The net change uses the same 10^priceBase scaling as the price, is turned into a string
        // before signed formatting, and shows "--" when it is exactly 0.
        changeText.setText(asset.getNetchng() == 0 ? "--" : AppUtils2.formatSigned(asset.getPriceBase(), String.valueOf(asset.getNetchng() / Math.pow(10, asset.getPriceBase())), true));
        // The percent change is stored times 100, so 250 becomes 2.5 and is formatted to two
        // places with a "%" appended; exactly 0 shows "--" instead of a zero percentage.
        rocText.setText(asset.getPctchng() == 0 ? "--" : (AppUtils2.formatSignedFixed(2, asset.getPctchng() / 100.0) + "%"));
    }

    public void setUnderlyingView(UnderlyingSelectListener listener) {
        this.listener = listener;
    }

    /**
     * getDerivativeType is called on every switch tap that has a listener, and onSymbolPicked is
     * called only after a successful pick with non-empty values.
     */
    public interface UnderlyingSelectListener {
        String getDerivativeType();

        void onSymbolPicked(String market, String symbol);
    }
}
