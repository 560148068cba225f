/*
 * Holds the suggestion list shown by an adapter view and replaces it with the output of its
 * Filter. performFiltering builds candidates from the text, and publishResults swaps them in and
 * notifies observers. Filtering reads only the constructor's domain array, so the suggestions
 * depend on nothing but the latest text.
 */
package com.fentalor.stock.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes an email address: for text "name@" or "name@g" it offers "name@" followed by each
 * domain that starts with what was typed after the "@".
 */
public class EmailAdapter<T extends CharSequence> extends BaseAdapter implements Filterable {
    private final Context context;
    private final int layoutRes;
    private final T[] domains;
    private List<String> suggestions = new ArrayList<>();

    public EmailAdapter(Context context, int layoutRes, T[] domains) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.domains = domains;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public String getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // The inflated layout may be a TextView itself or contain one with the id
        // android.R.id.text1.
        TextView text = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.text1);
        text.setText(getItem(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> list = new ArrayList<>();
                String input = constraint == null ? "" : constraint.toString();
                // Splits at the last '@', so in "a@b@g" only "g" is matched against the domains.
                // Text with no '@' yields no suggestions.
                int at = input.lastIndexOf('@');
                if (at >= 0) {
                    String typed = input.substring(at + 1);
                    for (T domain : domains) {
                        if (domain.toString().startsWith(typed)) {
                            list.add(input.substring(0, at + 1) + domain);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering and replaces the list wholesale, so
                // getCount and getItem see the new suggestions.
                suggestions = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
