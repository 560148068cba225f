/*
 * Binds the views of the activity_warning_set layout to typed final fields, so callers can reach
 * each view directly. Both inflate overloads inflate the layout and pass its top view to bind,
 * which can also be called on a view that is already inflated. bind looks up twenty-nine child
 * views by id in a fixed order, ending the search at the first one that is absent and throwing
 * with that view's resource name. When all are found it passes them, with the root, to the private
 * constructor, which stores each in a final field once. Three parallel groups of four views and a
 * group of stock views make up most of the fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWarningSetBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it gets to LinearLayout, so a layout
   * whose root is another type fails with ClassCastException before anything is stored.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A ConstraintLayout looked up by id like every other field; bind checks none of these views for
   * a particular parent.
   */
  @NonNull
  public final ConstraintLayout conditionValueLayout;

  /**
   * Both dividers are typed only as View, so any view class under divider_1 or divider_2 is
   * accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final TextView labelConditionCount;

  @NonNull
  public final TextView labelConditionType;

  @NonNull
  public final TextView labelConditionValue;

  /**
   * SmartRefreshLayout comes from an outside library; the generic lookup casts to this type at
   * assignment, so a view of another class under refresh_layout fails with ClassCastException
   * there.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each of the remindAlways, remindDaily and remindOnce groups holds the same four views: an
   * ImageView, a label TextView, a tips TextView and a ConstraintLayout, bound in that order.
   */
  @NonNull
  public final ImageView remindAlwaysIv;

  @NonNull
  public final TextView remindAlwaysLabel;

  @NonNull
  public final TextView remindAlwaysTips;

  @NonNull
  public final ConstraintLayout remindAlwaysView;

  @NonNull
  public final ImageView remindDailyIv;

  @NonNull
  public final TextView remindDailyLabel;

  @NonNull
  public final TextView remindDailyTips;

  @NonNull
  public final ConstraintLayout remindDailyView;

  @NonNull
  public final ImageView remindOnceIv;

  @NonNull
  public final TextView remindOnceLabel;

  @NonNull
  public final TextView remindOnceTips;

  @NonNull
  public final ConstraintLayout remindOnceView;

  /**
   * The five stock fields are one LinearLayout and four TextViews, looked up one after another in
   * bind.
   */
  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView stockPriceTv;

  @NonNull
  public final TextView stockRisePriceTv;

  /**
   * Looked up under R.id.title_bar, the same id field that the other bindings in this package use.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvConditionType;

  /**
   * Bound like the rest: bind throws if tv_permission_tip is absent, so it can never be null here.
   */
  @NonNull
  public final TextView tvPermissionTip;

  @NonNull
  public final TextView tvUnit;

  /**
   * Takes all twenty-nine views plus the root; many parameters share the TextView or
   * ConstraintLayout type, so the argument order in bind must match this list exactly, since a
   * swap compiles but binds the wrong view to a field.
   */
  private ActivityWarningSetBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout conditionValueLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditText editInput, @NonNull TextView labelConditionCount,
      @NonNull TextView labelConditionType, @NonNull TextView labelConditionValue,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView remindAlwaysIv,
      @NonNull TextView remindAlwaysLabel, @NonNull TextView remindAlwaysTips,
      @NonNull ConstraintLayout remindAlwaysView, @NonNull ImageView remindDailyIv,
      @NonNull TextView remindDailyLabel, @NonNull TextView remindDailyTips,
      @NonNull ConstraintLayout remindDailyView, @NonNull ImageView remindOnceIv,
      @NonNull TextView remindOnceLabel, @NonNull TextView remindOnceTips,
      @NonNull ConstraintLayout remindOnceView, @NonNull TextView stockChgTv,
      @NonNull LinearLayout stockLayout, @NonNull TextView stockNameTv,
      @NonNull TextView stockPriceTv, @NonNull TextView stockRisePriceTv,
      @NonNull TitleBar titleBar, @NonNull TextView tvConditionType,
      @NonNull TextView tvPermissionTip, @NonNull TextView tvUnit) {
    this.rootLayout = rootLayout;
    this.conditionValueLayout = conditionValueLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editInput = editInput;
    this.labelConditionCount = labelConditionCount;
    this.labelConditionType = labelConditionType;
    this.labelConditionValue = labelConditionValue;
    this.refreshLayout = refreshLayout;
    this.remindAlwaysIv = remindAlwaysIv;
    this.remindAlwaysLabel = remindAlwaysLabel;
    this.remindAlwaysTips = remindAlwaysTips;
    this.remindAlwaysView = remindAlwaysView;
    this.remindDailyIv = remindDailyIv;
    this.remindDailyLabel = remindDailyLabel;
    this.remindDailyTips = remindDailyTips;
    this.remindDailyView = remindDailyView;
    this.remindOnceIv = remindOnceIv;
    this.remindOnceLabel = remindOnceLabel;
    this.remindOnceTips = remindOnceTips;
    this.remindOnceView = remindOnceView;
    this.stockChgTv = stockChgTv;
    this.stockLayout = stockLayout;
    this.stockNameTv = stockNameTv;
    this.stockPriceTv = stockPriceTv;
    this.stockRisePriceTv = stockRisePriceTv;
    this.titleBar = titleBar;
    this.tvConditionType = tvConditionType;
    this.tvPermissionTip = tvPermissionTip;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the same root that was passed to bind, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWarningSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always runs on the layout's own root, then adds that
    // root to parent when asked; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_warning_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarningSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups go in the order written and stop at the first null: if condition_value_layout,
    // divider_1 and divider_2 are found but edit_input is not, id holds R.id.edit_input on exit
    // and the other twenty-five views are never searched for.
    missingId: {
      id = R.id.condition_value_layout;
      ConstraintLayout conditionValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueLayout == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.label_condition_count;
      TextView labelConditionCount = ViewBindings.findChildViewById(rootView, id);
      if (labelConditionCount == null) {
        break missingId;
      }

      id = R.id.label_condition_type;
      TextView labelConditionType = ViewBindings.findChildViewById(rootView, id);
      if (labelConditionType == null) {
        break missingId;
      }

      id = R.id.label_condition_value;
      TextView labelConditionValue = ViewBindings.findChildViewById(rootView, id);
      if (labelConditionValue == null) {
        break missingId;
      }

      // The generic lookup is cast to this field's type at assignment, so a mismatch throws there
      // instead of breaking out.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Start of the three remind groups, each checked in the order iv, label, tips, view.
      id = R.id.remind_always_iv;
      ImageView remindAlwaysIv = ViewBindings.findChildViewById(rootView, id);
      if (remindAlwaysIv == null) {
        break missingId;
      }

      id = R.id.remind_always_label;
      TextView remindAlwaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (remindAlwaysLabel == null) {
        break missingId;
      }

      id = R.id.remind_always_tips;
      TextView remindAlwaysTips = ViewBindings.findChildViewById(rootView, id);
      if (remindAlwaysTips == null) {
        break missingId;
      }

      id = R.id.remind_always_view;
      ConstraintLayout remindAlwaysView = ViewBindings.findChildViewById(rootView, id);
      if (remindAlwaysView == null) {
        break missingId;
      }

      id = R.id.remind_daily_iv;
      ImageView remindDailyIv = ViewBindings.findChildViewById(rootView, id);
      if (remindDailyIv == null) {
        break missingId;
      }

      id = R.id.remind_daily_label;
      TextView remindDailyLabel = ViewBindings.findChildViewById(rootView, id);
      if (remindDailyLabel == null) {
        break missingId;
      }

      id = R.id.remind_daily_tips;
      TextView remindDailyTips = ViewBindings.findChildViewById(rootView, id);
      if (remindDailyTips == null) {
        break missingId;
      }

      id = R.id.remind_daily_view;
      ConstraintLayout remindDailyView = ViewBindings.findChildViewById(rootView, id);
      if (remindDailyView == null) {
        break missingId;
      }

      id = R.id.remind_once_iv;
      ImageView remindOnceIv = ViewBindings.findChildViewById(rootView, id);
      if (remindOnceIv == null) {
        break missingId;
      }

      id = R.id.remind_once_label;
      TextView remindOnceLabel = ViewBindings.findChildViewById(rootView, id);
      if (remindOnceLabel == null) {
        break missingId;
      }

      id = R.id.remind_once_tips;
      TextView remindOnceTips = ViewBindings.findChildViewById(rootView, id);
      if (remindOnceTips == null) {
        break missingId;
      }

      id = R.id.remind_once_view;
      ConstraintLayout remindOnceView = ViewBindings.findChildViewById(rootView, id);
      if (remindOnceView == null) {
        break missingId;
      }

      // Start of the stock views; any one missing stops the block before title_bar and the tv
      // fields are looked up.
      id = R.id.stock_chg_tv;
      TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (stockChgTv == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      LinearLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_price_tv;
      TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceTv == null) {
        break missingId;
      }

      id = R.id.stock_rise_price_tv;
      TextView stockRisePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockRisePriceTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_condition_type;
      TextView tvConditionType = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionType == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      // Last lookup; once tv_unit is found, every view has passed its null check and the block can
      // return.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, after all lookups, so a missing view is reported
      // before a wrong root type is ever detected.
      return new ActivityWarningSetBinding((LinearLayout) rootView, conditionValueLayout, divider1,
          divider2, editInput, labelConditionCount, labelConditionType, labelConditionValue,
          refreshLayout, remindAlwaysIv, remindAlwaysLabel, remindAlwaysTips, remindAlwaysView,
          remindDailyIv, remindDailyLabel, remindDailyTips, remindDailyView, remindOnceIv,
          remindOnceLabel, remindOnceTips, remindOnceView, stockChgTv, stockLayout, stockNameTv,
          stockPriceTv, stockRisePriceTv, titleBar, tvConditionType, tvPermissionTip, tvUnit);
    }
    // Reached only by a break, never after the return; getResourceName converts the last assigned
    // id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
