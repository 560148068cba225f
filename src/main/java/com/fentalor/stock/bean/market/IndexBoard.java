/*
 * Drives a fixed board of three market indices. The constructor picks the index set from the
 * market argument, and updateQuotes feeds incoming quotes into a cache keyed by stock id. bindView
 * then renders the cached quote for one position into a row view. Only quotes whose stock matches
 * one of the board's indices are cached, so bindView shows the last quote that arrived for that
 * index, or whatever the formatter yields for null before any arrives. Clicking a row opens the
 * stock detail screen for that row's index.
 */
package com.fentalor.stock.bean.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.yx.basic.common.rx.NextObserver;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import app.quote.calc.QuoteTextFormatter;
import com.jakewharton.rxbinding4.view.RxView;

public class IndexBoard {
    private Context context;
    private final String market;
    private int selectedIndex = 0;
    /**
     * Holds the latest quote per index stock id. A new quote for the same id replaces the old one,
     * and entries are never removed.
     */
    private Map<String,QuoteInfo> quoteCache = new HashMap<>();
    private Stock[] indexStocks;

    /**
     * Any market other than "hk" or "us", including null, falls back to the "sh"/"sz" index set.
     * Each set holds three entries, so positions 0 to 2 are the valid range for bindView.
     */
    public IndexBoard(Context context,String market) {
        this.context = context;
        this.market = market;
        if (TextUtils.equals("hk",market)){
            indexStocks = new Stock[]{
                    new IndexStock("hk", "HSI", context.getString(R.string.basic_hkHSI), 6),
                    new IndexStock("hk", "HSCEI",context.getString(R.string.basic_hkHSCEI), 6),
                    new IndexStock("hk", "HSTECH", context.getString(R.string.basic_HSTECH), 6)
            };
        }else if (TextUtils.equals("us",market)){
            indexStocks = new Stock[]{
                    new IndexStock("us",".SPX", context.getString(R.string.us_spx), 6),
                    new IndexStock("us",".VIX",context.getString(R.string.us_vix), 6),
                    new IndexStock("us",".DJX", context.getString(R.string.us_djx), 6)
            };
        }else {

            indexStocks = new Stock[]{
                    new IndexStock("sh", "000001", context.getString(R.string.basic_shINDEX), 6),
                    new IndexStock("sz", "399001", context.getString(R.string.basic_szINDEX), 6),
                    new IndexStock("sz", "399006", context.getString(R.string.basic_startupINDEX), 6)
            };
        }
    }
    /**
     * Scans the board's fixed stocks and matches with equalsId rather than equals.
     */
    private boolean containsStock(Stock stock) {
        for (Stock s : indexStocks) {
            if (s.equalsId(stock)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Drops null quotes and quotes for stocks outside this board, so the cache only ever holds
     * this board's indices.
     */
    private void cacheQuote(QuoteInfo quote) {
        if (quote!=null && containsStock(quote.getStock())){
            quoteCache.put(quote.getStock().getId(),quote);
        }
    }
    public Stock[] getStocks() {
        return indexStocks;
    }

    /**
     * position indexes indexStocks directly and must be 0 to 2. The name is re-set from
     * indexStocks[position] on every bind.
     */
    public void bindView(int position, View view){
        IndexViewHolder holder = (IndexViewHolder) view.getTag();
        if (holder==null){
            holder = new IndexViewHolder(context,indexStocks[position],view);
        }
        // The quote is null until updateQuotes has cached one for this id, and that null then goes
        // into the color and text formatters.
        QuoteInfo quote = quoteCache.get(holder.stock.getId());
        int signColor = QuoteTextFormatter.getChangeSignColor(quote);

        holder.nameView.setText(indexStocks[position].getName());
        holder.priceView.setText(QuoteTextFormatter.formatNow(quote));
        holder.rocView.setText(QuoteTextFormatter.formatRoc(quote));

        holder.priceView.setTextColor(signColor);
        holder.rocView.setTextColor(signColor);
    }
    /**
     * Holds the row's text views and the stock it was created for. Clicks navigate with that
     * stock, not with the position passed to later binds.
     */
    private static class IndexViewHolder{
        private Stock stock;
        private TextView priceView;
        private TextView rocView;
        private TextView nameView;
        IndexViewHolder(Context context, Stock stock, View view){
            this.stock = stock;
            // throttleFirst passes the first click and drops any further clicks within 500 ms, so
            // a double tap opens the detail screen only once.
            RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>(){
                @Override
                public void onNext(Unit event) {
                    super.onNext(event);
                    StockDetailActivity.startActivity(context,IndexViewHolder.this.stock.getMarket(),IndexViewHolder.this.stock.getCode());
                }
            });
            priceView = (TextView) view.findViewById(R.id.plate_item_price_tv);
            nameView = (TextView) view.findViewById(R.id.plate_item_name_tv);
            rocView = (TextView) view.findViewById(R.id.plate_item_roc_tv);

            nameView.setText(stock.getName());
        }

    }

    /**
     * The list itself must be non-null; cacheQuote skips null entries inside it.
     */
    public void updateQuotes(List<QuoteInfo> quotes) {
        for (QuoteInfo quote : quotes) {
            cacheQuote(quote);
        }
    }
    /**
     * Index entry built from a market, a code, a display name and a type; the board passes 6 as
     * the type for every index.
     */
    private static class IndexStock extends Stock{
        IndexStock(String market,String code,String name,int type){
            super(market,code);
            setName(name);
            setType1(type);
        }
    }

}
