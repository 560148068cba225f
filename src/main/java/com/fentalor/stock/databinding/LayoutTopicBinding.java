/*
 * Binds the layout_topic layout: a ConstraintLayout root and five required children are found once
 * and kept in final fields for callers. Both inflate paths go through bind, which checks the
 * children in declaration order and throws on the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerIndicator;

  @NonNull
  public final View topicDivider;

  @NonNull
  public final RecyclerView topicRv;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final View topicTitleHolder;

  private LayoutTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerIndicator, @NonNull View topicDivider,
      @NonNull RecyclerView topicRv, @NonNull TextView topicTitle, @NonNull View topicTitleHolder) {
    this.rootView = rootView;
    this.containerIndicator = containerIndicator;
    this.topicDivider = topicDivider;
    this.topicRv = topicRv;
    this.topicTitle = topicTitle;
    this.topicTitleHolder = topicTitleHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below is the only attach; the parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_topic, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If topic_title is missing, the three earlier lookups succeed. The break then leaves id set
    // to R.id.topic_title, which the code after the block reports.
    missingId: {
      id = R.id.container_indicator;
      LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerIndicator == null) {
        break missingId;
      }

      id = R.id.topic_divider;
      View topicDivider = ViewBindings.findChildViewById(rootView, id);
      if (topicDivider == null) {
        break missingId;
      }

      id = R.id.topic_rv;
      RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
      if (topicRv == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_title_holder;
      View topicTitleHolder = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleHolder == null) {
        break missingId;
      }

      // The cast assumes the inflated top element is a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutTopicBinding((ConstraintLayout) rootView, containerIndicator, topicDivider,
          topicRv, topicTitle, topicTitleHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id is signalled with NullPointerException, not a resource
    // exception, and the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
