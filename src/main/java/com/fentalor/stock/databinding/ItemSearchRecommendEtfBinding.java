/*
 * Binds item_search_recommend_etf, a ConstraintLayout row with a name, a rate, a rate hint and a
 * plain View used as a dot. Both inflate overloads delegate to bind after inflating. bind resolves
 * the four children in declaration order and throws at the first missing one, naming it by
 * resource name, so an instance is only created when all four exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSearchRecommendEtfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView roc;

  @NonNull
  public final TextView rocHint;

  /**
   * Typed as a plain View, so any widget class declared for view_dot in the layout satisfies bind.
   */
  @NonNull
  public final View dot;

  private ItemSearchRecommendEtfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView roc, @NonNull TextView rocHint, @NonNull View dot) {
    this.rootView = rootView;
    this.name = name;
    this.roc = roc;
    this.rocHint = rocHint;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendEtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of the inflater call so that the returned view is the new root, not
    // parent. parent still lends layout params, and addView attaches afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_recommend_etf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendEtfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView roc = ViewBindings.findChildViewById(rootView, id);
      if (roc == null) {
        break missingId;
      }

      id = R.id.tv_roc_hint;
      TextView rocHint = ViewBindings.findChildViewById(rootView, id);
      if (rocHint == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      return new ItemSearchRecommendEtfBinding((ConstraintLayout) rootView, name, roc, rocHint,
          dot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
