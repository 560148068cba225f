/*
 * Wraps the views of the grid_trading_more_setting layout: a header, a content area, two
 * TradeInputView fields, and a RadioGroup with two RadioButtons and a TextView. The inflate
 * overloads create the layout and hand it to bind. bind finds all nine children by ID in a fixed
 * order and builds the object only when every one is present. The first ID that is missing is
 * named in a NullPointerException, and getRoot returns the outer LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeInputView;

/**
 * Holds a LinearLayout root and nine public child views that the constructor sets once and never
 * changes.
 */
public final class GridTradingMoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout gridMoreSettingContent;

  @NonNull
  public final TextView gridMoreSettingDropDownTv;

  @NonNull
  public final LinearLayout gridMoreSettingHeader;

  /**
   * Typed as the app's TradeInputView, so the view with this ID in the layout must be of that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final TradeInputView maxPositionEt;

  @NonNull
  public final TradeInputView minPositionEt;

  /**
   * This field and multiEntrustYesRb are separate RadioButton views; bind finds each one by its
   * own ID, independently of multiEntrustRg.
   */
  @NonNull
  public final RadioButton multiEntrustNoRb;

  @NonNull
  public final RadioGroup multiEntrustRg;

  @NonNull
  public final TextView multiEntrustTv;

  @NonNull
  public final RadioButton multiEntrustYesRb;

  /**
   * Only bind calls this constructor. Parameters of the same type (two TradeInputViews, two
   * RadioButtons, two LinearLayouts counting the root) can be swapped without a compile error, so
   * bind's argument order must match.
   */
  private GridTradingMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout gridMoreSettingContent,
      @NonNull TextView gridMoreSettingDropDownTv, @NonNull LinearLayout gridMoreSettingHeader,
      @NonNull TradeInputView maxPositionEt, @NonNull TradeInputView minPositionEt,
      @NonNull RadioButton multiEntrustNoRb, @NonNull RadioGroup multiEntrustRg,
      @NonNull TextView multiEntrustTv, @NonNull RadioButton multiEntrustYesRb) {
    this.rootView = rootView;
    this.gridMoreSettingContent = gridMoreSettingContent;
    this.gridMoreSettingDropDownTv = gridMoreSettingDropDownTv;
    this.gridMoreSettingHeader = gridMoreSettingHeader;
    this.maxPositionEt = maxPositionEt;
    this.minPositionEt = minPositionEt;
    this.multiEntrustNoRb = multiEntrustNoRb;
    this.multiEntrustRg = multiEntrustRg;
    this.multiEntrustTv = multiEntrustTv;
    this.multiEntrustYesRb = multiEntrustYesRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTradingMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTradingMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so that inflate returns the layout root rather than
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.grid_trading_more_setting, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind, so it
    // stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; the cast happens only after all nine lookups
   * succeed.
   */
  @NonNull
  public static GridTradingMoreSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break skips the return and reaches the throw, with id still holding the ID that was not
    // found.
    missingId: {
      // Assigned before the lookup so that a missing grid_more_setting_content is the ID reported.
      id = R.id.grid_more_setting_content;
      ConstraintLayout gridMoreSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (gridMoreSettingContent == null) {
        break missingId;
      }

      id = R.id.grid_more_setting_drop_down_tv;
      TextView gridMoreSettingDropDownTv = ViewBindings.findChildViewById(rootView, id);
      if (gridMoreSettingDropDownTv == null) {
        break missingId;
      }

      id = R.id.grid_more_setting_header;
      LinearLayout gridMoreSettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (gridMoreSettingHeader == null) {
        break missingId;
      }

      id = R.id.max_position_et;
      TradeInputView maxPositionEt = ViewBindings.findChildViewById(rootView, id);
      if (maxPositionEt == null) {
        break missingId;
      }

      id = R.id.min_position_et;
      TradeInputView minPositionEt = ViewBindings.findChildViewById(rootView, id);
      if (minPositionEt == null) {
        break missingId;
      }

      id = R.id.multi_entrust_no_rb;
      RadioButton multiEntrustNoRb = ViewBindings.findChildViewById(rootView, id);
      if (multiEntrustNoRb == null) {
        break missingId;
      }

      id = R.id.multi_entrust_rg;
      RadioGroup multiEntrustRg = ViewBindings.findChildViewById(rootView, id);
      if (multiEntrustRg == null) {
        break missingId;
      }

      id = R.id.multi_entrust_tv;
      TextView multiEntrustTv = ViewBindings.findChildViewById(rootView, id);
      if (multiEntrustTv == null) {
        break missingId;
      }

      id = R.id.multi_entrust_yes_rb;
      RadioButton multiEntrustYesRb = ViewBindings.findChildViewById(rootView, id);
      if (multiEntrustYesRb == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned views.
      return new GridTradingMoreSettingBinding((LinearLayout) rootView, gridMoreSettingContent,
          gridMoreSettingDropDownTv, gridMoreSettingHeader, maxPositionEt, minPositionEt,
          multiEntrustNoRb, multiEntrustRg, multiEntrustTv, multiEntrustYesRb);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
