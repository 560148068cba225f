/*
 * Binds sliding_panel_layout, a ConstraintLayout root with two MarqueeViews, two Groups, an arrow
 * image, a line view, a RecyclerView and two labels. inflate creates the tree detached and then
 * calls bind, which resolves the nine children in a fixed order and throws on the first one
 * absent. The result is an immutable holder whose contentLayout field and getRoot return the same
 * root.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

public final class SlidingPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group applies visibility to the views it references rather than containing
   * them; it is found by id like any other child.
   */
  @NonNull
  public final Group marqueeCaseGroup;

  @NonNull
  public final MarqueeView marqueeCaseView;

  @NonNull
  public final Group marqueeRemindGroup;

  @NonNull
  public final MarqueeView marqueeRemindView;

  @NonNull
  public final ImageView panelArrowIv;

  @NonNull
  public final View panelUpLine;

  /**
   * bind sets no adapter or layout manager on this view; it only finds it.
   */
  @NonNull
  public final RecyclerView remindCaseRecyclerView;

  @NonNull
  public final TextView strategyCaseLabel;

  @NonNull
  public final TextView strategyRemindLabel;

  private SlidingPanelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group marqueeCaseGroup,
      @NonNull MarqueeView marqueeCaseView, @NonNull Group marqueeRemindGroup,
      @NonNull MarqueeView marqueeRemindView, @NonNull ImageView panelArrowIv,
      @NonNull View panelUpLine, @NonNull RecyclerView remindCaseRecyclerView,
      @NonNull TextView strategyCaseLabel, @NonNull TextView strategyRemindLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.marqueeCaseGroup = marqueeCaseGroup;
    this.marqueeCaseView = marqueeCaseView;
    this.marqueeRemindGroup = marqueeRemindGroup;
    this.marqueeRemindView = marqueeRemindView;
    this.panelArrowIv = panelArrowIv;
    this.panelUpLine = panelUpLine;
    this.remindCaseRecyclerView = remindCaseRecyclerView;
    this.strategyCaseLabel = strategyCaseLabel;
    this.strategyRemindLabel = strategyRemindLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sliding_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingPanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookups run in declaration order from marquee_case_group to strategy_remind_label. If, for
      // example, marquee_case_view and panel_up_line are both absent, only marquee_case_view is
      // reported, because the first break ends the block.
      id = R.id.marquee_case_group;
      Group marqueeCaseGroup = ViewBindings.findChildViewById(rootView, id);
      if (marqueeCaseGroup == null) {
        break missingId;
      }

      id = R.id.marquee_case_view;
      MarqueeView marqueeCaseView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeCaseView == null) {
        break missingId;
      }

      id = R.id.marquee_remind_group;
      Group marqueeRemindGroup = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRemindGroup == null) {
        break missingId;
      }

      id = R.id.marquee_remind_view;
      MarqueeView marqueeRemindView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeRemindView == null) {
        break missingId;
      }

      id = R.id.panel_arrow_iv;
      ImageView panelArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (panelArrowIv == null) {
        break missingId;
      }

      id = R.id.panel_up_line;
      View panelUpLine = ViewBindings.findChildViewById(rootView, id);
      if (panelUpLine == null) {
        break missingId;
      }

      id = R.id.remind_case_recycler_view;
      RecyclerView remindCaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (remindCaseRecyclerView == null) {
        break missingId;
      }

      id = R.id.strategy_case_label;
      TextView strategyCaseLabel = ViewBindings.findChildViewById(rootView, id);
      if (strategyCaseLabel == null) {
        break missingId;
      }

      id = R.id.strategy_remind_label;
      TextView strategyRemindLabel = ViewBindings.findChildViewById(rootView, id);
      if (strategyRemindLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every @NonNull field holds a real
      // view.
      return new SlidingPanelLayoutBinding((ConstraintLayout) rootView, contentLayout,
          marqueeCaseGroup, marqueeCaseView, marqueeRemindGroup, marqueeRemindView, panelArrowIv,
          panelUpLine, remindCaseRecyclerView, strategyCaseLabel, strategyRemindLabel);
    }
    // id still holds the failing lookup's id, because each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
