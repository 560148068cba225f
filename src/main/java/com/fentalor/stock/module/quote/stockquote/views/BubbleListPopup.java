/*
 * Shows a list of items inside a bubble-shaped popup window whose size is worked out from the item
 * count and a fixed height per item. The constructor inflates the layout and gives the
 * RecyclerView a vertical layout and a divider. It then calls the overridable hooks initItemData,
 * getItemWidth and getRealHeight to size the window. setData recomputes the height whenever the
 * list is replaced. dismiss resets the dim alpha to 1.0 when dimming is switched on and the
 * content view's context is an Activity.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.BubbleLayout;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import app.util2.UIUtil;

/**
 * A popup list in a bubble. Subclasses may change the item size (40dp x 80dp), fill mData and set the adapter of
 * mRecyclerView; the list starts with one divider decoration, at index 0.
 */
public class BubbleListPopup<T> extends PopupWindow {

    protected BubbleLayout mBubbleLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Read by getRealHeight; null is accepted and counts as an empty list.
     */
    protected List<T> mData;
    protected ItemSelectCallback<T> mCallback;
    // Dims the window behind while shown
    protected boolean mIsAlphaBack;

    public BubbleListPopup(Context context) {
        this(context, null);
    }

    public BubbleListPopup(Context context, ItemSelectCallback<T> callback) {
        super(context);
        mCallback = callback;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_recycler_view, null);
        setContentView(view);
        mBubbleLayout = view.findViewById(R.id.bubble_layout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.dividerColor)
                .sizeResId(R.dimen.divider_height)
                .build());
        // initItemData and getItemWidth run inside this constructor, before any subclass field
        // initializers, so overrides must not rely on subclass fields.
        initItemData(context);
        // A non-null transparent background together with focusable and outside-touchable lets a
        // touch outside the bubble close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        // The bubble's shadow is added on both sides: an item of 80dp and a shadow of 4px give
        // 80dp in px plus 8.
        setWidth(getItemWidth(context) + mBubbleLayout.getShadowSize() * 2);
        setHeight(getRealHeight(context));
    }

    protected int getItemHeight(Context context) {
        return UIUtil.dpToPx(40.0f);
    }

    protected int getItemWidth(Context context) {
        return UIUtil.dpToPx(80.0f);
    }

    protected void initItemData(Context context) {
        mData = new ArrayList<>();
    }

    /**
     * Only the list reference and the height change here; no adapter is notified, so a subclass
     * must refresh its own adapter, as NoticeTypePopup's override does.
     */
    public void setData(List<T> data) {
        mData = data;
        setHeight(getRealHeight(mRecyclerView.getContext()));
    }

    /**
     * Height of the whole bubble: every item plus the bubble's padding (arrow, shadow, stroke).
     */
    protected int getRealHeight(Context context) {
        // A null list leaves only the padding: 3 items of 40dp with 10px padding at top and bottom
        // give 3 × 40dp in px + 20.
        int count = mData == null ? 0 : mData.size();
        return count * getItemHeight(context) + mBubbleLayout.getPaddingTop() + mBubbleLayout.getPaddingBottom();
    }

    public void setCallback(ItemSelectCallback<T> callback) {
        mCallback = callback;
    }

    public void setAlphaBack(boolean alphaBack) {
        mIsAlphaBack = alphaBack;
    }

    @Override
    public void dismiss() {
        // Alpha 1.0 undoes the dimming of the window behind, and it is set before super.dismiss().
        // The cast is guarded because setDimAlpha takes an Activity.
        if (mIsAlphaBack && getContentView().getContext() instanceof Activity) {
            UIUtil.setDimAlpha((Activity) getContentView().getContext(), 1.0f);
        }
        super.dismiss();
    }

    /**
     * Subclasses call this with the clicked position and its item; mCallback may be null, so check
     * before calling.
     */
    public interface ItemSelectCallback<T> {
        void onItemSelected(int position, T item);
    }
}
