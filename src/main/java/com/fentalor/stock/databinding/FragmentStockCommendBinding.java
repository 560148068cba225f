/*
 * Holds the add button, the list and the switch text of the fragment_stock_commend layout, whose
 * root is a LinearLayout. The inflate overloads inflate that layout and delegate to bind. bind
 * checks btn_add, recycler_view and tv_switch_new in that order and builds the instance only when
 * all three are present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentStockCommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSwitchNew;

  private FragmentStockCommendBinding(@NonNull LinearLayout root, @NonNull Button btnAdd,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSwitchNew) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
    this.tvSwitchNew = tvSwitchNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStockCommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false still lets parent provide layout params.
   * parent must be non-null if attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static FragmentStockCommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_commend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. A missing child ends in a NullPointerException that names the
   * first absent id. For example, with btn_add present but recycler_view absent, the message names
   * recycler_view, and tv_switch_new is never checked.
   */
  @NonNull
  public static FragmentStockCommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_switch_new;
      TextView tvSwitchNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchNew == null) {
        break missingId;
      }

      return new FragmentStockCommendBinding((LinearLayout) rootView, btnAdd, recyclerView,
          tvSwitchNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
