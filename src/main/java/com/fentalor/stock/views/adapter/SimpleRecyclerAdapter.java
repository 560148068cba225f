/*
 * Base RecyclerView adapter that owns a data list and an optional click listener.
 * onCreateViewHolder and onBindViewHolder are final and forward to onCreateView and onBindView,
 * which subclasses implement. When a listener is set, each bind subscribes to clicks on the item
 * view and lets only the first click in any 500 ms window reach the listener with the bound
 * position and item. setDataList replaces the contents and addDataList appends; both ignore null
 * and refresh the whole list.
 */
package com.fentalor.stock.views.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;
import kotlin.Unit;

public abstract class SimpleRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    private static final String TAG = "SimpleRecyclerAdapter";
    protected OnItemClickListener<T> mClickListener;

    protected List<T> mDataList = new ArrayList<>();
    protected Context mContext;

    public SimpleRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The given list becomes the backing list itself, so setDataList and addDataList later clear
     * and append to that same list.
     */
    public SimpleRecyclerAdapter(Context context, List<T> dataList) {
        this(context);
        this.mDataList = dataList;
    }

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    public void setDataList(List<T> dataList) {
        if (dataList != null) {
            // Copies into the existing list rather than swapping the reference, so a list obtained
            // from getDataList stays current.
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void addDataList(List<T> addDataList) {
        if (addDataList != null) {
            this.mDataList.addAll(addDataList);
            notifyDataSetChanged();
        }
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * An out-of-range index is logged and gives null instead of throwing; for example, index 5 on
     * a 3-item list returns null.
     */
    public T getItemPosition(int index) {
        T item = null;
        try {
            item = mDataList.get(index);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
        return item;
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateView(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        if (mClickListener != null) {
            RxView.clicks(holder.itemView)        //设置500毫秒内只响应一次点击事件
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new NextObserver<Unit>() {
                        @Override
                        public void onNext(Unit unit) {
                            super.onNext(unit);
                            // position is the one captured at bind time; if the list has since
                            // shrunk below it, the listener gets a null item.
                            T item = position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
                            mClickListener.onItemClick(position, item);
                        }
                    });
        }

        onBindView(holder, position);
    }


    /**
     * Ignores viewType and uses the single-argument factory; subclasses with several view types
     * override this.
     */
    protected VH onCreateView(@NonNull ViewGroup parent, int viewType) {
        return onCreateView(parent);
    }

    protected abstract VH onCreateView(@NonNull ViewGroup parent);


    protected abstract void onBindView(VH holder, int position);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mClickListener = listener;

    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
