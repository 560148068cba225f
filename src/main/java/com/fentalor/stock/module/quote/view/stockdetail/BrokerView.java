/*
 * Shows a chosen number of broker rows for the bid and ask sides of the current quote, and lets
 * the user pick 5, 10 or 40 rows from a popup. The row count starts from shared preferences and is
 * saved back there. Rows are created up front, hidden or added on demand, and never removed. Each
 * QuoteInfo delivered through onChanged or updateQuote rebinds the first brokerCount rows from its
 * broker id lists.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;

import app.util2.SharedPrefsHolder;
import app.util2.UIUtil;
import app.quote.PriceSpreadManager;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.GradePopup;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.BrokerQuoteData;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrokerView extends LinearLayout implements LifecycleObserver, Observer<QuoteInfo> {

    private LinearLayout gradeView;
    private TextView gradeText;
    private LinearLayout brokerContainer;
    private BrokerQuoteData brokerQuote;
    private QuoteInfo quoteInfo;
    /**
     * Number of rows currently shown. itemViews always holds at least this many rows, which
     * updateQuote relies on when indexing.
     */
    private int brokerCount = SharedPrefsHolder.getPrefs().getInt("key_broker", 5);
    private GradePopup gradePopup;
    /**
     * Volumes parsed for the last row bound by updateQuote. They are the starting volumes for rows
     * created while growing.
     */
    private int lastBidVolume = 0;
    private int lastAskVolume = 0;
    private List<NewBrokerItemView> itemViews = new ArrayList<>();
    /**
     * Field initializers run after super(), so resources are available here. This height is used
     * only for rows added in setItemCount; the initial rows wrap their content.
     */
    private int itemHeight = getResources().getDimensionPixelOffset(R.dimen.broker_item_height);

    public BrokerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Order matters: findViews must create the rows and the popup (with the loaded count)
        // before clicks are bound.
        LayoutInflater.from(context).inflate(R.layout.view_stock_broker, this, true);
        findViews(context);
        bindClicks();
        initDependencies();
    }

    private void addItemViews(Context context) {
        for (int i = 0; i < brokerCount; i++) {
            NewBrokerItemView itemView = new NewBrokerItemView(context);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            brokerContainer.addView(itemView);
            itemViews.add(itemView);
        }
    }

    private void showGradePopup() {
        // These are the offered row counts; each selection goes through onGradeSelected into
        // setItemCount.
        gradePopup.setData(Arrays.asList(5, 10, 40));
        gradePopup.setAlphaBack(true);
        gradePopup.showAsDropDown(gradeView);
    }

    @SuppressLint("SetTextI18n")
    private void initGradePopup(Context context) {
        gradePopup = new GradePopup(context, brokerCount, (position, item) -> {
            onGradeSelected(position, item);
        });
    }

    private void onGradeClick(View v) {
        showGradePopup();
    }

    /**
     * If no broker quote has arrived yet, setItemCount returns without changing anything, so the
     * label and the stored preference keep the old count.
     */
    private void onGradeSelected(int position, Integer item) {
        setItemCount(item);
        gradeText.setText(String.valueOf(brokerCount));
        SharedPrefsHolder.getPrefs().putInt("key_broker", brokerCount);
    }

    private void initDependencies() {
        PriceSpreadManager.loadSpreadTable();
    }

    private void findViews(Context context) {
        gradeView = findViewById(R.id.view_grade);
        gradeText = findViewById(R.id.tv_grade);
        gradeText.setText(String.valueOf(brokerCount));
        brokerContainer = findViewById(R.id.ll_broker);
        addItemViews(context);
        initGradePopup(context);
    }

    /**
     * Needs a quote with broker data; otherwise the count is not changed. Growing shows hidden
     * rows again and creates rows past itemViews.size(); shown rows are then rebound from the
     * current quote. Shrinking hides rows with GONE so they can be reused.
     */
    private void setItemCount(int count) {
        if (quoteInfo == null) {
            return;
        }
        if (brokerQuote == null) {
            return;
        }
        if (count > brokerCount) {
            String brokerBid = "";
            String brokerAsk = "";
            for (int i = brokerCount; i < count; i++) {
                if (i < itemViews.size()) {
                    itemViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    int bidVolume = lastBidVolume;
                    int askVolume = lastAskVolume;
                    NewBrokerItemView itemView = new NewBrokerItemView(getContext());
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                    brokerContainer.addView(itemView);
                    itemViews.add(itemView);
                    if (brokerQuote.getBid_id_list() != null && brokerQuote.getBid_id_list().size() > i) {
                        brokerBid = brokerQuote.getBid_id_list().get(i);
                    }

                    if (brokerQuote.getAsk_id_list() != null && brokerQuote.getAsk_id_list().size() > i) {
                        brokerAsk = brokerQuote.getAsk_id_list().get(i);
                    }

                    // An id ending in "s" has its first and last characters dropped and the rest
                    // parsed as a volume, so "x12s" gives 12. A non-numeric middle throws
                    // NumberFormatException.
                    if (brokerBid != null && !brokerBid.isEmpty() && brokerBid.endsWith("s")) {
                        bidVolume = Integer.parseInt(brokerBid.substring(1, brokerBid.length() - 1));
                    }
                    if (brokerAsk != null && !brokerAsk.isEmpty() && brokerAsk.endsWith("s")) {
                        askVolume = Integer.parseInt(brokerAsk.substring(1, brokerAsk.length() - 1));
                    }
                    // The flag argument is true only for the 40-row setting.
                    itemViews.get(i).bindBrokers(brokerBid, brokerAsk, bidVolume, askVolume, Math.max(bidVolume, askVolume), count == 40, quoteInfo);
                }
            }
        } else if (count < brokerCount) {
            for (int i = count; i < brokerCount; i++) {
                itemViews.get(i).setVisibility(View.GONE);
            }
        }
        // updateQuote then rebinds every shown row, including rows just made visible that still
        // held old data.
        brokerCount = count;
        updateQuote(quoteInfo);
    }

    private void bindClicks() {
        gradeView.setOnClickListener(this::onGradeClick);
    }

    public LinearLayout getContainerLayout() {
        return brokerContainer;
    }

    public QuoteInfo getQuoteInfo() {
        return quoteInfo;
    }

    public void setBackgroundAlpha(float alpha) {
        Context context = getContext();
        // Dimming applies only when the view's context is an Activity; otherwise nothing happens.
        if (context instanceof Activity) {
            UIUtil.setDimAlpha((Activity) context, alpha);
        }
    }

    public void updateQuote(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return;
        }
        // brokerQuote is replaced before the null check. A quote without broker data therefore
        // clears it, and count changes are ignored until a quote with broker data arrives.
        // quoteInfo itself keeps the last quote that had broker data.
        brokerQuote = quoteInfo.getBroker_quote();
        if (brokerQuote == null) {
            return;
        }
        this.quoteInfo = quoteInfo;
        for (int i = 0; i < brokerCount; i++) {
            String brokerBid = "";
            String brokerAsk = "";
            if (brokerQuote.getBid_id_list() != null && brokerQuote.getBid_id_list().size() > i) {
                brokerBid = brokerQuote.getBid_id_list().get(i);
            }

            if (brokerQuote.getAsk_id_list() != null && brokerQuote.getAsk_id_list().size() > i) {
                brokerAsk = brokerQuote.getAsk_id_list().get(i);
            }
            // Volumes stay 0 for missing entries and for ids without a trailing "s". Parsing
            // follows the same rule as in setItemCount.
            int bidVolume = 0;
            int askVolume = 0;
            if (brokerBid != null && !brokerBid.isEmpty() && brokerBid.endsWith("s")) {
                bidVolume = Integer.parseInt(brokerBid.substring(1, brokerBid.length() - 1));
            }
            if (brokerAsk != null && !brokerAsk.isEmpty() && brokerAsk.endsWith("s")) {
                askVolume = Integer.parseInt(brokerAsk.substring(1, brokerAsk.length() - 1));
            }

            // Overwritten on each pass, so after the loop these hold the volumes of the last shown
            // row.
            lastBidVolume = bidVolume;
            lastAskVolume = askVolume;
            itemViews.get(i).bindBrokers(brokerBid, brokerAsk, bidVolume, askVolume, Math.max(bidVolume, askVolume), brokerCount == 40, quoteInfo);
        }
    }

    @Override
    public void onChanged(QuoteInfo quoteInfo) {
        updateQuote(quoteInfo);
    }
}
