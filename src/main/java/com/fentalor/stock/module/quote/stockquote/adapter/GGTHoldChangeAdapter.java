/*
 * Lists holding changes over recent windows, one row per entry of the response. Each row shows a
 * window label, the change in volume, the change in amount scaled by the response's price base,
 * and the change ratio. updateData replaces the list and priceBase together and then redraws, so
 * amounts are scaled with the base from the same response.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.response.GGTHoldChangeResponse;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.conduct.common.DomainModelDataUtil;

import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;

import java.util.List;

public class GGTHoldChangeAdapter extends RecyclerView.Adapter<GGTHoldChangeAdapter.GGTHoldChangeViewHolder> {
    private final Context context;
    /**
     * Null until the first update, which getItemCount reports as zero rows.
     */
    private List<GGTHoldChangeResponse.ListBean> changes;
    private int priceBase;

    public GGTHoldChangeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull GGTHoldChangeViewHolder holder, int position) {
        GGTHoldChangeResponse.ListBean item = changes.get(position);
        // Day windows of 1, 5, 20 and 60 map to fixed labels; any other value leaves the label
        // text untouched.
        switch (item.getDateType()) {
            case 1:
                holder.dateView.setText(R.string.recent_one_day);
                break;
            case 5:
                holder.dateView.setText(R.string.recent_five_day);
                break;
            case 20:
                holder.dateView.setText(R.string.recent_twenty_day);
                break;
            case 60:
                holder.dateView.setText(R.string.recent_sixty_day);
                break;
            default:
                break;
        }

        String volume = QuoteTextFormatter.formatScaledAmount(item.getChangeVolume(), 2, true);
        holder.volumeView.setText(String.format(ResUtils.getString(R.string.stock_unit_str), volume));

        // The raw change amount is divided by the factor DomainModelDataUtil derives from
        // priceBase before formatting. Unlike the volume, it gets no unit string.
        String amount = QuoteTextFormatter.formatScaledAmount(item.getChangeAmount() / DomainModelDataUtil.priceBaseValue(priceBase), 2, true);
        holder.amountView.setText(amount);

        // The raw ratio is divided by 100, so a raw 125 becomes 1.25 before it is formatted with a
        // sign and 2 digits.
        String ratio = AppUtils2.formatSignedFixed(2, item.getChangeRatio() / 100.0) + "%";
        holder.ratioView.setText(ratio);
    }

    @Override
    public int getItemCount() {
        return changes == null ? 0 : changes.size();
    }

    public void updateData(GGTHoldChangeResponse response) {
        // A null response is ignored, keeping the rows already shown.
        if (response == null) {
            return;
        }
        priceBase = response.getPriceBase();
        changes = response.getList();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GGTHoldChangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GGTHoldChangeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ggt_hold_change, parent, false));
    }

    static class GGTHoldChangeViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView volumeView;
        private TextView amountView;
        private TextView ratioView;

        GGTHoldChangeViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.holding_date);
            volumeView = itemView.findViewById(R.id.ggt_change_volume);
            amountView = itemView.findViewById(R.id.ggt_change_amount);
            ratioView = itemView.findViewById(R.id.ggt_hold_ratio);
        }
    }
}
