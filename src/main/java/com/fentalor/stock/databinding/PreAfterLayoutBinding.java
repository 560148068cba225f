/*
 * Holds typed references to the views of the pre_after_layout resource: a radio group with allowRb
 * and notAllowRb buttons, two text views and a notSupportLayout container. Callers either call
 * inflate, which creates the tree and passes its root to bind, or pass an existing root straight
 * to bind. bind resolves each required child by id and throws a NullPointerException naming the
 * first id it cannot find. A returned binding therefore has every field set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PreAfterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton allowRb;

  @NonNull
  public final RadioGroup allowRg;

  @NonNull
  public final RadioButton notAllowRb;

  @NonNull
  public final LinearLayout notSupportLayout;

  @NonNull
  public final TextView preAfterSupportTv;

  @NonNull
  public final TextView preAfterTitleTv;

  private PreAfterLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull RadioButton allowRb, @NonNull RadioGroup allowRg, @NonNull RadioButton notAllowRb,
      @NonNull LinearLayout notSupportLayout, @NonNull TextView preAfterSupportTv,
      @NonNull TextView preAfterTitleTv) {
    this.root = root;
    this.rootView = rootView;
    this.allowRb = allowRb;
    this.allowRg = allowRg;
    this.notAllowRb = notAllowRb;
    this.notSupportLayout = notSupportLayout;
    this.preAfterSupportTv = preAfterSupportTv;
    this.preAfterTitleTv = preAfterTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreAfterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreAfterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, and bind
    // needs that root. The parent still supplies layout parameters, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.pre_after_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreAfterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result. A break leaves the block with id still
    // naming the missing view, and the lines after the block turn it into a resource name.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      LinearLayout rootView1 = (LinearLayout) rootView;
      id = R.id.allow_rb;
      RadioButton allowRb = ViewBindings.findChildViewById(rootView, id);
      if (allowRb == null) {
        break missingId;
      }

      id = R.id.allow_rg;
      RadioGroup allowRg = ViewBindings.findChildViewById(rootView, id);
      if (allowRg == null) {
        break missingId;
      }

      id = R.id.not_allow_rb;
      RadioButton notAllowRb = ViewBindings.findChildViewById(rootView, id);
      if (notAllowRb == null) {
        break missingId;
      }

      id = R.id.not_support_layout;
      LinearLayout notSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSupportLayout == null) {
        break missingId;
      }

      id = R.id.pre_after_support_tv;
      TextView preAfterSupportTv = ViewBindings.findChildViewById(rootView, id);
      if (preAfterSupportTv == null) {
        break missingId;
      }

      id = R.id.pre_after_title_tv;
      TextView preAfterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (preAfterTitleTv == null) {
        break missingId;
      }

      // Both root and rootView receive the same LinearLayout instance.
      return new PreAfterLayoutBinding((LinearLayout) rootView, rootView1, allowRb, allowRg,
          notAllowRb, notSupportLayout, preAfterSupportTv, preAfterTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
