/*
 * Binds a TickDealViewModel to the tick/deal screen by holding the root and header views and
 * tracking in mDirtyFlags which inputs changed. On each binding pass it writes the price, change
 * and rate texts and colours from the model's quote LiveData, and the code, market and name texts
 * from its stock. Bit 0x1 is set when the observed quote LiveData changes, 0x2 when setViewModel
 * runs, and 0x4 by invalidateAll. executeBindings snapshots and clears these bits under the object
 * lock. It recomputes the quote views on any of the three bits and the stock views only on 0x2 or
 * 0x4.
 */
package com.fentalor.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

import app.quote.calc.QuoteTextFormatter;

import java.util.Locale;

public class ActivityTickDealBindingImpl extends ActivityTickDealBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are mapped to their slots 6 to 11 in the bindings
        // array; slots 0 to 5 hold the root and the five text views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.radiogroup, 7);
        sViewsWithIds.put(R.id.rb_tick, 8);
        sViewsWithIds.put(R.id.rb_deal, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTickDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indexes 0 through 11, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTickDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed: the quote LiveData, which executeBindings registers at
        // local id 0. The casts here must follow the slot numbers placed in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that helped locate the bound views are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvChange.setTag(null);
        this.tvChangePercent.setTag(null);
        this.tvCodeMarket.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, and replaces the field's initial all-ones
                // value. The 0x4 bit alone forces both groups in executeBindings, because the
                // quote test uses mask 0x7 and the stock test uses mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a LiveData change, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the viewModel variable
        if (8 == variableId) {
            setViewModel((com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel) variable);
        }
        else {
            // Unknown variable ids are reported as not set, so the caller can tell that the
            // variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only the dirty bit is set under the lock. notifyPropertyChanged(8) then tells
            // listeners that the bindable viewModel changed, and the rebind is scheduled rather
            // than run here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the quote LiveData that executeBindings registers; any other id
                // is ignored and returns false.
                return onChangeViewModelQuoteInfoLiveData((androidx.lifecycle.MutableLiveData<QuoteInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuoteInfoLiveData(androidx.lifecycle.MutableLiveData<QuoteInfo> ViewModelQuoteInfoLiveData, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true after setting 0x1 lets the base class request a rebind. That rebind
            // reruns only the quote group, since 0x1 does not meet mask 0x6.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means that a change landing while views are
        // being set raises a new bit and a new pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel viewModel = this.viewModel;
        java.lang.String viewModelStockGetCode = null;
        java.lang.String viewModelStockCodeMarket = null;
        com.yx.quote.domainmodel.model.Stock viewModelStock = null;
        QuoteInfo viewModelQuoteInfoLiveData = null;
        androidx.lifecycle.LiveData<QuoteInfo> viewModelQuoteInfoLiveData1 = null;
        java.lang.String viewModelQuoteInfoLiveDataStockPriceFormat = null;
        int viewModelQuoteInfoLiveDataStockPriceColor = 0;
        java.lang.String viewModelQuoteInfoLiveDataRocFormat = null;
        int viewModelQuoteInfoLiveDataChangeColor = 0;
        boolean viewModelStockIsUSStockOpt = false;
        int viewModelStockVisibility = 0;
        java.lang.String viewModelStockGetMarket = null;
        java.lang.String viewModelStockName = null;
        java.lang.String viewModelQuoteInfoLiveDataStockPriceChangeFormat = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.quoteInfoLiveData
                viewModelQuoteInfoLiveData1 = viewModel.getQuoteInfoLiveData();
            }
            // This runs even when the model is null, so a previously observed LiveData is dropped
            // when the model is replaced or cleared.
            updateLiveDataRegistration(0, viewModelQuoteInfoLiveData1);


            // With no model or no LiveData the value stays null, and null is what the formatter
            // calls below then receive.
            if (viewModelQuoteInfoLiveData1 != null) {
                // read viewModel.quoteInfoLiveData.getValue()
                viewModelQuoteInfoLiveData = viewModelQuoteInfoLiveData1.getValue();
            }


                // read QuoteTextFormatter.formatNow(viewModel.quoteInfoLiveData.getValue())
                viewModelQuoteInfoLiveDataStockPriceFormat = QuoteTextFormatter.formatNow(viewModelQuoteInfoLiveData);
                // read QuoteTextFormatter.getQuoteRocColor(viewModel.quoteInfoLiveData.getValue())
                viewModelQuoteInfoLiveDataStockPriceColor = QuoteTextFormatter.getQuoteRocColor(viewModelQuoteInfoLiveData);
                // read QuoteTextFormatter.getChangeSignColor(viewModel.quoteInfoLiveData.getValue())
                viewModelQuoteInfoLiveDataChangeColor = QuoteTextFormatter.getChangeSignColor(viewModelQuoteInfoLiveData);
                // read QuoteTextFormatter.formatRoc(viewModel.quoteInfoLiveData.getValue())
                viewModelQuoteInfoLiveDataRocFormat = QuoteTextFormatter.formatRoc(viewModelQuoteInfoLiveData);
                // read QuoteTextFormatter.formatChange(viewModel.quoteInfoLiveData.getValue())
                viewModelQuoteInfoLiveDataStockPriceChangeFormat = QuoteTextFormatter.formatChange(viewModelQuoteInfoLiveData);
        }
        // The stock is read as a plain property, so changes inside it are picked up only after
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.stock
                    viewModelStock = viewModel.getStock();
                }


                if (viewModelStock != null) {
                    // read viewModel.stock.getCode()
                    viewModelStockGetCode = viewModelStock.getCode();
                    // read viewModel.stock.isUSStockOpt
                    viewModelStockIsUSStockOpt = viewModelStock.isUSStockOpt();
                    // read viewModel.stock.getMarket()
                    viewModelStockGetMarket = viewModelStock.getMarket();
                    // read viewModel.stock.getName()
                    viewModelStockName = viewModelStock.getName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelStockIsUSStockOpt) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // read viewModel.stock.getCode() + "." + viewModel.stock.getMarket() in upper case
                viewModelStockCodeMarket = (viewModelStockGetCode) + (".") + ((viewModelStockGetMarket != null) ? (viewModelStockGetMarket.toUpperCase(Locale.getDefault())) : (null));
            // read viewModel.stock.isUSStockOpt ? View.GONE : View.VISIBLE
            viewModelStockVisibility = ((viewModelStockIsUSStockOpt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelQuoteInfoLiveDataStockPriceFormat);
            // The price takes the rate-of-change colour, whereas both change fields below share
            // the change-sign colour.
            this.tvPrice.setTextColor(viewModelQuoteInfoLiveDataStockPriceColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChange, viewModelQuoteInfoLiveDataStockPriceChangeFormat);
            this.tvChange.setTextColor(viewModelQuoteInfoLiveDataChangeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangePercent, viewModelQuoteInfoLiveDataRocFormat);
            this.tvChangePercent.setTextColor(viewModelQuoteInfoLiveDataChangeColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The code and the upper-cased market are joined with a dot; for example, code 700 and
            // market hk give 700.HK. With no stock, both parts are null and string concatenation
            // yields null.null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeMarket, viewModelStockCodeMarket);
            // The view is hidden with GONE for US stock options and is VISIBLE otherwise,
            // including when no stock is set.
            this.tvCodeMarket.setVisibility(viewModelStockVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelStockName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quoteInfoLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.stock.isUSStockOpt ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.stock.isUSStockOpt ? View.GONE : View.VISIBLE
    flag mapping end*/
}
