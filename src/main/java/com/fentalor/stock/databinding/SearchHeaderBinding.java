/*
 * Binds the search_header layout: a FrameLayout root holding a TextView under history_header_tv
 * and an ImageView under trash_can_iv. The inflate overloads create the view and hand it to bind.
 * bind checks the text view first, then the image view, and builds the binding only if both exist;
 * otherwise it throws naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView historyHeaderTv;

  @NonNull
  public final ImageView trashCanIv;

  private SearchHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView historyHeaderTv,
      @NonNull ImageView trashCanIv) {
    this.rootView = rootView;
    this.historyHeaderTv = historyHeaderTv;
    this.trashCanIv = trashCanIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes the layout params. The single attach is
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.history_header_tv;
      TextView historyHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (historyHeaderTv == null) {
        break missingId;
      }

      // Only reached once history_header_tv was found. If both are missing, the error names
      // history_header_tv.
      id = R.id.trash_can_iv;
      ImageView trashCanIv = ViewBindings.findChildViewById(rootView, id);
      if (trashCanIv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout; another type throws
      // ClassCastException.
      return new SearchHeaderBinding((FrameLayout) rootView, historyHeaderTv, trashCanIv);
    }
    // The failing id is turned into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
