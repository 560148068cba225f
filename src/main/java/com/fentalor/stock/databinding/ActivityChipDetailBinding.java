/*
 * Declares the typed view references and the four bindable variables of activity_chip_detail, plus
 * the static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with this layout id, and the data-binding machinery returns the concrete subclass. That
 * subclass receives the views through the constructor and implements the abstract setters. The
 * getters only read the protected fields, so a value shows up there only after a subclass setter
 * has stored it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.chipdistribution.ChipDistributionView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;

import app.quote.format.ChipDetail;

/**
 * Data binding base class for activity_chip_detail, with the variables stock, chipDetail,
 * quoteInfo and chipData. The Impl subclass supplies the setters and the rebinding.
 */
public abstract class ActivityChipDetailBinding extends ViewDataBinding {
  @NonNull
  public final ChipDistributionView chipView;

  @NonNull
  public final View progressIndicator;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final StateLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected Stock mStock;

  @Bindable
  protected ChipDetail mChipDetail;

  @Bindable
  protected QuoteInfo mQuoteInfo;

  @Bindable
  protected ChipDistributionData.ListData mChipData;

  /**
   * The Impl constructor passes the bindings slots in exactly this parameter order.
   */
  protected ActivityChipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipDistributionView chipView, View progressIndicator, SeekBar seekBar,
      StateLayout statusLayout, TitleBar titleBar) {
    // _localFieldCount is the number of observables the binding can track at once; the shown
    // subclass passes 5, one per chipDetail observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.chipView = chipView;
    this.progressIndicator = progressIndicator;
    this.seekBar = seekBar;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass and not during this call.
   */
  public abstract void setStock(@Nullable Stock stock);

  @Nullable
  public Stock getStock() {
    return mStock;
  }

  public abstract void setChipDetail(@Nullable ChipDetail chipDetail);

  @Nullable
  public ChipDetail getChipDetail() {
    return mChipDetail;
  }

  public abstract void setQuoteInfo(@Nullable QuoteInfo quoteInfo);

  @Nullable
  public QuoteInfo getQuoteInfo() {
    return mQuoteInfo;
  }

  public abstract void setChipData(@Nullable ChipDistributionData.ListData chipData);

  @Nullable
  public ChipDistributionData.ListData getChipData() {
    return mChipData;
  }

  @NonNull
  public static ActivityChipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through DataBindingUtil, which builds the concrete binding subclass
    // registered for this layout id.
    return ViewDataBinding.<ActivityChipDetailBinding>inflateInternal(inflater, R.layout.activity_chip_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityChipDetailBinding>inflateInternal(inflater, R.layout.activity_chip_detail, null, false, component);
  }

  public static ActivityChipDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChipDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_chip_detail, because the result is cast to this type.
    return (ActivityChipDetailBinding)bind(component, view, R.layout.activity_chip_detail);
  }
}
