/*
 * Binds item_send_table, a LinearLayout row with five text views for an apply date, a book, a
 * company name, a pre-subscribe value and a state. inflate creates the tree and passes it to bind,
 * and bind can also wrap a view inflated elsewhere. bind searches the five ids in a fixed order
 * and stops at the first that is not found, so the exception reports the earliest missing view
 * even when several are absent.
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

public final class ItemSendTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyDate;

  @NonNull
  public final TextView book;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView preSubscribe;

  @NonNull
  public final TextView state;

  private ItemSendTableBinding(@NonNull LinearLayout rootView, @NonNull TextView applyDate,
      @NonNull TextView book, @NonNull TextView companyName, @NonNull TextView preSubscribe,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.applyDate = applyDate;
    this.book = book;
    this.companyName = companyName;
    this.preSubscribe = preSubscribe;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, which bind needs. addView is then called
    // explicitly, so attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_send_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendTableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_apply_date;
      TextView applyDate = ViewBindings.findChildViewById(rootView, id);
      if (applyDate == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_pre_subscribe;
      TextView preSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (preSubscribe == null) {
        break missingId;
      }

      // Example: if both tv_pre_subscribe and tv_state are missing, the break happens at
      // tv_pre_subscribe with id set to it, so tv_state is never looked up and never reported.
      id = R.id.tv_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new ItemSendTableBinding((LinearLayout) rootView, applyDate, book, companyName,
          preSubscribe, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
