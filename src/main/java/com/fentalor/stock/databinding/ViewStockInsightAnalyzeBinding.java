/*
 * Binds the view_stock_insight_analyze layout's twelve children to typed fields: an arrow icon,
 * four rating views and seven SkinCompatTextView text fields for title, score, detail and the rise
 * and fall counts with their titles. inflate attaches the layout's views to the caller's parent
 * and binds that parent, so getRoot returns the parent. bind looks up every child in a fixed
 * order; the binding exists only when all twelve are found, otherwise the first missing id is
 * reported by name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * Layout binding for {@code view_stock_insight_analyze} layout resource.
 */
public final class ViewStockInsightAnalyzeBinding implements ViewBinding {
  /**
   * Holds the view given to bind; through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView insightArrow;

  @NonNull
  public final SkinCompatTextView insightNumFall;

  @NonNull
  public final SkinCompatTextView insightNumRise;

  /**
   * The four rating fields are typed as plain View, so any view class under insight_rating_1
   * through insight_rating_4 satisfies bind.
   */
  @NonNull
  public final View insightRating1;

  @NonNull
  public final View insightRating2;

  @NonNull
  public final View insightRating3;

  @NonNull
  public final View insightRating4;

  @NonNull
  public final SkinCompatTextView titleInsightFall;

  @NonNull
  public final SkinCompatTextView titleInsightRise;

  @NonNull
  public final SkinCompatTextView tvInsightDetail;

  @NonNull
  public final SkinCompatTextView tvInsightScore;

  @NonNull
  public final SkinCompatTextView tvInsightTitle;

  /**
   * Private, so bind is the sole source of instances. Seven parameters share the
   * SkinCompatTextView type and four share View, so an order mismatch with the call in bind would
   * compile and quietly bind the wrong views.
   */
  private ViewStockInsightAnalyzeBinding(@NonNull View rootView, @NonNull ImageView insightArrow,
      @NonNull SkinCompatTextView insightNumFall, @NonNull SkinCompatTextView insightNumRise,
      @NonNull View insightRating1, @NonNull View insightRating2, @NonNull View insightRating3,
      @NonNull View insightRating4, @NonNull SkinCompatTextView titleInsightFall,
      @NonNull SkinCompatTextView titleInsightRise, @NonNull SkinCompatTextView tvInsightDetail,
      @NonNull SkinCompatTextView tvInsightScore, @NonNull SkinCompatTextView tvInsightTitle) {
    this.rootView = rootView;
    this.insightArrow = insightArrow;
    this.insightNumFall = insightNumFall;
    this.insightNumRise = insightNumRise;
    this.insightRating1 = insightRating1;
    this.insightRating2 = insightRating2;
    this.insightRating3 = insightRating3;
    this.insightRating4 = insightRating4;
    this.titleInsightFall = titleInsightFall;
    this.titleInsightRise = titleInsightRise;
    this.tvInsightDetail = tvInsightDetail;
    this.tvInsightScore = tvInsightScore;
    this.tvInsightTitle = tvInsightTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockInsightAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at runtime, so this check fails fast before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Using parent as the root attaches the inflated views to it; bind therefore searches parent
    // for the children.
    inflater.inflate(R.layout.view_stock_insight_analyze, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockInsightAnalyzeBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Lookups go arrow, fall and rise counts, ratings 1 to 4, fall and rise titles, then detail,
    // score and title. If insight_rating_3 and tv_insight_score are both missing, id holds
    // R.id.insight_rating_3 at the break, so only that name is reported.
    missingId: {
      id = R.id.insight_arrow;
      ImageView insightArrow = ViewBindings.findChildViewById(rootView, id);
      if (insightArrow == null) {
        break missingId;
      }

      id = R.id.insight_num_fall;
      SkinCompatTextView insightNumFall = ViewBindings.findChildViewById(rootView, id);
      if (insightNumFall == null) {
        break missingId;
      }

      id = R.id.insight_num_rise;
      SkinCompatTextView insightNumRise = ViewBindings.findChildViewById(rootView, id);
      if (insightNumRise == null) {
        break missingId;
      }

      // The rating ids are checked strictly from 1 to 4; a gap in the layout at rating 2 stops the
      // lookups before 3 and 4 are tried.
      id = R.id.insight_rating_1;
      View insightRating1 = ViewBindings.findChildViewById(rootView, id);
      if (insightRating1 == null) {
        break missingId;
      }

      id = R.id.insight_rating_2;
      View insightRating2 = ViewBindings.findChildViewById(rootView, id);
      if (insightRating2 == null) {
        break missingId;
      }

      id = R.id.insight_rating_3;
      View insightRating3 = ViewBindings.findChildViewById(rootView, id);
      if (insightRating3 == null) {
        break missingId;
      }

      id = R.id.insight_rating_4;
      View insightRating4 = ViewBindings.findChildViewById(rootView, id);
      if (insightRating4 == null) {
        break missingId;
      }

      id = R.id.title_insight_fall;
      SkinCompatTextView titleInsightFall = ViewBindings.findChildViewById(rootView, id);
      if (titleInsightFall == null) {
        break missingId;
      }

      id = R.id.title_insight_rise;
      SkinCompatTextView titleInsightRise = ViewBindings.findChildViewById(rootView, id);
      if (titleInsightRise == null) {
        break missingId;
      }

      id = R.id.tv_insight_detail;
      SkinCompatTextView tvInsightDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightDetail == null) {
        break missingId;
      }

      id = R.id.tv_insight_score;
      SkinCompatTextView tvInsightScore = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightScore == null) {
        break missingId;
      }

      id = R.id.tv_insight_title;
      SkinCompatTextView tvInsightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightTitle == null) {
        break missingId;
      }

      return new ViewStockInsightAnalyzeBinding(rootView, insightArrow, insightNumFall,
          insightNumRise, insightRating1, insightRating2, insightRating3, insightRating4,
          titleInsightFall, titleInsightRise, tvInsightDetail, tvInsightScore, tvInsightTitle);
    }
    // getResourceName maps the numeric id to its full resource name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
