/*
 * Backs a grid of option cells, each a centred TextView, and keeps one selected index. A tap on a
 * cell calls setSelectedIndex, which stores the index and asks the grid to redraw, so the cell
 * that held the selection loses its selected state and the tapped one gains it.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Single choice among filter options laid out in a grid; a tap selects that option. Option 0 is
 * selected at first.
 */
public class FilterOptionAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> options;
    /**
     * Starts at 0 and is not range-checked, so an index outside the list leaves no cell selected.
     */
    private int selectedIndex;

    public FilterOptionAdapter(Context context, List<String> options) {
        this.context = context;
        this.options = options;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public String getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; its text, selection and listener
        // are all set again below.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(options.get(position));
        textView.setSelected(position == selectedIndex);
        textView.setOnClickListener(v -> setSelectedIndex(position));
        return textView;
    }
}
