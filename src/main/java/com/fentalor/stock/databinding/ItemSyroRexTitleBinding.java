/*
 * Binds a title row with two TextViews, countTv and groupTitle, under a ConstraintLayout root.
 * inflate creates item_stock_picker_title and passes it to bind. bind looks up count_tv and then
 * group_title, and throws naming the first id it cannot find. bind accepts any ConstraintLayout
 * root that holds both ids, not only views from that layout.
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

public final class ItemSyroRexTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView groupTitle;

  private ItemSyroRexTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countTv, @NonNull TextView groupTitle) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyroRexTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyroRexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is item_stock_picker_title. parent only supplies LayoutParams, and it
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_stock_picker_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyroRexTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      // count_tv is checked first, so when both views are absent the message names count_tv.
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      return new ItemSyroRexTitleBinding((ConstraintLayout) rootView, countTv, groupTitle);
    }
    // Reached only through a break. A root with count_tv but no group_title gives a message ending
    // in id/group_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
