/*
 * Gives typed access to the second share layout: a cancel text, two divider views and two lists.
 * inflate builds the tree from R.layout.layout_common_share_second and hands the root to bind;
 * bind checks the five children in the order of the constructor's parameters and throws on the
 * first one missing, so each returned binding holds all five non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutCommonShareSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  private LayoutCommonShareSecondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonShareSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonShareSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false for attaching lets the parent shape the root's layout parameters while
    // leaving the single addView to the caller's flag.
    View root = inflater.inflate(R.layout.layout_common_share_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonShareSecondBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup leaves the block at once, so later ids are never searched; if line1 and
    // line2 are both absent, only line1 is reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root is cast to LinearLayout, so binding
      // a root of any other type fails here.
      return new LayoutCommonShareSecondBinding((LinearLayout) rootView, cancelTv, line1, line2,
          recyclerView, recyclerView2);
    }
    // getResourceName turns the numeric id into a package:type/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
