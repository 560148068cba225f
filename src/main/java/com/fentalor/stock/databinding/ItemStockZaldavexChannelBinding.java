/*
 * Binds the item_stock_zaldavex_channel layout: an ImageView and two TextViews found by id, plus
 * the ConstraintLayout root. inflate creates the layout and hands the root to bind. bind checks
 * the three ids in order and throws a NullPointerException naming the first one it cannot find.
 * The root is cast and stored twice, so getRoot() and channelLayout return one and the same
 * object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Field names differ from the layout ids: channelIcon is zaldavex_channel_ic, gradeText is
 * value_grade and labelText is value_label. Keep this mapping when renaming either side.
 */
public final class ItemStockZaldavexChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView labelText;

  /**
   * Same instance as getRoot(), so a change made through either affects the one root view.
   */
  @NonNull
  public final ConstraintLayout channelLayout;

  private ItemStockZaldavexChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelIcon, @NonNull TextView gradeText, @NonNull TextView labelText,
      @NonNull ConstraintLayout channelLayout) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.gradeText = gradeText;
    this.labelText = labelText;
    this.channelLayout = channelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockZaldavexChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockZaldavexChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. addView does the attaching and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_stock_zaldavex_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockZaldavexChannelBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // Order decides the report: a layout missing both zaldavex_channel_ic and value_label names
      // zaldavex_channel_ic.
      id = R.id.zaldavex_channel_ic;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.value_grade;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      ConstraintLayout channelLayout = (ConstraintLayout) rootView;

      // A root that is not a ConstraintLayout fails at the earlier cast into channelLayout, and
      // only after all three lookups have passed.
      return new ItemStockZaldavexChannelBinding((ConstraintLayout) rootView, channelIcon, gradeText,
          labelText, channelLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
