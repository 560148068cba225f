/*
 * Binds one row per block of a multi-asset list: icon, heading, subheading, and the block's top
 * stock with its name, id, rate and a delay tag. Tapping a row opens the block's web page, but
 * only once a column id has been set and the throttle interval has passed. Data comes in through
 * the constructor or setBlocks, and both leave the list shared with the caller rather than copied.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.MultiassetBean;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils2;

public class ETFAdapter extends RecyclerView.Adapter<ETFAdapter.Holder> {

    /**
     * Public and replaceable, so getItemCount and binding always read whatever list is current
     * here.
     */
    public List<MultiassetBean.BlocksBean> blocks;
    private Context context;
    private LayoutInflater inflater;
    /**
     * -1 means no column set; openBlock does nothing while it holds this value.
     */
    private int columnId = -1;

    public static class Holder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descView;
        public TextView nameView;
        public TextView codeView;
        public TextView profitView;
        public ImageView logoView;
        public TextView delayView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            nameView = itemView.findViewById(R.id.tv_name);
            codeView = itemView.findViewById(R.id.tv_code);
            profitView = itemView.findViewById(R.id.tv_profit);
            logoView = itemView.findViewById(R.id.iv_logo);
            delayView = itemView.findViewById(R.id.tv_delay);
        }
    }

    public ETFAdapter(ArrayList<MultiassetBean.BlocksBean> blocks, Context context) {
        this.blocks = blocks;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setBlocks(List<MultiassetBean.BlocksBean> blocks) {
        this.blocks = blocks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (blocks != null) {
            return blocks.size();
        }
        return 0;
    }

    /**
     * Does not refresh rows; it only affects taps made after the call.
     */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final MultiassetBean.BlocksBean blocksBean = blocks.get(position);

        ImageLoadUtil.loadWithPlaceholder(context,blocksBean.getIcon(),R.drawable.icon_multi_default,holder.logoView);
        holder.titleView.setText(blocksBean.getBlockHeading());
        holder.descView.setText(blocksBean.getBlockSubhead());

        holder.nameView.setText(blocksBean.getTopStockName());
        holder.codeView.setText(blocksBean.getTopStockId());

        // The rate is a fraction: it is multiplied by 100 and passed to formatSigned, and "%" is
        // appended, so 0.0123 is formatted from 1.23. Text that is not numeric shows "--".
        if (AppUtils2.isNumeric(blocksBean.getTopStockRate())) {
            holder.profitView.setText(AppUtils2.formatSigned(2, Double.parseDouble(blocksBean.getTopStockRate()) * 100 + "", true) + "%");
        } else {
            holder.profitView.setText("--");
        }

        // Colour is picked from the unscaled rate, so its sign alone decides the colour, and
        // non-numeric text is parsed as zero.
        holder.profitView.setTextColor(StockUtils.getPriceColor(AppUtils2.parseDoubleOrZero(blocksBean.getTopStockRate())));

        // Show the delay tag when there is no quote permission for the market
        holder.delayView.setVisibility((blocksBean.getTopStockMarket() != null && SingleManager.getUserInfo().getQuotePermission(blocksBean.getTopStockMarket()) == 0) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            openBlock(blocksBean, v);

        });
    }

    /**
     * Builds a relative page path carrying the column and block ids, turns it into a full address
     * with buildMainUrl, and opens it with an empty title.
     */
    private void openBlock(MultiassetBean.BlocksBean blocksBean, View v) {
        if (columnId == -1) {
            return;
        }

        if (!ThrottleGate.isIntervalElapsed()) {
            return;
        }

        String url = "/webapp/stock-king/multi-asset.html?column_id=" + columnId + "&block_id=" + blocksBean.getBlockId();
        CommonWebViewActivity.startWithTitleAndUrl(context,"", UrlUtils.buildMainUrl(url) );

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.layout_item_etf, parent, false));
    }
}
