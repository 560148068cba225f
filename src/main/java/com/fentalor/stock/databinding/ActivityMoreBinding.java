/*
 * Inflates a layout with six SkinRecyclerView lists and a TitleBar under a LinearLayout root and
 * holds each in a public final field. Callers get a binding from inflate or, for an already
 * inflated tree, from bind directly; both paths run the same ID checks. bind resolves the seven
 * views in the order the fields are declared and builds the binding only when none is null;
 * otherwise it throws naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkinRecyclerView listAccount;

  @NonNull
  public final SkinRecyclerView listEquity;

  @NonNull
  public final SkinRecyclerView listFund;

  @NonNull
  public final SkinRecyclerView listOther;

  @NonNull
  public final SkinRecyclerView listStock;

  @NonNull
  public final SkinRecyclerView listTrade;

  @NonNull
  public final TitleBar tbTitle;

  private ActivityMoreBinding(@NonNull LinearLayout rootView,
      @NonNull SkinRecyclerView listAccount, @NonNull SkinRecyclerView listEquity,
      @NonNull SkinRecyclerView listFund, @NonNull SkinRecyclerView listOther,
      @NonNull SkinRecyclerView listStock, @NonNull SkinRecyclerView listTrade,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.listAccount = listAccount;
    this.listEquity = listEquity;
    this.listFund = listFund;
    this.listOther = listOther;
    this.listStock = listStock;
    this.listTrade = listTrade;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has a root with no parent and no parent-derived layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    // With attachToParent true the caller must pass a parent, since addView is invoked on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.list_account;
      // findChildViewById searches the root's descendants for the ID and returns null on no match;
      // the null checks below turn that into the exception after the block.
      SkinRecyclerView listAccount = ViewBindings.findChildViewById(rootView, id);
      if (listAccount == null) {
        break missingId;
      }

      id = R.id.list_equity;
      SkinRecyclerView listEquity = ViewBindings.findChildViewById(rootView, id);
      if (listEquity == null) {
        break missingId;
      }

      id = R.id.list_fund;
      SkinRecyclerView listFund = ViewBindings.findChildViewById(rootView, id);
      if (listFund == null) {
        break missingId;
      }

      id = R.id.list_other;
      SkinRecyclerView listOther = ViewBindings.findChildViewById(rootView, id);
      if (listOther == null) {
        break missingId;
      }

      id = R.id.list_stock;
      SkinRecyclerView listStock = ViewBindings.findChildViewById(rootView, id);
      if (listStock == null) {
        break missingId;
      }

      id = R.id.list_trade;
      SkinRecyclerView listTrade = ViewBindings.findChildViewById(rootView, id);
      if (listTrade == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      return new ActivityMoreBinding((LinearLayout) rootView, listAccount, listEquity, listFund,
          listOther, listStock, listTrade, tbTitle);
    }
    // getResourceName yields a name of the form package:id/entry, e.g. one ending in id/list_stock
    // when that list is missing but the four lists before it are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
