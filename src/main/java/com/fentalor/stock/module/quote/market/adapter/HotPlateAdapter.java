/*
 * Recycler adapter for hot plate rows, each showing a plate name, its change and its leading
 * stock. setData sets a display offset and a row count and then hands over the list. Rows outside
 * the offset window get "--" placeholders and no click handling. Taps on a row or on its lead
 * stock go to OnPlateActionListener with the index in the list, throttled to one per second.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.QuoteItem;
import com.yx.basic.common.rx.NextObserver;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;

import app.quote.calc.QuoteTextFormatter;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class HotPlateAdapter extends RecyclerView.Adapter<HotPlateAdapter.PlateViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private OnPlateActionListener listener;
    private ArrayList<QuoteItem> plates;
    /**
     * Comes from setData rather than the list size, so the list may be shorter than the rows
     * shown.
     */
    private int itemCount = 0;
    private int offset = 0;

    public HotPlateAdapter(Context context, OnPlateActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setPlates(ArrayList<QuoteItem> plates) {
        this.plates = plates;
        // A full notify redraws every row, because the offset window can move along with the list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlateViewHolder(inflater.inflate(R.layout.hot_plate_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlateViewHolder holder, int position) {
        // plates must be set before binding, since this check reads its size; with offset 3, count
        // 10 and five plates, rows 0 to 2 and 8 to 9 show dashes and rows 3 to 7 show plates 0 to
        // 4.
        if (position < offset || position - offset >= plates.size()) {
            holder.plateNameTv.setText("--");
            holder.rocTv.setText("--");
            holder.rocTv.setTextColor(ContextCompat.getColor(context, R.color.flat));
            holder.leadStockTv.setText("--");
            // Clearing the click listeners drops the RxView listeners a recycled holder may still
            // carry, so placeholder rows are not clickable.
            holder.itemView.setOnClickListener(null);
            holder.leadStockTv.setOnClickListener(null);
            return;
        }
        int pos = position - offset;
        QuoteItem item = plates.get(pos);
        // The lead stock is looked up once per bind and captured for the lead-stock click.
        final RelativeStockData data = QuoteTextFormatter.getIndexLeadStock(item.getQuoteInfo());
        holder.plateNameTv.setText(QuoteTextFormatter.formatStockDisplayName(item.getQuoteInfo()));
        holder.rocTv.setText(QuoteTextFormatter.formatRoc(item.getQuoteInfo()));
        holder.rocTv.setTextColor(QuoteTextFormatter.getQuoteRocColor(item.getQuoteInfo()));
        holder.leadStockTv.setText(QuoteTextFormatter.getStockName(data));
        // Each click stream passes the first tap and ignores taps for the next second; the
        // listener is checked at tap time, so a null listener makes taps do nothing.
        RxView.clicks(holder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        if (listener != null) {
                            // Receives the index into plates, not the adapter position; with
                            // offset 3, row 5 reports 2.
                            listener.onPlateClick(item, pos);
                        }
                    }
                });
        RxView.clicks(holder.leadStockTv)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        if (listener != null) {
                            listener.onStockClick(data, pos);
                        }
                    }
                });
    }

    public void setData(int offset, int dataCount, ArrayList<QuoteItem> objects) {
        // The offset and count are stored before setPlates so the notify it triggers binds with
        // the new window.
        this.offset = offset;
        this.itemCount = dataCount;
        setPlates(objects);
    }

    static class PlateViewHolder extends RecyclerView.ViewHolder {
        public TextView plateNameTv;
        public TextView rocTv;
        public TextView leadStockTv;

        public PlateViewHolder(View parent) {
            super(parent);
            plateNameTv = (TextView) parent.findViewById(R.id.tv_plate_name);
            rocTv = (TextView) parent.findViewById(R.id.tv_roc);
            leadStockTv = (TextView) parent.findViewById(R.id.tv_lead_stock);
        }
    }


    public interface OnPlateActionListener {
        void onPlateClick(QuoteItem item, int position);

        void onStockClick(RelativeStockData relativeStockData, int position);
    }
}
