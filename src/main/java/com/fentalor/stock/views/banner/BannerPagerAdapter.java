/*
 * Supplies banner pages to a ViewPager, asking a CustomBanner.BannerAdapter to create, bind and
 * size each page. When looping is on, the page count is the item count plus two. Page 0 mirrors
 * the last item and the final page mirrors the first, so the pager can wrap around. Page views are
 * cached by page position and reused, and they are detached from any old parent before being added
 * again. getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged rebuilds all
 * pages.
 */
package com.fentalor.stock.views.banner;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BannerPagerAdapter<T> extends PagerAdapter {
    private Context context;
    private CustomBanner.BannerAdapter<T> itemProvider;
    private boolean looping;
    private List<T> items;
    private CustomBanner.BannerClickListener<T> itemClickListener;
    /**
     * Keyed by pager position, not data position, so in loop mode the two mirror pages get views
     * separate from the items they copy.
     */
    private SparseArray<View> views = new SparseArray<>();

    public BannerPagerAdapter(Context context, CustomBanner.BannerAdapter<T> itemProvider, List<T> items) {
        this.context = context;
        this.itemProvider = itemProvider;
        this.looping = itemProvider.isLooping();
        this.items = items;
    }

    /**
     * With 3 items and looping on, the count is 5, and pages 0 to 4 map to data positions 2, 0, 1,
     * 2, 0.
     */
    private int getDataPosition(int position) {
        if (looping) {
            if (position == 0) {
                return items.size() - 1;
            } else if (position == getCount() - 1) {
                return 0;
            } else {
                return position - 1;
            }
        } else {
            return position;
        }
    }

    private void dispatchItemClick(int dataPosition, Object item, View itemView) {
        if (itemClickListener != null) {
            // item always comes from items in instantiateItem, so the cast back to T holds.
            itemClickListener.onPageClick(dataPosition, (T) item);
        }
    }

    public T getItem(int position) {
        // Takes a data position, not a pager position, and gives null for any index outside the
        // list.
        if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setOnItemClickListener(CustomBanner.BannerClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages even when looping, so the two mirror pages only
        // exist alongside real items.
        return items == null || items.isEmpty() ? 0 : looping ? items.size() + 2 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        int dataPosition = getDataPosition(position);
        return itemProvider.getPageWidth(dataPosition);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int dataPosition = getDataPosition(position);
        View itemView = views.get(position);
        if (itemView == null) {
            itemView = itemProvider.createView(context, dataPosition);
            views.put(position, itemView);
        }
        ViewParent parent = itemView.getParent();
        // A cached view can still be attached from an earlier instantiate, and addView rejects a
        // child that already has a parent.
        if (parent != null) {
            ((ViewGroup) parent).removeView(itemView);
        }
        final T item = items.get(dataPosition);
        itemProvider.bindView(context, itemView, dataPosition, item);
        // The listener is replaced on every bind, so a reused view reports the data position and
        // item it is bound to now.
        itemView.setOnClickListener(v -> {
            dispatchItemClick(dataPosition, item, v);
        });
        container.addView(itemView);
        return itemView;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        // Makes the pager read getCount again, switching between n and n plus 2 pages.
        notifyDataSetChanged();
    }

    public View getView(int position) {
        return views.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
