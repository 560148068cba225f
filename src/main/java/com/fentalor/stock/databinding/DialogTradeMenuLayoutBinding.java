/*
 * Binds the dialog_trade_menu_layout layout, whose LinearLayout root holds trade, smart-trade,
 * short, option, fractional and daily-margin ConstraintLayouts along with six ImageViews. It also
 * exposes the root itself as the public container field, so callers can reach the root without
 * getRoot. inflate creates the detached root, optionally adds it to the parent and passes it to
 * bind. bind fills the twelve child fields by ID lookup or throws, naming the first ID not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogTradeMenuLayoutBinding implements ViewBinding
{

  /**
   * Same object as container; getRoot and container both return it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is never a separate child.
   */
  @NonNull
  public final LinearLayout container;


  @NonNull
  public final ConstraintLayout dailyMarginLayout;


  @NonNull
  public final ConstraintLayout fractionalTradeLayout;


  @NonNull
  public final ImageView ivCommonTrade;


  @NonNull
  public final ImageView ivSmartTrade;


  @NonNull
  public final ConstraintLayout optionTradeLayout;


  @NonNull
  public final ConstraintLayout shortTradeLayout;


  @NonNull
  public final ConstraintLayout smartTradeLayout;


  @NonNull
  public final ConstraintLayout tradeLayout;


  /**
   * The four tv-prefixed fields hold ImageView instances, and the lookups below are typed to
   * match.
   */
  @NonNull
  public final ImageView tvDailyMargin;


  @NonNull
  public final ImageView tvFractionalTrade;


  @NonNull
  public final ImageView tvOptionTrade;


  @NonNull
  public final ImageView tvShortTrade;

  /**
   * bind passes the same reference for container and rootView, and bind is the only caller, so
   * both arguments are always the same object.
   */
  private DialogTradeMenuLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout container,
      @NonNull final ConstraintLayout dailyMarginLayout,
      @NonNull final ConstraintLayout fractionalTradeLayout, @NonNull final ImageView ivCommonTrade,
      @NonNull final ImageView ivSmartTrade, @NonNull final ConstraintLayout optionTradeLayout,
      @NonNull final ConstraintLayout shortTradeLayout,
      @NonNull final ConstraintLayout smartTradeLayout, @NonNull final ConstraintLayout tradeLayout,
      @NonNull final ImageView tvDailyMargin, @NonNull final ImageView tvFractionalTrade,
      @NonNull final ImageView tvOptionTrade, @NonNull final ImageView tvShortTrade)
  {
    this.rootView = rootView;
    this.container = container;
    this.dailyMarginLayout = dailyMarginLayout;
    this.fractionalTradeLayout = fractionalTradeLayout;
    this.ivCommonTrade = ivCommonTrade;
    this.ivSmartTrade = ivSmartTrade;
    this.optionTradeLayout = optionTradeLayout;
    this.shortTradeLayout = shortTradeLayout;
    this.smartTradeLayout = smartTradeLayout;
    this.tradeLayout = tradeLayout;
    this.tvDailyMargin = tvDailyMargin;
    this.tvFractionalTrade = tvFractionalTrade;
    this.tvOptionTrade = tvOptionTrade;
    this.tvShortTrade = tvShortTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static DialogTradeMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTradeMenuLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent)
  {
    // attachToRoot is false so the inflater returns the LinearLayout root itself; bind casts that
    // root and would fail if given the parent instead.
    final View root = inflater.inflate(R.layout.dialog_trade_menu_layout, parent, false);
    if (attachToParent)
    {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTradeMenuLayoutBinding bind(@NonNull final View rootView)
  {
    int id;
    // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
    // immediately rather than after the twelve lookups.
    final LinearLayout container = (LinearLayout) rootView;
    // Each of the twelve lookups below sets id first, and the first null breaks out to the throw.
    // If tv_daily_margin and tv_short_trade were both absent, the message would name
    // tv_daily_margin.
    missingId:
    {
      id = R.id.daily_margin_layout;
      final ConstraintLayout dailyMarginLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyMarginLayout == null)
      {
        break missingId;
      }

      id = R.id.fractional_trade_layout;
      final ConstraintLayout fractionalTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fractionalTradeLayout == null)
      {
        break missingId;
      }

      id = R.id.iv_common_trade;
      final ImageView ivCommonTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTrade == null)
      {
        break missingId;
      }

      id = R.id.iv_smart_trade;
      final ImageView ivSmartTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTrade == null)
      {
        break missingId;
      }

      id = R.id.option_trade_layout;
      final ConstraintLayout optionTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionTradeLayout == null)
      {
        break missingId;
      }

      id = R.id.short_trade_layout;
      final ConstraintLayout shortTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortTradeLayout == null)
      {
        break missingId;
      }

      id = R.id.smart_trade_layout;
      final ConstraintLayout smartTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTradeLayout == null)
      {
        break missingId;
      }

      id = R.id.trade_layout;
      final ConstraintLayout tradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLayout == null)
      {
        break missingId;
      }

      id = R.id.tv_daily_margin;
      final ImageView tvDailyMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyMargin == null)
      {
        break missingId;
      }

      id = R.id.tv_fractional_trade;
      final ImageView tvFractionalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFractionalTrade == null)
      {
        break missingId;
      }

      id = R.id.tv_option_trade;
      final ImageView tvOptionTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTrade == null)
      {
        break missingId;
      }

      id = R.id.tv_short_trade;
      final ImageView tvShortTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTrade == null)
      {
        break missingId;
      }

      // rootView is cast again here; it is the same object already cast to container above, so
      // this cast cannot fail.
      return new DialogTradeMenuLayoutBinding(
          (LinearLayout) rootView,
          container,
          dailyMarginLayout,
          fractionalTradeLayout,
          ivCommonTrade,
          ivSmartTrade,
          optionTradeLayout,
          shortTradeLayout,
          smartTradeLayout,
          tradeLayout,
          tvDailyMargin,
          tvFractionalTrade,
          tvOptionTrade,
          tvShortTrade
      );
    }
    // The message uses the resource name rather than the raw integer ID.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
