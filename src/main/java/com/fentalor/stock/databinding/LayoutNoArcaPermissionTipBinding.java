/*
 * Binds the layout_no_arca_permission_tip layout: a LinearLayout root holding a Button and a
 * TextView. bind finds both children by id, checking the button first. It throws with the missing
 * id's resource name if either is absent, and otherwise builds the immutable binding.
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

public final class LayoutNoArcaPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button quoteGuideBtn;

  @NonNull
  public final TextView quoteGuideTv;

  /**
   * Not found by id: bind uses the root itself, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutNoArcaPermissionTipBinding(@NonNull LinearLayout root,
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
  public static LayoutNoArcaPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoArcaPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, the view is added by addView, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_no_arca_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoArcaPermissionTipBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The button is looked up before the text, so if both are missing, the message names
      // quote_guide_btn.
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

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when both children exist.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutNoArcaPermissionTipBinding((LinearLayout) rootView, quoteGuideBtn,
          quoteGuideTv, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
