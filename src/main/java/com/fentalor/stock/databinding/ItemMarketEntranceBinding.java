/*
 * Declares the binding for the market-entrance item layout: five TextViews taken from the inflated
 * views, plus two bindable variables, a MarketEntrancePage and a market string, whose setters a
 * subclass must supply. The inflate overloads build R.layout.item_market_entrance through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent(). The
 * getters return whatever the subclass setters last stored in mData and mMarket.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.MarketEntrancePage;

public abstract class ItemMarketEntranceBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Last value given to setData; it may be null, and getData returns it unchanged.
   */
  @Bindable
  protected MarketEntrancePage mData;

  @Bindable
  protected String mMarket;

  /**
   * The TextView parameters come in first-to-fifth order, unlike the field declarations. Each is
   * assigned to the field of the same name, so callers must pass them in parameter order.
   */
  protected ItemMarketEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  public abstract void setData(@Nullable MarketEntrancePage data);

  @Nullable
  public MarketEntrancePage getData() {
    return mData;
  }

  public abstract void setMarket(@Nullable String market);

  @Nullable
  public String getMarket() {
    return mMarket;
  }

  @NonNull
  public static ItemMarketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMarketEntranceBinding>inflateInternal(inflater, R.layout.item_market_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no parent yet.
    return ViewDataBinding.<ItemMarketEntranceBinding>inflateInternal(inflater, R.layout.item_market_entrance, null, false, component);
  }

  public static ItemMarketEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketEntranceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_market_entrance; bind(view)
    // reaches here with the default component.
    return (ItemMarketEntranceBinding)ViewDataBinding.bind(component, view, R.layout.item_market_entrance);
  }
}
