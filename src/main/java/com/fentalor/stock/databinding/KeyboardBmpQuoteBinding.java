/*
 * Binds the keyboard_bmp_quote layout, which inflate adds straight into a required parent that
 * then becomes the binding's root. bind finds latest_click, latest_layout, latest_tv and
 * refresh_iv in that order, each cast to its declared type, and builds the binding only when all
 * four exist. The first missing ID is reported by resource name in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class KeyboardBmpQuoteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View latestClick;

  @NonNull
  public final ConstraintLayout latestLayout;

  @NonNull
  public final AutoSizeAppCompatTextView latestTv;

  @NonNull
  public final ImageView refreshIv;

  private KeyboardBmpQuoteBinding(@NonNull View rootView, @NonNull View latestClick,
      @NonNull ConstraintLayout latestLayout, @NonNull AutoSizeAppCompatTextView latestTv,
      @NonNull ImageView refreshIv) {
    this.rootView = rootView;
    this.latestClick = latestClick;
    this.latestLayout = latestLayout;
    this.latestTv = latestTv;
    this.refreshIv = refreshIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBmpQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard: @NonNull does not stop a null parent, and the parent is needed both to
    // receive the inflated views and to act as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.keyboard_bmp_quote, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardBmpQuoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.latest_click;
      View latestClick = ViewBindings.findChildViewById(rootView, id);
      if (latestClick == null) {
        break missingId;
      }

      id = R.id.latest_layout;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another class
      // with this ID throws ClassCastException rather than reaching the null check.
      ConstraintLayout latestLayout = ViewBindings.findChildViewById(rootView, id);
      if (latestLayout == null) {
        break missingId;
      }

      id = R.id.latest_tv;
      AutoSizeAppCompatTextView latestTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTv == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      return new KeyboardBmpQuoteBinding(rootView, latestClick, latestLayout, latestTv, refreshIv);
    }
    // Only reached by break, with id holding the failing ID; for example, a missing refresh_iv
    // after three successful lookups yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
