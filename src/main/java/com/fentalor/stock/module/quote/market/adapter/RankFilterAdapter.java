/*
 * Supplies the chips of a rank filter list: seven fixed labels plus one trailing entry whose label
 * can be replaced through setLastLabelId. selectedIndex, set by the caller, decides each chip's
 * text color and background in getView and the label returned by getSelectedLabelId. The setters
 * do not call notifyDataSetChanged, so a redraw has to be requested separately.
 */
package com.fentalor.stock.module.quote.market.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

public class RankFilterAdapter extends BaseAdapter {

    /**
     * Labels of the fixed filters; the last filter shows lastLabelId.
     */
    private int[] labelIds = {
            R.string.optionalStockManager_roc,
            R.string.rank_speed_change_5,
            R.string.stock_detail_vol2,
            R.string.stock_detail_sum_trade2,
            R.string.main_inflow,
            R.string.net_inflow,
            R.string.stock_detail_turnover2

    };

    /**
     * Both arrow drawables are loaded once in the constructor and reused for every row.
     */
    private Drawable arrowDrawable;
    private Drawable arrowWhiteDrawable;

    private Context context;
    /**
     * Defaults to 0, so the first fixed label starts out selected.
     */
    private int selectedIndex;

    public RankFilterAdapter(Context context) {
        this.context = context;
        arrowDrawable = ResUtils.getDrawable(R.drawable.ic_rank_filter_arrow);
        arrowWhiteDrawable = ResUtils.getDrawable(R.drawable.ic_rank_filter_arrow_white);
    }

    /**
     * Label shown at position labelIds.length, which is the only chip with an arrow.
     */
    private int lastLabelId = R.string.stock_detail_mkt_cap2;

    public void setLastLabelId(int lastLabelId) {
        this.lastLabelId = lastLabelId;
    }

    /**
     * Any index at or past the fixed labels maps to the last label. For example, 7 and anything
     * above it give lastLabelId.
     */
    public int getSelectedLabelId() {
        return selectedIndex < labelIds.length ? labelIds[selectedIndex] : lastLabelId;
    }

    @Override
    public int getCount() {
        // Seven fixed labels plus the trailing entry gives 8 rows.
        return labelIds.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built from labels by position, so there is no item object.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankFilterViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rank_filter, parent, false);
            holder = new RankFilterViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (RankFilterViewHolder) convertView.getTag();
        }
        holder.nameView.setText(ResUtils.getString(position == labelIds.length ? lastLabelId : labelIds[position]));
        // Fixed chips pass a null drawable, which clears any arrow left on a recycled view. The
        // last chip shows the white arrow when selected and the normal arrow otherwise.
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, position == labelIds.length ? position == selectedIndex ? arrowWhiteDrawable : arrowDrawable : null, null);
        holder.nameView.setTextColor(ResUtils.getColor(position == selectedIndex ? R.color.white : R.color.colorAccent));
        holder.nameView.setBackground(ResUtils.getDrawable(position == selectedIndex ? R.drawable.shape_rank_filter_selected : R.drawable.shape_rank_filter_unselected));
        return convertView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    static class RankFilterViewHolder {
        TextView nameView;
    }
}
