/*
 * Binds layout_sg_rank_title_dlcs, a LinearLayout root whose twelve text views plus a
 * LinkHorizontalScrollView and a LandTitleContainer become final fields. inflate creates the view
 * tree and bind fills every field by id lookup, so a caller either gets a binding with all
 * fourteen children present or a NullPointerException naming the first one missing. The
 * constructor is private, so bind is the only place these fields are assigned, and they cannot be
 * reassigned afterwards.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;

public final class LayoutSgRankTitleDlcsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountTv;

  @NonNull
  public final AppCompatTextView askPrice;

  @NonNull
  public final AppCompatTextView askVol;

  @NonNull
  public final AppCompatTextView bidPrice;

  @NonNull
  public final AppCompatTextView bidVol;

  @NonNull
  public final AppCompatTextView changeTv;

  @NonNull
  public final AppCompatTextView currency;

  @NonNull
  public final AppCompatTextView expiryDateTv;

  /**
   * Looked up under the id hvs_title_scrollview, not an id matching the field name.
   */
  @NonNull
  public final LinkHorizontalScrollView hvs;

  /**
   * Typed as plain TextView, unlike the other text fields, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatTextView nowTv;

  @NonNull
  public final AppCompatTextView rocTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final AppCompatTextView volumeTv;

  private LayoutSgRankTitleDlcsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView amountTv, @NonNull AppCompatTextView askPrice,
      @NonNull AppCompatTextView askVol, @NonNull AppCompatTextView bidPrice,
      @NonNull AppCompatTextView bidVol, @NonNull AppCompatTextView changeTv,
      @NonNull AppCompatTextView currency, @NonNull AppCompatTextView expiryDateTv,
      @NonNull LinkHorizontalScrollView hvs, @NonNull TextView nameTv,
      @NonNull AppCompatTextView nowTv, @NonNull AppCompatTextView rocTv,
      @NonNull LandTitleContainer titleContainer, @NonNull AppCompatTextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.askPrice = askPrice;
    this.askVol = askVol;
    this.bidPrice = bidPrice;
    this.bidVol = bidVol;
    this.changeTv = changeTv;
    this.currency = currency;
    this.expiryDateTv = expiryDateTv;
    this.hvs = hvs;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.rocTv = rocTv;
    this.titleContainer = titleContainer;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSgRankTitleDlcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSgRankTitleDlcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards lets parent supply layout params while
    // attachToParent alone decides attachment; true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_sg_rank_title_dlcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSgRankTitleDlcsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; each of the fourteen checks below breaks out with id still
    // pointing at the view just missed. For example, if every view through bid_vol exists but
    // change_tv is absent, the sequence stops at the sixth lookup, the message names change_tv,
    // and the eight later views are never checked.
    int id;
    missingId: {
      id = R.id.amount_tv;
      AppCompatTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.ask_price;
      AppCompatTextView askPrice = ViewBindings.findChildViewById(rootView, id);
      if (askPrice == null) {
        break missingId;
      }

      id = R.id.ask_vol;
      AppCompatTextView askVol = ViewBindings.findChildViewById(rootView, id);
      if (askVol == null) {
        break missingId;
      }

      id = R.id.bid_price;
      AppCompatTextView bidPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidPrice == null) {
        break missingId;
      }

      id = R.id.bid_vol;
      AppCompatTextView bidVol = ViewBindings.findChildViewById(rootView, id);
      if (bidVol == null) {
        break missingId;
      }

      id = R.id.change_tv;
      AppCompatTextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.currency;
      AppCompatTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      AppCompatTextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      // The id differs from the field name hvs; renaming either side must keep this lookup in step
      // with the layout.
      id = R.id.hvs_title_scrollview;
      LinkHorizontalScrollView hvs = ViewBindings.findChildViewById(rootView, id);
      if (hvs == null) {
        break missingId;
      }

      id = R.id.name_tv;
      // A view with this id that is not a TextView fails the assignment with ClassCastException
      // rather than returning null, and the same holds for every typed lookup here.
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      AppCompatTextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      AppCompatTextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      AppCompatTextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Unlike the NestedScrollView bindings there is no separate field for the root; the
      // LinearLayout is reachable only through getRoot, and a root of another type throws
      // ClassCastException here.
      return new LayoutSgRankTitleDlcsBinding((LinearLayout) rootView, amountTv, askPrice, askVol,
          bidPrice, bidVol, changeTv, currency, expiryDateTv, hvs, nameTv, nowTv, rocTv,
          titleContainer, volumeTv);
    }
    // getResourceName converts the failing id to its package:type/entry name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
