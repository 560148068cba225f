// Stands in for Marqueen's MarqueeView (com.gongwen.marqueen, not served): a ViewFlipper over the
// factory's item views; items slide up every flip interval, taps and page changes are reported
// with the item's data and position.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    public interface OnItemClickListener<V extends View, D> {
        void onItemClick(V view, D data, int position);
    }

    public interface OnPageChangedListener<V extends View, D> {
        void onPageChangeStart(V view, D data, int position);

        void onPageChanged(V view, D data, int position);
    }

    private MarqueeFactory<T, E> factory;
    private OnItemClickListener<T, E> itemClickListener;
    private OnPageChangedListener<T, E> pageChangedListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        in.setDuration(500);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.attach(this);
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        itemClickListener = listener;
    }

    public void setOnPageChangedListener(OnPageChangedListener<T, E> listener) {
        pageChangedListener = listener;
    }

    void refresh() {
        removeAllViews();
        List<T> views = factory.getMarqueeViews();
        for (T view : views) {
            view.setOnClickListener(v -> {
                int position = indexOfChild(v);
                if (itemClickListener != null && position >= 0) {
                    itemClickListener.onItemClick(view, factory.getData().get(position), position);
                }
            });
            addView(view);
        }
    }

    @Override
    public void showNext() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int next = (getDisplayedChild() + 1) % count;
        notifyPage(next, true);
        super.showNext();
        notifyPage(getDisplayedChild(), false);
    }

    @SuppressWarnings("unchecked")
    private void notifyPage(int position, boolean start) {
        List<E> data = factory == null ? null : factory.getData();
        if (pageChangedListener == null || data == null || position >= data.size()) {
            return;
        }
        T view = (T) getChildAt(position);
        if (start) {
            pageChangedListener.onPageChangeStart(view, data.get(position), position);
        } else {
            pageChangedListener.onPageChanged(view, data.get(position), position);
        }
    }
}
