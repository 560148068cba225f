/*
 * Binds an event notice row under a ConstraintLayout root, exposing two plain views (a dot and a
 * line), date and title TextViews, and a description held in the app's ExpandableTextView. inflate
 * creates item_event_notice and hands the root to bind, which can also be called on an existing
 * view. bind checks the five children in a fixed order, and the first one it cannot find ends
 * binding with an exception naming that id.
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
import com.fentalor.stock.views.ExpandableTextView;

public final class ItemEventNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotView;

  @NonNull
  public final View eventLineView;

  @NonNull
  public final TextView noticeDate;

  /**
   * Declared with the ExpandableTextView type, so the view under R.id.event_notice_desc must be of
   * that class. The generic lookup result is cast at assignment, and a view of another type throws
   * ClassCastException there.
   */
  @NonNull
  public final ExpandableTextView noticeDesc;

  @NonNull
  public final TextView noticeTitle;

  private ItemEventNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View dotView,
      @NonNull View eventLineView, @NonNull TextView noticeDate,
      @NonNull ExpandableTextView noticeDesc, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.eventLineView = eventLineView;
    this.noticeDate = noticeDate;
    this.noticeDesc = noticeDesc;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row as the returned root for bind. The row is added
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so after a break it names the missing view. With
    // dot_view and event_line_view present but event_notice_date absent, the message names
    // event_notice_date.
    missingId: {
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.event_line_view;
      View eventLineView = ViewBindings.findChildViewById(rootView, id);
      if (eventLineView == null) {
        break missingId;
      }

      id = R.id.event_notice_date;
      TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDate == null) {
        break missingId;
      }

      id = R.id.event_notice_desc;
      ExpandableTextView noticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (noticeDesc == null) {
        break missingId;
      }

      id = R.id.notice_event_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the cast requires a ConstraintLayout root.
      return new ItemEventNoticeBinding((ConstraintLayout) rootView, dotView, eventLineView,
          noticeDate, noticeDesc, noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
