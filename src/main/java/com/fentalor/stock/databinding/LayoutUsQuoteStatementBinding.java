/*
 * Gives typed access to the five required children of the R.layout.layout_us_quote_statement tree,
 * whose root is a ShadowContainer. Both inflate overloads end in bind, which resolves each id in
 * order. bind builds the binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ShadowContainer;

public final class LayoutUsQuoteStatementBinding implements ViewBinding {
  /**
   * bind casts the root to ShadowContainer only after all five children resolve, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final ShadowContainer rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutTip;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvStatement;

  private LayoutUsQuoteStatementBinding(@NonNull ShadowContainer rootView,
      @NonNull FrameLayout layoutContent, @NonNull ConstraintLayout layoutTip,
      @NonNull TextView tvArrow, @NonNull TextView tvComplete, @NonNull TextView tvStatement) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTip = layoutTip;
    this.tvArrow = tvArrow;
    this.tvComplete = tvComplete;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public ShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsQuoteStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams, and the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsQuoteStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so it returns the root and not parent. Passing
    // attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_us_quote_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUsQuoteStatementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return with id set to the failed lookup; for example, a missing
    // tv_complete breaks at the fourth check.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded.
      return new LayoutUsQuoteStatementBinding((ShadowContainer) rootView, layoutContent, layoutTip,
          tvArrow, tvComplete, tvStatement);
    }
    // getResourceName returns a string of the form package:id/tv_complete, which is appended to
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
