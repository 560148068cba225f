/*
 * A concrete binding that maps the layout's views into numbered slots, records which inputs
 * changed in a dirty-flag word, and writes values into the views in executeBindings. Each setter
 * stores its variable, sets that variable's bit and requests a rebind. Changes inside chipDetail's
 * five observables come in through onFieldChange and set the low bits. executeBindings takes and
 * clears the flags under the lock, re-reads and re-registers only the parts whose bits are set,
 * formats the stock and quote texts, and then writes to the views. Every read or write of
 * mDirtyFlags is synchronized on the binding, while the view writes happen outside the lock.
 */
package com.fentalor.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fentalor.stock.R;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

import app.quote.calc.QuoteTextFormatter;
import app.quote.format.ChipDetail;

import java.util.Locale;

/**
 * Dirty bits: 0x1-0x10 are the chipDetail observables (seekBarVisibility, seekBarMax,
 * seekBarProgress, dateStart, dateEnd, local fields 0-4), 0x20 stock, 0x40 chipDetail,
 * 0x80 quoteInfo, 0x100 chipData and 0x200 a full rebind.
 */
public class ActivityChipDetailBindingImpl extends ActivityChipDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings puts them in slots 9 to 11 so
     * the constructor can pass them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.status_layout, 10);
        sViewsWithIds.put(R.id.progress_indicator, 11);
    }
    // views: slot 0 is the root, 1-6 the stock, quote and date texts, 7 chipView, 8 seekBar
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    private long mDirtyFlags = -1L;

    public ActivityChipDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root, six text views, chipView, seekBar and the three id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChipDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, the chipDetail observables.
        super(bindingComponent, root, 5
            , (com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.SeekBar) bindings[8]
            , (com.fentalor.stock.views.state.StateLayout) bindings[10]
            , (com.fentalor.stock.views.TitleBar) bindings[9]
            );
        // The views carried tags only so mapBindings could find them; the tags are cleared once
        // each view is held in a field.
        this.chipView.setTag(null);
        this.seekBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so later bind calls on the same root return this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before any variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of ORing them, which is enough because 0x200 is
                // part of every mask tested in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by an observable change, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 1 = chipData, 2 = chipDetail, 6 = quoteInfo, 7 = stock
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns the layout has no such variable; a value
        // of the wrong type for a known id throws ClassCastException.
        if (1 == variableId) {
            setChipData((ChipDistributionData.ListData) variable);
        }
        else if (2 == variableId) {
            setChipDetail((ChipDetail) variable);
        }
        else if (6 == variableId) {
            setQuoteInfo((QuoteInfo) variable);
        }
        else if (7 == variableId) {
            setStock((Stock) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStock(@Nullable Stock Stock) {
        // There is no equality check, so setting the same stock again still marks it dirty and
        // causes a rebind.
        this.mStock = Stock;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Property id 7 is the stock id also handled in setVariable, so property observers of this
        // binding hear the change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setChipDetail(@Nullable ChipDetail ChipDetail) {
        // A new chipDetail sets 0x40, which is part of all five observable masks, so every
        // observable is read again and re-registered on the new object.
        this.mChipDetail = ChipDetail;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setQuoteInfo(@Nullable QuoteInfo QuoteInfo) {
        // The 0x80 bit alone drives the price and change texts and their colours.
        this.mQuoteInfo = QuoteInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setChipData(@Nullable ChipDistributionData.ListData ChipData) {
        // The 0x100 bit only leads to chipView.setData; a null chipData is passed on unchanged.
        this.mChipData = ChipData;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each chipDetail observable owns the dirty bit 1 << localFieldId; field id 0 means the
        // whole value changed.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized(this) {
                // Example: slot 3 is dateStart, so 1L << 3 gives 0x8, which falls inside the 0x248
                // mask that rewrites the start date text.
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
            // Reading and clearing happen together, so a change that arrives during the pass sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once into locals so the whole pass works from one set of values
        // even if a setter runs in the middle of it.
        Stock stock = mStock;
        ChipDetail chipDetail = mChipDetail;
        QuoteInfo quoteInfo = mQuoteInfo;
        ChipDistributionData.ListData chipData = mChipData;
        ObservableInt chipDetailSeekBarVisibility = null;
        ObservableInt chipDetailSeekBarMax = null;
        ObservableInt chipDetailSeekBarProgress = null;
        ObservableField<String> chipDetailDateStart = null;
        ObservableField<String> chipDetailDateEnd = null;
        int chipDetailSeekBarVisibilityGet = 0;
        int chipDetailSeekBarMaxGet = 0;
        int chipDetailSeekBarProgressGet = 0;
        String chipDetailDateStartGet = null;
        String chipDetailDateEndGet = null;
        String stockName = null;
        String stockCodeMarket = null;
        String quoteInfoNowFormat = null;
        int quoteInfoRocColor = 0;
        String quoteInfoRocFormat = null;
        int quoteInfoChangeColor = 0;

        // The observables are registered again on each pass, so a new chipDetail moves the
        // listeners to its fields.
        if ((dirtyFlags & 0x241L) != 0) {
            // With a null chipDetail the observable stays null, updateRegistration drops the old
            // listener, and the seek bar gets visibility 0, which is View.VISIBLE.
            if (chipDetail != null) {
                chipDetailSeekBarVisibility = chipDetail.getSeekBarVisibility();
            }
            // Slot 0 to 4 here must match the shifts in onFieldChange, or observable changes would
            // set the wrong dirty bit.
            updateRegistration(0, chipDetailSeekBarVisibility);
            if (chipDetailSeekBarVisibility != null) {
                chipDetailSeekBarVisibilityGet = chipDetailSeekBarVisibility.get();
            }
        }
        if ((dirtyFlags & 0x242L) != 0) {
            if (chipDetail != null) {
                chipDetailSeekBarMax = chipDetail.getSeekBarMax();
            }
            updateRegistration(1, chipDetailSeekBarMax);
            if (chipDetailSeekBarMax != null) {
                chipDetailSeekBarMaxGet = chipDetailSeekBarMax.get();
            }
        }
        if ((dirtyFlags & 0x244L) != 0) {
            if (chipDetail != null) {
                chipDetailSeekBarProgress = chipDetail.getSeekBarProgress();
            }
            updateRegistration(2, chipDetailSeekBarProgress);
            if (chipDetailSeekBarProgress != null) {
                chipDetailSeekBarProgressGet = chipDetailSeekBarProgress.get();
            }
        }
        if ((dirtyFlags & 0x248L) != 0) {
            if (chipDetail != null) {
                chipDetailDateStart = chipDetail.getDateStart();
            }
            updateRegistration(3, chipDetailDateStart);
            if (chipDetailDateStart != null) {
                chipDetailDateStartGet = chipDetailDateStart.get();
            }
        }
        if ((dirtyFlags & 0x250L) != 0) {
            if (chipDetail != null) {
                chipDetailDateEnd = chipDetail.getDateEnd();
            }
            updateRegistration(4, chipDetailDateEnd);
            if (chipDetailDateEnd != null) {
                chipDetailDateEndGet = chipDetailDateEnd.get();
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // With a null stock both texts are set to null, which clears them.
            if (stock != null) {
                stockName = stock.getName();
                // code, a dot, then the upper-cased market, e.g. 00700.HK
                stockCodeMarket = (stock.getCode()) + (".") + ((stock.getMarket() != null) ? (stock.getMarket().toUpperCase(Locale.getDefault())) : (null));
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
                // quoteInfo is passed without a null check, so the formatter decides what a null
                // quote shows.
                quoteInfoNowFormat = QuoteTextFormatter.formatNow(quoteInfo);
                quoteInfoRocColor = QuoteTextFormatter.getQuoteRocColor(quoteInfo);
                quoteInfoRocFormat = QuoteTextFormatter.formatRoc(quoteInfo);
                quoteInfoChangeColor = QuoteTextFormatter.getChangeSignColor(quoteInfo);
        }
        // The view writes run only after all values have been computed, and each write is guarded
        // by the same mask that computed its value.
        if ((dirtyFlags & 0x241L) != 0) {
            // The observable's int goes straight to setVisibility, so it must hold a View
            // visibility constant.
            this.seekBar.setVisibility(chipDetailSeekBarVisibilityGet);
        }
        // The max is set before the progress, so a progress above the old max is not clamped.
        if ((dirtyFlags & 0x242L) != 0) {
            this.seekBar.setMax(chipDetailSeekBarMaxGet);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // SeekBarBindingAdapter.setProgress skips the call when the bar already has that
            // progress, so no redundant change callback fires.
            SeekBarBindingAdapter.setProgress(this.seekBar, chipDetailSeekBarProgressGet);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, chipDetailDateStartGet);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, chipDetailDateEndGet);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stockName);
            TextViewBindingAdapter.setText(this.mboundView2, stockCodeMarket);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, quoteInfoNowFormat);
            this.mboundView3.setTextColor(quoteInfoRocColor);
            TextViewBindingAdapter.setText(this.mboundView4, quoteInfoRocFormat);
            this.mboundView4.setTextColor(quoteInfoChangeColor);
        }
        // The 0x300 mask covers a new chipData or a full rebind, and chipView gets its data last,
        // after the seek bar and texts are set.
        if ((dirtyFlags & 0x300L) != 0) {
            this.chipView.setData(chipData);
        }
    }
}
