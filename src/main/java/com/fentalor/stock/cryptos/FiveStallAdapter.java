/*
 * Shows an order book as a list of price levels: the upper half of the rows are ask levels
 * counting down toward the spread, and the lower half are bid levels counting up away from it.
 * setDataList copies the beans into mDataList. onBindView maps each row to a bean, cropping or
 * padding the data to fit the row count set by mBusinessNumber, and the ViewHolder formats price
 * and size and colours the price against the close price. Only setBusinessNumber, setDataList and
 * clearData refresh the list, so close-price or precision changes show only on the next bind.
 */
package com.fentalor.stock.cryptos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils2;

public class FiveStallAdapter extends SimpleRecyclerAdapter<FiveStallAdapter.ViewHolder, BaseTickLayout.FiveStallBean> {

    /**
     * The adapter's own copy of the levels, so a list passed to setDataList can change later
     * without affecting the rows.
     */
    private List<BaseTickLayout.FiveStallBean> mDataList = new ArrayList<>();
    private int mBusinessNumber = 5;//默认5档，可选10档或者单个买卖档
    /**
     * Reference price; bindData colours each price by its difference from this value.
     */
    private double mClosePrice;
    private String mMarket;
    private int mPriceBase = 3; //点值，默认3位
    private int mUsLevel = 2;

    public FiveStallAdapter(Context context) {
        super(context);
    }

    public FiveStallAdapter(Context context, int businessNumber) {
        super(context);
        this.mBusinessNumber = businessNumber;
    }

    /**
     * Builds the row label from the side's string plus a number from arrData, which runs 10 down
     * to 1. With 5 levels, sell rows 0..4 read arrData[5..9] = 5..1 and buy rows 5..9 read
     * arrData[9..5] = 1..5. With 10 levels, sell rows 0..9 give 10..1 and buy rows 10..19 give
     * 1..10. Any other setting labels every row 1.
     */
    @SuppressLint("DefaultLocale")
    private String getPositionNumber(int position) {
        String fix;
        int[] arrData = new int[]{10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
        int pos;
        if (position < getItemCount() / 2) { // 卖档
            fix = ResUtils.getString(R.string.sell_gears);
            if (mBusinessNumber == 10) pos = arrData[position];
            else if (mBusinessNumber == 5) pos = arrData[position + 5];
            else pos = arrData[9];

        } else { //买档
            fix = ResUtils.getString(R.string.buy_gears);
            if (mBusinessNumber == 10) pos = arrData[getItemCount() - position - 1];
            else if (mBusinessNumber == 5) pos = arrData[15 - position - 1];
            else pos = arrData[9];
        }
        return String.format("%s%d", fix, pos);
    }

    /**
     * True for the two rows touching the spread (4 and 5 with 5 levels, 9 and 10 with 10 levels)
     * and for both rows in single-level mode; only these rows get the ask or bid background.
     */
    private boolean isFirst(int position) {
        if (mBusinessNumber == 1) return true;

        //分别处理5档、10档中间两个档位
        if (mBusinessNumber == 5) {
            if (position == 4 || position == 5) return true;
        } else if (mBusinessNumber == 10) {
            if (position == 9 || position == 10) return true;
        }

        return false;
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void onBindView(ViewHolder holder, int position) {
        if (getItemCount() == mDataList.size()) {
            holder.bindData(mDataList.get(position));
        } else if (getItemCount() < mDataList.size()) { //数据多于显示档位时取中间部分
            // Takes the middle slice of the data: with 20 beans and 5 levels (10 rows) the index
            // is 10 + position - 5, so rows 0..9 show beans 5..14.
            holder.bindData(mDataList.get(mDataList.size() / 2 + position - mBusinessNumber));
        } else {
            // Fewer beans than rows: the beans are centred and the other rows show dashes. With 10
            // rows and 4 beans, start is 3, so rows 3..6 show beans 0..3.
            int start = (getItemCount() - mDataList.size()) / 2;
            if (position >= start && position < start + mDataList.size()) {
                holder.bindData(mDataList.get(position - start));
            } else {
                holder.mPrice.setText("--");
                // The colour is reset because a recycled row may still carry the colour of an
                // earlier price.
                holder.mPrice.setTextColor(ContextCompat.getColor(holder.mPrice.getContext(), R.color.flat));
                holder.mCount.setText("--");
            }
        }

        holder.mName.setText(getPositionNumber(position));

        if (isFirst(position)) {
            // Rows 0, 4 and 9 are the ask row next to the spread for 1, 5 and 10 levels, and rows
            // 1, 5 and 10 the matching bid row; both colours come from overridable getters.
            if (position == 0 || position == 4 || position == 9) { // 卖
                holder.itemView.setBackgroundColor(getAskBackgroundColor());
            } else if (position == 1 || position == 5 || position == 10) { //买
                holder.itemView.setBackgroundColor(getBidBackgroundColor());
            }
        } else {
            // Recycled rows may still have a highlight background, so every other row is reset
            // here.
            holder.itemView.setBackgroundColor(ResUtils.getColor(R.color.colorForeground));
        }
    }

    @Override
    public int getItemCount() {
        // Two rows per level, one ask and one bid; any unrecognised setting falls back to 10 rows.
        if (mBusinessNumber == 1) return 2;
        else if (mBusinessNumber == 5) return 10;
        else if (mBusinessNumber == 10) return 20;
        return 10;
    }

    /**
     * A null bean shows dashes; otherwise the size goes through QuoteUtil.formatWithUnit.
     */
    protected String processStallCount(BaseTickLayout.FiveStallBean bean, int mPriceBase) {
        if (bean == null) return "--";

        return QuoteUtil.formatWithUnit(bean.getSize());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_five_hand;
    }

    @Override
    public void setDataList(List<BaseTickLayout.FiveStallBean> list) {
        // A null list is ignored and the current rows stay on screen.
        if (list != null) {
            mDataList.clear();
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    protected int getBidBackgroundColor() {
        return ResUtils.getColor(R.color.colorForeground);
    }

    protected int getAskBackgroundColor() {
        return ResUtils.getColor(R.color.colorForeground);
    }

    /**
     * The level count changes getItemCount, the labels and the highlighted rows, so the whole list
     * is refreshed.
     */
    public void setBusinessNumber(int mBusinessNumber) {
        this.mBusinessNumber = mBusinessNumber;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh; the new close price and precision apply only to rows bound afterwards.
     */
    public void setClosePrice(double closePrice, int precise) {
        this.mClosePrice = closePrice;
        this.mPriceBase = precise;
    }

    public void setClosePrice(double closePrice) {
        setClosePrice(closePrice, 3);
    }

    @Override
    protected ViewHolder onCreateView(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new FiveStallAdapter.ViewHolder(view);
    }

    public void setMarket(String market, int usLevel) {
        this.mMarket = market;
        this.mUsLevel = usLevel;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName, mPrice, mCount;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mPrice = itemView.findViewById(R.id.tv_price);
            mCount = itemView.findViewById(R.id.tv_count);
        }

        /**
         * The price is formatted with mPriceBase, and StockUtils colours it from the sign of price
         * minus mClosePrice.
         */
        public void bindData(BaseTickLayout.FiveStallBean data) {
            mPrice.setText(AppUtils2.formatFixed(mPriceBase, data.getPrice()));
            mCount.setText(processStallCount(data, mPriceBase));
            StockUtils.setPriceTextColor(data.getPrice() - mClosePrice, mPrice);
        }
    }
}
