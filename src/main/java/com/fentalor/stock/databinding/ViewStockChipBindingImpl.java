/*
 * Data-binding implementation that pushes a StockChipData's seven observables into views and wires
 * two click listeners from a ChipDistributionHandler. setData, setHandlers and observable change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the object lock, reads the changed values, and then applies them to the
 * views. invalidateAll sets the full-rebind bit, which every mask in executeBindings contains, so
 * the first pass after construction updates all views and registers every observable.
 */
package com.fentalor.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ChipDistributionHandler;
import com.fentalor.stock.module.quote.stockquote.views.StockChipData;

/**
 * view_stock_chip has a merge root, so the binding starts from the views added to the parent.
 * Dirty bits: 0x1-0x40 are the data observables (arrowVisibility, levelGroupVisibility, winRate,
 * average, support, pressure, levelBtnText, local fields 0-6), 0x80 data, 0x100 handlers and
 * 0x200 a full rebind.
 */
public class ViewStockChipBindingImpl extends ViewStockChipBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings place these id-only views into slots 7 to 13 of its array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.first_text, 8);
        sViewsWithIds.put(R.id.second_text, 9);
        sViewsWithIds.put(R.id.text3, 10);
        sViewsWithIds.put(R.id.text5, 11);
        sViewsWithIds.put(R.id.text7, 12);
        sViewsWithIds.put(R.id.text9, 13);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    public ViewStockChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 14 is the size of the bindings array, matching slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewStockChipBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot 0 is icon, the first view of the merge; 1-6 carry expressions and 7-13 only ids.
        super(bindingComponent, root[0], 7
            , (com.brirotix.support.skin.widget.SkinCompatImageView) bindings[0]
            , (android.view.View) bindings[7]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[8]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[10]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[1]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[11]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[2]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[12]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[3]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[13]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[4]
            , (com.brirotix.support.skin.widget.SkinCompatTextView) bindings[6]
            );
        // Resets the tags of the seven expression-bearing views once mapBindings has placed them.
        this.icon.setTag(null);
        this.text4.setTag(null);
        this.text6.setTag(null);
        this.text8.setTag(null);
        this.text10.setTag(null);
        this.group.setTag(null);
        this.text11.setTag(null);
        // Tags the root views so this binding can be retrieved from them later.
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x200 alone already selects every block in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from an observable change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 3 = data, 4 = handlers
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than 3 and 4 so the caller learns this layout has no such
        // variable. A value of the wrong type for 3 or 4 throws ClassCastException.
        if (3 == variableId) {
            setData((StockChipData) variable);
        }
        else if (4 == variableId) {
            setHandlers((ChipDistributionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StockChipData Data) {
        // The field is stored before the flag is set, so a rebind triggered by the flag reads the
        // new object.
        this.mData = Data;
        synchronized(this) {
            // 0x80 reruns all seven observable blocks but not the handler block. For example, 0x80
            // & 0x281 is nonzero while 0x80 & 0x300 is zero.
            mDirtyFlags |= 0x80L;
        }
        // Listeners of variable id 3 are notified before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable ChipDistributionHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // 0x100 selects only the handler block, so setting handlers leaves text and visibility
            // untouched.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each data observable owns the dirty bit 1 << localFieldId; field id 0 means the whole
        // value changed.
        if (localFieldId >= 0 && localFieldId <= 6 && fieldId == 0) {
            // For example, a change in winRate, local id 2, sets 0x4, which only the 0x284 mask
            // matches, so the next pass rereads winRate and sets text4 alone. Returning true leads
            // the base class to request a rebind; other ids or field ids leave the flags alone.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being set adds fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so the whole pass uses one data object and one
        // handlers object even if setters run meanwhile.
        StockChipData data = mData;
        ChipDistributionHandler handlers = mHandlers;
        ObservableInt dataArrowVisibility = null;
        ObservableInt dataLevelGroupVisibility = null;
        ObservableField<String> dataWinRate = null;
        ObservableField<String> dataAverage = null;
        ObservableField<String> dataSupport = null;
        ObservableField<String> dataPressure = null;
        ObservableField<String> dataLevelBtnText = null;
        // These defaults apply when data or an observable is null: 0 is View.VISIBLE, and null
        // strings clear the texts.
        int dataArrowVisibilityGet = 0;
        int dataLevelGroupVisibilityGet = 0;
        String dataWinRateGet = null;
        String dataAverageGet = null;
        String dataSupportGet = null;
        String dataPressureGet = null;
        String dataLevelBtnTextGet = null;
        View.OnClickListener handlersOpenChipDistribution = null;
        View.OnClickListener handlersOpenMarketQuotes = null;

        // The observables are registered again on each pass, so a new data object moves the
        // listeners to its fields.
        if ((dirtyFlags & 0x281L) != 0) {
            if (data != null) {
                dataArrowVisibility = data.getArrowVisibility();
            }
            // Called even when the observable is null, so a pass with null data drops the listener
            // on the previous arrowVisibility.
            updateRegistration(0, dataArrowVisibility);
            if (dataArrowVisibility != null) {
                dataArrowVisibilityGet = dataArrowVisibility.get();
            }
        }
        if ((dirtyFlags & 0x282L) != 0) {
            if (data != null) {
                dataLevelGroupVisibility = data.getLevelGroupVisibility();
            }
            updateRegistration(1, dataLevelGroupVisibility);
            if (dataLevelGroupVisibility != null) {
                dataLevelGroupVisibilityGet = dataLevelGroupVisibility.get();
            }
        }
        if ((dirtyFlags & 0x284L) != 0) {
            if (data != null) {
                dataWinRate = data.getWinRate();
            }
            updateRegistration(2, dataWinRate);
            if (dataWinRate != null) {
                dataWinRateGet = dataWinRate.get();
            }
        }
        if ((dirtyFlags & 0x288L) != 0) {
            if (data != null) {
                dataAverage = data.getAverage();
            }
            updateRegistration(3, dataAverage);
            if (dataAverage != null) {
                dataAverageGet = dataAverage.get();
            }
        }
        if ((dirtyFlags & 0x290L) != 0) {
            if (data != null) {
                dataSupport = data.getSupport();
            }
            updateRegistration(4, dataSupport);
            if (dataSupport != null) {
                dataSupportGet = dataSupport.get();
            }
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            if (data != null) {
                dataPressure = data.getPressure();
            }
            updateRegistration(5, dataPressure);
            if (dataPressure != null) {
                dataPressureGet = dataPressure.get();
            }
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            if (data != null) {
                dataLevelBtnText = data.getLevelBtnText();
            }
            updateRegistration(6, dataLevelBtnText);
            if (dataLevelBtnText != null) {
                dataLevelBtnTextGet = dataLevelBtnText.get();
            }
        }
        // A null handlers object leaves both views without a click listener.
        if ((dirtyFlags & 0x300L) != 0) {
            if (handlers != null) {
                // Method references create new listener objects on each pass that selects this
                // block.
                handlersOpenChipDistribution = handlers::openChipDistribution;
                handlersOpenMarketQuotes = handlers::openMarketQuotes;
            }
        }
        // Views are written only after all values are read. Each write uses the same mask as its
        // read, so a view changes only when its own value, data or the full-rebind bit is dirty.
        if ((dirtyFlags & 0x281L) != 0) {
            this.icon.setVisibility(dataArrowVisibilityGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.group.setVisibility(dataLevelGroupVisibilityGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.text4, dataWinRateGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.text6, dataAverageGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.text8, dataSupportGet);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            TextViewBindingAdapter.setText(this.text10, dataPressureGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            TextViewBindingAdapter.setText(this.text11, dataLevelBtnTextGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Both listeners are reassigned whenever bit 0x100 or 0x200 is set, so they always
            // follow the current handlers object.
            this.icon.setOnClickListener(handlersOpenChipDistribution);
            this.text11.setOnClickListener(handlersOpenMarketQuotes);
        }
    }
}
