/*
 * Gives typed access to the seventeen views of the score layout: skinnable text views, an image, a
 * ring view, layout containers, a horizontal scroll view and a ConstraintLayout Group. inflate
 * attaches the layout into the parent and binds against the parent, which then becomes the root.
 * bind searches the views in the alphabetical order of their resource names and constructs the
 * binding only once all of them are found, so holders of a binding can use any field without null
 * checks. When one is absent, its identifier is converted to a resource name for the exception
 * message.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ScoreRingView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class ViewStockScoreBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the parent group rather than a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SkinCompatTextView beatPercent;

  @NonNull
  public final SkinCompatTextView beatTitle;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout scoreContent;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy, so it is found by identifier like
   * the others and must be present.
   */
  @NonNull
  public final Group scoreContentGroup;

  @NonNull
  public final LinearLayout scoreEmptyLayout;

  @NonNull
  public final SkinCompatTextView scoreTotal;

  @NonNull
  public final ScoreRingView scoreView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final HorizontalScrollView tagScrollView;

  @NonNull
  public final SkinCompatTextView totalTip;

  @NonNull
  public final SkinCompatTextView moreScore;

  @NonNull
  public final SkinCompatTextView score;

  @NonNull
  public final SkinCompatTextView scoreTitle;

  @NonNull
  public final SkinCompatTextView smartRanking;

  @NonNull
  public final SkinCompatTextView stockCode;

  @NonNull
  public final SkinCompatTextView stockName;

  /**
   * Private; only bind calls it, after all seventeen lookups have succeeded, so no field is ever
   * null.
   */
  private ViewStockScoreBinding(@NonNull View rootView,
      @NonNull SkinCompatTextView beatPercent, @NonNull SkinCompatTextView beatTitle,
      @NonNull ImageView arrow, @NonNull ConstraintLayout scoreContent,
      @NonNull Group scoreContentGroup, @NonNull LinearLayout scoreEmptyLayout,
      @NonNull SkinCompatTextView scoreTotal, @NonNull ScoreRingView scoreView,
      @NonNull LinearLayout tagLayout, @NonNull HorizontalScrollView tagScrollView,
      @NonNull SkinCompatTextView totalTip, @NonNull SkinCompatTextView moreScore,
      @NonNull SkinCompatTextView score, @NonNull SkinCompatTextView scoreTitle,
      @NonNull SkinCompatTextView smartRanking, @NonNull SkinCompatTextView stockCode,
      @NonNull SkinCompatTextView stockName) {
    this.rootView = rootView;
    this.beatPercent = beatPercent;
    this.beatTitle = beatTitle;
    this.arrow = arrow;
    this.scoreContent = scoreContent;
    this.scoreContentGroup = scoreContentGroup;
    this.scoreEmptyLayout = scoreEmptyLayout;
    this.scoreTotal = scoreTotal;
    this.scoreView = scoreView;
    this.tagLayout = tagLayout;
    this.tagScrollView = tagScrollView;
    this.totalTip = totalTip;
    this.moreScore = moreScore;
    this.score = score;
    this.scoreTitle = scoreTitle;
    this.smartRanking = smartRanking;
    this.stockCode = stockCode;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockScoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, since the layout is attached into it and bind
    // then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_score, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockScoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives each failed lookup one shared exit; id is updated before each
    // search so that exit can report which view was missing.
    missingId: {
      id = R.id.beat_percent_tv;
      SkinCompatTextView beatPercent = ViewBindings.findChildViewById(rootView, id);
      if (beatPercent == null) {
        break missingId;
      }

      id = R.id.beat_title_tv;
      SkinCompatTextView beatTitle = ViewBindings.findChildViewById(rootView, id);
      if (beatTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.score_content;
      ConstraintLayout scoreContent = ViewBindings.findChildViewById(rootView, id);
      if (scoreContent == null) {
        break missingId;
      }

      // Looked up after scoreContent; if both were absent, only score_content would be named,
      // because the search stops at the first failure.
      id = R.id.score_content_group;
      Group scoreContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreContentGroup == null) {
        break missingId;
      }

      id = R.id.score_empty_layout;
      LinearLayout scoreEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreEmptyLayout == null) {
        break missingId;
      }

      id = R.id.score_total_tv;
      SkinCompatTextView scoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (scoreTotal == null) {
        break missingId;
      }

      id = R.id.score_view;
      // Assigned through a generic lookup, so a view with this identifier but another type ends in
      // a cast error, not the missing-view message.
      ScoreRingView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_scrollview;
      HorizontalScrollView tagScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagScrollView == null) {
        break missingId;
      }

      id = R.id.total_tip_tv;
      SkinCompatTextView totalTip = ViewBindings.findChildViewById(rootView, id);
      if (totalTip == null) {
        break missingId;
      }

      // From here on the identifiers carry a tv_ prefix and are searched last; the order only
      // decides which missing view is reported first.
      id = R.id.tv_more_score;
      SkinCompatTextView moreScore = ViewBindings.findChildViewById(rootView, id);
      if (moreScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      SkinCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      SkinCompatTextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_smart_ranking;
      SkinCompatTextView smartRanking = ViewBindings.findChildViewById(rootView, id);
      if (smartRanking == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      SkinCompatTextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      SkinCompatTextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      return new ViewStockScoreBinding(rootView, beatPercent, beatTitle, arrow, scoreContent,
          scoreContentGroup, scoreEmptyLayout, scoreTotal, scoreView, tagLayout, tagScrollView,
          totalTip, moreScore, score, scoreTitle, smartRanking, stockCode, stockName);
    }
    // Reached only by a break; getResourceName turns the stored integer identifier into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
