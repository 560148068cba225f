/*
 * Wraps service_item, a root LinearLayout with two TextViews and a divider, resolved once so
 * callers get typed references. inflate creates the tree without attaching it, optionally adds it
 * to a parent, and then calls bind. bind checks each required child and throws, naming the first
 * one that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View dividerView;

  /**
   * Same object as the root returned by getRoot; bind takes it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView;

  private ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull View dividerView, @NonNull LinearLayout layout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.descText = descText;
    this.dividerView = dividerView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned root is the item itself; parent only provides layout params.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after desc_tv and divider_view were found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.text_tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ServiceItemBinding((LinearLayout) rootView, descText, dividerView, layout,
          textView);
    }
    // Reached only by break, with id holding the failing lookup's id; for example, if text_tv is
    // missing after the first two succeed, the message names text_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
