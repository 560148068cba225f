/*
 * Gives typed access to the three text views of the item_split_join layout under a
 * ConstraintLayout root: the announcement day, the effective date and the program description.
 * inflate produces the tree, and bind finds each child by its tv_-prefixed id, building the
 * binding only when all three exist. Field names drop the tv_ prefix, so tv_effective_date becomes
 * effectiveDate.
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

public final class ItemSplitJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView announcementDay;

  @NonNull
  public final TextView effectiveDate;

  @NonNull
  public final TextView programDescription;

  private ItemSplitJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView announcementDay, @NonNull TextView effectiveDate,
      @NonNull TextView programDescription) {
    this.rootView = rootView;
    this.announcementDay = announcementDay;
    this.effectiveDate = effectiveDate;
    this.programDescription = programDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplitJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplitJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view is not added twice. parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_split_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplitJoinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Checks run announcement day, then effective date, then description. If only
    // tv_program_description is absent, the first two are found, id ends as that id, and it is the
    // one reported.
    missingId: {
      id = R.id.tv_announcement_day;
      TextView announcementDay = ViewBindings.findChildViewById(rootView, id);
      if (announcementDay == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView effectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_program_description;
      TextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      return new ItemSplitJoinBinding((ConstraintLayout) rootView, announcementDay, effectiveDate,
          programDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
