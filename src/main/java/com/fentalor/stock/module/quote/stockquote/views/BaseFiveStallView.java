/*
 * Shows a quote's order-book levels in a list. initViews attaches a FiveStallAdapter to the
 * RecyclerView. setFiveStall first lets the base class handle the quote and stops if the view is
 * not visible. It then gives the adapter a reference close price and builds ask and bid price/size
 * rows. The number of rows depends on the stock type and on the user's quote permission for the
 * stock's market. The same level count also sets the adapter's business number.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.adapter.FiveStallAdapter;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;

import app.quote.calc.QuoteTextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 五档+买卖经纪商
 */
public abstract class BaseFiveStallView extends BaseTickView implements StockChipCallback {

    private static final String TAG2 = BaseFiveStallView.class.getSimpleName();


    protected RecyclerView recyclerView;
    /**
     * Created in initViews; setFiveStall uses it without a null check, so initViews must run
     * before any quote is set.
     */
    protected FiveStallAdapter fiveStallAdapter;

    // 做买卖转换的变量
    private List<PriceTime> priceLevels;

    public BaseFiveStallView(Context context) {
        this(context, null);
    }

    public BaseFiveStallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFiveStallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);
        recyclerView = findViewById(R.id.fivestall_recycler_view);
        // LinearLayoutManager(context) lays out vertically, so each price row takes its own line.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        fiveStallAdapter = new FiveStallAdapter(context);
        recyclerView.setAdapter(fiveStallAdapter);
    }

    @Override
    public void setFiveStall(QuoteInfo quoteInfo) {
        super.setFiveStall(quoteInfo);
        // When hidden, nothing is updated and the adapter keeps whatever rows it already had.
        if (!visible) return;
        // Only used when the stock is neither grey-market nor HS; those always get 5 levels.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        // 设置昨收价
        if(quoteInfo.isSimpleQuoteAfterHours()) {
            // After-hours simple quotes use the current close as the reference price; every other
            // quote uses the previous close (pclose).
            fiveStallAdapter.setClosePrice(quoteInfo.getQuote_data().getClose());
        } else {
            fiveStallAdapter.setClosePrice(quoteInfo.getQuote_data().getPclose());
        }
        // With no position quote, the method returns after setting the close price and the old
        // rows stay in place.
        if (QuoteTextFormatter.getPositionQuote(quoteInfo) == null) return;
        List<PositionQuoteData.PositionItem> position_list = QuoteTextFormatter.getPositionQuote(quoteInfo).getPosition_list();
        if (position_list != null && position_list.size() > 0) {
            // A new list is built on each update. A null or empty position list skips this block,
            // so the adapter keeps its previous rows.
            priceLevels = new ArrayList<>();
            // Permission 3 gives 10 levels, and 1, 2 or 5 give 1 level. Any other value leaves 0,
            // so for example permission 4 adds no rows, sets no business number and hands an empty
            // list to the adapter.
            int levelNum = 0;// 买卖级数
            if (quoteInfo.getStock().isGrey_flag() || quoteInfo.getStock().isHSStock()) {
                levelNum = 5;
            } else {
                if (quotePermission == 3) {//三级
                    levelNum = 10;
                } else {
                    switch (quotePermission) {
                        case 1:
                        case 2:
                        case 5:
                            //一级
                            levelNum = 1;
                            break;
                    }
                }
            }
            // 数据处理
            for (int i = 0; i < position_list.size() && i < levelNum; i++) {
                // The loop stops at the smaller of the list size and levelNum. For example, 10
                // server levels with levelNum 5 yield 10 rows: 5 asks and 5 bids.
                PositionQuoteData.PositionItem levelItem = position_list.get(i);

                //买
                PriceTime bidPriceTime = new PriceTime(levelItem.getBid_price(), levelItem.getBid_size());
                //卖
                PriceTime askPriceTime = new PriceTime(levelItem.getAsk_price(), levelItem.getAsk_size());
                // Bids are appended and asks are inserted at index 0. After two levels the list
                // reads [ask1, ask0, bid0, bid1], so the level-0 prices meet in the middle.
                priceLevels.add(bidPriceTime);

                // 由超新至劣，添加至列表头部
                priceLevels.add(0, askPriceTime);
            }

            // 设置买卖经纪商开关
            if (levelNum == 1) {
                // Only 1, 5 and 10 match, so a level count of 0 leaves the adapter's previous
                // business number unchanged.
                fiveStallAdapter.setBusinessNumber(1);
            } else if (levelNum == 5) {
                fiveStallAdapter.setBusinessNumber(5);
            } else if (levelNum == 10) {
                fiveStallAdapter.setBusinessNumber(10);
            }

            fiveStallAdapter.setDataList(priceLevels);
        }
    }

    public void getBrokenData() {
    }

    public void getStallData() {
    }

}
