/*
 * Implements the chip-distribution binding. The constructor maps the inflated views into a 23-slot
 * array, hands them to the abstract parent and schedules a first bind. A long of dirty bits,
 * guarded by synchronized(this), records what changed: setChipData sets 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears the bits, then pushes the chip data into chipView if
 * either bit was set.
 */
package com.fentalor.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;

public class LayoutChipDistributionBindingImpl extends LayoutChipDistributionBinding {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 2 to 22 of the bindings array. Those 21 entries, with slots 0 and 1,
     * make the 23 passed to mapBindings.
     */
    @Nullable
    private static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chip_title, 2);
        sViewsWithIds.put(R.id.legal_average, 3);
        sViewsWithIds.put(R.id.legal_support, 4);
        sViewsWithIds.put(R.id.legal_pressure, 5);
        sViewsWithIds.put(R.id.chip_average, 6);
        sViewsWithIds.put(R.id.chip_support, 7);
        sViewsWithIds.put(R.id.chip_pressure, 8);
        sViewsWithIds.put(R.id.chip_title_90, 9);
        sViewsWithIds.put(R.id.chip_90, 10);
        sViewsWithIds.put(R.id.chip_title_70, 11);
        sViewsWithIds.put(R.id.chip_70, 12);
        sViewsWithIds.put(R.id.chip_title_coincide, 13);
        sViewsWithIds.put(R.id.chip_coincide, 14);
        sViewsWithIds.put(R.id.chip_profit_ratio_title, 15);
        sViewsWithIds.put(R.id.chip_profit_ratio, 16);
        sViewsWithIds.put(R.id.chip_detail, 17);
        sViewsWithIds.put(R.id.bg_detail, 18);
        sViewsWithIds.put(R.id.chip_level_group, 19);
        sViewsWithIds.put(R.id.chip_level_bg, 20);
        sViewsWithIds.put(R.id.chip_level_content, 21);
        sViewsWithIds.put(R.id.chip_level_btn, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public LayoutChipDistributionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutChipDistributionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 18 (bg_detail)
        // comes first as backgroundDetail, slot 1 is chipView and slot 12 (chip_70) is chip70. The
        // 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Slots 0 and 1 are not in the ID map; their tags are cleared once the views are taken.
        this.chipView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of or-ing it, so a pending 0x1 is replaced; executeBindings still sets
     * the chip data because its 0x3 mask covers both bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is chipData, the same id that setChipData passes to notifyPropertyChanged.
        // Any other id returns false, so the caller knows it was not taken.
        if (1 == variableId) {
            setChipData((com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChipData(@Nullable com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData ChipData) {
        // The field is written before the flag is set under the lock, so an executeBindings that
        // sees 0x1 also reads this value.
        this.mChipData = ChipData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count is 0 and no observed field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a concurrent setChipData is
        // either seen by this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yx.quote.domainmodel.model.quote.data.ChipDistributionData.ListData chipData = mChipData;

        // After setChipData alone the bits are 0x1, and 0x1 & 0x3 is 1, so setData runs; with no
        // bits set, the call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                this.chipView.setData(chipData);
        }
    }
}
