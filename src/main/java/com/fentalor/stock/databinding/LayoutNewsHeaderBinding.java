/*
 * Binds the layout_news_header layout: a LinearLayout root holding a CustomBanner, a MarqueeView,
 * a RecyclerView, an ImageView, two TextViews and two nested LinearLayouts. inflate creates the
 * tree and hands it to bind. bind resolves each child by id in a fixed order and throws on the
 * first one that is absent. The resulting object only carries references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;
import com.fentalor.stock.views.banner.CustomBanner;

public final class LayoutNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CustomBanner banner;

  /**
   * Same object as root: bind casts rootView and passes it for both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView dailyNameTv;

  @NonNull
  public final LinearLayout llDailyShow;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final ImageView newflashLogoIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviewNewsBtn;

  private LayoutNewsHeaderBinding(@NonNull LinearLayout root, @NonNull CustomBanner banner,
      @NonNull LinearLayout rootLayout, @NonNull TextView dailyNameTv,
      @NonNull LinearLayout llDailyShow, @NonNull LinearLayout llMarquee,
      @NonNull MarqueeView marqueeView, @NonNull ImageView newflashLogoIv,
      @NonNull RecyclerView recyclerView, @NonNull TextView reviewNewsBtn) {
    this.root = root;
    this.banner = banner;
    this.rootLayout = rootLayout;
    this.dailyNameTv = dailyNameTv;
    this.llDailyShow = llDailyShow;
    this.llMarquee = llMarquee;
    this.marqueeView = marqueeView;
    this.newflashLogoIv = newflashLogoIv;
    this.recyclerView = recyclerView;
    this.reviewNewsBtn = reviewNewsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent contributes layout params only. A true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static LayoutNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root. Every other view, including the banner, marquee and list, must
   * exist under it, or no binding is returned.
   */
  @NonNull
  public static LayoutNewsHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The banner is checked first, so when it is missing, its id is the one reported even if
      // others are missing too.
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // A non-LinearLayout root fails with ClassCastException here, after the banner lookup but
      // before the remaining ones.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.daily_name_tv;
      TextView dailyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyNameTv == null) {
        break missingId;
      }

      id = R.id.ll_daily_show;
      LinearLayout llDailyShow = ViewBindings.findChildViewById(rootView, id);
      if (llDailyShow == null) {
        break missingId;
      }

      id = R.id.ll_marquee;
      LinearLayout llMarquee = ViewBindings.findChildViewById(rootView, id);
      if (llMarquee == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      // The lookup's result is typed by the variable, so a view with this id of another class
      // would fail with ClassCastException rather than reach the null check.
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.newflash_logo_iv;
      ImageView newflashLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (newflashLogoIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.review_news_btn;
      TextView reviewNewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewNewsBtn == null) {
        break missingId;
      }

      return new LayoutNewsHeaderBinding((LinearLayout) rootView, banner, rootLayout, dailyNameTv,
          llDailyShow, llMarquee, marqueeView, newflashLogoIv, recyclerView, reviewNewsBtn);
    }
    // Only reached via break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
