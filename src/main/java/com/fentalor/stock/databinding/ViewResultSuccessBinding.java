/*
 * Holds the views of view_result_success: a LinearLayout root containing a RecyclerView, count and
 * "all" texts, a bottom bar and a load area. inflate creates the layout detached and attaches it
 * only when asked, then hands the root to bind. bind resolves six ids in a fixed order. It either
 * returns a binding holding all six or throws, naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewResultSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutLoad;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLoad;

  /**
   * bind only locates this RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView vList;

  private ViewResultSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutLoad,
      @NonNull TextView tvAll, @NonNull TextView tvCount, @NonNull TextView tvLoad,
      @NonNull RecyclerView vList) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.layoutLoad = layoutLoad;
    this.tvAll = tvAll;
    this.tvCount = tvCount;
    this.tvLoad = tvLoad;
    this.vList = vList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without adding
    // the view twice; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.view_result_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultSuccessBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its value survives a break. Each step assigns
    // it before searching. If tv_count is absent, the checks stop there with id equal to
    // R.id.tv_count, and tv_load and v_list are never looked up.
    int id;
    missingId: {
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_load;
      ConstraintLayout layoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoad == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.v_list;
      RecyclerView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, as the layout's root is; any other root
      // type throws ClassCastException.
      return new ViewResultSuccessBinding((LinearLayout) rootView, layoutBottom, layoutLoad, tvAll,
          tvCount, tvLoad, vList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
