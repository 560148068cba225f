/*
 * Shows up to four signal notifications as rows, each with a time, a stock name, a signal name and
 * up to two data values. The values come from a JSON describe string that is parsed with Gson, and
 * the signal id picks which two fields are shown. Every text that depends on the signal takes its
 * color from the item's color value through StockUtils.getPriceColor. Tapping a row opens the
 * stock detail screen. The screen gets a SecuID built from the stock code's first two characters
 * and the rest of the code. The list passed to the constructor is kept as given, and both the
 * count and the binding read from it directly.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalData;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalNotification;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.AutoSizeTextView;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.secu.SecuID;

import kotlin.Unit;

import util.DateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.yx.basic.common.rx.NextObserver;

import com.jakewharton.rxbinding4.view.RxView;

public class MonitorOptAdapter extends RecyclerView.Adapter<MonitorOptAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null. getItemCount then reports zero, so onBindViewHolder never indexes it.
     */
    private List<SignalNotification> signals;

    public MonitorOptAdapter(Context context, List<SignalNotification> signals) {
        this.context = context;
        this.signals = signals;
        inflater = LayoutInflater.from(context);
    }

    private void bindSignal(SignalNotification item, ViewHolder holder, int position) {
        int id = item.getSignalId();

        // Each bind adds a subscription to the row's clicks. throttleFirst lets the first tap
        // through and drops any further taps for the next 500 ms.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                String stockCode = item.getStockCode();
                // A code must be longer than two characters. For example, "ab1234" becomes prefix
                // "ab" and code "1234", while "ab" or null opens nothing.
                if (stockCode != null && stockCode.length() > 2) {
                    StockDetailActivity.startActivity(context,
                            new SecuID(stockCode.substring(0, 2), stockCode.substring(2)));
                }
            }
        });

        // One color value drives the type label and both data views, so they always share a color.
        int type = item.getColor();
        holder.timeView.setText(DateUtils.formatTimeWithPattern(
                item.getUnixTime(), "HH:mm:ss"));
        holder.stockNameView.setText(item.getStockName());
        holder.typeView.setText(item.getSignalName());
        holder.typeView.setTextColor(StockUtils.getPriceColor(type));
        holder.data1View.setTextColor(StockUtils.getPriceColor(type));
        holder.data2View.setTextColor(StockUtils.getPriceColor(type));

        String data = item.getDescribe();
        SignalData signalData = null;
        // A null or empty describe skips parsing, so signalData stays null and both data views are
        // hidden. Malformed JSON makes Gson throw, and nothing here catches it.
        if (!TextUtils.isEmpty(data)) {
            signalData = SingleManager.getGson().fromJson(data, SignalData.class);
        }
        if (signalData == null) {
            holder.data1View.setVisibility(View.GONE);
            holder.data2View.setVisibility(View.GONE);
        } else {
            String amplitude = signalData.getAmplitude();
            String price = signalData.getPrice();
            String avgPrice = signalData.getTradePrice();
            String vol = signalData.getLots();
            String times = signalData.getMultiple();
            // Pairs by id: 5 and 6 show lots and trade price, 7 to 9 show multiple and amplitude,
            // 1 and 2 show amplitude and price, and 3 and 4 show amplitude only. Any other id
            // shows price, then amplitude. Each view is hidden when its string is empty.
            // Visibility is set on both views in every branch, because a recycled holder keeps its
            // earlier state.
            if (id == 5 || id == 6) {
                holder.data1View.setVisibility(TextUtils.isEmpty(vol) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(vol);
                holder.data2View.setVisibility(TextUtils.isEmpty(avgPrice)
                        ? View.GONE : View.VISIBLE);
                holder.data2View.setText(avgPrice);
            } else if (id == 7 || id == 8 || id == 9) {
                holder.data1View.setVisibility(TextUtils.isEmpty(times)
                        ? View.GONE : View.VISIBLE);
                holder.data1View.setText(times);
                holder.data2View.setVisibility(TextUtils.isEmpty(amplitude)
                        ? View.GONE : View.VISIBLE);
                holder.data2View.setText(amplitude);
            } else if (id == 1 || id == 2) {
                holder.data1View.setVisibility(TextUtils.isEmpty(amplitude)
                        ? View.GONE : View.VISIBLE);
                holder.data1View.setText(amplitude);
                holder.data2View.setVisibility(TextUtils.isEmpty(price)
                        ? View.GONE : View.VISIBLE);
                holder.data2View.setText(price);
            } else if (id == 3 || id == 4) {
                holder.data1View.setVisibility(TextUtils.isEmpty(amplitude)
                        ? View.GONE : View.VISIBLE);
                holder.data1View.setText(amplitude);
                // Hidden here so a recycled row does not keep a second value from an earlier
                // signal.
                holder.data2View.setVisibility(View.GONE);
            } else {
                holder.data1View.setVisibility(TextUtils.isEmpty(price)
                        ? View.GONE : View.VISIBLE);
                holder.data1View.setText(price);
                holder.data2View.setVisibility(TextUtils.isEmpty(amplitude)
                        ? View.GONE : View.VISIBLE);
                holder.data2View.setText(amplitude);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at four. Ten signals give 4, three give 3, and null gives 0.
        if (signals == null) {
            return 0;
        } else if (signals.size() <= 4) {
            return signals.size();
        }
        return 4;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Because of the cap, position is always below four, so only the first four list entries
        // are ever bound.
        SignalNotification item = signals.get(position);
        bindSignal(item, holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but not attaching it gives the view RecyclerView.LayoutParams.
        // The ViewHolder constructor relies on those when it casts.
        View view = inflater.inflate(R.layout.item_monitor_list, parent, false);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView stockNameView;
        TextView typeView;
        AutoSizeTextView data1View;
        AutoSizeTextView data2View;
        LinearLayout dataLayout;

        public ViewHolder(View itemView) {
            // Sets a 36 dp end margin, converted to pixels. This only works if the view was
            // inflated against the RecyclerView parent.
            super(itemView);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMarginEnd(
                    DensityUtils.dp2px(36.0F));
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            stockNameView = (TextView) itemView.findViewById(R.id.tv_stock_name);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            data1View = (AutoSizeTextView) itemView.findViewById(R.id.tv_data_1);
            data2View = (AutoSizeTextView) itemView.findViewById(R.id.tv_data_2);
            dataLayout = (LinearLayout) itemView.findViewById(R.id.ll_data);

            // Time and stock name colors are fixed once, when the holder is created. The type and
            // data colors change on every bind.
            timeView.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
            stockNameView.setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
        }
    }
}
