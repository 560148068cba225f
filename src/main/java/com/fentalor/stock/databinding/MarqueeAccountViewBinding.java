/*
 * Binds the marquee_account_view layout, which holds one Button and one TextView under a
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind. Bind
 * finds both children by id and returns a binding that holds them with the root, or throws naming
 * the first one it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MarqueeAccountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dealGuideBtn;

  @NonNull
  public final TextView dealGuideTv;

  private MarqueeAccountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dealGuideBtn, @NonNull TextView dealGuideTv) {
    this.rootView = rootView;
    this.dealGuideBtn = dealGuideBtn;
    this.dealGuideTv = dealGuideTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the root stays the inflated view. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.marquee_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeAccountViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The button is looked up first, so if both views are missing the error names
      // deal_guide_btn.
      id = R.id.deal_guide_btn;
      Button dealGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideBtn == null) {
        break missingId;
      }

      id = R.id.deal_guide_tv;
      TextView dealGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideTv == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed and fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new MarqueeAccountViewBinding((ConstraintLayout) rootView, dealGuideBtn, dealGuideTv);
    }
    // The failing id is turned into its resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
