/*
 * Supplies views and data to a FixItemLayout: subclasses create and bind ViewHolders, the layout
 * registers itself through attachLayout, and the notify methods rebind positions 0 to getItemCount
 * through that layout.
 */
package com.fentalor.stock.views.fixItemLayout;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.ViewHolder;

import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * FixItemLayout的适配器
 */

public abstract class FixItemAdapter<VH extends ViewHolder, T> {

    /**
     * The positions that get bound come from getItemCount, which subclasses supply; this list is
     * read only by getItems and getItem.
     */
    protected List<T> items = new ArrayList<>();
    protected Context context ;
    public FixItemAdapter(Context context) {
        this.context = context;
    }

    private FixItemLayout layout;

    public abstract VH createViewHolder(@NonNull ViewGroup parent);

    public abstract int getItemCount();

    public abstract void bindViewHolder(VH holder, int position, Object payload);

    private void refreshLayout() {
        layout.bindRange(0, getItemCount());
    }
    private void refreshLayoutWithPayload(Object payload) {
        layout.bindRangeWithPayload(0, getItemCount(), payload);
    }

    public List<T> getItems(){
        return items;
    }
    /**
     * Out-of-range positions, including negative ones, return null instead of throwing.
     */
    public T getItem(int position){
        if (position>=0&&position<items.size()){
            return items.get(position);
        }
        return null;
    }
    /**
     * 数据内容有变化
     */
    public final void notifyDataChanged() {
        // The rebind runs inside postMain rather than directly in this call, and it needs
        // attachLayout to have been called first.
        SingleManager.getHandlerTools().postMain(() -> refreshLayout());
    }

    /**
     * 数据内容有变化，带载荷刷新
     */
    public final void notifyDataChangedWithPayload(Object payload) {
        SingleManager.getHandlerTools().postMain(() -> refreshLayoutWithPayload(payload));
    }
    /**
     * 绑定布局
     * @param layout FixItemLayout
     */
    protected final void attachLayout(FixItemLayout layout){
        this.layout = layout;
    }

    /**
     * A null list is ignored; otherwise the given list itself replaces items and a refresh is
     * posted.
     */
    public  void setItems(List<T> items){
        if (items!=null){
            this.items = items;
            notifyDataChanged();
        }
    }
}
