/*
 * Binds one warrant search result row: a LinearLayout root holding a delete icon and two
 * SpanTextViews for code and name. Either inflate overload creates the row detached and binds it;
 * bind looks up the three children in order and throws, naming the first ID it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;

public final class WarrantSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final SpanTextView stockCodeTv;

  @NonNull
  public final SpanTextView stockNameTv;

  private WarrantSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIv,
      @NonNull SpanTextView stockCodeTv, @NonNull SpanTextView stockNameTv) {
    this.rootView = rootView;
    this.deleteIv = deleteIv;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a row with no parent and no layout params from a parent, ready to be attached later, for
   * example by a list adapter.
   */
  @NonNull
  public static WarrantSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so parent only supplies layout params. Attaching
    // is done separately below, which keeps root as the inflated row and not the parent.
    View root = inflater.inflate(R.layout.warrant_search_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      SpanTextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      SpanTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new WarrantSearchItemBinding((LinearLayout) rootView, deleteIv, stockCodeTv,
          stockNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
