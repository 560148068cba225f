/*
 * Collects the required views of the view_edit_order_detail layout into one object with typed
 * fields. inflate places the layout's views straight into a caller's parent and passes that parent
 * to bind. bind looks up thirteen child views by id in a fixed order: two LinearLayouts and eleven
 * TextViews. It returns a binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Every field is final and non-null once construction succeeds, so callers use the views directly
 * without further lookups or null checks.
 */
public final class ViewEditOrderDetailBinding implements ViewBinding {
  /**
   * The view bind searched and getRoot returns; after inflate this is the caller's parent, not a
   * view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutFail;

  @NonNull
  public final TextView titleEntrustAmount2;

  @NonNull
  public final TextView titleEntrustPrice2;

  @NonNull
  public final TextView titleEntrustSumNew;

  @NonNull
  public final TextView titleOrderEdit;

  @NonNull
  public final TextView titleOrderType;

  @NonNull
  public final TextView tvEntrustAmount2;

  @NonNull
  public final TextView tvEntrustPrice2;

  @NonNull
  public final TextView tvEntrustSumNew;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvOrderEditTime;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ViewEditOrderDetailBinding(@NonNull View rootView, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutFail, @NonNull TextView titleEntrustAmount2,
      @NonNull TextView titleEntrustPrice2, @NonNull TextView titleEntrustSumNew,
      @NonNull TextView titleOrderEdit, @NonNull TextView titleOrderType,
      @NonNull TextView tvEntrustAmount2, @NonNull TextView tvEntrustPrice2,
      @NonNull TextView tvEntrustSumNew, @NonNull TextView tvFailReason,
      @NonNull TextView tvOrderEditTime, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.layoutEdit = layoutEdit;
    this.layoutFail = layoutFail;
    this.titleEntrustAmount2 = titleEntrustAmount2;
    this.titleEntrustPrice2 = titleEntrustPrice2;
    this.titleEntrustSumNew = titleEntrustSumNew;
    this.titleOrderEdit = titleOrderEdit;
    this.titleOrderType = titleOrderType;
    this.tvEntrustAmount2 = tvEntrustAmount2;
    this.tvEntrustPrice2 = tvEntrustPrice2;
    this.tvEntrustSumNew = tvEntrustSumNew;
    this.tvFailReason = tvFailReason;
    this.tvOrderEditTime = tvOrderEditTime;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this fails early with the parameter's
    // name instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent and returns
    // parent, so its result is not kept.
    inflater.inflate(R.layout.view_edit_order_detail, parent);
    // Binding against parent means lookups run over all of parent's children, including any it
    // held before this call.
    return bind(parent);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on one passed in by inflate.
   */
  @NonNull
  public static ViewEditOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // If layout_edit is found but layout_fail is not, the break leaves id equal to
    // R.id.layout_fail and none of the eleven later lookups run.
    missingId: {
      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_fail;
      LinearLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      id = R.id.title_entrust_amount_2;
      TextView titleEntrustAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustAmount2 == null) {
        break missingId;
      }

      id = R.id.title_entrust_price_2;
      TextView titleEntrustPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustPrice2 == null) {
        break missingId;
      }

      id = R.id.title_entrust_sum_new;
      TextView titleEntrustSumNew = ViewBindings.findChildViewById(rootView, id);
      if (titleEntrustSumNew == null) {
        break missingId;
      }

      id = R.id.title_order_edit;
      TextView titleOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderEdit == null) {
        break missingId;
      }

      id = R.id.title_order_type;
      TextView titleOrderType = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderType == null) {
        break missingId;
      }

      id = R.id.tv_entrust_amount_2;
      TextView tvEntrustAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_entrust_price_2;
      TextView tvEntrustPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_entrust_sum_new;
      TextView tvEntrustSumNew = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrustSumNew == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_order_edit_time;
      TextView tvOrderEditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEditTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned a view; arguments follow the
      // constructor's parameter order.
      return new ViewEditOrderDetailBinding(rootView, layoutEdit, layoutFail, titleEntrustAmount2,
          titleEntrustPrice2, titleEntrustSumNew, titleOrderEdit, titleOrderType,
          tvEntrustAmount2, tvEntrustPrice2, tvEntrustSumNew, tvFailReason, tvOrderEditTime,
          tvOrderType);
    }
    // Converts the integer id into its package:type/entry name, for example
    // com.fentalor.stock:id/tv_fail_reason, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, the same kind of failure as a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
