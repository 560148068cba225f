/*
 * Abstract data-binding base for the chip layout. It holds typed references to skinned image and
 * text views, a divider and a ConstraintLayout group, plus two bindable variables: the chip data
 * and its handler. A subclass implements setData and setHandlers; the getters here only return the
 * stored fields. Every inflate and bind overload ends in ViewDataBinding: the shorter ones pass
 * DataBindingUtil's default component, and the deprecated ones take an explicit component.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ChipDistributionHandler;
import com.fentalor.stock.module.quote.stockquote.views.StockChipData;
import com.brirotix.support.skin.widget.SkinCompatImageView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public abstract class ViewStockChipBinding extends ViewDataBinding {
  @NonNull
  public final SkinCompatImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final SkinCompatTextView firstText;

  @NonNull
  public final SkinCompatTextView secondText;

  @NonNull
  public final Group group;

  @NonNull
  public final SkinCompatTextView text3;

  @NonNull
  public final SkinCompatTextView text4;

  @NonNull
  public final SkinCompatTextView text5;

  @NonNull
  public final SkinCompatTextView text6;

  @NonNull
  public final SkinCompatTextView text7;

  @NonNull
  public final SkinCompatTextView text8;

  @NonNull
  public final SkinCompatTextView text9;

  @NonNull
  public final SkinCompatTextView text10;

  @NonNull
  public final SkinCompatTextView text11;

  /**
   * Backing field for the data variable; written by the subclass's setData, read here by getData,
   * and may be null.
   */
  @Bindable
  protected StockChipData mData;

  @Bindable
  protected ChipDistributionHandler mHandlers;

  /**
   * Protected so only a subclass can construct it; the first three arguments go straight to
   * ViewDataBinding, and the rest are stored as the view fields.
   */
  protected ViewStockChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SkinCompatImageView icon, View divider, SkinCompatTextView firstText,
      SkinCompatTextView secondText, Group group, SkinCompatTextView text3,
      SkinCompatTextView text4, SkinCompatTextView text5, SkinCompatTextView text6,
      SkinCompatTextView text7, SkinCompatTextView text8, SkinCompatTextView text9,
      SkinCompatTextView text10, SkinCompatTextView text11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.group = group;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
  }

  /**
   * Implemented by the subclass, which stores data for getData; mData starts as null, so getData
   * returns null until a value is stored.
   */
  public abstract void setData(@Nullable StockChipData data);

  @Nullable
  public StockChipData getData() {
    return mData;
  }

  public abstract void setHandlers(@Nullable ChipDistributionHandler handlers);

  @Nullable
  public ChipDistributionHandler getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ViewStockChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is whatever the application registered, or
    // null if none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStockChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewStockChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStockChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_stock_chip through the data-binding machinery, so the layout must be a
    // data-binding layout for a binding of this class to come back.
    return ViewDataBinding.<ViewStockChipBinding>inflateInternal(inflater, R.layout.view_stock_chip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewStockChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStockChipBinding>inflateInternal(inflater, R.layout.view_stock_chip, null, false, component);
  }

  @Deprecated
  public static ViewStockChipBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result to this
    // type.
    return (ViewStockChipBinding)bind(component, view, R.layout.view_stock_chip);
  }
}
