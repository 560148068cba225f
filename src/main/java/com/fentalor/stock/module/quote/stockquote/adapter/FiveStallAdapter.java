/*
 * Builds an order-book ladder: the top half lists sell levels counting down and the bottom half
 * lists buy levels counting up, for 1, 5 or 10 levels per side. Price and volume entries arrive as
 * one flat list through setDataList and are centred in the ladder. The list is padded with "--"
 * when short, or a middle slice is taken when it is long. Each price is coloured against
 * closePrice, and the rows on either side of the middle are tinted. setBusinessNumber changes the
 * level count and redraws the ladder.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BaseTickView;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;

import app.quote.calc.QuoteTextFormatter;
import app.util2.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class FiveStallAdapter extends SimpleRecyclerAdapter<FiveStallAdapter.FiveStallViewHolder, BaseTickView.PriceTime> {
    /**
     * Expected values are 1, 5 or 10; the ladder always has two rows per level.
     */
    private int businessNumber = 5;
    /**
     * A private copy of the entries, refilled on each setDataList and emptied by clearData.
     */
    private List<BaseTickView.PriceTime> stalls = new ArrayList<>();
    private String market;
    private int marketType = 2;
    /**
     * Stays 0 until setClosePrice is called, and each price's colour is judged against it.
     */
    private double closePrice;

    public FiveStallAdapter(Context context) {
        super(context);
    }


    @SuppressLint("DefaultLocale")
    private String getPositionNumber(int position) {
        // 卖档从高到低数到 1，买档从 1 往上数，例如五挡：5 4 3 2 1 1 2 3 4 5
        String name;
        int number;
        int[] numbers = {10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
        // Rows in the upper half are sell levels. With five levels, rows 0 to 4 read
        // numbers[5..9], which gives 5 down to 1.
        if (position < getItemCount() / 2) {
            name = ResUtils.getString(R.string.sell_gears);
            if (businessNumber == 10) {
                number = numbers[position];
            } else if (businessNumber == 5) {
                number = numbers[position + 5];
            } else {
                number = numbers[9];
            }
        } else {
            name = ResUtils.getString(R.string.buy_gears);
            if (businessNumber == 10) {
                // With ten levels, row 10 reads numbers[20 - 10 - 1] = numbers[9] = 1 and row 19
                // reads numbers[0] = 10.
                number = numbers[getItemCount() - position - 1];
            } else if (businessNumber == 5) {
                // The index is 14 - position, so row 5 reads numbers[9] = 1 and row 9 reads
                // numbers[5] = 5.
                number = numbers[numbers.length + 5 - position - 1];
            } else {
                number = numbers[9];
            }
        }
        return String.format("%s%d", name, number);
    }

    /**
     * Marks the two rows that meet in the middle: rows 4 and 5 for five levels, rows 9 and 10 for
     * ten, and both rows for a single level.
     */
    private boolean isFirst(int position) {
        if (businessNumber == 1) {
            return true;
        }

        if (businessNumber == 5) {
            if (position == 4 || position == 5) {
                return true;
            }
        } else if (businessNumber == 10) {
            if (position == 9 || position == 10) {
                return true;
            }
        }
        return false;
    }

    public void clearData() {
        stalls.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        switch (businessNumber) {
            case 1:
                // 一挡
                return 2;
            case 5:
            default:
                // 五挡
                return 10;
            case 10:
                // 十挡
                return 20;
        }
    }

    @Override
    protected FiveStallViewHolder onCreateView(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_five_hand, parent, false);
        return new FiveStallViewHolder(view);
    }

    @Override
    protected void onBindView(FiveStallViewHolder holder, int position) {

        // When entries are short, p rows of padding go above the entries and the rest below. For
        // example, ten rows and six entries give p = 2: rows 2 to 7 show entries 0 to 5. With
        // seven entries p = 1, so the extra odd row of padding falls at the bottom. When entries
        // outnumber rows, the index is size / 2 + position - businessNumber, so ten entries with
        // one level fill rows 0 and 1 from entries 4 and 5.
        if (getItemCount() > stalls.size()) {
            // 数据不足时两端用 "--" 补齐
            int p = (getItemCount() - stalls.size()) / 2;
            if (position >= p && position < stalls.size() + p)
                holder.bindData(stalls.get((position - p)));
            else {
                // Padding rows also reset the price colour so they don't keep a recycled row's
                // colour.
                holder.priceView.setText("--");
                holder.priceView.setTextColor(ContextCompat.getColor(holder.priceView.getContext(), R.color.flat));
                holder.countView.setText("--");
            }
        } else if (getItemCount() == stalls.size()) {
            // 数据与挡数一致
            holder.bindData(stalls.get(position));
        } else {
            // 数据多于挡数时取中间部分
            holder.bindData(stalls.get((stalls.size() / 2) + position - businessNumber));
        }
        holder.nameView.setText(getPositionNumber(position));

        // Among the middle rows, rows 0, 4 and 9 (the last sell row for 1, 5 and 10 levels) get
        // translucent yellow, and rows 1, 5 and 10 get translucent red. Every other row gets the
        // foreground colour.
        if (isFirst(position)) {
            if (position == 0 || position == 4 || position == 9) {
                // 一、五、十挡
                holder.itemView.setBackgroundColor(Color.parseColor("#33D2AB52")); // 黄色
            } else if (position == 1 || position == 5 || position == 10) {
                // 一、五、十挡
                holder.itemView.setBackgroundColor(Color.parseColor("#33EC355A")); // 红色
            }
        } else {
            holder.itemView.setBackgroundColor(ResUtils.getColor(R.color.colorForeground));
        }
    }

    public void setMarket(String market, int marketType) {
        this.market = market;
        this.marketType = marketType;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    @Override
    public void setDataList(List<BaseTickView.PriceTime> dataList) {
        // A null list is ignored and the current entries stay. Otherwise the entries are copied
        // into stalls, so later changes to the caller's list do not show.
        if (dataList != null) {
            stalls.clear();
            stalls.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void setBusinessNumber(int businessNumber) {
        // Redraws because the row count, labels and tinted rows all depend on the level count.
        this.businessNumber = businessNumber;
        notifyDataSetChanged();
    }

    class FiveStallViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView priceView;
        TextView countView;

        public FiveStallViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            countView = itemView.findViewById(R.id.tv_count);
        }

        public void bindData(BaseTickView.PriceTime item) {
            // The price is formatted through formatFixed with 3. The count comes from the entry's
            // getTime value. The colour depends on the price minus closePrice.
            priceView.setText(AppUtils2.formatFixed(3,item.getPrice()));
            countView.setText(QuoteTextFormatter.formatCompactVolume(item.getTime()));
            StockUtils.setPriceTextColor(item.getPrice() - closePrice, priceView);
        }
    }
}
