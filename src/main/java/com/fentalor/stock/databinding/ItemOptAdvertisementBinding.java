/*
 * Gives typed access to the item_opt_advertisement layout: a LinearLayout root holding two
 * ImageViews and two TextViews. Both inflate overloads end in bind, and callers holding an already
 * inflated root can call bind directly. bind looks up each child id in turn and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOptAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdDelete;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final TextView tvAdBtn;

  @NonNull
  public final TextView tvAdContent;

  private ItemOptAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdDelete, @NonNull ImageView ivAdLogo, @NonNull TextView tvAdBtn,
      @NonNull TextView tvAdContent) {
    this.rootView = rootView;
    this.ivAdDelete = ivAdDelete;
    this.ivAdLogo = ivAdLogo;
    this.tvAdBtn = tvAdBtn;
    this.tvAdContent = tvAdContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater derive layout params from
    // it without attaching the view. Attaching happens only on the next lines, which need a
    // non-null parent when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_opt_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptAdvertisementBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_ad_delete;
      ImageView ivAdDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdDelete == null) {
        // Leaving the labeled block skips every later lookup. If iv_ad_logo is absent, id still
        // holds R.id.iv_ad_logo when the error is built.
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLogo == null) {
        break missingId;
      }

      id = R.id.tv_ad_btn;
      TextView tvAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBtn == null) {
        break missingId;
      }

      id = R.id.tv_ad_content;
      TextView tvAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemOptAdvertisementBinding((LinearLayout) rootView, ivAdDelete, ivAdLogo, tvAdBtn,
          tvAdContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
