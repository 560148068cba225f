/*
 * Binds the trade_input_view resource: a LinearLayout root and thirteen children found by id, with
 * the root also exposed a second time as the public field rootView1. Callers get an instance from
 * an inflate overload, which inflates and then calls bind, or from bind on an existing tree. bind
 * checks the children in a fixed order and throws on the first missing one, so a returned instance
 * has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeEditText;

public final class TradeInputViewBinding implements ViewBinding {

  /**
   * getRoot returns this reference. It is the same object as rootView1.
   */
  @NonNull

  private final LinearLayout rootView;

  /**
   * Typed as an ImageView despite its name, so the view with id add_layout must be an ImageView or
   * a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView addLayout;

  @NonNull
  public final TextView addUnitTv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Bound from R.id.edit, not from an id that matches the field name, and it must be a
   * TradeEditText or a subclass.
   */
  @NonNull
  public final TradeEditText editText;

  @NonNull
  public final TextView priceTypeTv;

  /**
   * Holds the very same view as the private rootView, made public. It is filled by casting the
   * root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final ImageView subLayout;

  @NonNull
  public final TextView subUnitTv;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout tradeAddLayout;

  @NonNull
  public final LinearLayout tradeSubLayout;

  @NonNull
  public final TextView unitTv;

  private TradeInputViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView addLayout,
      @NonNull TextView addUnitTv, @NonNull LinearLayout contentLayout,
      @NonNull TradeEditText editText, @NonNull TextView priceTypeTv,
      @NonNull LinearLayout rootView1, @NonNull ImageView subLayout, @NonNull TextView subUnitTv,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleTv,
      @NonNull LinearLayout tradeAddLayout, @NonNull LinearLayout tradeSubLayout,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addUnitTv = addUnitTv;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.priceTypeTv = priceTypeTv;
    this.rootView1 = rootView1;
    this.subLayout = subLayout;
    this.subUnitTv = subUnitTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.tradeAddLayout = tradeAddLayout;
    this.tradeSubLayout = tradeSubLayout;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout root that bind needs. A
   * parent, when present, only supplies layout params, and attaching is done later with addView,
   * which throws a NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static TradeInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a missing view, id still holds that view's id, because each step assigns id before its
   * lookup and a null result breaks out of the labeled block straight to the exception. For
   * example, with content_layout absent, the method stops after the third lookup and reports
   * content_layout.
   */
  @NonNull
  public static TradeInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_layout;
      ImageView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_unit_tv;
      TextView addUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (addUnitTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      TradeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.price_type_tv;
      TextView priceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTv == null) {
        break missingId;
      }

      // The cast comes in the middle of the lookups. A root that is not a LinearLayout throws a
      // ClassCastException after price_type_tv is found and before sub_layout is searched, and the
      // later cast in the constructor call cannot fail.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.sub_layout;
      ImageView subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.sub_unit_tv;
      TextView subUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (subUnitTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trade_add_layout;
      LinearLayout tradeAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeAddLayout == null) {
        break missingId;
      }

      id = R.id.trade_sub_layout;
      LinearLayout tradeSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeSubLayout == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // rootView and rootView1 are passed as the same root, so the two fields always refer to one
      // view.
      return new TradeInputViewBinding((LinearLayout) rootView, addLayout, addUnitTv,
          contentLayout, editText, priceTypeTv, rootView1, subLayout, subUnitTv, titleLayout,
          titleTv, tradeAddLayout, tradeSubLayout, unitTv);
    }
    // Resolves the failing id to its resource name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
