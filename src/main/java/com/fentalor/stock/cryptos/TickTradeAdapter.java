/*
 * Feeds a RecyclerView of trade ticks, each row showing time, price, volume and a direction icon.
 * Incoming ticks are merged into a TreeMap keyed by TickData.getKey(), which drops duplicate keys
 * and keeps ticks sorted by time and then sequence. setDataList and both add methods rebuild the
 * shown list mDataList from the map's values. The add methods use DiffUtil against the old list,
 * while setDataList replaces the list outright and may first discard the stored ticks. Each row
 * colours its price against a reference close chosen from the tick time and market, and colours
 * its volume by trade direction.
 */
package com.fentalor.stock.cryptos;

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
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.util2.AppUtils2;
import util.DateUtils;

public class TickTradeAdapter extends SimpleRecyclerAdapter<TickTradeAdapter.ViewHolder, TickData> {
    /**
     * Holds every merged tick. setDataList and the add methods rebuild mDataList from its values.
     */
    protected TreeMap<String, TickData> mStockDataTreeMap;
    public static final String TAG = "TickTradeAdapter";
    /**
     * Passed to the price formatter; it can be changed with setPriceBase or with the int overload
     * of setClosePrice.
     */
    private int mPriceBase = 3;
    private boolean mIsShowingDirection;
    /**
     * Reference closes used by getClosePrice: mPClosePrice for regular sessions and non-US
     * markets, mClosePrice for US ticks outside those hours.
     */
    private double mPClosePrice;
    private String mMarket;

    private Integer mMarketStatus;
    private double mClosePrice;

    private int mRiseColor;
    private int mFallColor;
    private int mFlatColor;

    private Drawable mRiseDrawable;
    private Drawable mFallDrawable;
    private Drawable mFlatDrawable;

    protected void initTreeMap() {
        // Keys are split on "-" and both parts are compared as numbers, so "1000-2" sorts before
        // "1000-10", which plain string order would reverse. Each key needs two numeric parts, or
        // Long.valueOf throws.
        mStockDataTreeMap = new TreeMap<>((o1, o2) -> {
            String[] sp1 = o1.split("-");
            String[] sp2 = o2.split("-");
            long time1 = Long.valueOf(sp1[0]);
            long time2 = Long.valueOf(sp2[0]);

            if (time1 != time2) {
                return (int) (time1 - time2);
            } else {
                long code1 = Long.valueOf(sp1[1]);
                long code2 = Long.valueOf(sp2[1]);
                return (int) (code1 - code2);
            }
        });
    }

    @Override
    protected TickTradeAdapter.ViewHolder onCreateView(@NonNull ViewGroup parent) {
        AppLogger.logDebug(TAG, "onCreateView");
        final View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new TickTradeAdapter.ViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_five_hand;
    }

    @Override
    protected void onBindView(TickTradeAdapter.ViewHolder holder, int position) {
        AppLogger.logDebug(TAG, "onBindView");
        TickData stockDataSimple = mDataList.get(position);
        holder.bindData(stockDataSimple, position);
    }

    public TickTradeAdapter(Context context) {
        super(context);
        initTreeMap();

        mRiseColor = StockUtils.getRiseColor();
        mFallColor = StockUtils.getFallColor();
        mFlatColor = ContextCompat.getColor(mContext, R.color.flat);

        int riseColor = R.drawable.ic_tick_rise_red;
        int fallColor = R.drawable.ic_tick_fall_green;

        // A line colour setting of 2 swaps the icons, so rising trades get the green arrow and
        // falling ones the red.
        if (SingleManager.getUserInfo().getLineColorHk() == 2) {
            riseColor = R.drawable.ic_tick_rise_green;
            fallColor = R.drawable.ic_tick_fall_red;
        }

        mRiseDrawable = ResUtils.getDrawable(riseColor);
        mFallDrawable = ResUtils.getDrawable(fallColor);
        // getFlatDrawable runs during construction, so a subclass override must not rely on that
        // subclass's own fields.
        mFlatDrawable = getFlatDrawable();
    }

    protected Drawable getFlatDrawable() {
        return ResUtils.getDrawable(R.drawable.ic_tick_flat);
    }

    @Override
    public void setDataList(List<TickData> dataList) {
        if (dataList == null) {
            return;
        }

        // The newest stored tick is the map's last entry. For a non-empty batch, the later of its
        // first and last ticks is taken, so either sort order works, and stored data older than
        // that tick is discarded before merging. For an empty batch, the stored ticks are kept
        // only if DateUtils.isToday accepts the newest one.
        if (mStockDataTreeMap.size() > 0) {
            TickData data = mStockDataTreeMap.lastEntry().getValue();
            if (dataList.size() > 0) {
                TickData data1 = dataList.get(0);
                TickData data2 = dataList.get(dataList.size() - 1);
                TickData searchData = data1.getTime() < data2.getTime() ? data2 : data1; //如果1更小，则为data2
                if (data.getTime() < searchData.getTime()) {
                    mStockDataTreeMap.clear();
                }
            } else {
                if (!DateUtils.isToday(data.getTime())) {
                    mStockDataTreeMap.clear();
                }
            }
        }

        // A tick whose key already exists overwrites the stored one instead of adding a row.
        for (TickData tickData : dataList) {
            mStockDataTreeMap.put(tickData.getKey(), tickData);
        }

        super.setDataList(new ArrayList<>(mStockDataTreeMap.values()));
        notifyDataSetChanged();
    }

    public void setClosePrice(double pClosePrice, double closePrice) {
        setPClosePrice(pClosePrice);
        mClosePrice = closePrice;
    }

    /**
     * Maps the last row's direction to 1 for a rise (direct 1), -1 for a fall (direct 2) and 0
     * otherwise; the list must not be empty.
     */
    public double getAnimDirection() {
        List<TickData> list = mDataList;
        TickData data = list.get(list.size() - 1);
        if (data.getDirect() == 1) {
            return 1.0f;
        } else if (data.getDirect() == 2) {
            return -1.0f;
        }
        return 0.0f;
    }

    /**
     * Older ticks are stored in the map and inserted at the top of the shown list as given,
     * without re-sorting. Nothing happens, not even the map update, while mDataList is null.
     */
    public void addHeaderDataList(List<TickData> dataList) {
        List<TickData> list = mDataList;
        if (list != null) {
            for (TickData tickData : dataList) {
                mStockDataTreeMap.put(tickData.getKey(), tickData);
            }
            list.addAll(0, dataList);
            notifyDataSetChanged();
        }
    }


    @Override
    public void addDataList(List<TickData> dataList) {
        if (dataList == null) {
            return;
        }
        for (TickData tickData : dataList) {
            mStockDataTreeMap.put(tickData.getKey(), tickData);
        }
        List<TickData> newList = new ArrayList<>(mStockDataTreeMap.values());
        // The diff is taken against the current mDataList, so it must run before that list is
        // cleared and refilled in place.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TickDiffCallBack(mDataList, newList));
        result.dispatchUpdatesTo(TickTradeAdapter.this);
        mDataList.clear();
        mDataList.addAll(newList);
    }

    public void addDataListAutoScroll(List<TickData> dataList, Consumer<Integer> unReadCallBack) {
        if (dataList == null) {
            return;
        }
        for (TickData tickData : dataList) {
            mStockDataTreeMap.put(tickData.getKey(), tickData);
        }
        List<TickData> newList = new ArrayList<>(mStockDataTreeMap.values());
        // Only new keys enlarge the map, so this counts fresh rows: 50 shown rows plus a batch of
        // 5 in which 2 keys already exist gives 53 - 50 = 3. The caller receives the count before
        // the updates are dispatched.
        int insertCount = newList.size() - mDataList.size();
        unReadCallBack.accept(insertCount);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TickDiffCallBack(mDataList, newList));
        result.dispatchUpdatesTo(TickTradeAdapter.this);
        mDataList.clear();
        mDataList.addAll(newList);
    }

    /**
     * Clears only the map. The shown rows stay until the next setDataList or addDataList rebuilds
     * them from the emptied map.
     */
    public void clearData() {
        mStockDataTreeMap.clear();
    }

    public void setShowingDirection(boolean showingDirection) {
        mIsShowingDirection = showingDirection;
    }

    /**
     * With an int second argument Java picks this overload, which sets the price base; a double
     * argument picks the overload that sets mClosePrice.
     */
    public void setClosePrice(double pClosePrice, int priceBase) {
        setPClosePrice(pClosePrice);
        setPriceBase(priceBase);
    }

    public void setPClosePrice(double pClosePrice) {
        mPClosePrice = pClosePrice;
    }

    public void setPriceBase(int priceBase) {
        this.mPriceBase = priceBase;
    }

    public void setMarket(String market) {
        mMarket = market;
    }

    public void setMarketStatus(Integer marketStatus) {
        mMarketStatus = marketStatus;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTime;
        TextView mPrice;
        TextView mCount;
        ImageView mDirection;

        public ViewHolder(View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.tv_name);
            mPrice = itemView.findViewById(R.id.tv_price);
            mCount = itemView.findViewById(R.id.tv_count);
            mDirection = itemView.findViewById(R.id.iv_direction);
            // Read once per holder, so holders created before setShowingDirection keep their old
            // visibility.
            mDirection.setVisibility(mIsShowingDirection ? View.VISIBLE : View.GONE);
        }

        private double getClosePrice(TickData item) {
            // Extracts an HHmm value: dividing by 100000 drops the last five digits and % 10000
            // keeps the next four, so a time ending in 143522000 gives 1435.
            long time = item.getTime() / 100000 % 10000;
            if (Stock.isUSStock(mMarket)) {
                // US ticks from 930 to 1600 inclusive compare against mPClosePrice. Ticks from 400
                // up to 929 use mClosePrice only when QuoteExtKt.isSimplePreHours is true, and
                // otherwise mPClosePrice. All other US times, such as 1700, use mClosePrice.
                if (time >= 930 && time <= 1600) {
                    return mPClosePrice;
                }
                //处理盘前,盘后
                if (time >= 400 && time < 930) {
                    return QuoteExtKt.isSimplePreHours(mMarket, mMarketStatus) ? mClosePrice : mPClosePrice;
                }
                return mClosePrice;
            }
            return mPClosePrice;
        }

        public void bindData(TickData item, int pos) {

            mTime.setText(DateUtils2.formatTime17(Long.valueOf(item.getTime()), R.string.format_HH_MM));
            mPrice.setText(processTickPrice(item, mPriceBase));
            if (item.getVolume() == 0) {
                mCount.setText("--");
            } else {
                mCount.setText(processTickVolume(item, mPriceBase));
            }
            // The price colour comes from the price minus the reference close picked for this
            // tick.
            StockUtils.setPriceTextColor(item.getPrice() - getClosePrice(item), mPrice);
            // Direct 1 is a rising trade and 2 a falling one; any other value uses the flat colour
            // and icon.
            if (item.getDirect() == 1) {
                mCount.setTextColor(mRiseColor);
                mDirection.setImageDrawable(mRiseDrawable);
            } else if (item.getDirect() == 2) {
                mCount.setTextColor(mFallColor);
                mDirection.setImageDrawable(mFallDrawable);
            } else {
                mCount.setTextColor(mFlatColor);
                mDirection.setImageDrawable(mFlatDrawable);
            }
        }
    }

    protected String processTickPrice(TickData item, int basePrice) {
        return AppUtils2.formatOrDash(basePrice, item.getPrice());
    }

    /**
     * basePrice is unused here. The volume goes to QuoteUtil.formatWithUnit, and a null tick gives
     * "--".
     */
    protected String processTickVolume(TickData item, int basePrice) {
        if (item == null){
            return "--";
        }
        return QuoteUtil.formatWithUnit(item.getVolume());
    }

    /**
     * Tells DiffUtil how to match tick rows; a null list counts as size 0.
     */
    public static class TickDiffCallBack extends DiffUtil.Callback {

        private List<TickData> mOldDatas, mNewDatas;

        public TickDiffCallBack(List<TickData> oldDatas, List<TickData> newDatas) {
            mOldDatas = oldDatas;
            mNewDatas = newDatas;
        }

        //旧数据的大小
        @Override
        public int getOldListSize() {
            return mOldDatas != null ? mOldDatas.size() : 0;
        }

        //新数据的大小
        @Override
        public int getNewListSize() {
            return mNewDatas != null ? mNewDatas.size() : 0;
        }

        //时间和序号都相同即为同一条数据
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            boolean areHS;
            TickData oldItem = mOldDatas.get(oldItemPosition);
            TickData newItem = mNewDatas.get(newItemPosition);
            areHS = oldItem.getTime() == newItem.getTime() && oldItem.getSeqId() == newItem.getSeqId();
            return areHS;
        }

        /**
         * Two rows matched by time and sequence still rebind when their price, volume or direction
         * changed.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            TickData oldItem = mOldDatas.get(oldItemPosition);
            TickData newItem = mNewDatas.get(newItemPosition);
            if (oldItem.getTime() != newItem.getTime()) {
                return false;
            }
            if (oldItem.getSeqId() != newItem.getSeqId()) {
                return false;
            }
            if (oldItem.getPrice() != newItem.getPrice()) {
                return false;
            }
            if (oldItem.getVolume() != newItem.getVolume()) {
                return false;
            }
            if (oldItem.getDirect() != newItem.getDirect()) {
                return false;
            }
            return true;
        }
    }
}
