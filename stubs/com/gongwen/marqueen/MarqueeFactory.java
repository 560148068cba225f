// Stands in for Marqueen's MarqueeFactory (com.gongwen.marqueen, not served): makes one item
// view per data entry and hands them to the MarqueeView it is set on.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    protected List<E> dataList = new ArrayList<>();
    protected List<T> viewList = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        dataList = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        viewList = new ArrayList<>();
        for (E data : dataList) {
            viewList.add(generateMarqueeItemView(data));
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    public List<E> getData() {
        return dataList;
    }

    public List<T> getMarqueeViews() {
        return viewList;
    }

    void attach(MarqueeView<T, E> view) {
        marqueeView = view;
    }
}
