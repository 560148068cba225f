/*
 * Binds a windowed slice of warrant quotes to the rows of a horizontally scrollable list, with a
 * wide row that adds score, premium, leverage, ratio, strike, volatility and call-price figures to
 * price and volume. setWindow records where the loaded rows sit among itemCount total rows.
 * getItemCount reports that total, getItem translates each position into the loaded list, and the
 * row holder draws "--" placeholders for positions that have no loaded data. When the tip flag is
 * on and there are at least 20 rows, one extra tip row follows the last stock row.
 */
package com.fentalor.stock.module.quote.warrant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.api.bean.WarrantStock;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;

import app.quote.calc.QuoteTextFormatter;

import java.util.List;

public class WarrantAdapter extends HVSRecyclerAdapter<WarrantStock> {

    /**
     * Number of stock rows the list reports, independent of how many rows are loaded; it is
     * changed only by setWindow.
     */
    private int itemCount = 0;
    /**
     * Absolute position of dataList's first element within the full list.
     */
    private int dataOffset = 0;
    /**
     * Checked each time a row binds; rows already on screen keep their marker until they are
     * rebound.
     */
    private boolean showDelay = false;
    private boolean showDetail;
    /**
     * Enables the trailing tip row, but only once itemCount reaches 20.
     */
    private boolean tipEnabled = false;

    /**
     * The base adapter receives the wide row layout and the scroll_layout id; the boolean argument
     * is kept in showDetail.
     */
    public WarrantAdapter(Context context, boolean show) {
        super(context, null, R.layout.layout_stocks_rotation_item, R.id.scroll_layout);
        showDetail = show;
    }

    public void setShowDelay(boolean showDelay) {
        this.showDelay = showDelay;
    }

    /**
     * Null signals a position with no loaded data, either before the first setWindow or outside
     * the window. Example: with offset 100 and 30 rows loaded, position 130 maps to index 30,
     * which equals size(), so the result is null.
     */
    @Override
    public WarrantStock getItem(int position) {
        int dataPosition = toDataIndex(position);
        if (dataList != null && dataPosition >= 0 && dataPosition < dataList.size()) {
            return dataList.get(dataPosition);
        }
        return null;
    }

    /**
     * Plain subtraction with no bounds check; positions before the window give negative indexes.
     */
    public int toDataIndex(int position) {
        return position - dataOffset;
    }

    /**
     * With the tip on, 20 rows report 21 positions and 19 rows report 19; with the tip off the
     * count is always itemCount.
     */
    @Override
    public int getItemCount() {
        if (tipEnabled && itemCount >= 20) {
            return itemCount + 1;
        }
        return itemCount;
    }

    /**
     * Type 1 is reserved for the tip at position itemCount; the condition mirrors getItemCount so
     * the extra position and its type stay in step.
     */
    @Override
    public int getItemViewType(int position) {
        if (tipEnabled && itemCount >= 20 && position == itemCount) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * The tip row skips the base creation path and inflates its own layout directly.
     */
    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new WarrantTipViewHolder(inflater.inflate(R.layout.item_bmp_tip, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Any non-tip type passed in gets the full warrant row holder.
     */
    @Override
    protected HVSRecyclerViewHolder createViewHolder(View view, int type) {
        return new WarrantViewHolder(view);
    }

    /**
     * Sets the mapping before handing over the rows, so the new offset and count are in place when
     * setDataList runs. Example: setWindow(100, 500, rows) with 30 rows gives 500 positions, of
     * which 100 to 129 show data.
     */
    public void setWindow(int offset, int itemCount, List<WarrantStock> rows) {
        this.dataOffset = offset;
        this.itemCount = itemCount;
        setDataList(rows);
    }

    /**
     * Caches every column view of one wide row when the holder is created, so binding only sets
     * text and visibility.
     */
    private class WarrantViewHolder extends HVSRecyclerViewHolder {
        private TextView nameText;
        private TextView codeText;
        private TextView nowPriceText;
        private TextView rocText;
        private TextView changeText;
        private TextView scoreText;
        private TextView volumeText;
        private TextView amountText;
        private TextView expiryDateText;
        private TextView premiumText;
        private TextView outstandingRatioText;
        private TextView leverageRatioText;
        private TextView conversionRatioText;
        private TextView exercisePriceText;
        private TextView moneynessText;
        private TextView impliedVolatilityText;
        private TextView effectiveLeverageText;
        private TextView callPriceText;
        private TextView toCallPriceText;
        private View delayView;

        public WarrantViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.stock_name_tv);
            codeText = (TextView) itemView.findViewById(R.id.stock_code_tv);
            nowPriceText = (TextView) itemView.findViewById(R.id.now_tv);
            rocText = (TextView) itemView.findViewById(R.id.roc_tv);
            scoreText = (TextView) itemView.findViewById(R.id.item_score_tv);
            changeText = (TextView) itemView.findViewById(R.id.change_tv);
            volumeText = (TextView) itemView.findViewById(R.id.volume_tv);
            amountText = (TextView) itemView.findViewById(R.id.amount_tv);
            expiryDateText = (TextView) itemView.findViewById(R.id.expiry_date_tv);
            premiumText = (TextView) itemView.findViewById(R.id.premium_tv);
            outstandingRatioText = (TextView) itemView.findViewById(R.id.street_currency_tv);
            leverageRatioText = (TextView) itemView.findViewById(R.id.leverage_ratio_tv);
            conversionRatioText = (TextView) itemView.findViewById(R.id.conversion_ratio_tv);
            exercisePriceText = (TextView) itemView.findViewById(R.id.exercise_price_tv);
            moneynessText = (TextView) itemView.findViewById(R.id.moneyness_tv);
            impliedVolatilityText = (TextView) itemView.findViewById(R.id.implied_volatility_tv);
            effectiveLeverageText = (TextView) itemView.findViewById(R.id.effective_leverage_tv);
            callPriceText = (TextView) itemView.findViewById(R.id.call_price_tv);
            toCallPriceText = (TextView) itemView.findViewById(R.id.to_call_price_tv);
            delayView = itemView.findViewById(R.id.tv_delay);
        }

        /**
         * Fetches the row through getItem(position) instead of using itemData, so the window
         * mapping applies. Both branches set every view, including the delay marker, because
         * recycled holders would otherwise show a previous stock's values.
         */
        @Override
        protected void bindItem(int position, Object itemData) {
            super.bindItem(position, itemData);
            WarrantStock data = getItem(position);
            if (data != null) {
                nameText.setText(data.name);
                codeText.setText(data.code);
                nowPriceText.setText(data.getNowPriceText());
                rocText.setText(data.getRocText());
                changeText.setText(data.getChangeText());
                // One price colour from the stock is applied to price, change and change rate
                // alike.
                nowPriceText.setTextColor(data.getPriceTextColor());
                changeText.setTextColor(data.getPriceTextColor());
                rocText.setTextColor(data.getPriceTextColor());
                // score is turned into text with String.valueOf, not by one of the stock's
                // formatted text getters.
                scoreText.setText(String.valueOf(data.score));
                volumeText.setText(data.getVolumeText());
                amountText.setText(data.getAmountText());
                expiryDateText.setText(data.getExpiryDateText());
                premiumText.setText(data.getPremiumText());
                // The outstanding ratio goes into the view with id street_currency_tv.
                outstandingRatioText.setText(data.getOutstandingRatioText());
                leverageRatioText.setText(data.getLeverageRatioText());
                conversionRatioText.setText(data.getConversionRatioText());
                exercisePriceText.setText(data.getExercisePriceText());
                moneynessText.setText(data.getMoneynessText());
                impliedVolatilityText.setText(data.getImpliedVolatilityText());
                effectiveLeverageText.setText(data.getEffectiveLeverageText());
                callPriceText.setText(data.getCallPriceText());
                toCallPriceText.setText(data.getToCallPriceText());
                // The delay marker is shown only on rows that have data; the placeholder branch
                // always hides it.
                if (showDelay) {
                    delayView.setVisibility(View.VISIBLE);
                } else {
                    delayView.setVisibility(View.GONE);
                }

            } else {
                // The colour for a zero value clears any rise or fall colour left by a recycled
                // row.
                int color = QuoteTextFormatter.getSignColor(0.0);
                nameText.setText("--");
                codeText.setText("--");
                nowPriceText.setText("--");
                changeText.setText("--");
                rocText.setText("--");
                nowPriceText.setTextColor(color);
                changeText.setTextColor(color);
                rocText.setTextColor(color);
                scoreText.setText("--");
                volumeText.setText("--");
                amountText.setText("--");
                expiryDateText.setText("--");
                premiumText.setText("--");
                outstandingRatioText.setText("--");
                leverageRatioText.setText("--");
                conversionRatioText.setText("--");
                exercisePriceText.setText("--");
                moneynessText.setText("--");
                impliedVolatilityText.setText("--");
                effectiveLeverageText.setText("--");
                callPriceText.setText("--");
                toCallPriceText.setText("--");
                delayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tip-row holder with no extra binding; its content comes entirely from the tip layout.
     */
    private class WarrantTipViewHolder extends HVSRecyclerViewHolder {
        public WarrantTipViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
