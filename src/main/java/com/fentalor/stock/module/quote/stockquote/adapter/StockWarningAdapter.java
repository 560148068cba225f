/*
 * Builds a list of stocks that carry warning rules, each row showing the stock's name and quote
 * plus a nested list of its conditions. Each row holder owns a ConditionAdapter. On bind, the
 * response's notification and form entries are merged, turned into WarningItem view models and
 * handed to that nested adapter. A row with more than three conditions gets an expand arrow whose
 * state is stored on the response object, so it survives view recycling. Edit opens
 * StockWarningActivity for the stock, and delete asks for confirmation before calling the
 * registered OnStockClickListener.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockWarningActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.model.http.api.stock.remind.response.StockWarningResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;

import app.model.WarningUtils;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;

import app.quote.calc.QuoteTextFormatter;

public class StockWarningAdapter extends SimpleRecyclerAdapter<StockWarningAdapter.StockViewHolder, StockWarningResponse> {

    /**
     * May stay null; notifyStockClick checks it before every call.
     */
    private OnStockClickListener listener;

    public StockWarningAdapter(Context context) {
        super(context);
    }

    public void setOnStockClickListener(OnStockClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected StockViewHolder onCreateView(@NonNull  ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stock_remind, parent, false);
        return new StockViewHolder(view);
    }

    @Override
    protected void onBindView(StockViewHolder holder, int position) {
        // Rows are StockWarningResponse objects, so the holder receives the whole response and its
        // adapter position, which the expand click reuses later.
        holder.bindData(position, mDataList.get(position));
    }


    public interface OnStockClickListener {
        void onStockClick(String market, String code);
    }

    /**
     * 便于UI层绑定
     */
    public static class WarningItem {

        public String valueText = "";
        public String unitText = "";
        /**
         * Keeps this default, and the other fields keep theirs, when bind receives an object of
         * neither bean type.
         */
        public int notifyType = 1;
        public String id;
        public boolean active;
        public int type;
        /**
         * Raw notification value before scaling; only set for notification entries.
         */
        public double value;


        /**
         * Fills the item from either bean type and returns itself, so callers can write new
         * WarningItem().bind(obj). Form entries leave valueText and unitText empty, so their row
         * shows no value.
         */
        public WarningItem bind(Object obj) {
            if (obj instanceof StockWarningResponse.StockNtfsBean) {
                StockWarningResponse.StockNtfsBean ntf = (StockWarningResponse.StockNtfsBean) obj;
                id = ntf.getId();
                type = ntf.getNtfType();
                notifyType = ntf.getNotifyType();
                // Status 2 is the only value treated as active; it drives the dimmed text color
                // and the visible status label in ConditionViewHolder.
                active = (ntf.getStatus() == 2);

                value = ntf.getNtfValue();
                // The displayed number is the raw value divided by the type's scale, formatted
                // with the type's span, while value keeps the unscaled figure.
                valueText = AppUtils2.formatFixed(WarningUtils.getSpan(type), ntf.getNtfValue() / WarningUtils.getScale(type));
                unitText = WarningUtils.getSuffix(type);
            } else if (obj instanceof StockWarningResponse.StockFormsBean) {
                StockWarningResponse.StockFormsBean form = (StockWarningResponse.StockFormsBean) obj;
                id = form.getId();
                type = form.getFormShowType();
                notifyType = form.getNotifyType();
                active = (form.getStatus() == 2);
            }
            return this;
        }

    }

    /**
     * Nested adapter for one stock's conditions; StockViewHolder creates one per row holder and
     * calls setBusinessNumber on it from bindData.
     */
    static class ConditionAdapter extends BaseProfileAdapter<ConditionAdapter.ConditionViewHolder, WarningItem> {

        @Override
        protected void onBindView(ConditionViewHolder holder, int position) {
            holder.bindData(mDataList.get(position));
        }

        @Override
        protected ConditionViewHolder onCreateView(@NonNull ViewGroup parent) {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_stock_remind_child, parent, false);
            return new ConditionViewHolder(convertView);
        }

        static class ConditionViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;
            TextView frequencyView;
            TextView valueView;
            ImageView optionView;
            TextView statusView;

            public ConditionViewHolder(View itemView) {
                super(itemView);

                nameView = itemView.findViewById(R.id.condition_name_tv);
                frequencyView = itemView.findViewById(R.id.condition_frequency_tv);
                valueView = itemView.findViewById(R.id.condition_value_tv);
                optionView = itemView.findViewById(R.id.warning_option_iv);
                statusView = itemView.findViewById(R.id.condition_status_tv);
            }

            @SuppressLint("SetTextI18n")
            public void bindData(WarningItem data) {
                // Active conditions take the second text color and inactive ones the default,
                // applied to both the name and the value.
                final int color = ResUtils.getColor(data.active ? R.color.dark_second_text_color : R.color.dark_default_text_color);
                nameView.setText(WarningUtils.getLabel(data.type));
                nameView.setTextColor(color);

                frequencyView.setText(WarningUtils.getSummary(data.notifyType));
                // For form entries both parts are empty strings, so this sets empty text rather
                // than null.
                valueView.setText(data.valueText + data.unitText);
                valueView.setTextColor(color);
                optionView.setImageDrawable(WarningUtils.getIconDrawable(data.type));
                statusView.setVisibility(data.active ? View.VISIBLE : View.GONE);
            }

        }

        /**
         * Private, so only code inside StockWarningAdapter can create it, as StockViewHolder does
         * once per holder.
         */
        private ConditionAdapter(Context context) {
            super(context);
        }
    }


    /**
     * Non-static inner class, because it uses the outer adapter's mContext, listener and
     * notifyItemChanged.
     */
    class StockViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView priceView;
        private TextView riseView;
        private TextView chgView;
        private View editView;
        private View deleteView;
        private ImageView moreView;
        private ConditionAdapter conditionAdapter;

        public StockViewHolder(View paramView) {
            super(paramView);

            nameView = paramView.findViewById(R.id.stock_name_tv);
            priceView = paramView.findViewById(R.id.stock_price_tv);
            riseView = paramView.findViewById(R.id.stock_rise_price_tv);
            chgView = paramView.findViewById(R.id.stock_chg_tv);

            RecyclerView subRecyclerView = paramView.findViewById(R.id.recycler_view);
            subRecyclerView.setLayoutManager(new LinearLayoutManager(paramView.getContext()));
            // Keeps the nested list from taking focus in touch mode.
            subRecyclerView.setFocusableInTouchMode(false);

            // Created once per holder and reused; each bindData replaces its data instead of
            // building a new adapter.
            conditionAdapter = new ConditionAdapter(mContext);
            subRecyclerView.setAdapter(conditionAdapter);

            editView = paramView.findViewById(R.id.warning_edit_iv);
            deleteView = paramView.findViewById(R.id.warning_del_iv);
            moreView = paramView.findViewById(R.id.warning_more_iv);
        }


        /**
         * The flag lives on the data object, so a recycled view rebinding the same response sees
         * the same state; notifyItemChanged triggers bindData again, which picks the arrow image
         * and the business number.
         */
        private void toggleExpanded(StockWarningResponse data, int position, View view) {
            data.setExpanded(!data.isExpanded());
            notifyItemChanged(position);
        }


        private void notifyStockClick(StockWarningResponse data) {
            if (StockWarningAdapter.this.listener != null) {
                StockWarningAdapter.this.listener.onStockClick(data.getStockMarket(), data.getStockCode());
            }
        }

        /**
         * Passes the stock to StockWarningActivity as a Stock parcelable under extraStockId,
         * rebuilt from the response's market and code.
         */
        private void openStockDetail(StockWarningResponse data, View view) {
            Intent intent = new Intent(StockWarningAdapter.this.mContext, StockWarningActivity.class);
            Bundle bundle = new Bundle();
            Stock stock = Stock.newStock(data.getStockMarket(), data.getStockCode());
            bundle.putParcelable(StockWarningActivity.extraStockId, stock);
            intent.putExtras(bundle);
            StockWarningAdapter.this.mContext.startActivity(intent);
        }

        private void confirmDelete(StockWarningResponse data, View view) {
            // mContext must be an Activity or this cast throws. Confirming hands the stock's
            // market and code to the listener; cancelling runs doNothing.
            DialogHelper.showTitleDialog((Activity) StockWarningAdapter.this.mContext,
                    String.format(StockWarningAdapter.this.mContext.getString(R.string.tip_for_delete_remind), data.getStockName()), () -> notifyStockClick(data), () -> doNothing());
        }

        private static void doNothing() {
        }

        public void bindData(int position, StockWarningResponse data) {
            // A null or empty name shows the default placeholder string instead.
            if (TextUtils.isEmpty(data.getStockName())) {
                nameView.setText(ResUtils.getString(R.string.stock_value_default));
            } else {
                String stockName = data.getStockName();
                // Names longer than 16 characters are cut. For example, a 20-character name shows
                // its first 16 characters plus "...", 19 in all.
                if (stockName.length() > 16) {
                    nameView.setText(String.format("%s...", stockName.substring(0, 16)));
                } else {
                    nameView.setText(stockName);
                }
            }

            priceView.setText(QuoteTextFormatter.formatNow(data.getQuoteInfo()));
            // Price and change share the change-sign color, while the rate of change below takes
            // its own roc color.
            priceView.setTextColor(QuoteTextFormatter.getChangeSignColor(data.getQuoteInfo()));

            riseView.setText(QuoteTextFormatter.formatChange(data.getQuoteInfo()));
            riseView.setTextColor(QuoteTextFormatter.getChangeSignColor(data.getQuoteInfo()));

            chgView.setText(QuoteTextFormatter.formatRoc(data.getQuoteInfo()));
            chgView.setTextColor(QuoteTextFormatter.getQuoteRocColor(data.getQuoteInfo()));

            // Notification entries go first and form entries after them, which fixes their order
            // in the nested list; either source may be null.
            List<Object> objectList = new ArrayList<>();
            List<StockWarningResponse.StockNtfsBean> ntfsBeanList = data.getStockNtfs();
            if (ntfsBeanList != null) {
                objectList.addAll(ntfsBeanList);
            }
            List<StockWarningResponse.StockFormsBean> formsBeanList = data.getStockForms();
            if (formsBeanList != null) {
                objectList.addAll(formsBeanList);
            }

            List<WarningItem> warningList = new ArrayList<>();
            if (objectList.size() != 0) {
                for (Object obj : objectList) {
                    warningList.add(new WarningItem().bind(obj));
                }
            }
            // The full list is always handed over; only the business number set below differs
            // between collapsed and expanded rows.
            conditionAdapter.setDataList(warningList);

            // Up to three conditions need no arrow and always use business number 2. For five
            // conditions, collapsed gives 1 with the down arrow and expanded gives 2 with the up
            // arrow.
            if (warningList.size() <= 3) {
                moreView.setVisibility(View.GONE);
                conditionAdapter.setBusinessNumber(2);
            } else {
                moreView.setVisibility(View.VISIBLE);
                if (data.isExpanded()) {
                    conditionAdapter.setBusinessNumber(2);
                    moreView.setImageResource(R.drawable.more_up);
                } else {
                    conditionAdapter.setBusinessNumber(1);
                    moreView.setImageResource(R.drawable.more_down);
                }
                conditionAdapter.notifyDataSetChanged();
            }

            // Listeners are reassigned on every bind so they capture this row's current data and
            // position rather than those of a previous occupant of the recycled view.
            moreView.setOnClickListener((view1) -> toggleExpanded(data, position, view1));

            editView.setOnClickListener((view1) -> openStockDetail(data, view1));

            deleteView.setOnClickListener((view1) -> confirmDelete(data, view1));
        }
    }
}
