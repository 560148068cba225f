/*
 * Binds the layout_no_auth_article layout, a ConstraintLayout root containing one TextView. bind
 * casts the root, looks up the text_subscribe child, and throws with that id's resource name if it
 * is missing.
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

public final class LayoutNoAuthArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Identical to root: both come from the same cast of rootView in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textSubscribe;

  private LayoutNoAuthArticleBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textSubscribe) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.textSubscribe = textSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNoAuthArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoAuthArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_auth_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoAuthArticleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type throws ClassCastException before
      // text_subscribe is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The only required child. If it is absent, the break leaves id set to text_subscribe for
      // the message.
      id = R.id.text_subscribe;
      TextView textSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (textSubscribe == null) {
        break missingId;
      }

      return new LayoutNoAuthArticleBinding((ConstraintLayout) rootView, rootLayout,
          textSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
