/*
 * Binds the fragment_cbbc_layout views, whose root is a SmartRefreshLayout holding six custom
 * market views and two divider views. inflate builds the tree and hands its root to bind. bind
 * looks up each of the eight children in order and throws naming the first one absent. The root is
 * stored twice, as rootView and as refreshLayout, so both fields and getRoot refer to the same
 * object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.BullAndBearView;
import com.fentalor.stock.module.quote.market.view.FinancialReportView;
import com.fentalor.stock.module.quote.market.view.FundFlowView;
import com.fentalor.stock.module.quote.market.view.OutstandingDistributionView;
import com.fentalor.stock.module.quote.market.view.UnderlyingDerivativeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set only through the private constructor that bind calls.
 */
public final class FragmentCbbcLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View dividerBullAndBear;

  @NonNull
  public final BullAndBearView mBullAndBearView;

  @NonNull
  public final FinancialReportView mFinancialReportView;

  /**
   * mFundInView and mFundOutView are two instances of the same FundFlowView type, distinguished
   * only by their ids.
   */
  @NonNull
  public final FundFlowView mFundInView;

  @NonNull
  public final FundFlowView mFundOutView;

  @NonNull
  public final OutstandingDistributionView mOutstandingDistributionView;

  @NonNull
  public final UnderlyingDerivativeView mUnderlyingDerivativeView;

  /**
   * refreshLayout has no id lookup of its own. It is the root view cast, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCbbcLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull View bottomDivider, @NonNull View dividerBullAndBear,
      @NonNull BullAndBearView mBullAndBearView,
      @NonNull FinancialReportView mFinancialReportView, @NonNull FundFlowView mFundInView,
      @NonNull FundFlowView mFundOutView,
      @NonNull OutstandingDistributionView mOutstandingDistributionView,
      @NonNull UnderlyingDerivativeView mUnderlyingDerivativeView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.dividerBullAndBear = dividerBullAndBear;
    this.mBullAndBearView = mBullAndBearView;
    this.mFinancialReportView = mFinancialReportView;
    this.mFundInView = mFundInView;
    this.mFundOutView = mFundOutView;
    this.mOutstandingDistributionView = mOutstandingDistributionView;
    this.mUnderlyingDerivativeView = mUnderlyingDerivativeView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCbbcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved into layout parameters
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCbbcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so here the parent is used only to build layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_cbbc_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCbbcLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. If
    // mFundOutView is missing, the error reports R.id.mFundOutView, and the views after it are
    // never searched.
    missingId: {
      id = R.id.bottom_divider;
      // The search covers only descendants of rootView, which is why the root is taken by cast
      // further down instead of by id.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider_bull_and_bear;
      View dividerBullAndBear = ViewBindings.findChildViewById(rootView, id);
      if (dividerBullAndBear == null) {
        break missingId;
      }

      id = R.id.mBullAndBearView;
      BullAndBearView mBullAndBearView = ViewBindings.findChildViewById(rootView, id);
      if (mBullAndBearView == null) {
        break missingId;
      }

      id = R.id.mFinancialReportView;
      FinancialReportView mFinancialReportView = ViewBindings.findChildViewById(rootView, id);
      if (mFinancialReportView == null) {
        break missingId;
      }

      id = R.id.mFundInView;
      FundFlowView mFundInView = ViewBindings.findChildViewById(rootView, id);
      if (mFundInView == null) {
        break missingId;
      }

      id = R.id.mFundOutView;
      FundFlowView mFundOutView = ViewBindings.findChildViewById(rootView, id);
      if (mFundOutView == null) {
        break missingId;
      }

      id = R.id.mOutstandingDistributionView;
      OutstandingDistributionView mOutstandingDistributionView = ViewBindings.findChildViewById(rootView, id);
      if (mOutstandingDistributionView == null) {
        break missingId;
      }

      id = R.id.mUnderlyingDerivativeView;
      UnderlyingDerivativeView mUnderlyingDerivativeView = ViewBindings.findChildViewById(rootView, id);
      if (mUnderlyingDerivativeView == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call. Both casts throw a
      // ClassCastException if the layout root is not a SmartRefreshLayout, and this one runs
      // first, after all eight children were found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentCbbcLayoutBinding((SmartRefreshLayout) rootView, bottomDivider,
          dividerBullAndBear, mBullAndBearView, mFinancialReportView, mFundInView, mFundOutView,
          mOutstandingDistributionView, mUnderlyingDerivativeView, refreshLayout);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
