/*
 * Shows a drop-down filter panel for warrant queries and turns its contents into a
 * WarrantRequest.FilterBean. Four grids hold single-choice options and eight number fields hold
 * min/max pairs. confirm reads them through the parse methods, writes scaled long ranges into the
 * bean, then dismisses and notifies the FilterListener. show takes the caller's bean, and the
 * apply methods run the reverse path, putting each range back into a grid selection or into text.
 * Ranges travel as longs scaled by 10000, and a grid index of 0 or a half-empty pair means no
 * condition.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantRequest;
import com.fentalor.stock.module.quote.warrant.view.NumberInputView;
import com.fentalor.stock.utils.ThrottleGate;
import com.yx.basic.utils.log.AppLogger;

import adapter.FilterOptionAdapter;

import java.util.Arrays;

import app.ui.util.DialogHelper;

public class MultiFilterPopup extends PopupWindow implements PopupWindow.OnDismissListener {
    private ConstraintLayout root;
    private GridView moneynessGrid;
    private GridView leverageGrid;
    private GridView premiumGrid;
    private GridView outstandingGrid;
    private NumberInputView strikePriceMin;
    private NumberInputView strikePriceMax;
    private NumberInputView exchangeRatioMin;
    private NumberInputView exchangeRatioMax;
    private NumberInputView callPriceMin;
    private NumberInputView callPriceMax;
    private NumberInputView impliedVolatilityMin;
    private NumberInputView impliedVolatilityMax;
    private TextView resetButton;
    private TextView confirmButton;

    private FilterListener listener;
    private Context context;
    /**
     * Bean that confirm and reset write into. show replaces it with the caller's object, so later
     * edits land in that object; until show is first called, this fresh instance is used.
     */
    private WarrantRequest.FilterBean filter = new WarrantRequest.FilterBean();

    /**
     * Views are built before the window is configured, and the popup registers itself as its own
     * dismiss listener. The listener may be null, in which case changes are applied without
     * notification.
     */
    public MultiFilterPopup(Context context,FilterListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initViews();
        setupWindow();
        setOnDismissListener(this);
    }

    /**
     * Full width, with height taken from the content. Being focusable lets the number fields take
     * keyboard input, and with outside touch enabled and a background set, a tap outside the
     * window dismisses it.
     */
    private void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.c5)));
    }

    private void initViews() {
        // Inflated without a parent, then handed to setContentView at the end of this method, once
        // every child reference and click listener is in place.
        root = (ConstraintLayout)LayoutInflater.from(context).inflate(R.layout.uz,null);
        View view = new View(context);
        // A blank view spanning the layout is inserted at index 0, so it is drawn beneath every
        // inflated child.
        root.addView(view,0,new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Every lookup goes through root, so root must be inflated before the grids and inputs are
        // found.
        initGridAdapters();

        // 初始化所有数值输入框
        strikePriceMin = root.findViewById(R.id.ou);
        strikePriceMax = root.findViewById(R.id.ob);
        exchangeRatioMin = root.findViewById(R.id.om);
        exchangeRatioMax = root.findViewById(R.id.oc);
        callPriceMin = root.findViewById(R.id.of);
        callPriceMax = root.findViewById(R.id.ow);
        impliedVolatilityMin = root.findViewById(R.id.oa);
        impliedVolatilityMax = root.findViewById(R.id.ov);


        resetButton = root.findViewById(R.id.f85);
        // The confirm button id comes from a different R class than the rest. Both buttons share
        // clickListener, which tells them apart by identity.
        confirmButton = root.findViewById(com.zaldavex.draw.R.id.tv_confirm);
        resetButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        setContentView(root);
    }

    private void initGridAdapters() {
        moneynessGrid = root.findViewById(R.id.hfo);
        // Each grid gets its own adapter over a string array. The selected index that the parse
        // methods read is a position in that array, and 0 is read as no condition.
        moneynessGrid.setAdapter(new FilterOptionAdapter(context, Arrays.asList(context.getResources().getStringArray(R.array.l8))));
        leverageGrid = root.findViewById(R.id.hlq);
        leverageGrid.setAdapter(new FilterOptionAdapter(context, Arrays.asList(context.getResources().getStringArray(R.array.l5))));
        premiumGrid = root.findViewById(R.id.hfs);
        premiumGrid.setAdapter(new FilterOptionAdapter(context, Arrays.asList(context.getResources().getStringArray(R.array.l7))));
        outstandingGrid = root.findViewById(R.id.hfz);
        outstandingGrid.setAdapter(new FilterOptionAdapter(context, Arrays.asList(context.getResources().getStringArray(R.array.l6))));
    }

    /**
     * Builds a range only when both fields have text; if either is empty it returns null and the
     * range is dropped. Each value is multiplied by 10000 and truncated by longValue, so "1.25"
     * becomes 12500. Text that Double.valueOf cannot parse throws NumberFormatException, which
     * confirm catches.
     */
    private WarrantRequest.FilterBean.ConditionBean parseStrikePrice(){
        if (!TextUtils.isEmpty(strikePriceMin.getText().toString())&&!TextUtils.isEmpty(strikePriceMax.getText().toString())) {
            Double low = Double.valueOf(strikePriceMin.getText().toString())*10000;
            Double up = Double.valueOf(strikePriceMax.getText().toString())*10000;
            // A reversed pair shows an error toast and throws, which aborts confirm before
            // dismiss. Equal bounds are accepted.
            if (low > up) {
                String message = context.getString(R.string.fec);
                DialogHelper.showErrorToast(message);
                throw new IllegalArgumentException(message);
            }
            return new WarrantRequest.FilterBean.ConditionBean(low.longValue(), up.longValue());
        }else{
            return null;
        }
    }

    /**
     * Same scaling, empty-field and reversed-pair rules as parseStrikePrice, with its own error
     * message.
     */
    private WarrantRequest.FilterBean.ConditionBean parseExchangeRatio(){
        if (!TextUtils.isEmpty(exchangeRatioMin.getText().toString())&&!TextUtils.isEmpty(exchangeRatioMax.getText().toString())) {
            Double low = Double.valueOf(exchangeRatioMin.getText().toString())*10000;
            Double up = Double.valueOf(exchangeRatioMax.getText().toString())*10000;
            if (low > up) {
                String message = context.getString(R.string.fe3);
                DialogHelper.showErrorToast(message);
                throw new IllegalArgumentException(message);
            }
            return new WarrantRequest.FilterBean.ConditionBean(low.longValue(), up.longValue());
        }else{
            return null;
        }
    }

    /**
     * Same rules as parseStrikePrice, applied to the call price fields.
     */
    private WarrantRequest.FilterBean.ConditionBean parseCallPrice(){
        if (!TextUtils.isEmpty(callPriceMin.getText().toString())&&!TextUtils.isEmpty(callPriceMax.getText().toString())) {
            Double low = Double.valueOf(callPriceMin.getText().toString())*10000;
            Double up = Double.valueOf(callPriceMax.getText().toString())*10000;
            if (low > up) {
                String message = context.getString(R.string.fef);
                DialogHelper.showErrorToast(message);
                throw new IllegalArgumentException(message);
            }
            return new WarrantRequest.FilterBean.ConditionBean(low.longValue(), up.longValue());
        }else{
            return null;
        }
    }

    /**
     * Same rules as parseStrikePrice, applied to the implied volatility fields.
     */
    private WarrantRequest.FilterBean.ConditionBean parseImpliedVolatility(){
        if (!TextUtils.isEmpty(impliedVolatilityMin.getText().toString())&&!TextUtils.isEmpty(impliedVolatilityMax.getText().toString())) {
            Double low = Double.valueOf(impliedVolatilityMin.getText().toString())*10000;
            Double up = Double.valueOf(impliedVolatilityMax.getText().toString())*10000;
            if (low > up) {
                String message = context.getString(R.string.few);
                DialogHelper.showErrorToast(message);
                throw new IllegalArgumentException(message);
            }
            return new WarrantRequest.FilterBean.ConditionBean(low.longValue(), up.longValue());
        }else{
            return null;
        }
    }

    // 将网格选中项映射为区间
    private WarrantRequest.FilterBean.ConditionBean parseLeverageRatio() {
        // Indexes 1 to 4 select fixed ranges on the same 10000 scale, and index 4 carries an upper
        // bound of 0. Any other index, including 0, gives null. applyLeverageRatio maps back by
        // the low value alone, so the lows here must stay distinct and match its cases.
        switch (((FilterOptionAdapter) leverageGrid.getAdapter()).getSelectedIndex()) {
            case 1:
                return new WarrantRequest.FilterBean.ConditionBean(0L, 10000L);
            case 2:
                return new WarrantRequest.FilterBean.ConditionBean(10000L, 50000L);
            case 3:
                return new WarrantRequest.FilterBean.ConditionBean(50000L, 100000L);
            case 4:
                return new WarrantRequest.FilterBean.ConditionBean(100000L, 0L);
            default:
                return null;
        }
    }

    private WarrantRequest.FilterBean.ConditionBean parsePremium() {
        // Same pattern as parseLeverageRatio, with lows 0, 300, 600 and 900, which applyPremium
        // must mirror.
        switch (((FilterOptionAdapter) premiumGrid.getAdapter()).getSelectedIndex()) {
            case 1:
                return new WarrantRequest.FilterBean.ConditionBean(0L, 300L);
            case 2:
                return new WarrantRequest.FilterBean.ConditionBean(300L, 600L);
            case 3:
                return new WarrantRequest.FilterBean.ConditionBean(600L, 900L);
            case 4:
                return new WarrantRequest.FilterBean.ConditionBean(900L, 0L);
            default:
                return null;
        }
    }

    private WarrantRequest.FilterBean.ConditionBean parseOutstandingRatio() {
        // Same pattern, with lows 0, 300000, 500000 and 700000, which applyOutstandingRatio must
        // mirror.
        switch (((FilterOptionAdapter) outstandingGrid.getAdapter()).getSelectedIndex()) {
            case 1:
                return new WarrantRequest.FilterBean.ConditionBean(0L, 300000L);
            case 2:
                return new WarrantRequest.FilterBean.ConditionBean(300000L, 500000L);
            case 3:
                return new WarrantRequest.FilterBean.ConditionBean(500000L, 700000L);
            case 4:
                return new WarrantRequest.FilterBean.ConditionBean(700000L, 0L);
            default:
                return null;
        }
    }

    /**
     * Inverse of parseOutstandingRatio. Null selects index 0; otherwise the low bound picks the
     * option, so a range of (500000, 700000) selects index 3. The low is cast to int, and a low
     * matching no case leaves the current selection unchanged.
     */
    private void applyOutstandingRatio(WarrantRequest.FilterBean.ConditionBean value){
        FilterOptionAdapter adapter = ((FilterOptionAdapter) outstandingGrid.getAdapter());
        if (value == null) {
            adapter.setSelectedIndex(0);
        } else {
            switch ((int) value.low) {
                case 0:
                    adapter.setSelectedIndex(1);
                    break;
                case 300000:
                    adapter.setSelectedIndex(2);
                    break;
                case 500000:
                    adapter.setSelectedIndex(3);
                    break;
                case 700000:
                    adapter.setSelectedIndex(4);
                    break;
            }
        }
    }

    /**
     * Inverse of parsePremium, keyed on the low bound in the same way; for example, low 600
     * selects index 3.
     */
    private void applyPremium(WarrantRequest.FilterBean.ConditionBean value){
        FilterOptionAdapter adapter = ((FilterOptionAdapter) premiumGrid.getAdapter());
        if (value == null) {
            adapter.setSelectedIndex(0);
        } else {
            switch ((int) value.low) {
                case 0:
                    adapter.setSelectedIndex(1);
                    break;
                case 300:
                    adapter.setSelectedIndex(2);
                    break;
                case 600:
                    adapter.setSelectedIndex(3);
                    break;
                case 900:
                    adapter.setSelectedIndex(4);
                    break;
            }
        }
    }

    /**
     * Inverse of parseLeverageRatio; for example, low 10000 selects index 2, and null selects
     * index 0.
     */
    private void applyLeverageRatio(WarrantRequest.FilterBean.ConditionBean value){
        FilterOptionAdapter adapter = ((FilterOptionAdapter) leverageGrid.getAdapter());
        if (value == null) {
            adapter.setSelectedIndex(0);
        } else {
            switch ((int) value.low) {
                case 0:
                    adapter.setSelectedIndex(1);
                    break;
                case 10000:
                    adapter.setSelectedIndex(2);
                    break;
                case 50000:
                    adapter.setSelectedIndex(3);
                    break;
                case 100000:
                    adapter.setSelectedIndex(4);
                    break;
            }
        }
    }

    /**
     * Writes the range back as text by dividing by 10000, so 12500 shows as "1.25" and 10000 as
     * "1.0"; null clears both fields. parseCallPrice reads this text again on confirm.
     */
    private void applyCallPrice(WarrantRequest.FilterBean.ConditionBean value) {
        if (value == null) {
            callPriceMin.setText("");
            callPriceMax.setText("");
        } else {
            callPriceMin.setText(String.valueOf(value.low * 1.0 / 10000));
            callPriceMax.setText(String.valueOf(value.up * 1.0 / 10000));
        }
    }

    /**
     * Same reverse scaling as applyCallPrice for the exchange ratio fields.
     */
    private void applyExchangeRatio(WarrantRequest.FilterBean.ConditionBean value) {
        if (value == null) {
            exchangeRatioMin.setText("");
            exchangeRatioMax.setText("");
        } else {
            exchangeRatioMin.setText(String.valueOf(value.low * 1.0 / 10000));
            exchangeRatioMax.setText(String.valueOf(value.up * 1.0 / 10000));
        }
    }

    /**
     * Same reverse scaling as applyCallPrice for the implied volatility fields.
     */
    private void applyImpliedVolatility(WarrantRequest.FilterBean.ConditionBean value) {
        if (value == null) {
            impliedVolatilityMin.setText("");
            impliedVolatilityMax.setText("");
        } else {
            impliedVolatilityMin.setText(String.valueOf(value.low * 1.0 / 10000));
            impliedVolatilityMax.setText(String.valueOf(value.up * 1.0 / 10000));
        }
    }

    /**
     * Same reverse scaling as applyCallPrice for the strike price fields.
     */
    private void applyStrikePrice(WarrantRequest.FilterBean.ConditionBean value){
        if (value == null) {
            strikePriceMin.setText("");
            strikePriceMax.setText("");
        } else {
            strikePriceMin.setText(String.valueOf(value.low * 1.0 / 10000));
            strikePriceMax.setText(String.valueOf(value.up * 1.0 / 10000));
        }
    }

    /**
     * Reset runs on every tap. Confirm runs only when ThrottleGate.isIntervalElapsed() returns
     * true, and otherwise the tap is ignored.
     */
    private View.OnClickListener clickListener = v -> {
        if (v == resetButton) {
            reset();
        } else if (ThrottleGate.isIntervalElapsed()) {
            confirm();
        }
    };

    /**
     * Reads every control into filter in this order, then dismisses and notifies. Any exception,
     * from a reversed range or unparsable text, is logged and ends the call: the popup stays open,
     * the listener is not called, and fields assigned before the failing step keep their new
     * values.
     */
    public void confirm(){
        try {
            filter.moneyness = getMoneyness();
            filter.leverage_ratio = parseLeverageRatio();
            filter.premium = parsePremium();
            filter.outstanding_ratio = parseOutstandingRatio();
            filter.strike_price = parseStrikePrice();
            filter.exchange_ratio = parseExchangeRatio();
            filter.call_price = parseCallPrice();
            filter.implied_volatility = parseImpliedVolatility();
            dismiss();
            if (listener != null) {
                listener.onFilterChanged(filter);
            }
        } catch (Exception e) {
            AppLogger.logException("MultiFilterPop",e);
        }
    }

    public void show(View anchor, WarrantRequest.FilterBean filterBean) {
        // The window is shown before the bean is taken and applied, so the controls are refilled
        // from filterBean on each opening, overwriting edits left from an earlier one.
        super.showAsDropDown(anchor);
        this.filter = filterBean;
        applyFilter();
    }

    /**
     * Moneyness counts as set when its grid index is not 0, and every other condition counts when
     * its range is non-null.
     */
    public boolean isFilterSet(){
       return filter.moneyness != 0||
                filter.leverage_ratio != null ||
                filter.premium != null ||
                filter.outstanding_ratio != null ||
                filter.strike_price != null ||
                filter.exchange_ratio != null ||
                filter.call_price != null ||
                filter.implied_volatility != null ;
    }

    /**
     * Pushes each bean field into its own control; each call touches separate views, so their
     * order does not affect the result.
     */
    private void applyFilter(){

        applyCallPrice(filter.call_price);
        applyExchangeRatio(filter.exchange_ratio);
        applyImpliedVolatility(filter.implied_volatility);
        applyLeverageRatio(filter.leverage_ratio);
        setMoneyness(filter.moneyness);
        applyOutstandingRatio(filter.outstanding_ratio);
        applyPremium(filter.premium);
        applyStrikePrice(filter.strike_price);

    }

    /**
     * Clears the bean in place, refreshes the controls and notifies the listener, but leaves the
     * window open. After show, the cleared bean is the caller's object.
     */
    public void reset() {
        filter.moneyness = 0;
        filter.leverage_ratio = null;
        filter.premium = null;
        filter.outstanding_ratio = null;
        filter.strike_price = null;
        filter.exchange_ratio = null;
        filter.call_price = null;
        filter.implied_volatility = null;

        applyFilter();

        if (listener != null) {
            listener.onFilterChanged(filter);
        }
    }

    /**
     * Fills the call price fields directly without touching filter; the values reach the bean only
     * through a later confirm.
     */
    public void setCallPriceRange(String min, String max) {
        callPriceMin.setText(min);
        callPriceMax.setText(max);
    }

    /**
     * Position is a grid index, with 0 meaning no moneyness filter; getMoneyness reads it back
     * unscaled for confirm.
     */
    public void setMoneyness(int position) {
        ((FilterOptionAdapter) moneynessGrid.getAdapter()).setSelectedIndex(position);
    }

    private int getMoneyness() {
        return ((FilterOptionAdapter) moneynessGrid.getAdapter()).getSelectedIndex();
    }

    /**
     * Left empty, so dismissal through this registered listener does no extra work.
     */
    @Override
    public void onDismiss() {
    }

    /**
     * Called by confirm after dismiss and by reset, each time with the popup's current bean.
     */
    public interface FilterListener {
        void onFilterChanged(WarrantRequest.FilterBean filter);
    }
}
