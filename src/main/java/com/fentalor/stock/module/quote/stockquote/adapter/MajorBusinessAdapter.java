/*
 * Abstract base for the main-business rows: each row shows a business name, its income, its
 * percent share and a coloured dot. Dot colours come from the pieColors resource array and are
 * picked by row index. Subclasses call bindItem from their binding code.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.yx.basic.model.http.api.ashare.response.MajorBusinessItem;

import app.quote.calc.QuoteTextFormatter;

import app.util2.AppUtils2;

public abstract class MajorBusinessAdapter<T extends MajorBusinessItem> extends BaseProfileAdapter<MajorBusinessAdapter.ViewHolder, T> {
    private int[] colors;

    public MajorBusinessAdapter(Context context, int countSize) {
        super(context, countSize);
        // Read once here, so each bind only indexes the array. An empty array would make the
        // modulo in bindItem throw.
        colors = context.getResources().getIntArray(R.array.pieColors);
    }


    public void bindItem(ViewHolder holder, int index) {
        // mutate() gives this view its own drawable state, so recolouring one dot does not
        // recolour other rows that share the background. Example: with 6 colours, index 8 uses
        // colors[2].
        GradientDrawable drawable = (GradientDrawable) holder.dotView.getBackground().mutate();
        drawable.setColor(colors[index % colors.length]);
        holder.dotView.setBackground(drawable);
        // Binds the item that getItemPosition returns for this index.
        holder.bind(getItemPosition(index));
    }

    @Override
    protected ViewHolder onCreateView(@androidx.annotation.NonNull ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_major_business, parent, false);
        return new ViewHolder(inflate);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View dotView;
        public TextView nameView;
        public TextView incomeView;
        public TextView proportionView;


        public ViewHolder(View itemView) {
            super(itemView);
            dotView = itemView.findViewById(R.id.dot_view);
            nameView = itemView.findViewById(R.id.major_name_tv);
            incomeView = itemView.findViewById(R.id.major_income_tv);
            proportionView = itemView.findViewById(R.id.major_proportion_tv);
        }


        /**
         * This T is a method-level type parameter, separate from the adapter's own T.
         */
        public <T extends MajorBusinessItem> void bind(T item) {
            nameView.setText(item.getMajorBusiness());
            incomeView.setText(QuoteTextFormatter.formatAmount(item.getBusinessIncome()));
            proportionView.setText(AppUtils2.formatFixed(2, item.getProportion()) + "%");
            // A negative proportion hides the dot with INVISIBLE, which keeps its space so the
            // row's columns stay aligned.
            dotView.setVisibility(item.getProportion() >= 0 ? View.VISIBLE : View.INVISIBLE);
        }


    }
}
