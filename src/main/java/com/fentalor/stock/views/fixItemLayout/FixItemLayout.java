/*
 * Shows a vertical stack of adapter-built rows, without scrolling or recycling. setAdapter
 * attaches the adapter and binds all its items, and later refreshes from the adapter call
 * bindRange. Holders are kept in the same order as the child views and item positions, are only
 * ever added, and surplus ones are hidden rather than removed.
 */
package com.fentalor.stock.views.fixItemLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ui.ViewHolder;

import com.brirotix.support.skin.widget.SkinCompatLinearLayout;

import java.util.ArrayList;

/**
 * 由适配器提供条目的纵向布局
 */

public class FixItemLayout extends SkinCompatLinearLayout {

    /**
     * 条目的适配器
     */
    private FixItemAdapter adapter;

    //ViewHolder的列表
    private ArrayList<ViewHolder> holders = new ArrayList<>();

    public FixItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 根据指定的范围绑定数据
     *
     * @param start 起始位置
     * @param end   结束位置（不含）
     */
    protected void bindRange(int start, int end) {
        bindRangeWithPayload(start, end, null);
    }

    /**
     * 根据指定的范围绑定数据,带载荷
     *
     * @param start   起始位置
     * @param end     结束位置（不含）
     * @param payload 传给适配器的载荷
     */
    protected void bindRangeWithPayload(int start, int end, Object payload) {
        // Example: with 5 holders and 3 items, the else branch binds holders 0 to 2 and sets 3 and
        // 4 to GONE; moving to 6 items later shows and binds all 5 again and creates one more.
        if (adapter.getItemCount() >= holders.size()) {
            //当数据量不少于ViewHolder的数量时，不足的ViewHolder新建
            for (int i = start; i < end; i++) {
                if (i < holders.size()) {
                    holders.get(i).view.setVisibility(View.VISIBLE);
                    adapter.bindViewHolder(holders.get(i), i, payload);
                } else {
                    // New holders are appended, so holders.get(i) below returns the new one only
                    // when i equals the old size; start must therefore not skip past the existing
                    // holders.
                    ViewHolder holder = adapter.createViewHolder(this);
                    addView(holder.view);
                    holders.add(holder);
                    adapter.bindViewHolder(holders.get(i), i, payload);
                }
            }
        } else {
            //当数据量小于ViewHolder的数量时，多余的隐藏掉
            for (int i = 0; i < holders.size(); i++) {
                if (i < adapter.getItemCount()) {
                    holders.get(i).view.setVisibility(View.VISIBLE);
                    adapter.bindViewHolder(holders.get(i), i, payload);
                } else {
                    // GONE rather than INVISIBLE, so hidden rows take up no space in the vertical
                    // layout.
                    holders.get(i).view.setVisibility(View.GONE);
                }
            }
        }
    }

    public FixItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FixItemAdapter adapter) {
        this.adapter = adapter;
        // The adapter is attached before the first bind so that its later notify calls reach this
        // layout.
        adapter.attachLayout(this);

        bindRange(0, this.adapter.getItemCount());
    }
}
