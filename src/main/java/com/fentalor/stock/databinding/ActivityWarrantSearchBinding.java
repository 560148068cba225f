/*
 * Collects the views of the warrant search activity layout: a text field for the search key, clear
 * and cancel controls, a search-all text, a list and a frame container. inflate inflates without
 * attaching, attaches by hand if asked, and hands the root to bind. bind checks six ids in order
 * and constructs the object only when all are present. A missing one stops the checks and is
 * reported by resource name in the thrown exception.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityWarrantSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.container, the same id the warrant activity layout uses for a
   * ConstraintLayout. The assignment in bind fixes the type, so a view of another class under this
   * id would throw ClassCastException there.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchAllTv;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final ImageView searchClearIv;

  @NonNull
  public final EditText searchKeyEt;

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private ActivityWarrantSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchAllTv, @NonNull TextView searchCancelTv,
      @NonNull ImageView searchClearIv, @NonNull EditText searchKeyEt) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.searchAllTv = searchAllTv;
    this.searchCancelTv = searchCancelTv;
    this.searchClearIv = searchClearIv;
    this.searchKeyEt = searchKeyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the inflated root. The manual addView that
    // follows does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_warrant_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // On a null lookup the break skips construction, with id naming the view that was not found.
    // For example, if search_key_et is the only view absent, the five earlier lookups succeed and
    // the exception names search_key_et.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_all_tv;
      TextView searchAllTv = ViewBindings.findChildViewById(rootView, id);
      if (searchAllTv == null) {
        break missingId;
      }

      id = R.id.search_cancel_tv;
      TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_clear_iv;
      ImageView searchClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIv == null) {
        break missingId;
      }

      id = R.id.search_key_et;
      EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyEt == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast throws ClassCastException for any other root type.
      return new ActivityWarrantSearchBinding((LinearLayout) rootView, container, recyclerView,
          searchAllTv, searchCancelTv, searchClearIv, searchKeyEt);
    }
    // Reached only by a break, so it reports a single id: the first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
