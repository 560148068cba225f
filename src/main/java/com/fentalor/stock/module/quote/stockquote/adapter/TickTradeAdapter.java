/*
 * Shows a time-and-sales list of ticks, keeping every tick in a TreeMap keyed by
 * TickData.getKey(), so duplicate keys replace each other and the list stays sorted by the numeric
 * parts of the key. setDataList rebuilds the list wholesale and may first discard stored ticks,
 * while addDataList and addDataListAutoScroll merge incremental ticks and animate the change with
 * DiffUtil. Each row colors its price against a reference close chosen by market and time of day,
 * and colors the volume and icon by the tick's direction. The setters for close prices, market,
 * status and price base must run before rows bind, and setShowingDirection before holders are
 * created.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.quote.format.QuoteTextUtil;

import util.DateUtils;

import app.util2.AppUtils2;

import app.quote.calc.QuoteTextFormatter;

public class TickTradeAdapter extends SimpleRecyclerAdapter<TickTradeAdapter.TickViewHolder, TickData> {

    private Integer marketStatus;
    /**
     * Passed as the first argument to AppUtils2.formatOrDash for every tick price.
     */
    private int priceBase = 3;
    private double pClosePrice;
    private int riseColor;
    private int fallColor;
    private int flatColor;
    private Drawable riseDrawable;
    private Drawable fallDrawable;
    private Drawable flatDrawable;
    private boolean showingDirection;
    private double closePrice;
    private String market;
    /**
     * Holds every tick shown. mDataList is always rebuilt from its values, so the map, not the
     * list, decides order and uniqueness.
     */
    protected TreeMap<String, TickData> treeMap;

    class TickViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView priceView;
        TextView countView;
        ImageView directionView;


        public TickViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.tv_name);
            priceView = view.findViewById(R.id.tv_price);
            countView = view.findViewById(R.id.tv_count);
            directionView = view.findViewById(R.id.iv_direction);

            // Read only when the holder is created, so a later setShowingDirection call does not
            // change holders that already exist.
            directionView.setVisibility(showingDirection ? View.VISIBLE : View.GONE);
        }

        /**
         * 传递时间获取昨日收盘
         */
        private double getClosePrice(TickData tickData) {
            // Drops the last five digits and keeps the next four as hour and minute. For example,
            // a time ending in 094530123 gives 945.
            long hhmm = (tickData.getTime() / 100000 % 10000);
            // Non-US markets always compare against pClosePrice. For US stocks, 930 to 1600 uses
            // pClosePrice, 400 to 929 uses closePrice only under status 31, and everything else
            // uses closePrice.
            if (Stock.isUSStock(market)) {
                if (hhmm >= 930 && hhmm <= 1600) {
                    return pClosePrice;
                } else if (hhmm >= 400 && hhmm < 930) {
                    if (QuoteTextUtil.isUSStockInStatus31(market, marketStatus)) {
                        return closePrice;
                    } else {
                        return pClosePrice;
                    }
                } else if (hhmm >= 1600 || hhmm < 400) {
                    return closePrice;
                }
            }
            return pClosePrice;
        }

        public void bindData(TickData data, int position) {
            nameView.setText(DateUtils.formatHourMinute(data.getTime()));
            priceView.setText(AppUtils2.formatOrDash(priceBase, data.getPrice()));

            // Zero volume shows a dash instead of a formatted count.
            if (data.getVolume() == 0) {
                countView.setText("--");
            } else {
                countView.setText(QuoteTextFormatter.formatCompactVolume(data.getVolume()));
            }

            // Only the sign of price minus the chosen close matters for the price color.
            StockUtils.setPriceTextColor(data.getPrice() - getClosePrice(data), priceView);

            // Direct 1 is treated as rise and 2 as fall; any other value gets the flat color and
            // icon.
            if (data.getDirect() == 1) {
                countView.setTextColor(riseColor);
                directionView.setImageDrawable(riseDrawable);
            } else if (data.getDirect() == 2) {
                countView.setTextColor(fallColor);
                directionView.setImageDrawable(fallDrawable);
            } else {
                countView.setTextColor(flatColor);
                directionView.setImageDrawable(flatDrawable);
            }
        }

    }

    public TickTradeAdapter(Context context) {
        super(context);
        // Must run before any data arrives, since every data method writes into treeMap.
        initTreeMap();

        int handColorType = SingleManager.getUserInfo().getLineColorHk();
        // A line-color setting of 2 swaps the icons to green rise and red fall; any other value
        // gives red rise and green fall.
        int upResId = handColorType == 2 ? R.drawable.ic_tick_rise_green : R.drawable.ic_tick_rise_red;
        int downResId = handColorType == 2 ? R.drawable.ic_tick_fall_red : R.drawable.ic_tick_fall_green;


        riseColor = StockUtils.getRiseColor();
        riseDrawable = ResUtils.getDrawable(upResId);
        fallColor = StockUtils.getFallColor();
        fallDrawable = ResUtils.getDrawable(downResId);

        flatColor = ContextCompat.getColor(mContext, R.color.flat);
        flatDrawable = ResUtils.getDrawable(R.drawable.ic_tick_flat);
    }

    /**
     * Merges the ticks into the map, then diffs the old list against the map's sorted values. The
     * callback holds mDataList itself, so the diff must be computed before mDataList is cleared
     * and refilled. A null list is ignored.
     */
    @Override
    public void addDataList(List<TickData> dataList) {
        if (dataList != null) {
            for (TickData x : dataList) {
                treeMap.put(x.getKey(), x);
            }

            List<TickData> newDatas = new ArrayList<>(treeMap.values());
            TickDiffCallBack callBack = new TickDiffCallBack(mDataList, newDatas);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callBack);
            diffResult.dispatchUpdatesTo(this);
            mDataList.clear();
            mDataList.addAll(newDatas);
        }
    }

    public void addDataListAutoScroll(List<TickData> dataList,Consumer<Integer> integerConsumer) {
        if (dataList != null) {
            for (TickData x : dataList) {
                treeMap.put(x.getKey(), x);
            }

            List<TickData> newDatas = new ArrayList<>(treeMap.values());
            // Reports how many entries were added, before the diff is applied. For example, 20
            // existing ticks plus 3 new keys and 1 repeated key gives 3, because the repeated key
            // only replaces its entry.
            integerConsumer.accept(newDatas.size() - mDataList.size());
            TickDiffCallBack callBack = new TickDiffCallBack(mDataList, newDatas);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callBack);
            diffResult.dispatchUpdatesTo(this);
            mDataList.clear();
            mDataList.addAll(newDatas);
        }
    }

    /**
     * Empties only the key map. The displayed list stays until the next setDataList or addDataList
     * rebuilds it from the map.
     */
    public void clearData() {
        treeMap.clear();
    }


    @Override
    protected TickViewHolder onCreateView(@NonNull ViewGroup parent) {
        AppLogger.logDebug("TickTradeAdapter","onCreateView");
        return new TickViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_five_hand, parent, false));
    }

    /**
     * Expects a non-empty list and reads its last, greatest-key tick. Returns 1 for rise, -1 for
     * fall and 0 otherwise.
     */
    public double getAnimDirection() {
        TickData latestData = this.mDataList.get(this.mDataList.size() - 1);
        if (latestData.getDirect() == 1) {
            return 1.0;
        } else {
            return latestData.getDirect() == 2 ? -1.0 : 0.0;
        }
    }

    protected void initTreeMap() {
        // Orders keys numerically by the part before '-', then by the part after it
        this.treeMap = new TreeMap<>((o1, o2) -> {
            String[] keyValues1 = o1.split("-");
            String[] keyValues2 = o2.split("-");
            long seq1 = Long.valueOf(keyValues1[0]);
            long seq2 = Long.valueOf(keyValues2[0]);
            // For example, "12-3" sorts before "12-10" because 3 minus 10 is negative, unlike
            // plain string order. A key without '-' or with non-numeric parts throws when
            // compared.
            return (int) (seq1 != seq2 ? seq1 - seq2
                    : Long.valueOf(keyValues1[1]).longValue() - Long.valueOf(keyValues2[1]).longValue());
        });
    }

    public void setClosePrice(double pClosePrice, double closePrice) {
        this.setPClosePrice(pClosePrice);
        this.closePrice = closePrice;
    }

    @Override
    public void setDataList(List<TickData> dataList) {
        // A null list leaves everything unchanged, unlike an empty list, which may still clear
        // stale ticks below.
        if (dataList == null) {
            return;
        }
        if (this.treeMap.size() > 0) {
            TickData curTick = this.treeMap.lastEntry().getValue();
            TickData curData;
            TickData maxTick;
            if (dataList.size() > 0) {
                // Whichever of the first and last incoming ticks has the later time is taken, so
                // the incoming list may be in either order.
                maxTick = dataList.get(0);
                TickData lastItem = dataList.get(dataList.size() - 1);
                if (maxTick.getTime() < lastItem.getTime()) {
                    maxTick = lastItem;
                }

                curData = maxTick;
                // If the stored newest tick is older than the incoming latest, the stored ticks
                // are discarded and the incoming set replaces them.
                if (curTick.getTime() < curData.getTime()) {
                    this.treeMap.clear();
                }
            } else if(!DateUtils.isToday(curTick.getTime())) {
                this.treeMap.clear();
            }
        }

        for (TickData x : dataList) {
            this.treeMap.put(x.getKey(), x);
        }
        // Unlike addDataList, this replaces the list without diffing and refreshes every row.
        super.setDataList((List) (new ArrayList(this.treeMap.values())));
        notifyDataSetChanged();
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketStatus(Integer marketStatus) {
        this.marketStatus = marketStatus;
    }

    public void setPClosePrice(double pClosePrice) {
        this.pClosePrice = pClosePrice;
    }

    public void setPriceBase(int priceBase) {
        this.priceBase = priceBase;
    }

    public void setShowingDirection(boolean show) {
        this.showingDirection = show;
    }

    @Override
    protected void onBindView(TickViewHolder holder, int position) {
        AppLogger.logDebug("TickTradeAdapter","onBindView");
        holder.bindData(this.mDataList.get(position), position);
    }

    public static class TickDiffCallBack extends DiffUtil.Callback {
        private List<TickData> newList;
        private List<TickData> oldList;

        public TickDiffCallBack(List<TickData> oldList, List<TickData> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            TickData oldData = this.oldList.get(oldItemPosition);
            TickData newData = this.newList.get(newItemPosition);
            // Contents match only when time, sequence id, price, volume and direction all match;
            // DiffUtil asks this only for items that areItemsTheSame already paired.
            if (oldData.getTime() != newData.getTime()) {
                return false;
            }
            if (oldData.getSeqId() != newData.getSeqId()) {
                return false;
            }
            if (oldData.getPrice() != newData.getPrice()) {
                return false;
            }
            if (oldData.getVolume() != newData.getVolume()) {
                return false;
            }
            if (oldData.getDirect() != newData.getDirect()) {
                return false;
            }
            return true;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            TickData oldData = oldList.get(oldItemPosition);
            TickData newData = newList.get(newItemPosition);
            // Time and sequence id together identify a tick across updates.
            if (oldData.getTime() != newData.getTime() || oldData.getSeqId() != newData.getSeqId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getNewListSize() {
            // A null list counts as empty.
            return newList != null ? newList.size() : 0;
        }

        @Override
        public int getOldListSize() {
            return oldList != null ? oldList.size() : 0;
        }


    }

}
