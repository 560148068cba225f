/*
 * Shows dividend records as rows of ex-date, payable date and statement text. It reuses
 * BaseProfileAdapter's collapse, so only the first few records appear until the list is expanded.
 * Subclasses fix the concrete record type. Binding fetches the record by position and hands it to
 * the holder to fill.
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
import com.yx.basic.model.http.api.ashare.response.DividendRecord;

public abstract class DividendAdapter<T extends DividendRecord> extends BaseProfileAdapter<DividendAdapter.ViewHolder, T> {


    public DividendAdapter(Context context) {
        // Defaults to three collapsed rows.
        this(context, 3);
    }

    public DividendAdapter(Context context, int limitCount) {
        super(context, limitCount);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // The record is fetched through the parent's getItemPosition. A null record makes bindData
        // return early, leaving the row's texts as they were.
        T item = getItemPosition(position);
        holder.bindData(item);
    }

    @Override
    protected ViewHolder onCreateView(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dividend_transfer, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView announcementDayView;
        private TextView effectiveDateView;
        private TextView descriptionView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            announcementDayView = itemView.findViewById(R.id.tv_announcement_day);
            effectiveDateView = itemView.findViewById(R.id.tv_effective_date);
            descriptionView = itemView.findViewById(R.id.tv_program_description);
        }

        public <T extends DividendRecord> void bindData(T item) {
            if (item == null) {
                return;
            }
            // The view named for the announcement day receives the record's ex-date.
            announcementDayView.setText(item.getExdate());
            effectiveDateView.setText(item.getDivPayableDate());
            descriptionView.setText(item.getStatements());
        }
    }
}
