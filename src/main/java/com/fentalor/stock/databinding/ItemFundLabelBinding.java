/*
 * Binds a fund card whose ConstraintLayout root holds a flow layout, a picked-state image, a
 * YXRatingBar and six text views, and also exposes that root as container. inflate builds the
 * layout and calls bind. bind casts the root first and then resolves the eight children in
 * declaration order. An instance exists only when all of them are found; otherwise bind throws,
 * naming the first missing id.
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
import com.fentalor.stock.module.quote.optional.views.YXRatingBar;
import com.fentalor.stock.views.YxFlowLayout;

public final class ItemFundLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, because bind uses the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final YxFlowLayout flowLayout;

  @NonNull
  public final ImageView ivPicked;

  @NonNull
  public final YXRatingBar star;

  @NonNull
  public final TextView tvDividendType;

  @NonNull
  public final TextView tvInitAmount;

  @NonNull
  public final TextView tvIsin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvRisk;

  /**
   * Private; bind passes the root twice plus eight children, each already checked for null.
   */
  private ItemFundLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull YxFlowLayout flowLayout,
      @NonNull ImageView ivPicked, @NonNull YXRatingBar star, @NonNull TextView tvDividendType,
      @NonNull TextView tvInitAmount, @NonNull TextView tvIsin, @NonNull TextView tvName,
      @NonNull TextView tvRatingTitle, @NonNull TextView tvRisk) {
    this.rootView = rootView;
    this.container = container;
    this.flowLayout = flowLayout;
    this.ivPicked = ivPicked;
    this.star = star;
    this.tvDividendType = tvDividendType;
    this.tvInitAmount = tvInitAmount;
    this.tvIsin = tvIsin;
    this.tvName = tvName;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRisk = tvRisk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_fund_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundLabelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of the wrong type fails with
      // ClassCastException even when every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in order and stop at the first miss. For example, if star is absent,
      // flow_layout and iv_picked have been searched, and the five text-view ids after it are
      // never tried.
      id = R.id.flow_layout;
      YxFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_picked;
      ImageView ivPicked = ViewBindings.findChildViewById(rootView, id);
      if (ivPicked == null) {
        break missingId;
      }

      id = R.id.star;
      YXRatingBar star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // The ids mix naming styles (tv_dividendType beside tv_rating_title), so each lookup uses
      // the name exactly as written.
      id = R.id.tv_dividendType;
      TextView tvDividendType = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendType == null) {
        break missingId;
      }

      id = R.id.tv_initAmount;
      TextView tvInitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInitAmount == null) {
        break missingId;
      }

      id = R.id.tv_isin;
      TextView tvIsin = ViewBindings.findChildViewById(rootView, id);
      if (tvIsin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      // This second cast of the root is the same one already done for container, so it always
      // succeeds.
      return new ItemFundLabelBinding((ConstraintLayout) rootView, container, flowLayout, ivPicked,
          star, tvDividendType, tvInitAmount, tvIsin, tvName, tvRatingTitle, tvRisk);
    }
    // id still holds the child that could not be found, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
