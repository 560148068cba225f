/*
 * Inflates or binds layout_stocks_range_rank_title, whose root is an HVScrollLayout holding an
 * HVScrolllView, a LandTitleContainer, a title TextView and eight option TextViews numbered 0 to
 * 7. inflate creates the tree without attaching it, adds it to the parent only on request, and
 * passes it to bind. bind looks up the eleven children in declaration order and stops at the first
 * one missing, reporting its resource name. Otherwise it passes all of them to the private
 * constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

/**
 * Binds the layout_stocks_range_rank_title layout. bind throws when a view is missing, so every field is non-null.
 */
public final class LayoutStocksRangeRankTitleBinding implements ViewBinding {
  /**
   * Typed as HVScrollLayout rather than View, so getRoot returns the custom layout without callers
   * needing a cast.
   */
  @NonNull
  private final HVScrollLayout rootView;

  /**
   * Holds the view with id hvs_title_scrollview, which must be an HVScrolllView or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  /**
   * option0 through option7 map one-to-one to the ids option0 through option7. Each is required,
   * so a layout with fewer options fails bind.
   */
  @NonNull
  public final TextView option0;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  @NonNull
  public final TextView option5;

  @NonNull
  public final TextView option6;

  @NonNull
  public final TextView option7;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Private: only bind builds it, after all eleven lookups return non-null views.
   */
  private LayoutStocksRangeRankTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView option0,
      @NonNull TextView option1, @NonNull TextView option2, @NonNull TextView option3,
      @NonNull TextView option4, @NonNull TextView option5, @NonNull TextView option6,
      @NonNull TextView option7, @NonNull LandTitleContainer titleContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.option0 = option0;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStocksRangeRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStocksRangeRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the explicit addView below does, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stocks_range_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStocksRangeRankTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it names the failing view. For example,
    // if option5 is absent, hvs_title_scrollview and option0 to option4 have been found and the
    // exception names option5.
    missingId: {
      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.option0;
      TextView option0 = ViewBindings.findChildViewById(rootView, id);
      if (option0 == null) {
        break missingId;
      }

      id = R.id.option1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      TextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      TextView option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.option5;
      TextView option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = R.id.option6;
      TextView option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = R.id.option7;
      TextView option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      id = R.id.title_container;
      // title_container is looked up after all eight options, so a missing option is reported
      // before a missing container.
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the inflated or supplied root to be an HVScrollLayout.
      return new LayoutStocksRangeRankTitleBinding((HVScrollLayout) rootView, hvsTitleScrollview,
          option0, option1, option2, option3, option4, option5, option6, option7, titleContainer,
          titleText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
