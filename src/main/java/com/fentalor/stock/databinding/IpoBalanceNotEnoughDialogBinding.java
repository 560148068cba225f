/*
 * Binds the ipo_balance_not_enough_dialog layout to an object with typed fields for two TextViews
 * labelled cancel and confirm, a title TextView and four GapLayout children. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves the seven ids in a fixed
 * order and builds the instance only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class IpoBalanceNotEnoughDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * The four GapLayout fields are typed to the app's own class, so each matching element in the
   * layout must be a GapLayout or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final GapLayout gapAvailableMoney;

  @NonNull
  public final GapLayout gapFinanceInterest;

  @NonNull
  public final GapLayout gapMarginMoney;

  @NonNull
  public final GapLayout gapSubscribeTotalMoney;

  @NonNull
  public final TextView titleTv;

  /**
   * Private and reached only through bind once all seven lookups have succeeded, so every stored
   * reference is non-null.
   */
  private IpoBalanceNotEnoughDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull GapLayout gapAvailableMoney, @NonNull GapLayout gapFinanceInterest,
      @NonNull GapLayout gapMarginMoney, @NonNull GapLayout gapSubscribeTotalMoney,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.gapAvailableMoney = gapAvailableMoney;
    this.gapFinanceInterest = gapFinanceInterest;
    this.gapMarginMoney = gapMarginMoney;
    this.gapSubscribeTotalMoney = gapSubscribeTotalMoney;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpoBalanceNotEnoughDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpoBalanceNotEnoughDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipo_balance_not_enough_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpoBalanceNotEnoughDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order of checks is cancel_btn, confirm_btn, the four gap ids, then title_tv. If confirm_btn
    // and title_tv are both absent, id still holds R.id.confirm_btn at the break, so only that one
    // is reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.gap_available_money;
      GapLayout gapAvailableMoney = ViewBindings.findChildViewById(rootView, id);
      if (gapAvailableMoney == null) {
        break missingId;
      }

      id = R.id.gap_finance_interest;
      GapLayout gapFinanceInterest = ViewBindings.findChildViewById(rootView, id);
      if (gapFinanceInterest == null) {
        break missingId;
      }

      id = R.id.gap_margin_money;
      GapLayout gapMarginMoney = ViewBindings.findChildViewById(rootView, id);
      if (gapMarginMoney == null) {
        break missingId;
      }

      id = R.id.gap_subscribe_total_money;
      GapLayout gapSubscribeTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (gapSubscribeTotalMoney == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with a ClassCastException, even after every child was found.
      return new IpoBalanceNotEnoughDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          gapAvailableMoney, gapFinanceInterest, gapMarginMoney, gapSubscribeTotalMoney, titleTv);
    }
    // Converts the saved id into its "package:type/entry" name for the message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
