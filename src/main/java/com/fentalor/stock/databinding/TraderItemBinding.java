/*
 * Binds a trader row with a ConstraintLayout root, exposing two divider views, TextViews for the
 * name and card-number labels and values, and three CommonNextItemView children. Callers either
 * get a binding from inflate, which inflates trader_item and passes the result to bind, or call
 * bind directly on an existing row view. bind resolves all eleven children in field order. It
 * either returns a binding with every field set or throws naming the first id it could not find,
 * so no field of a built binding is null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;

public final class TraderItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. It is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final TextView firstNameTitle;

  @NonNull
  public final TextView firstNameTv;

  @NonNull
  public final TextView lastNameTv;

  @NonNull
  public final TextView traderCardNum;

  @NonNull
  public final TextView traderCardNumTitle;

  @NonNull
  public final CommonNextItemView traderEmail;

  @NonNull
  public final TextView traderName;

  @NonNull
  public final CommonNextItemView traderPhoneNum;

  @NonNull
  public final CommonNextItemView traderStatus;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private TraderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull View dividerView2, @NonNull TextView firstNameTitle, @NonNull TextView firstNameTv,
      @NonNull TextView lastNameTv, @NonNull TextView traderCardNum,
      @NonNull TextView traderCardNumTitle, @NonNull CommonNextItemView traderEmail,
      @NonNull TextView traderName, @NonNull CommonNextItemView traderPhoneNum,
      @NonNull CommonNextItemView traderStatus) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.firstNameTitle = firstNameTitle;
    this.firstNameTv = firstNameTv;
    this.lastNameTv = lastNameTv;
    this.traderCardNum = traderCardNum;
    this.traderCardNumTitle = traderCardNumTitle;
    this.traderEmail = traderEmail;
    this.traderName = traderName;
    this.traderPhoneNum = traderPhoneNum;
    this.traderStatus = traderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. With a
   * null parent the root is inflated without layout params from any parent.
   */
  @NonNull
  public static TraderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraderItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, and the first lookup that returns null breaks out with id
    // still set to that view. For example, if only trader_email is absent, the seven earlier
    // lookups succeed and the message names the trader_email resource.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.first_name_title;
      TextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.id.first_name_tv;
      TextView firstNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTv == null) {
        break missingId;
      }

      id = R.id.last_name_tv;
      TextView lastNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTv == null) {
        break missingId;
      }

      id = R.id.trader_card_num;
      TextView traderCardNum = ViewBindings.findChildViewById(rootView, id);
      if (traderCardNum == null) {
        break missingId;
      }

      id = R.id.trader_card_num_title;
      TextView traderCardNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (traderCardNumTitle == null) {
        break missingId;
      }

      id = R.id.trader_email;
      CommonNextItemView traderEmail = ViewBindings.findChildViewById(rootView, id);
      if (traderEmail == null) {
        break missingId;
      }

      id = R.id.trader_name;
      TextView traderName = ViewBindings.findChildViewById(rootView, id);
      if (traderName == null) {
        break missingId;
      }

      id = R.id.trader_phone_num;
      CommonNextItemView traderPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (traderPhoneNum == null) {
        break missingId;
      }

      id = R.id.trader_status;
      CommonNextItemView traderStatus = ViewBindings.findChildViewById(rootView, id);
      if (traderStatus == null) {
        break missingId;
      }

      return new TraderItemBinding((ConstraintLayout) rootView, dividerView, dividerView2,
          firstNameTitle, firstNameTv, lastNameTv, traderCardNum, traderCardNumTitle, traderEmail,
          traderName, traderPhoneNum, traderStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
