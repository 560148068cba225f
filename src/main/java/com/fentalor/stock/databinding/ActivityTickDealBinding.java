/*
 * Gives typed access to the views of the activity_tick_deal layout plus a bindable tick/deal view
 * model, and creates instances through the data binding library. The inflate and bind factories
 * hand this layout's id to ViewDataBinding, which builds the concrete subclass, and the view
 * fields stay fixed for the life of the binding. Callers pass a view model to setViewModel, after
 * which the subclass refreshes the price, change, code and name texts from it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;

public abstract class ActivityTickDealBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View divider;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final RadioButton rbDeal;
  @NonNull
  public final RadioButton rbTick;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvChange;
  @NonNull
  public final TextView tvChangePercent;
  @NonNull
  public final TextView tvCodeMarket;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final ViewPager viewPager;
  /**
   * Only setViewModel assigns this field; it stays null until a view model is passed in, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel viewModel;
  protected ActivityTickDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivBack, RadioGroup radioGroup, RadioButton rbDeal, RadioButton rbTick,
      TextView tvPrice, TextView tvChange, TextView tvChangePercent, TextView tvCodeMarket,
      TextView tvName, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivBack = ivBack;
    this.radioGroup = radioGroup;
    this.rbDeal = rbDeal;
    this.rbTick = rbTick;
    this.tvPrice = tvPrice;
    this.tvChange = tvChange;
    this.tvChangePercent = tvChangePercent;
    this.tvCodeMarket = tvCodeMarket;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that read from it.
   */
  public abstract void setViewModel(
      @Nullable com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel viewModel);

  @Nullable
  public com.fentalor.stock.module.quote.stockquote.tickanddeal.TickDealViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityTickDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTickDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTickDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return androidx.databinding.ViewDataBinding.<ActivityTickDealBinding>inflateInternal(inflater, R.layout.activity_tick_deal, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTickDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and the attach flag straight to the library inflater, together with this
    // layout's id.
    return androidx.databinding.ViewDataBinding.<ActivityTickDealBinding>inflateInternal(inflater, R.layout.activity_tick_deal, root, attachToRoot, component);
  }

  public static ActivityTickDealBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTickDealBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view to its binding, and the result is cast to this
    // type.
    return (ActivityTickDealBinding)bind(component, view, R.layout.activity_tick_deal);
  }
}
