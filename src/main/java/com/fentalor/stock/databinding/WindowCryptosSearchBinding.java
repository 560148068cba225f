/*
 * Binds the crypto search popup: a ConstraintLayout root with a top LinearLayout, a RecyclerView
 * and left and right TextViews. inflate creates the root detached, adds it to a parent only when
 * asked, and then binds it. bind resolves the child views by ID in order and throws, naming the
 * first missing ID.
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

public final class WindowCryptosSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout popLayoutTop;

  @NonNull
  public final RecyclerView popRv;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  private WindowCryptosSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout popLayoutTop, @NonNull RecyclerView popRv,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView leftTv,
      @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.popLayoutTop = popLayoutTop;
    this.popRv = popRv;
    this.containerLayout = containerLayout;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowCryptosSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated with attachToParent false so that parent only supplies layout params. If
   * attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static WindowCryptosSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_cryptos_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowCryptosSearchBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.pop_layout_top;
      LinearLayout popLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (popLayoutTop == null) {
        break missingId;
      }

      id = R.id.pop_rv;
      RecyclerView popRv = ViewBindings.findChildViewById(rootView, id);
      if (popRv == null) {
        break missingId;
      }

      // Takes the root itself, not a lookup, so it never changes id or leaves the block. A root
      // that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_left;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      return new WindowCryptosSearchBinding((ConstraintLayout) rootView, popLayoutTop, popRv,
          containerLayout, leftTv, rightTv);
    }
    // Reached only after a failed lookup. A missing tv_right, for example, gives a message ending
    // in id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
