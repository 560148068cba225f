/*
 * Binds the landscape rows of an optional-stock list on top of HVSRecyclerAdapter. Each stock row
 * shows a name, a code and a wide set of quote fields, and one extra row after the last stock
 * holds a quote-permission tip. Stocks must be loaded through setDataList, which also rebuilds the
 * id-to-position map that indexOfStockId reads. onBindViewHolder picks the row kind by holder
 * class. Stock rows fetch their QuoteInfo from the shared optional-stock manager using the
 * adapter's quoteType and pass it to bindQuoteFields, which plain and grey rows share. The tip row
 * reads login state and HK quote permission from the shared user info.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;

import app.quote.calc.QuoteTextFormatter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OptStockLandAdapter extends HVSRecyclerAdapter<Stock> {
    /**
     * Fixed at construction; it is passed to getQuoteInfo for every stock row and also decides
     * whether the tip row may show the delay tip.
     */
    private int quoteType;
    /**
     * View type for the trailing tip row; getItemViewType returns it only for the last position.
     */
    private final int tipViewType = 1;
    /**
     * View type for every other position, which falls through to the base adapter's own holder and
     * layout.
     */
    private final int stockViewType = 2;
    /**
     * Maps stock id to its index in dataList and is rebuilt only by setDataList, so in-place edits
     * to the list are not reflected here. If two stocks share an id, the later index wins.
     */
    private Map<String, Integer> codeIndexMap = new ConcurrentHashMap<>();

    /**
     * Hands the base adapter a null list, the row layout and the id of the row's horizontally
     * scrolling part; stocks arrive later through setDataList.
     */
    public OptStockLandAdapter(Context context, int quoteType) {
        super(context, null,
                R.layout.layout_optstock_land_item, R.id.scroll_layout);
        this.quoteType = quoteType;
    }

    /**
     * Returns the adapter's own list field rather than a separate list, so changes made through it
     * bypass codeIndexMap.
     */
    public List<Stock> getDataList() {
        return dataList;
    }


    @Override
    public int getItemCount() {
        // Adds one row for the tip footer. Example: with 3 stocks the count is 4, positions 0 to 2
        // are stocks and position 3 is the tip. When the base reports 0, the tip is the only row.
        return super.getItemCount() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Compares against getItemCount, so the tip always sits at the last position however many
        // stocks there are.
        if (position == getItemCount() - 1) {
            return tipViewType;
        }
        return stockViewType;
    }


    /**
     * Returns -1 for any id not in the current list, including lookups made before setDataList has
     * run.
     */
    public int indexOfStockId(String stockId) {
        Integer index = codeIndexMap.get(stockId);
        return index != null ? index.intValue() : -1;
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The tip row gets its own layout and view type 0 builds a grey row; any other type,
        // stockViewType included, uses the base layout.
        if (viewType == tipViewType) {
            return new TipHolder(
                    inflater.inflate(R.layout.optional_stock_add_item_land, parent, false));
        } else if (viewType == 0) {
            return new GreyStockHolder(
                    inflater.inflate(R.layout.layout_optstock_grey_land_item, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void setDataList(List<Stock> dataList) {
        super.setDataList(dataList);
        // Cleared before refilling so ids from the previous list cannot point at old positions; a
        // null or empty list leaves the map empty.
        codeIndexMap.clear();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                Stock stock = dataList.get(i);
                // For a repeated id, put overwrites the earlier index with the later one.
                codeIndexMap.put(stock.getId(), i);
            }
        }
    }

    @Override
    public void onBindViewHolder(HVSRecyclerViewHolder holder, int position) {
        // Base binding runs first for every holder; each holder type then fills its own views.
        super.onBindViewHolder(holder, position);
        if (holder instanceof TipHolder) {
            ((TipHolder) holder).bindTip();
        } else if (holder instanceof GreyStockHolder) {
            ((GreyStockHolder) holder).bindStock(getItem(position));
        } else {
            Stock data = getItem(position);
            // The quote comes from the shared optional-stock manager for this stock and the
            // adapter's quoteType. It may be null, and both bindQuoteFields and the delay check
            // below handle that case.
            QuoteInfo stock = SingleManager.getOptStockManager().getQuoteInfo(data, true, quoteType
            );
            ((TextView) (holder.findView(R.id.stock_name_tv)))
                    .setText(data != null ? data.getName() : "--");

            // Shows the code, a dot and the upper-cased market; for example, code ABC with market
            // us gives ABC.US. A null stock shows --.
            holder.setItemText(R.id.stock_code_tv, data != null ? data.getCode() + "." +
                    data.getMarket().toUpperCase() : "--");


            // Always writes the main field ids here; the _sub ids are used only when left is
            // false.
            bindQuoteFields(holder, stock, true);


            // tv_delay is shown only when a quote exists, the stock is not an OTC fund and its
            // quote level is 0. Every other case hides it, so a recycled row never keeps an old
            // label.
            if (stock != null && !data.isOtcFundStock()) {
                holder.findView(R.id.tv_delay).setVisibility(
                        stock.getQuote_level() == 0 ? View.VISIBLE : View.GONE
                );
            } else {
                holder.findView(R.id.tv_delay).setVisibility(View.GONE);
            }


        }
    }

    /**
     * 统一绑定行情字段（普通行与灰态行共用）
     *
     * @param holder 视图持有者
     * @param info   行情数据
     * @param left   true 使用主字段 id，false 使用 _sub 字段 id
     */
    private void bindQuoteFields(HVSRecyclerViewHolder holder, QuoteInfo info, boolean left) {
        // One sign colour derived from the quote is reused for the current price, the change and
        // the roc, including when those show the -- placeholder.
        int colorId = QuoteTextFormatter.getChangeSignColor(info);
        // These nine fields are written the same way whatever the trading status; each formatter
        // receives info as it is, null included.
        holder.setItemText(left ? R.id.now_tv : R.id.now_tv_sub,
                        QuoteTextFormatter.formatNow(info))
                .setItemTextColor(left ? R.id.now_tv : R.id.now_tv_sub, colorId)
                .setItemText(left ? R.id.volume_tv : R.id.volume_tv_sub,
                        QuoteTextFormatter.formatVolumeText(info))
                .setItemText(left ? R.id.amount_tv : R.id.amount_tv_sub,
                        QuoteTextFormatter.formatAmountValue(info))
                .setItemText(left ? R.id.turnover_rate_tv : R.id.turnover_rate_tv_sub,
                        QuoteTextFormatter.formatTurnoverRate(info))
                .setItemText(left ? R.id.pe_ratio_tv : R.id.pe_ratio_tv_sub,
                        QuoteTextFormatter.formatPeRatio(info))
                .setItemText(left ? R.id.amp_tv : R.id.amp_tv_sub,
                        QuoteTextFormatter.formatAmplitude(info))
                .setItemText(left ? R.id.market_value_tv : R.id.market_value_tv_sub,
                        QuoteTextFormatter.formatMarketValue(info))
                .setItemText(left ? R.id.volume_ratio_tv : R.id.volume_ratio_tv_sub,
                        QuoteTextFormatter.formatVolumeRatio(info))
                .setItemText(left ? R.id.pb_ratio_tv : R.id.pb_ratio_tv_sub,
                        QuoteTextFormatter.formatPbRatio(info));


        // The status branches below write only change and roc. The this-year and 5-day fields are
        // set first here, and again in the other two paths.
        if (info != null && info.getQuote_data() != null) {
            // Reached only when both info and its quote data are non-null, so the status checks
            // below always have quote data to read.
            QuoteData quoteData = info.getQuote_data();
            holder.setItemText(left ? R.id.this_year_tv : R.id.this_year_tv_sub,
                            QuoteTextFormatter.formatThisYearRoc(info))
                    .setItemText(left ? R.id.day5_tv : R.id.day5_tv_sub,
                            QuoteTextFormatter.formatPctChange5Day(info))
                    .setItemTextColor(left ? R.id.this_year_tv : R.id.this_year_tv_sub,
                            QuoteTextFormatter.getPeriodRocColor(info, 11))
                    .setItemTextColor(left ? R.id.day5_tv : R.id.day5_tv_sub,
                            QuoteTextFormatter.getPeriodRocColor(info, 12));
            // 交易状态 1、3、5、4 时涨跌额与涨跌幅显示 "--"
            if (quoteData.getTrading_status() == 1) {
                holder.setItemText(left ? R.id.change_tv : R.id.change_tv_sub, "--")
                        .setItemText(left ? R.id.roc_tv : R.id.roc_tv_sub, "--")
                        .setItemTextColor(left ? R.id.roc_tv : R.id.roc_tv_sub, colorId)
                        .setItemTextColor(left ? R.id.change_tv : R.id.change_tv_sub, colorId);
            } else if (quoteData.getTrading_status() == 3) {
                holder.setItemText(left ? R.id.change_tv : R.id.change_tv_sub, "--")
                        .setItemText(left ? R.id.roc_tv : R.id.roc_tv_sub, "--")
                        .setItemTextColor(left ? R.id.roc_tv : R.id.roc_tv_sub, colorId)
                        .setItemTextColor(left ? R.id.change_tv : R.id.change_tv_sub, colorId);
            } else if (quoteData.getTrading_status() == 5) {
                holder.setItemText(left ? R.id.change_tv : R.id.change_tv_sub, "--")
                        .setItemText(left ? R.id.roc_tv : R.id.roc_tv_sub, "--")
                        .setItemTextColor(left ? R.id.roc_tv : R.id.roc_tv_sub, colorId)
                        .setItemTextColor(left ? R.id.change_tv : R.id.change_tv_sub, colorId);

            } else if (quoteData.getTrading_status() == 4) {
                holder.setItemText(left ? R.id.change_tv : R.id.change_tv_sub, "--")
                        .setItemText(left ? R.id.roc_tv : R.id.roc_tv_sub, "--")
                        .setItemTextColor(left ? R.id.roc_tv : R.id.roc_tv_sub, colorId)
                        .setItemTextColor(left ? R.id.change_tv : R.id.change_tv_sub, colorId);
            } else {
                // Any status other than the four listed formats change and roc from the quote.
                holder.setItemText(left ? R.id.change_tv : R.id.change_tv_sub,
                                QuoteTextFormatter.formatChange(info))
                        .setItemText(left ? R.id.roc_tv : R.id.roc_tv_sub,
                                QuoteTextFormatter.formatRoc(info))
                        .setItemTextColor(left ? R.id.roc_tv : R.id.roc_tv_sub, colorId)
                        .setItemTextColor(left ? R.id.change_tv : R.id.change_tv_sub, colorId);

                holder.setItemText(left ? R.id.change_tv : R.id.change_tv_sub,
                                QuoteTextFormatter.formatChange(info))
                        .setItemText(left ? R.id.roc_tv : R.id.roc_tv_sub,
                                QuoteTextFormatter.formatRoc(info))
                        .setItemText(left ? R.id.this_year_tv : R.id.this_year_tv_sub,
                                QuoteTextFormatter.formatThisYearRoc(info))
                        .setItemText(left ? R.id.day5_tv : R.id.day5_tv_sub,
                                QuoteTextFormatter.formatPctChange5Day(info))
                        .setItemTextColor(left ? R.id.roc_tv : R.id.roc_tv_sub, colorId)
                        .setItemTextColor(left ? R.id.change_tv : R.id.change_tv_sub, colorId)
                        .setItemTextColor(left ? R.id.this_year_tv : R.id.this_year_tv_sub,
                                QuoteTextFormatter.getPeriodRocColor(info, 11))
                        .setItemTextColor(left ? R.id.day5_tv : R.id.day5_tv_sub,
                                QuoteTextFormatter.getPeriodRocColor(info, 12));
            }
        } else {
            // Reached when info or its quote data is null. The formatters still run on that input,
            // and the period colours use the same 11 and 12 arguments as in the branch above.
            holder.setItemText(left ? R.id.change_tv : R.id.change_tv_sub,
                            QuoteTextFormatter.formatChange(info))
                    .setItemText(left ? R.id.roc_tv : R.id.roc_tv_sub,
                            QuoteTextFormatter.formatRoc(info))
                    .setItemText(left ? R.id.this_year_tv : R.id.this_year_tv_sub,
                            QuoteTextFormatter.formatThisYearRoc(info))
                    .setItemText(left ? R.id.day5_tv : R.id.day5_tv_sub,
                            QuoteTextFormatter.formatPctChange5Day(info))
                    .setItemTextColor(left ? R.id.roc_tv : R.id.roc_tv_sub, colorId)
                    .setItemTextColor(left ? R.id.change_tv : R.id.change_tv_sub, colorId)
                    .setItemTextColor(left ? R.id.this_year_tv : R.id.this_year_tv_sub,
                            QuoteTextFormatter.getPeriodRocColor(info, 11))
                    .setItemTextColor(left ? R.id.day5_tv : R.id.day5_tv_sub,
                            QuoteTextFormatter.getPeriodRocColor(info, 12));
        }
    }


    /**
     * Holder for the grey row layout; it fills the main fields through bindQuoteFields and then
     * hides every _sub view.
     */
    public class GreyStockHolder extends HVSRecyclerViewHolder {
        public GreyStockHolder(View itemView) {
            super(itemView);
            // Routes clicks on this row to the adapter's shared innerItemListener.
            setItemListener(innerItemListener);
            // Scrolls the row's horizontal part to the adapter's current scrollXOffset, so a newly
            // created row lines up with the rows already on screen. This is skipped when the
            // layout has no view with that id.
            View scrollView = findView(viewId);
            if (scrollView != null) {
                scrollView.scrollTo(scrollXOffset, 0);
            }
        }


        /**
         * 绑定灰态行数据
         *
         * @param data 数据
         */

        public void bindStock(Stock data) {

            ((TextView) (findView(R.id.stock_name_tv)))
                    .setText(data != null ? data.getName() : "--");

            // Uses the same code.MARKET format and the same -- fallback as plain stock rows.
            setItemText(R.id.stock_code_tv, data != null ? data.getCode() + "." +
                    data.getMarket().toUpperCase() : "--");
            // Fetches the quote with the same arguments that plain stock rows use.
            QuoteInfo stock = SingleManager.getOptStockManager().getQuoteInfo(data, true, quoteType);
            bindQuoteFields(this, stock, true);


            // All 13 _sub views are hidden on every bind, so only the main fields are visible in
            // this layout.
            findView(R.id.now_tv_sub).setVisibility(View.GONE);
            findView(R.id.roc_tv_sub).setVisibility(View.GONE);
            findView(R.id.change_tv_sub).setVisibility(View.GONE);
            findView(R.id.turnover_rate_tv_sub).setVisibility(View.GONE);
            findView(R.id.volume_tv_sub).setVisibility(View.GONE);
            findView(R.id.amount_tv_sub).setVisibility(View.GONE);
            findView(R.id.amp_tv_sub).setVisibility(View.GONE);
            findView(R.id.volume_ratio_tv_sub).setVisibility(View.GONE);
            findView(R.id.market_value_tv_sub).setVisibility(View.GONE);
            findView(R.id.pe_ratio_tv_sub).setVisibility(View.GONE);
            findView(R.id.pb_ratio_tv_sub).setVisibility(View.GONE);
            findView(R.id.this_year_tv_sub).setVisibility(View.GONE);
            findView(R.id.day5_tv_sub).setVisibility(View.GONE);
        }
    }

    /**
     * Footer row holding the permission tip text and a single button that offers either login or
     * details.
     */
    public class TipHolder extends HVSRecyclerViewHolder {

        public TextView tipText;
        public TextView actionButton;
        public RelativeLayout tipLayout;

        public TipHolder(View itemView) {
            super(itemView);
            // The background takes the foreground colour, resolved through the application
            // context.
            int fore = ResUtils.getColor(BaseApplication.getInstance(), R.color.colorForeground);
            itemView.setBackgroundColor(fore);
            // The add area of this shared layout is hidden; only tips_layout is used in this row.
            itemView.findViewById(R.id.layout_add).setVisibility(View.GONE);


            // These views are looked up once and reused by every bindTip call.
            tipLayout = itemView.findViewById(R.id.tips_layout);
            tipText = itemView.findViewById(R.id.tv_tip_for_quote_permission);
            actionButton = itemView.findViewById(R.id.tv_btn_for_quote_permission);
        }

        private void onTipClick(View view) {
            // Opens the page built by UrlUtils.buildMainUrl in the common web view, with an empty
            // title and the outer adapter's context.
            CommonWebViewActivity.startWithTitleAndUrl(context, "",
                    UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index"));
        }

        private void onLoginClick(View view) {
            // Starts login with the outer adapter's context.
            LoginActivity.start(context);
        }


        public void bindTip() {
            // Made visible first; the final else hides it again when no tip applies.
            tipLayout.setVisibility(View.VISIBLE);
            // The button text and click handler are reset on every bind, because login state can
            // change between binds.
            if (SingleManager.getUserInfo().isLogin()) {
                actionButton.setText(ResUtils.getString(R.string.get_detail));
                actionButton.setOnClickListener(this::onTipClick);
            } else {
                actionButton.setText(ResUtils.getString(R.string.login));
                actionButton.setOnClickListener(this::onLoginClick);
            }
            // HK permission 1 is checked before the delay case. This branch also needs more than
            // 20 stocks and the stock at index 20 to be in market hk, so with 20 stocks or fewer
            // it is skipped.
            if (SingleManager.getUserInfo().getHKQuotePermission() == 1 &&
                    dataList.size() > 20 && TextUtils.equals(dataList.get(20).getMarket(), "hk")) {
                tipText.setText(R.string.title_bmp_quote_permission);
                tipText.setText(R.string.tip_quote_permission_bmp);
            } else if (SingleManager.getUserInfo().getHKQuotePermission() == 0
                    && quoteType != 2
                    && quoteType != 3
                    && dataList.size() > 0) {
                // Reached when HK permission is 0, quoteType is neither 2 nor 3, and there is at
                // least one stock.
                tipText.setText(R.string.tip_quote_permission_delay);
                tipText.setText(R.string.title_delay_quote_permission);
                // The text left in place depends on login: logged-in users see the delay tip and
                // others see the no-login variant.
                if (SingleManager.getUserInfo().isLogin()) {
                    tipText.setText(R.string.tip_quote_permission_delay);
                } else {
                    tipText.setText(R.string.tip_quote_permission_delay_no_login);
                }
            } else {
                // Any other combination, such as an empty list or another permission value, hides
                // the tip area while the row itself stays in the list.
                tipLayout.setVisibility(View.GONE);
            }
        }


    }

    
}
