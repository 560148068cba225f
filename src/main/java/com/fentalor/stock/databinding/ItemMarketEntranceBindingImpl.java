/*
 * Binds a MarketEntrancePage and a market string onto the five TextViews of the market-entrance
 * item. The setters store a value, set a dirty bit in mDirtyFlags under synchronized(this), notify
 * property listeners and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views the bits cover. The page supplies each view's text, top drawable and
 * click listener through ModuleEntrancePageKt lookups by index 0 to 4, while the market alone
 * decides whether the fifth view is shown.
 */
package com.fentalor.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fentalor.stock.bean.market.MarketEntrancePage;
import com.fentalor.stock.module.quote.market.adapter.ModuleEntrancePageKt;
import com.fentalor.stock.utils.DrawableBindings;

public class ItemMarketEntranceBindingImpl extends ItemMarketEntranceBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-to-slot table for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1: data changed, 0x2: market changed, 0x4: everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ItemMarketEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root LinearLayout and slots 1 to 5 are
        // the five TextViews, handed to the super constructor in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMarketEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with every part marked stale, so the first bind pass fills both the
        // text/drawable/listener group and the fifth view's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = data, 5 = market
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((MarketEntrancePage) variable);
        }
        else if (5 == variableId) {
            setMarket((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MarketEntrancePage Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMarket(@Nullable String Market) {
        this.mMarket = Market;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketEntrancePage data = mData;
        String market = mMarket;
        String dataItemNameEntrancePageItem0 = null;
        View.OnClickListener marketEntrancePageItem1ItemClickListenerData = null;
        int marketEntrancePageItem4ItemIdData = 0;
        String dataItemNameEntrancePageItem3 = null;
        int marketEntrancePageItem3ItemIdData = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMarket = false;
        View.OnClickListener marketEntrancePageItem2ItemClickListenerData = null;
        int marketEntrancePageItem2ItemIdData = 0;
        String dataItemNameEntrancePageItem4 = null;
        View.OnClickListener marketEntrancePageItem4ItemClickListenerData = null;
        int androidxDatabindingViewDataBindingSafeUnboxMarketEviInt0 = 0;
        String dataItemNameEntrancePageItem2 = null;
        View.OnClickListener marketEntrancePageItem0ItemClickListenerData = null;
        int marketEntrancePageItem1ItemIdData = 0;
        String dataItemNameEntrancePageItem1 = null;
        int marketEntrancePageItem0ItemIdData = 0;
        View.OnClickListener marketEntrancePageItem3ItemClickListenerData = null;

        // Mask 0x5 means the data changed or everything was invalidated. Each slot index 0 to 4
        // yields a name, a click listener and an int id from the page; slot 2, for example, feeds
        // thirdText.
        if ((dirtyFlags & 0x5L) != 0) {
                    dataItemNameEntrancePageItem2 = ModuleEntrancePageKt.getItemName(data, 2);
                    marketEntrancePageItem0ItemClickListenerData = ModuleEntrancePageKt.getItemClickListener(data, 0);
                    marketEntrancePageItem4ItemIdData = ModuleEntrancePageKt.getItemId(data, 4);
                    dataItemNameEntrancePageItem3 = ModuleEntrancePageKt.getItemName(data, 3);
                    marketEntrancePageItem3ItemIdData = ModuleEntrancePageKt.getItemId(data, 3);
                    marketEntrancePageItem1ItemClickListenerData = ModuleEntrancePageKt.getItemClickListener(data, 1);
                    marketEntrancePageItem1ItemIdData = ModuleEntrancePageKt.getItemId(data, 1);
                    dataItemNameEntrancePageItem0 = ModuleEntrancePageKt.getItemName(data, 0);
                    marketEntrancePageItem2ItemIdData = ModuleEntrancePageKt.getItemId(data, 2);
                    dataItemNameEntrancePageItem4 = ModuleEntrancePageKt.getItemName(data, 4);
                    marketEntrancePageItem2ItemClickListenerData = ModuleEntrancePageKt.getItemClickListener(data, 2);
                    marketEntrancePageItem0ItemIdData = ModuleEntrancePageKt.getItemId(data, 0);
                    marketEntrancePageItem4ItemClickListenerData = ModuleEntrancePageKt.getItemClickListener(data, 4);
                    dataItemNameEntrancePageItem1 = ModuleEntrancePageKt.getItemName(data, 1);
                    marketEntrancePageItem3ItemClickListenerData = ModuleEntrancePageKt.getItemClickListener(data, 3);
        }
        // Mask 0x6 means the market changed or everything was invalidated. "us".equals(market) is
        // false for null, so "us" gives 8 (View.GONE), while any other value, or null, gives 0
        // (View.VISIBLE).
        if ((dirtyFlags & 0x6L) != 0) {

                    // read "us".equals(market)
                    androidxDatabindingViewDataBindingSafeUnboxMarket = "us".equals(market);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMarket) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // the fifth entry is hidden (GONE) for the US market
                    androidxDatabindingViewDataBindingSafeUnboxMarketEviInt0 = ((androidxDatabindingViewDataBindingSafeUnboxMarket) ? (8) : (0));
        }
        // Applies each slot to its TextView: the text from the name, the top drawable from the id
        // through DrawableBindings.bindDrawableTop, and the click listener.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, dataItemNameEntrancePageItem0);
            this.firstText.setOnClickListener(marketEntrancePageItem0ItemClickListenerData);
            DrawableBindings.bindDrawableTop(this.firstText, marketEntrancePageItem0ItemIdData);
            TextViewBindingAdapter.setText(this.secondText, dataItemNameEntrancePageItem1);
            DrawableBindings.bindDrawableTop(this.secondText, marketEntrancePageItem1ItemIdData);
            this.secondText.setOnClickListener(marketEntrancePageItem1ItemClickListenerData);
            TextViewBindingAdapter.setText(this.thirdText, dataItemNameEntrancePageItem2);
            DrawableBindings.bindDrawableTop(this.thirdText, marketEntrancePageItem2ItemIdData);
            this.thirdText.setOnClickListener(marketEntrancePageItem2ItemClickListenerData);
            TextViewBindingAdapter.setText(this.fourthText, dataItemNameEntrancePageItem3);
            DrawableBindings.bindDrawableTop(this.fourthText, marketEntrancePageItem3ItemIdData);
            this.fourthText.setOnClickListener(marketEntrancePageItem3ItemClickListenerData);
            TextViewBindingAdapter.setText(this.fifthText, dataItemNameEntrancePageItem4);
            DrawableBindings.bindDrawableTop(this.fifthText, marketEntrancePageItem4ItemIdData);
            this.fifthText.setOnClickListener(marketEntrancePageItem4ItemClickListenerData);
        }
        // Visibility is touched only on a market change or a full invalidation, so setting new
        // data alone leaves the fifth view shown or hidden as before.
        if ((dirtyFlags & 0x6L) != 0) {
            this.fifthText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMarketEviInt0);
        }
    }
}
