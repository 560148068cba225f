/*
 * Binds the two views of the traditional pankou layout, a LinearLayout and a RecyclerView, to
 * typed fields. inflate attaches the layout into the given parent and binds against that parent.
 * bind checks the handicap_dot container first and the list second, and throws for the first one
 * that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockPankouTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout handicapDot;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewStockPankouTraditionalBinding(@NonNull View rootView,
      @NonNull LinearLayout handicapDot, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.handicapDot = handicapDot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockPankouTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the layout would not be attached, and the following bind call would have no
    // group to search, so null is refused here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_pankou_traditional, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockPankouTraditionalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.handicap_dot;
      LinearLayout handicapDot = ViewBindings.findChildViewById(rootView, id);
      if (handicapDot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewStockPankouTraditionalBinding(rootView, handicapDot, recyclerView);
    }
    // Reached only through a break, with id holding the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
