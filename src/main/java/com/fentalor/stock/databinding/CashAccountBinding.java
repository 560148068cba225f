/*
 * Binds the cash account layout, whose root must be a ConstraintLayout, and exposes fourteen child
 * views as final fields. These are three text views, two images, a StockHoldRecordLayout, six
 * numbered operator LinearLayouts, a share LinearLayout and a MoneyTextView. Both inflate
 * overloads lead to bind, which resolves each child by id in declaration order and builds the
 * binding only when all fourteen exist. The root is inflated detached and added to the parent only
 * on request, so it takes its layout params from the parent while the caller controls attaching.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.StockHoldRecordLayout;
import com.fentalor.stock.views.MoneyTextView;

public final class CashAccountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without a cast at call sites; bind does the
   * cast once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final ImageView accountTypeIv;

  @NonNull
  public final TextView holdProfitTv;

  @NonNull
  public final StockHoldRecordLayout layoutHold;

  /**
   * The six operator layouts are bound one by one by their numbered ids, and each is required, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout operatorLayout1;

  @NonNull
  public final LinearLayout operatorLayout2;

  @NonNull
  public final LinearLayout operatorLayout3;

  @NonNull
  public final LinearLayout operatorLayout4;

  @NonNull
  public final LinearLayout operatorLayout5;

  @NonNull
  public final LinearLayout operatorLayout6;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView todayProfitTitleTv;

  @NonNull
  public final MoneyTextView totalAssetTv;

  private CashAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountNameTv,
      @NonNull ImageView accountTypeIv, @NonNull TextView holdProfitTv,
      @NonNull StockHoldRecordLayout layoutHold, @NonNull LinearLayout operatorLayout1,
      @NonNull LinearLayout operatorLayout2, @NonNull LinearLayout operatorLayout3,
      @NonNull LinearLayout operatorLayout4, @NonNull LinearLayout operatorLayout5,
      @NonNull LinearLayout operatorLayout6, @NonNull ImageView shareIv,
      @NonNull LinearLayout shareLayout, @NonNull TextView todayProfitTitleTv,
      @NonNull MoneyTextView totalAssetTv) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.accountTypeIv = accountTypeIv;
    this.holdProfitTv = holdProfitTv;
    this.layoutHold = layoutHold;
    this.operatorLayout1 = operatorLayout1;
    this.operatorLayout2 = operatorLayout2;
    this.operatorLayout3 = operatorLayout3;
    this.operatorLayout4 = operatorLayout4;
    this.operatorLayout5 = operatorLayout5;
    this.operatorLayout6 = operatorLayout6;
    this.shareIv = shareIv;
    this.shareLayout = shareLayout;
    this.todayProfitTitleTv = todayProfitTitleTv;
    this.totalAssetTv = totalAssetTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout attributes are not turned into layout params; the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view; adding happens below only on request.
    View root = inflater.inflate(R.layout.cash_account, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashAccountBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a break names the missing view. For example, if
    // share_iv is absent, the exception reports share_iv even though the ten earlier lookups
    // succeeded.
    int id;
    missingId: {
      id = R.id.account_name_tv;
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.account_type_iv;
      ImageView accountTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeIv == null) {
        break missingId;
      }

      id = R.id.hold_profit_tv;
      TextView holdProfitTv = ViewBindings.findChildViewById(rootView, id);
      if (holdProfitTv == null) {
        break missingId;
      }

      id = R.id.layout_hold;
      StockHoldRecordLayout layoutHold = ViewBindings.findChildViewById(rootView, id);
      if (layoutHold == null) {
        break missingId;
      }

      id = R.id.operator_layout_1;
      LinearLayout operatorLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout1 == null) {
        break missingId;
      }

      id = R.id.operator_layout_2;
      LinearLayout operatorLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout2 == null) {
        break missingId;
      }

      id = R.id.operator_layout_3;
      LinearLayout operatorLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout3 == null) {
        break missingId;
      }

      id = R.id.operator_layout_4;
      LinearLayout operatorLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout4 == null) {
        break missingId;
      }

      id = R.id.operator_layout_5;
      LinearLayout operatorLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout5 == null) {
        break missingId;
      }

      id = R.id.operator_layout_6;
      LinearLayout operatorLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout6 == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.today_profit_title_tv;
      TextView todayProfitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (todayProfitTitleTv == null) {
        break missingId;
      }

      id = R.id.total_asset_tv;
      MoneyTextView totalAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new CashAccountBinding((ConstraintLayout) rootView, accountNameTv, accountTypeIv,
          holdProfitTv, layoutHold, operatorLayout1, operatorLayout2, operatorLayout3,
          operatorLayout4, operatorLayout5, operatorLayout6, shareIv, shareLayout, todayProfitTitleTv,
          totalAssetTv);
    }
    // Reached only by a break from the block above, because the success path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
