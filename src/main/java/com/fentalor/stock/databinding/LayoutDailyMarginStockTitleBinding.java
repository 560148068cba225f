/*
 * Wraps layout_daily_margin_stock_title, whose root is an HVScrollLayout holding six text views, a
 * notice icon, an HVScrolllView and a LinearLayout container. inflate builds the tree detached,
 * optionally adds it to a parent, and hands the root to bind. bind resolves nine children by id in
 * a fixed order and throws on the first absent one, giving its resource name. Otherwise it returns
 * a binding whose final fields all point into that tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutDailyMarginStockTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final TextView bailText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView marginRatioText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final TextView nowText;

  @NonNull
  public final TextView rocText;

  @NonNull
  public final HVScrolllView titleScrollView;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * The parameter order differs from the field declaration order, with titleScrollView third, and
   * bind passes its arguments in this same order. Six parameters are TextViews, so reordering only
   * one side would still compile yet swap which text view each field holds.
   */
  private LayoutDailyMarginStockTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull TextView bailText, @NonNull TextView changeText,
      @NonNull HVScrolllView titleScrollView, @NonNull TextView marginRatioText,
      @NonNull TextView nameText, @NonNull ImageView noticeIcon, @NonNull TextView nowText,
      @NonNull TextView rocText, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bailText = bailText;
    this.changeText = changeText;
    this.titleScrollView = titleScrollView;
    this.marginRatioText = marginRatioText;
    this.nameText = nameText;
    this.noticeIcon = noticeIcon;
    this.nowText = nowText;
    this.rocText = rocText;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyMarginStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyMarginStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, because bind
    // needs that root to find its children.
    View root = inflater.inflate(R.layout.layout_daily_margin_stock_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyMarginStockTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on that view. If both now_tv and roc_tv are
    // absent, only now_tv is reported, because it is checked first.
    missingId: {
      id = R.id.bail_tv;
      TextView bailText = ViewBindings.findChildViewById(rootView, id);
      if (bailText == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView titleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (titleScrollView == null) {
        break missingId;
      }

      id = R.id.margin_ratio_tv;
      TextView marginRatioText = ViewBindings.findChildViewById(rootView, id);
      if (marginRatioText == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notice_iv;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowText = ViewBindings.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocText = ViewBindings.findChildViewById(rootView, id);
      if (rocText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root must be an HVScrollLayout for this cast to succeed.
      return new LayoutDailyMarginStockTitleBinding((HVScrollLayout) rootView, bailText, changeText,
          titleScrollView, marginRatioText, nameText, noticeIcon, nowText, rocText,
          titleContainer);
    }
    // This is reached only via a break, so id names the first missing view; getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
