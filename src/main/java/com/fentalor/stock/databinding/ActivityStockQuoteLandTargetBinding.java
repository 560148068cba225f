/*
 * Gives typed access to the activity_stock_quote_land_target layout, which has a LinearLayout
 * root, three RadioGroups and eleven RadioButtons. inflate inflates the layout detached, adds it
 * to the parent only on request, then calls bind. bind resolves every id in a fixed order and
 * stops at the first one that is missing, throwing a NullPointerException that names it. Each
 * button is found by searching from the root, not from inside a group, so the binding does not
 * record which group a button belongs to.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityStockQuoteLandTargetBinding implements ViewBinding {
  /**
   * Root of the layout; bind fails with ClassCastException if the view it gets is not a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from the rg2 id.
   */
  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final RadioGroup rg3;

  /**
   * Read from the rg_adjust id; the three t_adjust buttons are looked up separately below.
   */
  @NonNull
  public final RadioGroup rgAdjust;

  @NonNull
  public final RadioButton tAdjustBackward;

  @NonNull
  public final RadioButton tAdjustForward;

  @NonNull
  public final RadioButton tAdjustNone;

  @NonNull
  public final RadioButton tBoll;

  @NonNull
  public final RadioButton tEma;

  @NonNull
  public final RadioButton tKdj;

  @NonNull
  public final RadioButton tMa;

  @NonNull
  public final RadioButton tMacd;

  @NonNull
  public final RadioButton tRsi;

  @NonNull
  public final RadioButton tSar;

  /**
   * A RadioButton despite the Tv suffix; the field type follows the view class in the layout.
   */
  @NonNull
  public final RadioButton volumeTv;

  private ActivityStockQuoteLandTargetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rg2, @NonNull RadioGroup rg3, @NonNull RadioGroup rgAdjust,
      @NonNull RadioButton tAdjustBackward, @NonNull RadioButton tAdjustForward,
      @NonNull RadioButton tAdjustNone, @NonNull RadioButton tBoll, @NonNull RadioButton tEma,
      @NonNull RadioButton tKdj, @NonNull RadioButton tMa, @NonNull RadioButton tMacd,
      @NonNull RadioButton tRsi, @NonNull RadioButton tSar, @NonNull RadioButton volumeTv) {
    this.rootView = rootView;
    this.rg2 = rg2;
    this.rg3 = rg3;
    this.rgAdjust = rgAdjust;
    this.tAdjustBackward = tAdjustBackward;
    this.tAdjustForward = tAdjustForward;
    this.tAdjustNone = tAdjustNone;
    this.tBoll = tBoll;
    this.tEma = tEma;
    this.tKdj = tKdj;
    this.tMa = tMa;
    this.tMacd = tMacd;
    this.tRsi = tRsi;
    this.tSar = tSar;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQuoteLandTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_stock_quote_land_target, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQuoteLandTargetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // A null lookup breaks to the code after this block; id then holds the id that was not found.
    missingId: {
      id = R.id.rg2;
      RadioGroup rg2 = ViewBindings.findChildViewById(rootView, id);
      if (rg2 == null) {
        break missingId;
      }

      id = R.id.rg3;
      RadioGroup rg3 = ViewBindings.findChildViewById(rootView, id);
      if (rg3 == null) {
        break missingId;
      }

      id = R.id.rg_adjust;
      RadioGroup rgAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rgAdjust == null) {
        break missingId;
      }

      id = R.id.t_adjust_backward;
      RadioButton tAdjustBackward = ViewBindings.findChildViewById(rootView, id);
      if (tAdjustBackward == null) {
        break missingId;
      }

      id = R.id.t_adjust_forward;
      RadioButton tAdjustForward = ViewBindings.findChildViewById(rootView, id);
      if (tAdjustForward == null) {
        break missingId;
      }

      id = R.id.t_adjust_none;
      RadioButton tAdjustNone = ViewBindings.findChildViewById(rootView, id);
      if (tAdjustNone == null) {
        break missingId;
      }

      id = R.id.t_boll;
      RadioButton tBoll = ViewBindings.findChildViewById(rootView, id);
      if (tBoll == null) {
        break missingId;
      }

      id = R.id.t_ema;
      RadioButton tEma = ViewBindings.findChildViewById(rootView, id);
      if (tEma == null) {
        break missingId;
      }

      id = R.id.t_kdj;
      RadioButton tKdj = ViewBindings.findChildViewById(rootView, id);
      if (tKdj == null) {
        break missingId;
      }

      id = R.id.t_ma;
      RadioButton tMa = ViewBindings.findChildViewById(rootView, id);
      if (tMa == null) {
        break missingId;
      }

      id = R.id.t_macd;
      RadioButton tMacd = ViewBindings.findChildViewById(rootView, id);
      if (tMacd == null) {
        break missingId;
      }

      id = R.id.t_rsi;
      RadioButton tRsi = ViewBindings.findChildViewById(rootView, id);
      if (tRsi == null) {
        break missingId;
      }

      id = R.id.t_sar;
      RadioButton tSar = ViewBindings.findChildViewById(rootView, id);
      if (tSar == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      RadioButton volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityStockQuoteLandTargetBinding((LinearLayout) rootView, rg2, rg3, rgAdjust,
          tAdjustBackward, tAdjustForward, tAdjustNone, tBoll, tEma, tKdj, tMa, tMacd, tRsi, tSar,
          volumeTv);
    }
    // The message names the first missing view in package:type/entry form; any later ids go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
