/*
 * Binds the optional stock container layout, whose root is a ConstraintLayout, to image views, a
 * coupon RecyclerView, a NotificationBar, a YxSlidingTabLayout, a ViewPager and an included title
 * layout. bind resolves each required view and stops at the first absent id with a
 * NullPointerException naming it. The title layout is found as a plain View and then passed to
 * QuoteTitleLayoutBinding.bind, so the holder exposes a nested binding rather than that view. Any
 * exception from that nested call ends this bind before the remaining ids are checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentOptionalStockContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under iv_coupon_state, where the words come in the reverse order of the field name.
   */
  @NonNull
  public final ImageView couponStateImage;

  @NonNull
  public final View lineCoupon;

  @NonNull
  public final NotificationBar noticeBar;

  /**
   * Looked up under opt_manager_iv.
   */
  @NonNull
  public final ImageView optManagerImage;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  /**
   * A nested binding rather than a View, built from the view found under title_layout.
   */
  @NonNull
  public final QuoteTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final ViewPager viewpager;

  private FragmentOptionalStockContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView couponStateImage, @NonNull View lineCoupon,
      @NonNull NotificationBar noticeBar, @NonNull ImageView optManagerImage,
      @NonNull RecyclerView rvCoupon, @NonNull YxSlidingTabLayout tabLayout,
      @NonNull QuoteTitleLayoutBinding titleLayout, @NonNull TextView tvCouponTip,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.couponStateImage = couponStateImage;
    this.lineCoupon = lineCoupon;
    this.noticeBar = noticeBar;
    this.optManagerImage = optManagerImage;
    this.rvCoupon = rvCoupon;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvCouponTip = tvCouponTip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalStockContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalStockContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached through addView if requested. A true flag with a null
    // parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_optional_stock_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalStockContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id.
    int id;
    // Ids are checked in the order iv_coupon_state, line_coupon, notice_bar, opt_manager_iv,
    // rv_coupon, tab_layout, title_layout, tv_coupon_tip, viewpager. The first null ends the
    // search.
    missingId: {
      id = R.id.iv_coupon_state;
      ImageView couponStateImage = ViewBindings.findChildViewById(rootView, id);
      if (couponStateImage == null) {
        break missingId;
      }

      id = R.id.line_coupon;
      View lineCoupon = ViewBindings.findChildViewById(rootView, id);
      if (lineCoupon == null) {
        break missingId;
      }

      id = R.id.notice_bar;
      NotificationBar noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.opt_manager_iv;
      ImageView optManagerImage = ViewBindings.findChildViewById(rootView, id);
      if (optManagerImage == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Binding the included layout here, before tv_coupon_tip and viewpager are checked, lets any
      // exception from this call surface first, even when those later views are also absent.
      QuoteTitleLayoutBinding binding_titleLayout = QuoteTitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_coupon_tip;
      TextView tvCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The constructor receives binding_titleLayout, not the raw title view.
      return new FragmentOptionalStockContainerBinding((ConstraintLayout) rootView, couponStateImage,
          lineCoupon, noticeBar, optManagerImage, rvCoupon, tabLayout, binding_titleLayout,
          tvCouponTip, viewpager);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
