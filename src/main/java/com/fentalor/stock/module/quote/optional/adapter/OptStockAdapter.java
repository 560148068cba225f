/*
 * Shows a watchlist of Stock rows in a RecyclerView, with one extra "add" footer always appended
 * after the last stock. setDataList stores the list by reference, rereads quoteAuthorized from the
 * shared opt-stock manager, and rebuilds both the id-to-position map and the hasHkStock flag.
 * StockViewHolder.bind pulls quote and trend data for each row from that same manager.
 * AddStockViewHolder.bindTips uses quoteAuthorized, hasHkStock and tabType to pick which tips to
 * show. quoteType and showTrend, set through setQuoteMode, choose which change figure every row
 * shows and whether the trend chart appears. Row, sort and add clicks reach the caller through
 * StockActionListener.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.trend.TrendView;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;

import app.feature.FeatureType;
import app.quote.calc.QuoteTextFormatter;
import app.quote.format.QuoteTextUtil;
import app.util2.UIUtil;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class OptStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<Stock> stockList;
    /**
     * Passed to the manager when fetching quote and trend data, and checked against fixed values
     * in bindTips to hide the add and tip areas.
     */
    private final int tabType;

    /**
     * onStockClick receives the adapter position of the tapped row, and onSortClick receives the
     * quoteType in effect at the moment of the tap.
     */
    public interface StockActionListener {
        void onStockClick(int pos);

        void onAddClick();

        void onSortClick(int quoteType);
    }

    private StockActionListener listener;

    public OptStockAdapter(Context context, int tabType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.tabType = tabType;
    }

    /**
     * A null or empty list leaves the map empty and hasHkStock false, so only the footer is shown
     * and bindTips takes its empty branch.
     */
    public void setDataList(List<Stock> stockList) {
        this.stockList = stockList;
        refreshQuoteAuthorization();
        notifyDataSetChanged();
        idIndexMap.clear();
        hasHkStock = false;
        if (stockList != null && !stockList.isEmpty()) {
            for (int i = 0; i < stockList.size(); i++) {
                // If two stocks share an id, the later position overwrites the earlier one in the
                // map.
                idIndexMap.put(stockList.get(i).getId(), i);
                if (stockList.get(i).isHKStock()) {
                    hasHkStock = true;
                }
            }
        }
    }

    /**
     * Looks the id up in the map built by setDataList and returns -1 when it is absent; the footer
     * is never indexed.
     */
    public int indexOfStock(String id) {
        Integer index = idIndexMap.get(id);
        return null != index ? index : -1;
    }

    /**
     * Moves an item by repeated adjacent swaps, so every item in between shifts one step. For
     * example, moving 1 to 3 in [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B]. When both positions
     * are equal no swap runs. The swaps reorder the caller's own list, because setDataList keeps
     * that list by reference.
     */
    void moveItem(int fromPo, int toPo) {
        if (fromPo < toPo) {
            for (int i = fromPo; i < toPo; i++) {
                Collections.swap(stockList, i, i + 1);
            }
        } else {
            for (int i = fromPo; i > toPo; i--) {
                Collections.swap(stockList, i, i - 1);
            }
        }
        notifyItemMoved(fromPo, toPo);
    }

    /**
     * Selects the figure in the rate text: 2 shows the change, 11 shows this-year change, and 1 or
     * any other value shows the rate of change.
     */
    private int quoteType = 1;
    private boolean showTrend = true;

    /**
     * Calls notifyDataSetChanged, so every visible row rebinds with the new mode.
     */
    public void setQuoteMode(int quoteType, boolean showTrend) {
        this.quoteType = quoteType;
        this.showTrend = showTrend;
        notifyDataSetChanged();
    }

    /**
     * Read once at construction and again on each setDataList. When true, bindTips hides the add
     * layout.
     */
    private boolean quoteAuthorized = SingleManager.getOptStockManager().isStockLimitReached();
    private final Map<String, Integer> idIndexMap = new ConcurrentHashMap<>();
    private boolean hasHkStock = false;

    /**
     * Always makes the price visible and fills the rate text according to quoteType. The
     * extended-hours price and label are shown only when the quote reports simple-quote hours.
     * Otherwise they are set INVISIBLE, which keeps their space so the row layout does not shift.
     */
    private void bindPriceTexts(QuoteInfo quoteInfo, TextView rateText, TextView priceText, TextView abPriceText, TextView abIndexText) {
        priceText.setVisibility(View.VISIBLE);
        priceText.setText(QuoteTextFormatter.formatNow(quoteInfo));
        switch (quoteType) {
            case 2:
                rateText.setText(QuoteTextFormatter.formatChange(quoteInfo));
                break;
            case 11:
                rateText.setText(QuoteTextFormatter.formatThisYearRoc(quoteInfo));
                break;
            case 1:
            default:
                rateText.setText(QuoteTextFormatter.formatRoc(quoteInfo));
                break;
        }
        if (null != quoteInfo && quoteInfo.isSimpleQuoteHours()) {
            abPriceText.setVisibility(View.VISIBLE);
            abIndexText.setVisibility(View.VISIBLE);
            // Pre-hours quotes get the before-plate label, and every other extended-hours quote
            // gets the after-plate label.
            String timeTitle = quoteInfo.isSimplePreHours() ? ResUtils.getString(R.string.before_plate) : ResUtils.getString(R.string.after_plate);
            String timePrice = QuoteTextFormatter.formatNowPrice(quoteInfo.getSimple_quote());
            String timeRate = QuoteTextFormatter.formatSimpleRoc(quoteInfo.getSimple_quote());
            abPriceText.setText(timePrice);
            abIndexText.setText(String.format("%s  %s", timeTitle, timeRate));
        } else {
            abPriceText.setVisibility(View.INVISIBLE);
            abIndexText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Positions outside stockList, such as the footer position, make the list get throw.
     */
    public Stock getStock(int pos) {
        return stockList.get(pos);
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so a null or empty list still yields one item.
        return (stockList == null ? 0 : stockList.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        if (position == count - 1) {
            return 1;
        } else if (isGreyItem(position)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Returns false for any position past the list end, which includes the footer, and for a null
     * list.
     */
    public boolean isGreyItem(int pos) {
        if (null == stockList || stockList.size() <= pos) {
            return false;
        }
        return stockList.get(pos).isGrey_flag();
    }

    public boolean isAddItem(int pos) {
        return getItemViewType(pos) == 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so the bottom margin is reset on every bind: 60dp for the last
        // position, the footer, and 0 for every other row.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setMargins(
                0,
                0,
                0,
                position == getItemCount() - 1 ? UIUtil.dpToPx(60.0F) : 0
        );
        if (holder instanceof StockViewHolder) {
            ((StockViewHolder) holder).bind(stockList.get(position), position);
        } else if (holder instanceof AddStockViewHolder) {
            ((AddStockViewHolder) holder).bindTips();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AddStockViewHolder(inflater.inflate(R.layout.optional_stock_add_item, parent, false));
        } else {
            return new StockViewHolder(inflater.inflate(R.layout.optional_stock_item, parent, false));
        }
    }

    private void refreshQuoteAuthorization() {
        quoteAuthorized = SingleManager.getOptStockManager().isStockLimitReached();
    }

    class StockViewHolder extends RecyclerView.ViewHolder {

        FrameLayout cardView;
        FrameLayout trendLayout;
        TrendView trendView;
        TextView stockNameText;
        TextView stockCodeText;
        TextView priceText;
        AppCompatTextView indexText;
        ImageView directionIcon;
        TrendView fundTrendView;
        TextView delayText;
        TextView greyText;
        TextView abPriceText;
        TextView abIndexText;

        StockViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            trendLayout = itemView.findViewById(R.id.layout_trend);
            stockNameText = itemView.findViewById(R.id.stock_name);
            stockCodeText = itemView.findViewById(R.id.stock_code);
            priceText = itemView.findViewById(R.id.tv_price);
            trendView = itemView.findViewById(R.id.trend_view);
            fundTrendView = itemView.findViewById(R.id.fund_trend_view);
            indexText = itemView.findViewById(R.id.tv_index);
            directionIcon = itemView.findViewById(R.id.direction_iv);
            delayText = itemView.findViewById(R.id.tv_delay);
            greyText = itemView.findViewById(R.id.tv_grey);
            abPriceText = itemView.findViewById(R.id.tv_ab_price);
            abIndexText = itemView.findViewById(R.id.tv_ab_index);
            // Subscriptions are made once per holder. throttleFirst passes the first click and
            // drops any others within 500 ms. A position of -1 means the holder is not currently
            // bound to an item, so that click is ignored.
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                @Override
                public void onNext(Unit unit) {
                    if (null != listener && getBindingAdapterPosition() != -1) {
                        listener.onStockClick(getBindingAdapterPosition());
                    }
                }
            });
            // quoteType is read from the adapter when the click arrives, not when the holder was
            // created.
            RxView.clicks(indexText).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                @Override
                public void onNext(Unit unit) {
                    if (null != listener) {
                        listener.onSortClick(quoteType);
                    }
                }
            });
        }

        /**
         * Every visibility, padding and auto-size setting is set again on each call, because a
         * recycled holder still carries the state of its previous stock.
         */
        public void bind(Stock stock, int pos) {
            //trend
            QuoteInfo quoteInfo = SingleManager.getOptStockManager().getQuoteInfo(stock, true, tabType);

            if (showTrend) {
                trendLayout.setVisibility(View.VISIBLE);
            } else {
                trendLayout.setVisibility(View.GONE);
            }
            // OTC funds use the fund trend view with fund data, and all other stocks use the
            // regular trend view; exactly one of the two is visible.
            if (stock.isOtcFundStock()) {
                fundTrendView.setData(SingleManager.getOptStockManager().getFundTrendData(stock));
                fundTrendView.setVisibility(View.VISIBLE);
                trendView.setVisibility(View.GONE);
            } else {
                trendView.setData(SingleManager.getOptStockManager().getTrendData(stock, true, tabType));
                fundTrendView.setVisibility(View.GONE);
                trendView.setVisibility(View.VISIBLE);
            }

            //stock name
            stockNameText.setText(TextUtils.isEmpty(stock.getName()) ? QuoteTextFormatter.formatStockDisplayName(quoteInfo) : stock.getName());

            // Appends the upper-cased market, e.g. code "700" with market "hk" becomes "700.HK".
            // US options and OTC funds show the bare code.
            if (!stock.isUSStockOpt() && !stock.isOtcFundStock()) {
                stockCodeText.setText(String.format("%s%s%s", stock.getCode(), ".", stock.getMarket().toUpperCase()));
            } else {
                stockCodeText.setText(stock.getCode());
            }

            // The arrow stays INVISIBLE, keeping its space, when there is no quote data or the
            // change is exactly 0. Otherwise it points up for a positive change and down for a
            // negative one.
            if (null == quoteInfo || null == quoteInfo.getQuote_data() || quoteInfo.getQuote_data().getChange() == 0) {
                directionIcon.setVisibility(View.INVISIBLE);
            } else {
                directionIcon.setVisibility(View.VISIBLE);
                directionIcon.setImageResource(quoteInfo.getQuote_data().getChange() > 0 ?
                        R.drawable.ic_angle_up : R.drawable.ic_angle_down);
            }
            // These defaults undo any state a status branch below set for a previous stock; the
            // branches then override what they need.
            indexText.setBackground(QuoteTextFormatter.getChangeBackground(quoteInfo, quoteType));
            indexText.setMaxLines(1);
            priceText.setTextColor(QuoteTextFormatter.getChangeSignColor(quoteInfo));
            priceText.setVisibility(View.VISIBLE);
            abPriceText.setVisibility(View.INVISIBLE);
            abIndexText.setVisibility(View.INVISIBLE);
            indexText.setPadding(UIUtil.dpToPx(24), 0, UIUtil.dpToPx(6), 0);
            if (null != quoteInfo && null != quoteInfo.getQuote_data()) {
                QuoteData quoteData = quoteInfo.getQuote_data();
                // The first matching condition wins, so the order matters. Status 1, status 3 or
                // an IPO period, status 5, status 4, a volatility interrupt and US status 8 each
                // hide the arrow and price and show a label with 6dp padding, auto-sized between
                // 10 and 14sp. Only status 4 allows the label two lines.
                if (quoteData.getTrading_status() == 1) {
                    //suspend
                    directionIcon.setVisibility(View.GONE);
                    priceText.setVisibility(View.GONE);
                    indexText.setText(R.string.suspended);
                    indexText.setPadding(UIUtil.dpToPx(6), 0, UIUtil.dpToPx(6), 0);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.spToPx(10), UIUtil.spToPx(14), 1, TypedValue.COMPLEX_UNIT_PX);
                } else if (quoteData.getTrading_status() == 3 || QuoteTextUtil.isIpoPeriod(quoteInfo)) {
                    directionIcon.setVisibility(View.GONE);
                    priceText.setVisibility(View.GONE);
                    indexText.setText(R.string.unlisted);
                    indexText.setPadding(UIUtil.dpToPx(6), 0, UIUtil.dpToPx(6), 0);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.spToPx(10), UIUtil.spToPx(14), 1, TypedValue.COMPLEX_UNIT_PX);
                } else if (quoteData.getTrading_status() == 5) {
                    directionIcon.setVisibility(View.GONE);
                    priceText.setVisibility(View.GONE);
                    indexText.setText(R.string.delisted);
                    indexText.setPadding(UIUtil.dpToPx(6), 0, UIUtil.dpToPx(6), 0);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.spToPx(10), UIUtil.spToPx(14), 1, TypedValue.COMPLEX_UNIT_PX);
                } else if (quoteData.getTrading_status() == 4) {
                    directionIcon.setVisibility(View.GONE);
                    priceText.setVisibility(View.GONE);
                    indexText.setText(R.string.zanting);
                    indexText.setMaxLines(2);
                    indexText.setPadding(UIUtil.dpToPx(6), 0, UIUtil.dpToPx(6), 0);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.spToPx(10), UIUtil.spToPx(14), 1, TypedValue.COMPLEX_UNIT_PX);
                } else if (QuoteTextUtil.isVolatilityInterrupt(quoteInfo)) {
                    directionIcon.setVisibility(View.GONE);
                    priceText.setVisibility(View.GONE);
                    indexText.setText(R.string.volatility);
                    indexText.setPadding(UIUtil.dpToPx(6), 0, UIUtil.dpToPx(6), 0);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.spToPx(10), UIUtil.spToPx(14), 1, TypedValue.COMPLEX_UNIT_PX);
                } else if (QuoteTextUtil.INSTANCE.isUSStockInStatus8(quoteInfo)) {
                    directionIcon.setVisibility(View.GONE);
                    priceText.setVisibility(View.GONE);
                    indexText.setText(R.string.to_be_opened);
                    indexText.setPadding(UIUtil.dpToPx(6), 0, UIUtil.dpToPx(6), 0);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.spToPx(10), UIUtil.spToPx(14), 1, TypedValue.COMPLEX_UNIT_PX);
                } else {
                    // In normal trading the prices are shown, and the rate text may auto-size up
                    // to 16sp instead of 14sp.
                    bindPriceTexts(quoteInfo, indexText, priceText, abPriceText, abIndexText);
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.spToPx(10), UIUtil.spToPx(16), 1, TypedValue.COMPLEX_UNIT_PX);
                }
            } else {
                // Reached when there is no quote or no quote data. quoteInfo may be null here, and
                // bindPriceTexts passes it straight to the formatters.
                bindPriceTexts(quoteInfo, indexText, priceText, abPriceText, abIndexText);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(indexText, UIUtil.spToPx(10), UIUtil.spToPx(16), 1, TypedValue.COMPLEX_UNIT_PX);
            }

            // The grey label takes precedence and removes the delay label entirely. For any
            // in-range position, both checks read the same stock's flag.
            if (isGreyItem(pos) || stock.isGrey_flag()) {
                greyText.setVisibility(View.VISIBLE);
                delayText.setVisibility(View.GONE);
            } else {
                greyText.setVisibility(View.GONE);
                //quote_level = 0 延时行情
                if (null != quoteInfo && !stock.isOtcFundStock()) {
                    // US options and OTC funds never show the delay label.
                    delayText.setVisibility(stock.isUSStockOpt() || quoteInfo.getQuote_level() != 0 ? View.INVISIBLE : View.VISIBLE);
                } else {
                    delayText.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The footer row. It holds the add entry, the empty-list state and the quote-permission tips.
     */
    class AddStockViewHolder extends RecyclerView.ViewHolder {
        public ImageView emptyIcon;
        public TextView emptyTip;
        public TextView permissionTip;
        public TextView permissionButton;
        public RelativeLayout tipsLayout;
        public TextView permissionTitle;
        public TextView importStockText;
        public TextView addStockText;
        private View addLayout;
        private View addPicLayout;
        private View addStockLayout;

        public AddStockViewHolder(View view) {
            super(view);
            emptyIcon = view.findViewById(R.id.empty_iv);
            emptyTip = view.findViewById(R.id.empty_tip_tv);
            addLayout = view.findViewById(R.id.layout_add);
            permissionTip = view.findViewById(R.id.tv_tip_for_quote_permission);
            permissionButton = view.findViewById(R.id.tv_btn_for_quote_permission);
            tipsLayout = view.findViewById(R.id.tips_layout);
            permissionTitle = view.findViewById(R.id.tv_title_quote_permission);
            addStockText = view.findViewById(R.id.tv_add_stock);
            importStockText = view.findViewById(R.id.tv_import_stock);
            addPicLayout = view.findViewById(R.id.layout_add_pic);
            // The import entry is hidden when the feature is unsupported, and nothing in this
            // holder shows it again.
            if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_IMPORT)) {
                addPicLayout.setVisibility(View.GONE);
            }
            addStockLayout = view.findViewById(R.id.layout_add_stock);
            RxView.clicks(addLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
                @Override
                public void onNext(Unit unit) {
                    if (null != listener) {
                        listener.onAddClick();
                    }
                }
            });
            // The bottom padding is one fifth of the screen width, e.g. 216px on a 1080px-wide
            // screen. It is added on top of the 60dp margin set in onBindViewHolder.
            view.setPadding(0, 0, 0, UIUtil.getScreenWidth(view.getContext()) / 5);

        }

        public void bindTips() {
            // The add entry is hidden when quoteAuthorized is true or tabType is 4, 5, 6 or 8.
            addLayout.setVisibility((quoteAuthorized || tabType == 4 || tabType == 5 || tabType == 6 || tabType == 8) ? View.GONE : View.VISIBLE);
            if (stockList != null && !stockList.isEmpty()) {
                emptyIcon.setVisibility(View.GONE);
                emptyTip.setVisibility(View.GONE);
                permissionButton.setVisibility(View.GONE);
                // HK quote permission 1 together with at least one HK stock in the list gives the
                // two-line tip. This is checked before the permission-0 delay tip.
                if (SingleManager.getUserInfo().getHKQuotePermission() == 1 && hasHkStock) {
                    String tip = ResUtils.getString(R.string.tip_quote_permission_bmp) + "\n";
                    tip += ResUtils.getString(R.string.tip_quote_permission_bmp_upgrade);
                    tipsLayout.setVisibility(View.VISIBLE);
                    permissionTip.setText(String.format("%s%s", tip, ""));
                    permissionTitle.setText(R.string.title_bmp_quote_permission);
                } else if (SingleManager.getUserInfo().getHKQuotePermission() == 0 && tabType != 2 && tabType != 3 && tabType != 6 && stockList.size() > 0) {
                    tipsLayout.setVisibility(View.VISIBLE);
                    permissionTip.setText(R.string.tip_quote_permission_delay);
                    permissionTitle.setText(R.string.title_delay_quote_permission);
                    if (SingleManager.getUserInfo().isLogin()) {
                        permissionTip.setText(R.string.tip_quote_permission_delay);
                    } else {
                        permissionTip.setText(R.string.tip_quote_permission_delay_no_login);
                    }
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
            } else {
                tipsLayout.setVisibility(View.GONE);
                emptyIcon.setVisibility(View.VISIBLE);
                emptyTip.setVisibility(View.VISIBLE);
            }
            // Runs after the branches above, so for tab 8 it overrides them: it hides the import
            // entry and the tips and swaps the empty text.
            if (tabType == 8) {
                addPicLayout.setVisibility(View.GONE);
                tipsLayout.setVisibility(View.GONE);
                emptyTip.setText(R.string.no_fund);
            }
        }
    }
}
