/*
 * Displays monitor signal notifications in a RecyclerView, one row per SignalNotification.
 * onCreateViewHolder inflates the row layout and ViewHolder looks up its views once;
 * onBindViewHolder passes the item to bindSignal. bindSignal fills the time, stock name and signal
 * name, colors them by the item's color state, and parses the JSON description into SignalData to
 * pick up to two values to show. Tapping a row opens the stock detail screen for the item's code.
 * The list is kept by reference, not copied, so changes made to it elsewhere appear on the next
 * bind.
 */
package com.fentalor.stock.module.quote.monitor.adapter;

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
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.AutoSizeTextView;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.secu.SecuID;

import util.DateUtils;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MonitorSignalAdapter extends RecyclerView.Adapter<MonitorSignalAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<SignalNotification> signals;

    public MonitorSignalAdapter(Context context, List<SignalNotification> signals) {
        this.context = context;
        this.signals = signals;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Fills one recycled row from signalInfo; position is passed in but not read here.
     */
    private void bindSignal(final SignalNotification signalInfo, ViewHolder holder, int position) {
        final int signalId = signalInfo.getSignalId();
        // Throttled item click opens the stock detail page
        RxView.clicks(holder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit aVoid) {
                super.onNext(aVoid);
                // The code is split after its second character, for example "hk00700" gives
                // SecuID("hk", "00700"); null codes and codes of two characters or fewer do
                // nothing on click.
                String code = signalInfo.getStockCode();
                if (code != null && code.length() > 2) {
                    StockDetailActivity.startActivity(context, new SecuID(code.substring(0, 2), code.substring(2)));
                }
            }
        });

        // The same color state drives the type and both data views, while time and name keep their
        // layout colors.
        int priceState = signalInfo.getColor();

        holder.timeView.setText(DateUtils.formatTimeWithPattern(signalInfo.getUnixTime(), "HH:mm:ss"));
        holder.stockNameView.setText(signalInfo.getStockName());
        holder.typeView.setText(signalInfo.getSignalName());

        holder.typeView.setTextColor(StockUtils.getPriceColor(priceState));
        holder.data1View.setTextColor(StockUtils.getPriceColor(priceState));
        holder.data2View.setTextColor(StockUtils.getPriceColor(priceState));

        String extra = signalInfo.getDescribe();
        SignalData signalData = null;
        // A null or empty description leaves signalData null, which takes the hide-and-return path
        // below.
        if (!TextUtils.isEmpty(extra)) {
            signalData = SingleManager.getGson().fromJson(extra, SignalData.class);
        }

        // Rows are reused, so both data views must be hidden here or a previous signal's values
        // would still show.
        if (signalData == null) {
            holder.data1View.setVisibility(View.GONE);
            holder.data2View.setVisibility(View.GONE);
            return;
        }

        String price = signalData.getPrice();
        String amplitude = signalData.getAmplitude();
        String tradePrice = signalData.getTradePrice();
        String lots = signalData.getLots();
        String multipleVolume = signalData.getMultiple();

        // The signal id chooses which SignalData fields fill the two slots: 1 and 2 show amplitude
        // then price, 3 and 4 amplitude only, 5 and 6 lots then trade price, 7 to 9 multiple then
        // amplitude, and any other id price then amplitude; each slot is hidden when its value is
        // empty.
        switch (signalId) {
            case 1:
            case 2:
                holder.data1View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(amplitude);

                holder.data2View.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                holder.data2View.setText(price);
                break;
            case 3:
            case 4:
                holder.data1View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(amplitude);
                // Hidden explicitly because a recycled row may have shown a second value.
                holder.data2View.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                holder.data1View.setVisibility(TextUtils.isEmpty(lots) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(lots);

                holder.data2View.setVisibility(TextUtils.isEmpty(tradePrice) ? View.GONE : View.VISIBLE);
                holder.data2View.setText(tradePrice);
                break;
            case 7:
            case 8:
            case 9:
                holder.data1View.setVisibility(TextUtils.isEmpty(multipleVolume) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(multipleVolume);

                holder.data2View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                holder.data2View.setText(amplitude);
                break;
            default:
                holder.data1View.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
                holder.data1View.setText(price);

                holder.data2View.setVisibility(TextUtils.isEmpty(amplitude) ? View.GONE : View.VISIBLE);
                holder.data2View.setText(amplitude);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so onBindViewHolder is never reached with a null list.
        return signals == null ? 0 : signals.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindSignal(signals.get(position), holder, position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = mInflater.inflate(R.layout.item_monitor_list, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView stockNameView;
        TextView typeView;
        AutoSizeTextView data1View;
        AutoSizeTextView data2View;
        LinearLayout dataLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            stockNameView = itemView.findViewById(R.id.tv_stock_name);
            typeView = itemView.findViewById(R.id.tv_type);
            data1View = itemView.findViewById(R.id.tv_data_1);
            data2View = itemView.findViewById(R.id.tv_data_2);
            dataLayout = itemView.findViewById(R.id.ll_data);
        }
    }
}
