/*
 * Shows a list of holdings in a horizontally scrollable recycler list where tapping a row opens an
 * action bar of quote, buy, sell and other buttons, and reports each button press to the owner
 * through ActionListener with an integer action code. The constructor copies the given holdings
 * list into the base class's dataList through refresh(), and all binding and click handling reads
 * dataList, not holdInfos, so changes to the holdings list appear only after refresh() is called.
 * selectedPosition is shared by all holders and marks the single open row. masked, set through
 * setMasked, hides values and keeps the action bar closed. Each StockHolder wires its listeners
 * once in its constructor, and bind() sets every view again for each row because holders are
 * reused.
 */
package com.fentalor.stock.module.trade.hold.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.response.HoldInfo;
import com.fentalor.stock.module.trade.hold.view.HoldTextStyleKt;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.base.BaseApplication;

import app.quote.calc.QuoteTextFormatter;
import app.trade.dialogs.NumberFormatKt;
import app.util2.AppUtils2;
import app.util2.UIUtil;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

public class HoldRecordAdapter extends HVSRecyclerAdapter {
    private LayoutInflater inflater2;
    private List<HoldInfo> holdInfos;
    private Context context2;
    /**
     * Adapter position of the one row whose action bar is open, or -1 when no row is open.
     */
    private int selectedPosition = -1;
    private ActionListener listener;
    /**
     * When true, bind() replaces names, prices and profits with "***" and keeps every action bar
     * hidden.
     */
    private boolean masked = false;

    /**
     * Counts the source list, which can differ from dataList until refresh() runs; a null list
     * counts as 0.
     */
    public int getHoldCount(){
        return holdInfos == null ? 0: holdInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a HoldInfo gets view type 0.
        if (dataList.get(position) instanceof HoldInfo)
            return 1;
        return 0;
    }

    @NonNull
    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }


    /**
     * Rebinds every row so the masking in bind() takes effect at once.
     */
    public void setMasked(boolean masked) {
        this.masked = masked;
        notifyDataSetChanged();
    }

    public interface ActionListener {
        /**
         * item is the dataList entry of the tapped row; action is 0 for quote, 1 for buy, 2 for
         * sell, 3 for smart order, 4 for warrant and 5 for share.
         */
        void onClick(Object item,int action);

    }
    public HoldRecordAdapter( Context context2,
                             List<HoldInfo> holdInfos) {
        // The base class starts with an empty list, which refresh() below fills from holdInfos.
        super(context2, new ArrayList<>(), R.layout.hold_trade_item, R.id.scroll_layout);
        this.context2 = context2;
        this.holdInfos = holdInfos;
        inflater2 = LayoutInflater.from(context2);
        refresh();
    }

    /**
     * holdInfos must not be null here, because addAll would throw. selectedPosition is not reset,
     * so the open index stays the same even if the entries shift.
     */
    public void refresh() {
        dataList.clear();
        dataList.addAll(this.holdInfos);
        notifyDataSetChanged();
    }

    @Override
    protected HVSRecyclerViewHolder createViewHolder(View view, int viewType) {
        // Every view type gets a StockHolder, and onBindViewHolder casts each entry it binds to
        // HoldInfo.
        return new HoldRecordAdapter.StockHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull HVSRecyclerViewHolder holder, int position) {
        // The base class binds first, then the holding fields are filled in.
        super.onBindViewHolder(holder, position);
        if (holder instanceof HoldRecordAdapter.StockHolder) {

            ((HoldRecordAdapter.StockHolder) holder).bind((HoldInfo) dataList.get(position));
        }
    }
    public class StockHolder extends HVSRecyclerViewHolder {
        public View container;

        public TextView nameView;
        public TextView codeView;
        public TextView profitValueView;
        public TextView profitRateView;
        public TextView nowView;
        public TextView buyPriceView;
        public TextView marketValueView;
        public TextView amountView;
        public TextView labelView;
        public View opLayout;
        public TextView quoteView;
        public TextView todayProfitView;
        public TextView todayProfitPercentView;
        public View todayProfitLayout;
        public TextView buyButton;
        public TextView sellButton;
        public TextView smartOrderButton;
        public TextView warrantButton;
        public TextView shareButton;
        public StockHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            nameView = itemView.findViewById(R.id.tv_name);
            codeView = itemView.findViewById(R.id.tv_code);
            profitValueView = itemView.findViewById(R.id.tv_hold_profit_v);
            profitRateView = itemView.findViewById(R.id.tv_hold_profit_rate);
            nowView = itemView.findViewById(R.id.tv_now);
            buyPriceView = itemView.findViewById(R.id.tv_buy);
            marketValueView = itemView.findViewById(R.id.tv_market_valut);
            amountView = itemView.findViewById(R.id.tv_amount);
            labelView = itemView.findViewById(R.id.tv_label);
            opLayout = itemView.findViewById(R.id.layout_op);
            quoteView = itemView.findViewById(R.id.layout_quote);
            todayProfitView = itemView.findViewById(R.id.tv_profit);
            todayProfitPercentView = itemView.findViewById(R.id.tv_profit_percent);
            todayProfitLayout = itemView.findViewById(R.id.layout_today_profit);

            // Labels and top icons of the action buttons are set only here, because bind() changes
            // only their visibility.
            quoteView.setText(R.string.quotes);
            ResUtils.setTopDrawableRes(BaseApplication.getInstance(), quoteView, R.drawable.quote, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));

            buyButton = itemView.findViewById(R.id.layout_trade_buy);
            buyButton.setText(R.string.buy);
            ResUtils.setTopDrawableRes(BaseApplication.getInstance(), buyButton, R.drawable.ic_buy, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));

            sellButton = itemView.findViewById(R.id.layout_trade_sell);
            sellButton.setVisibility(View.VISIBLE);
            sellButton.setText(R.string.sale);
            ResUtils.setTopDrawableRes(BaseApplication.getInstance(), sellButton, R.drawable.ic_sell, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));

            smartOrderButton = itemView.findViewById(R.id.layout_smart_order);
            smartOrderButton.setVisibility(View.VISIBLE);
            smartOrderButton.setText(R.string.smart_trade2);
            ResUtils.setTopDrawableRes(BaseApplication.getInstance(), smartOrderButton, R.drawable.icon_op_smart_order, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));

            warrantButton = itemView.findViewById(R.id.layout_warrant);
            warrantButton.setText(R.string.warrant);
            ResUtils.setTopDrawableRes(BaseApplication.getInstance(), warrantButton, R.drawable.icon_op_warrant, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));

            shareButton = itemView.findViewById(R.id.layout_share);
            shareButton.setText(R.string.share_record);
            ResUtils.setTopDrawableRes(BaseApplication.getInstance(), shareButton, R.drawable.ic_share_hold, UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));


            // A tap on the row body opens or closes that row's action bar.
            container.setOnClickListener(v -> {
                toggleExpand(itemView, v);
            });
            // throttleFirst passes the first click and drops any further clicks within the next
            // second, so a quick double tap fires an action once.
            RxView.clicks(quoteView).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onQuoteClick);
            RxView.clicks(buyButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBuyClick);
            RxView.clicks(sellButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSellClick);
            RxView.clicks(smartOrderButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSmartOrderClick);
            RxView.clicks(warrantButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onWarrantClick);
            RxView.clicks(shareButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onShareClick);

        }

        /**
         * The position is read at click time, not captured at bind time, and taps are ignored when
         * the holder has no position (-1, as after removal) or its position lies past dataList.
         */
        private void onSellClick(Unit t) throws Throwable {
            if (listener == null)
                return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= dataList.size())
                return;
            listener.onClick(dataList.get(adapterPosition), 2);
        }

        private void onBuyClick(Unit t) throws Throwable {
            if (listener == null)
                return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= dataList.size())
                return;
            listener.onClick(dataList.get(adapterPosition), 1);
        }

        private void onWarrantClick(Unit t) throws Throwable {
            if (listener == null)
                return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= dataList.size())
                return;
            listener.onClick(dataList.get(adapterPosition),4);
        }

        private void onSmartOrderClick(Unit t) throws Throwable {
            if (listener == null)
                return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= dataList.size())
                return;
            listener.onClick(dataList.get(adapterPosition), 3);
        }

        /**
         * A tap on the open row closes it (selectedPosition back to -1), and a tap on another row
         * moves the open bar there. Example: row 2 is open and row 5 is tapped, so old is 2,
         * selected becomes 5, row 2 is rebound closed and row 5 is rebound open. A second tap on
         * row 5 sets -1, and only row 5 is rebound.
         */
        private void toggleExpand(View itemView, View target) {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition >= 0 && adapterPosition < dataList.size()) {
                int oldPosition = selectedPosition;
                selectedPosition = selectedPosition == adapterPosition ? -1 : adapterPosition;
                if (selectedPosition != -1) {
                    // upAnim is true when no row was open, or when the previously open row lies
                    // below the new one (old 7, new 3). In that case the fourth value of the row's
                    // rect is raised by 60dp.
                    int[] locations = UIUtil.getViewRect(itemView);
                    boolean upAnim = oldPosition == -1;
                    if (!upAnim) {
                        upAnim = oldPosition > selectedPosition;
                    }
                    if (upAnim) {
                        locations[3] += UIUtil.dpToPx(60.0F);
                    }
                    // Rebinds the previously open row so its bar closes. When the same row is
                    // closed instead, this branch is skipped.
                    notifyItemChanged(oldPosition);
                }
            }
            // Rebinds the tapped row so bind() shows or hides its bar against the new
            // selectedPosition.
            notifyItemChanged(adapterPosition);
        }

        private void onQuoteClick(Unit t) throws Throwable {
            if (listener == null)
                return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= dataList.size())
                return;
            listener.onClick(dataList.get(adapterPosition),0);
        }

        private void onShareClick(Unit t) throws Throwable {
            if (listener == null)
                return;
            int adapterPosition = getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= dataList.size())
                return;
            listener.onClick(dataList.get(adapterPosition),5);
        }

        /**
         * Every view's text, colour and visibility is set on each call, because a reused holder
         * keeps whatever the previous row left in it.
         */
        public void bind(HoldInfo holdInfo) {
            nameView.setText(holdInfo.getSymbolName());
            // Example: symbol 700 in market hk is shown as "700.HK".
            codeView.setText(holdInfo.getSymbol()+"."+holdInfo.getStockMarket().toUpperCase());
            // The colour follows the sign of the holding balance, and a null balance takes the
            // colour used for zero.
            if (holdInfo.getHoldingBalance() != null) {
                StockUtils.setPriceTextColor(holdInfo.getHoldingBalance(), profitValueView);
            } else {
                profitValueView.setTextColor(StockUtils.getPriceColor(0.0));
            }
            profitValueView.setText(AppUtils2.formatSigned(2, String.valueOf(holdInfo.getHoldingBalance()), true));
            if(holdInfo.getHoldingBalancePercent() != null) {
                // The percent arrives as a fraction and is scaled by 100 before formatting, so
                // 0.0523 is formatted from 5.23 and "%" is appended.
                profitRateView.setText(AppUtils2.formatSignedFixed(2, holdInfo.getHoldingBalancePercent().doubleValue() * 100.0) + "%");
                StockUtils.setPriceTextColor(holdInfo.getHoldingBalancePercent(), profitRateView);
            } else {
                profitRateView.setText("--");
                profitRateView.setTextColor(StockUtils.getPriceColor(0.0));
            }
            if(holdInfo.getLatestPrice()!=null) {
                // The latest price is shown as received, without formatting.
                nowView.setText(holdInfo.getLatestPrice());
            }else {
                nowView.setText("--");
            }
            if (holdInfo.getCostPrice() != null) {
                buyPriceView.setText(NumberFormatKt.formatGroupedWhole(holdInfo.getCostPrice()));
            } else {
                buyPriceView.setText("--");
            }
            if (holdInfo.getMarketValue() != null) {
                // The null check uses getMarketValue(), while the text is built from
                // getMarketValueRaw().
                marketValueView.setText(AppUtils2.formatSigned(2, String.valueOf(holdInfo.getMarketValueRaw()),false));
            } else {
                marketValueView.setText("--");
            }
            // The amount gets thousands separators and up to four decimals, rounded half up, with
            // trailing zeros dropped: 1234.56789 becomes "1,234.5679" and 100 becomes "100".
            amountView.setText(NumberFormatKt.formatPattern(holdInfo.getCurrentAmount(), "###,##0.####", RoundingMode.HALF_UP));

            // The bar shows only on the selected row, and never while masked.
            opLayout.setVisibility(getBindingAdapterPosition() == selectedPosition && !masked ? View.VISIBLE : View.GONE);
            // These three buttons are hidden on every row, while quote, buy and sell keep the
            // visibility set by the layout and the constructor.
            warrantButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            smartOrderButton.setVisibility(View.GONE);

            // US option and crypto names may wrap to two lines and their code is hidden. The else
            // branch restores one line and the code for reused rows.
            if ("usoption".equalsIgnoreCase(holdInfo.getMarket()) || MarketUtils.INSTANCE.isCryptoMarket(holdInfo.getMarket())) {
                // 名字换行显示
                nameView.setMaxLines(2);
                // 隐藏code
                codeView.setVisibility(View.GONE);
            } else {
                nameView.setMaxLines(1);
                codeView.setVisibility(View.VISIBLE);
            }

            if (holdInfo.getTodayProfitLocal() != null) {
                double profitValue = holdInfo.getTodayProfitLocal() == null ? 0 : holdInfo.getTodayProfitLocal();
                // Only positive values get a "+" prefix, so 12.5 shows as "+" followed by
                // formatGrouped(2, 12.5), and zero shows with no sign.
                todayProfitView.setText((profitValue > 0 ? "+" : "") + AppUtils2.formatGrouped(2, profitValue));
                todayProfitView.setTextColor(QuoteTextFormatter.getSignColor(profitValue));
            } else {
                todayProfitView.setText("--");
                HoldTextStyleKt.applyDarkThirdTextColor(todayProfitView);
            }
            // The today-profit row is hidden for crypto markets and shown for all others.
            todayProfitLayout.setVisibility(MarketUtils.INSTANCE.isCryptoMarket(holdInfo.getMarket()) ? View.GONE : View.VISIBLE);

            if (holdInfo.getTodayProfitPercentLocal() != null) {
                double profitPercentValue = holdInfo.getTodayProfitPercentLocal() == null ? 0 : holdInfo.getTodayProfitPercentLocal();
                todayProfitPercentView.setText((profitPercentValue > 0 ? "+" : "") + AppUtils2.formatGrouped(2, profitPercentValue) + "%");
                todayProfitPercentView.setTextColor(QuoteTextFormatter.getSignColor(profitPercentValue));
            } else {
                todayProfitPercentView.setText("--");
                HoldTextStyleKt.applyDarkThirdTextColor(todayProfitPercentView);
            }



            // US options never show a label. A quote level of 0 shows the delay label. Otherwise
            // the row shows a before or after label when either flag is set, and before wins when
            // both are set.
            if ("usoption".equalsIgnoreCase(holdInfo.getMarket())) {
                labelView.setVisibility(View.GONE);
            } else {
                if (holdInfo.getQuoteLevelLocal() == 0) {
                    labelView.setText(ResUtils.getString(R.string.delay));
                    labelView.setVisibility(View.VISIBLE);
                } else {
                    if (holdInfo.isBefore() || holdInfo.isAfter()){
                        int text = holdInfo.isBefore() ? R.string.before_plate : R.string.after_plate;
                        labelView.setText(ResUtils.getString(text));
                        labelView.setVisibility(View.VISIBLE);
                    }else {
                        //正常显示
                        labelView.setVisibility(View.GONE);
                    }
                }
            }


            // Masking runs last so it overwrites the texts set above. The early return skips the
            // restores below, which the unmasked path needs because a reused holder may have been
            // masked before.
            if (masked) {
                nameView.setText("***");
                marketValueView.setText("***");
                nowView.setText("***");
                profitValueView.setText("***");
                todayProfitView.setText("***");
                codeView.setVisibility(View.GONE);
                amountView.setVisibility(View.GONE);
                buyPriceView.setVisibility(View.GONE);
                profitRateView.setVisibility(View.GONE);
                todayProfitPercentView.setVisibility(View.GONE);

                HoldTextStyleKt.applyDarkThirdTextColor(nameView);
                HoldTextStyleKt.applyDarkThirdTextColor(marketValueView);
                HoldTextStyleKt.applyDarkThirdTextColor(nowView);
                HoldTextStyleKt.applyDarkThirdTextColor(profitValueView);
                return;
            }
            // Resets the default text colours and visibilities that the masked path changes.
            nameView.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
            marketValueView.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
            nowView.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
            amountView.setVisibility(View.VISIBLE);
            buyPriceView.setVisibility(View.VISIBLE);
            profitRateView.setVisibility(View.VISIBLE);
            todayProfitPercentView.setVisibility(View.VISIBLE);

        }

    }

}
