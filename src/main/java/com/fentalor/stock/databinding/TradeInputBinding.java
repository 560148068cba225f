/*
 * Binds the trade_input resource, whose root is a ConstraintLayout, to eight typed child
 * references. The inflate overloads inflate the layout and pass the root to bind, or bind can be
 * used directly on an existing tree. bind either finds all eight children and returns an instance
 * with final, non-null fields, or throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeEditText;

public final class TradeInputBinding implements ViewBinding {

  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView addTextTv;

  /**
   * The view with id input_et must be the project's TradeEditText or a subclass, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final TradeEditText inputEt;

  @NonNull
  public final TextView priceTypeTv;

  @NonNull
  public final ImageView subIv;

  @NonNull
  public final TextView subTextTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  private TradeInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addIv,
      @NonNull TextView addTextTv, @NonNull TradeEditText inputEt, @NonNull TextView priceTypeTv,
      @NonNull ImageView subIv, @NonNull TextView subTextTv, @NonNull TextView subTitleTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addTextTv = addTextTv;
    this.inputEt = inputEt;
    this.priceTypeTv = priceTypeTv;
    this.subIv = subIv;
    this.subTextTv = subTextTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind receives the layout root rather than the parent. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static TradeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id before searching, and a null result breaks out of the labeled
   * block. id then holds the first missing view's id, and the views after it are never searched.
   */
  @NonNull
  public static TradeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.add_text_tv;
      TextView addTextTv = ViewBindings.findChildViewById(rootView, id);
      if (addTextTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      TradeEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.price_type_tv;
      TextView priceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeTv == null) {
        break missingId;
      }

      id = R.id.sub_iv;
      ImageView subIv = ViewBindings.findChildViewById(rootView, id);
      if (subIv == null) {
        break missingId;
      }

      id = R.id.sub_text_tv;
      TextView subTextTv = ViewBindings.findChildViewById(rootView, id);
      if (subTextTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found, so a wrong root type
      // surfaces as a ClassCastException, not as a missing-id error.
      return new TradeInputBinding((ConstraintLayout) rootView, addIv, addTextTv, inputEt,
          priceTypeTv, subIv, subTextTv, subTitleTv, titleTv);
    }
    // The exception message carries the resource name of the first missing id rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
