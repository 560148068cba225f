/*
 * Binds the layout_no_arca_permission_tip_trade layout: a LinearLayout root holding a Button and a
 * TextView. It looks up the same two ids, quote_guide_btn and quote_guide_tv, as
 * LayoutNoArcaPermissionTipBinding and differs only in the inflated layout resource. bind throws
 * on the first absent id, or returns a binding whose rootLayout is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutNoArcaPermissionTipTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button quoteGuideBtn;

  @NonNull
  public final TextView quoteGuideTv;

  /**
   * Same instance as root, taken by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutNoArcaPermissionTipTradeBinding(@NonNull LinearLayout root,
      @NonNull Button quoteGuideBtn, @NonNull TextView quoteGuideTv,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.quoteGuideBtn = quoteGuideBtn;
    this.quoteGuideTv = quoteGuideTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNoArcaPermissionTipTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. Attaching is a separate
   * addView call that requires the parent to be non-null.
   */
  @NonNull
  public static LayoutNoArcaPermissionTipTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_arca_permission_tip_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoArcaPermissionTipTradeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for error reporting: with both views absent, id is left at quote_guide_btn
      // when the block is exited.
      id = R.id.quote_guide_btn;
      Button quoteGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (quoteGuideBtn == null) {
        break missingId;
      }

      id = R.id.quote_guide_tv;
      TextView quoteGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteGuideTv == null) {
        break missingId;
      }

      // Cast after the lookups, so a non-LinearLayout root throws ClassCastException only after
      // both children have been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutNoArcaPermissionTipTradeBinding((LinearLayout) rootView, quoteGuideBtn,
          quoteGuideTv, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
