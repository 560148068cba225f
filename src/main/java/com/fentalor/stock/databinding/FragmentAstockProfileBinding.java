/*
 * Binds the views of R.layout.fragment_astock_profile to typed, non-null fields so callers can
 * reach each child without their own findViewById calls. The two inflate overloads build the view
 * tree and hand it to bind. bind looks up every required child by resource id, stops at the first
 * one that is absent and throws, and otherwise passes all of them to the private constructor in
 * one call. The object holds only final references fixed at bind time, so replacing a child in the
 * tree later does not update its field. getRoot returns the NestedScrollView at the top of that
 * tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

public final class FragmentAstockProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind gets it by
   * casting rootView rather than by looking it up by id.
   */
  @NonNull
  private final NestedScrollView nestedScrollView;

  /**
   * Field names do not always follow the resource ids: industryView comes from R.id.view_industry,
   * and the tv_-prefixed ids map to fields ending in Tv. Search for the field in bind when tracing
   * it back to the layout.
   */
  @NonNull
  public final ConstraintLayout industryView;

  /**
   * The three arrow fields come from R.id.iv_arrow1, iv_arrow2 and iv_arrow3 in that order; the
   * trailing numeral is the only link between field and id.
   */
  @NonNull
  public final ImageView arrowIv1;

  @NonNull
  public final ImageView arrowIv2;

  @NonNull
  public final ImageView arrowIv3;

  /**
   * Bound from R.id.view_organ_holds, and the next two from view_stock_float_holder and
   * view_stock_holder. These ConstraintLayout containers are separate from the tv_ text fields
   * that share the same stem.
   */
  @NonNull
  public final ConstraintLayout organHoldsView;

  @NonNull
  public final ConstraintLayout stockFloatHolderView;

  @NonNull
  public final ConstraintLayout stockHolderView;

  @NonNull
  public final SkinCompatTextView pledgeNumTv;

  @NonNull
  public final SkinCompatTextView companyChairmanTv;

  @NonNull
  public final SkinCompatTextView companyNameTv;

  @NonNull
  public final HandicapView conceptionLayout;

  @NonNull
  public final ImageView conceptionMoreIv;

  @NonNull
  public final LinearLayout conceptionView;

  @NonNull
  public final LinearLayout dividendLayout;

  @NonNull
  public final SkinCompatTextView dividendMoreTv;

  @NonNull
  public final RecyclerView dividendRecyclerView;

  @NonNull
  public final SkinCompatView divider;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final SkinCompatTextView holdingEachTv;

  @NonNull
  public final SkinCompatTextView holdsNumberTv;

  @NonNull
  public final SkinCompatTextView industryLabelTv;

  @NonNull
  public final SkinCompatTextView industryNameTv;

  @NonNull
  public final SkinCompatTextView launchDateTv;

  @NonNull
  public final ExpandableTextView majorBusinessTv;

  @NonNull
  public final SkinCompatTextView pledgeNumLabelTv;

  @NonNull
  public final SkinCompatTextView profileRoc;

  @NonNull
  public final LinearLayout shareHolderView;

  @NonNull
  public final StateLayout stateDividendLayout;

  @NonNull
  public final StateLayout stateShareLayout;

  @NonNull
  public final SkinCompatTextView topHolderTv;

  @NonNull
  public final SkinCompatTextView floatHoldsTv;

  @NonNull
  public final SkinCompatTextView floatHoldsLabel1Tv;

  @NonNull
  public final SkinCompatTextView floatHoldsLabel2Tv;

  @NonNull
  public final SkinCompatTextView organHoldsTv;

  @NonNull
  public final SkinCompatTextView organHoldsLabel1Tv;

  @NonNull
  public final SkinCompatTextView organHoldsLabel2Tv;

  @NonNull
  public final SkinCompatTextView stockHolderTv;

  @NonNull
  public final SkinCompatTextView stockHolderLabel1Tv;

  @NonNull
  public final SkinCompatTextView stockHolderLabel2Tv;

  /**
   * Parameters are positional and follow the lookup order in bind, not the field order above. Many
   * neighbours share the SkinCompatTextView type, so swapping two arguments still compiles but
   * binds the wrong view to a field.
   */
  private FragmentAstockProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull SkinCompatTextView companyChairmanTv, @NonNull SkinCompatTextView companyNameTv,
      @NonNull HandicapView conceptionLayout, @NonNull ImageView conceptionMoreIv,
      @NonNull LinearLayout conceptionView, @NonNull LinearLayout dividendLayout,
      @NonNull SkinCompatTextView dividendMoreTv, @NonNull RecyclerView dividendRecyclerView,
      @NonNull SkinCompatView divider, @NonNull Guideline guideLine,
      @NonNull SkinCompatTextView holdingEachTv, @NonNull SkinCompatTextView holdsNumberTv,
      @NonNull SkinCompatTextView industryLabelTv, @NonNull SkinCompatTextView industryNameTv,
      @NonNull ImageView arrowIv1, @NonNull ImageView arrowIv2, @NonNull ImageView arrowIv3,
      @NonNull SkinCompatTextView launchDateTv, @NonNull ExpandableTextView majorBusinessTv,
      @NonNull SkinCompatTextView pledgeNumLabelTv, @NonNull SkinCompatTextView pledgeNumTv,
      @NonNull SkinCompatTextView profileRoc, @NonNull LinearLayout shareHolderView,
      @NonNull StateLayout stateDividendLayout, @NonNull StateLayout stateShareLayout,
      @NonNull SkinCompatTextView topHolderTv, @NonNull SkinCompatTextView floatHoldsTv,
      @NonNull SkinCompatTextView floatHoldsLabel1Tv,
      @NonNull SkinCompatTextView floatHoldsLabel2Tv, @NonNull SkinCompatTextView organHoldsTv,
      @NonNull SkinCompatTextView organHoldsLabel1Tv,
      @NonNull SkinCompatTextView organHoldsLabel2Tv, @NonNull SkinCompatTextView stockHolderTv,
      @NonNull SkinCompatTextView stockHolderLabel1Tv,
      @NonNull SkinCompatTextView stockHolderLabel2Tv, @NonNull ConstraintLayout industryView,
      @NonNull ConstraintLayout organHoldsView,
      @NonNull ConstraintLayout stockFloatHolderView, @NonNull ConstraintLayout stockHolderView) {
    // rootView becomes the private root; every other argument lands in the public field of the
    // same name.
    this.nestedScrollView = rootView;
    this.industryView = industryView;
    this.arrowIv1 = arrowIv1;
    this.arrowIv2 = arrowIv2;
    this.arrowIv3 = arrowIv3;
    this.organHoldsView = organHoldsView;
    this.stockFloatHolderView = stockFloatHolderView;
    this.stockHolderView = stockHolderView;
    this.pledgeNumTv = pledgeNumTv;
    this.companyChairmanTv = companyChairmanTv;
    this.companyNameTv = companyNameTv;
    this.conceptionLayout = conceptionLayout;
    this.conceptionMoreIv = conceptionMoreIv;
    this.conceptionView = conceptionView;
    this.dividendLayout = dividendLayout;
    this.dividendMoreTv = dividendMoreTv;
    this.dividendRecyclerView = dividendRecyclerView;
    this.divider = divider;
    this.guideLine = guideLine;
    this.holdingEachTv = holdingEachTv;
    this.holdsNumberTv = holdsNumberTv;
    this.industryLabelTv = industryLabelTv;
    this.industryNameTv = industryNameTv;
    this.launchDateTv = launchDateTv;
    this.majorBusinessTv = majorBusinessTv;
    this.pledgeNumLabelTv = pledgeNumLabelTv;
    this.profileRoc = profileRoc;
    this.shareHolderView = shareHolderView;
    this.stateDividendLayout = stateDividendLayout;
    this.stateShareLayout = stateShareLayout;
    this.topHolderTv = topHolderTv;
    this.floatHoldsTv = floatHoldsTv;
    this.floatHoldsLabel1Tv = floatHoldsLabel1Tv;
    this.floatHoldsLabel2Tv = floatHoldsLabel2Tv;
    this.organHoldsTv = organHoldsTv;
    this.organHoldsLabel1Tv = organHoldsLabel1Tv;
    this.organHoldsLabel2Tv = organHoldsLabel2Tv;
    this.stockHolderTv = stockHolderTv;
    this.stockHolderLabel1Tv = stockHolderLabel1Tv;
    this.stockHolderLabel2Tv = stockHolderLabel2Tv;
  }

  /**
   * Returns the same NestedScrollView that bind received, so the tree a caller installs is the one
   * these fields point into.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return nestedScrollView;
  }

  /**
   * Shortcut for inflating without a container: no parent supplies layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAstockProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstockProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. A non-null parent still lets the inflater
    // build layout params matching the parent's type, while the explicit addView does the
    // attaching. That way bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_astock_profile, parent, false);
    // With attachToParent true, the root is added as the last child of parent before binding, so
    // parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child under rootView and builds the binding. rootView must be a NestedScrollView
   * that contains all listed ids. A missing id ends in a NullPointerException naming the resource,
   * and a wrong root type ends in a ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentAstockProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, which the code after the block turns into the error message.
    int id;
    // Each break jumps past the return to the throw at the end. The lookups run in resource-name
    // order, so when several views are missing only the first in that order is reported. For
    // example, if guide_line is absent, the first nine lookups succeed, the tenth sets id to
    // R.id.guide_line and breaks. The message then reads "Missing required view with ID: "
    // followed by the package and ":id/guide_line".
    missingId: {
      // Each step assigns id before its lookup; a new step that skipped this assignment would make
      // its failure report the previous view's id.
      id = R.id.company_chairman_tv;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches, which is what each null check relies on.
      SkinCompatTextView companyChairmanTv = ViewBindings.findChildViewById(rootView, id);
      if (companyChairmanTv == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      SkinCompatTextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.conception_layout;
      HandicapView conceptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptionLayout == null) {
        break missingId;
      }

      id = R.id.conception_more_iv;
      ImageView conceptionMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (conceptionMoreIv == null) {
        break missingId;
      }

      id = R.id.conception_view;
      LinearLayout conceptionView = ViewBindings.findChildViewById(rootView, id);
      if (conceptionView == null) {
        break missingId;
      }

      id = R.id.dividend_layout;
      LinearLayout dividendLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividendLayout == null) {
        break missingId;
      }

      id = R.id.dividend_more_tv;
      SkinCompatTextView dividendMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (dividendMoreTv == null) {
        break missingId;
      }

      id = R.id.dividend_recycler_view;
      RecyclerView dividendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dividendRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      SkinCompatView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.holding_each_tv;
      SkinCompatTextView holdingEachTv = ViewBindings.findChildViewById(rootView, id);
      if (holdingEachTv == null) {
        break missingId;
      }

      id = R.id.holds_number_tv;
      SkinCompatTextView holdsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (holdsNumberTv == null) {
        break missingId;
      }

      id = R.id.industry_label_tv;
      SkinCompatTextView industryLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (industryLabelTv == null) {
        break missingId;
      }

      id = R.id.industry_name_tv;
      SkinCompatTextView industryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (industryNameTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow1;
      ImageView arrowIv1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView arrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      ImageView arrowIv3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv3 == null) {
        break missingId;
      }

      id = R.id.launch_date_tv;
      SkinCompatTextView launchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (launchDateTv == null) {
        break missingId;
      }

      id = R.id.major_business_tv;
      // findChildViewById is generic, so the cast to ExpandableTextView happens at this
      // assignment. A layout that uses another widget type for this id passes the null check's
      // place but fails here with ClassCastException instead of a compile error.
      ExpandableTextView majorBusinessTv = ViewBindings.findChildViewById(rootView, id);
      if (majorBusinessTv == null) {
        break missingId;
      }

      id = R.id.pledge_num_label_tv;
      SkinCompatTextView pledgeNumLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (pledgeNumLabelTv == null) {
        break missingId;
      }

      id = R.id.pledge_num_tv;
      SkinCompatTextView pledgeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pledgeNumTv == null) {
        break missingId;
      }

      id = R.id.profile_roc;
      SkinCompatTextView profileRoc = ViewBindings.findChildViewById(rootView, id);
      if (profileRoc == null) {
        break missingId;
      }

      id = R.id.share_holder_view;
      LinearLayout shareHolderView = ViewBindings.findChildViewById(rootView, id);
      if (shareHolderView == null) {
        break missingId;
      }

      id = R.id.state_dividend_layout;
      StateLayout stateDividendLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateDividendLayout == null) {
        break missingId;
      }

      id = R.id.state_share_layout;
      StateLayout stateShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateShareLayout == null) {
        break missingId;
      }

      id = R.id.top_holder_tv;
      SkinCompatTextView topHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (topHolderTv == null) {
        break missingId;
      }

      id = R.id.tv_float_holds;
      SkinCompatTextView floatHoldsTv = ViewBindings.findChildViewById(rootView, id);
      if (floatHoldsTv == null) {
        break missingId;
      }

      id = R.id.tv_float_holds_label1;
      SkinCompatTextView floatHoldsLabel1Tv = ViewBindings.findChildViewById(rootView, id);
      if (floatHoldsLabel1Tv == null) {
        break missingId;
      }

      id = R.id.tv_float_holds_label2;
      SkinCompatTextView floatHoldsLabel2Tv = ViewBindings.findChildViewById(rootView, id);
      if (floatHoldsLabel2Tv == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds;
      SkinCompatTextView organHoldsTv = ViewBindings.findChildViewById(rootView, id);
      if (organHoldsTv == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds_label1;
      SkinCompatTextView organHoldsLabel1Tv = ViewBindings.findChildViewById(rootView, id);
      if (organHoldsLabel1Tv == null) {
        break missingId;
      }

      id = R.id.tv_organ_holds_label2;
      SkinCompatTextView organHoldsLabel2Tv = ViewBindings.findChildViewById(rootView, id);
      if (organHoldsLabel2Tv == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder;
      SkinCompatTextView stockHolderTv = ViewBindings.findChildViewById(rootView, id);
      if (stockHolderTv == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder_label1;
      SkinCompatTextView stockHolderLabel1Tv = ViewBindings.findChildViewById(rootView, id);
      if (stockHolderLabel1Tv == null) {
        break missingId;
      }

      id = R.id.tv_stock_holder_label2;
      SkinCompatTextView stockHolderLabel2Tv = ViewBindings.findChildViewById(rootView, id);
      if (stockHolderLabel2Tv == null) {
        break missingId;
      }

      // The four container lookups come last because their ids start with view_. A break here
      // means every text and image child was already found.
      id = R.id.view_industry;
      ConstraintLayout industryView = ViewBindings.findChildViewById(rootView, id);
      if (industryView == null) {
        break missingId;
      }

      id = R.id.view_organ_holds;
      ConstraintLayout organHoldsView = ViewBindings.findChildViewById(rootView, id);
      if (organHoldsView == null) {
        break missingId;
      }

      id = R.id.view_stock_float_holder;
      ConstraintLayout stockFloatHolderView = ViewBindings.findChildViewById(rootView, id);
      if (stockFloatHolderView == null) {
        break missingId;
      }

      id = R.id.view_stock_holder;
      ConstraintLayout stockHolderView = ViewBindings.findChildViewById(rootView, id);
      if (stockHolderView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above
      // with rootView first. The cast throws ClassCastException if the layout's root is not a
      // NestedScrollView.
      return new FragmentAstockProfileBinding((NestedScrollView) rootView, companyChairmanTv,
          companyNameTv, conceptionLayout, conceptionMoreIv, conceptionView,
          dividendLayout, dividendMoreTv, dividendRecyclerView, divider, guideLine,
          holdingEachTv, holdsNumberTv, industryLabelTv, industryNameTv,
          arrowIv1, arrowIv2, arrowIv3, launchDateTv,
          majorBusinessTv, pledgeNumLabelTv, pledgeNumTv, profileRoc, shareHolderView,
          stateDividendLayout, stateShareLayout, topHolderTv, floatHoldsTv, floatHoldsLabel1Tv,
          floatHoldsLabel2Tv, organHoldsTv, organHoldsLabel1Tv, organHoldsLabel2Tv, stockHolderTv,
          stockHolderLabel1Tv, stockHolderLabel2Tv, industryView,
          organHoldsView, stockFloatHolderView, stockHolderView);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // "package:type/entry" name, so the message identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported with this one exception type, so code that handles bind
    // failures has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
