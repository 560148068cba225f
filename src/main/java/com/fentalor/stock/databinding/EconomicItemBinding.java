/*
 * Binds the economic_item layout, a LinearLayout root with a buy container and a sell container,
 * into typed fields so callers can fill both sides without id lookups. Each side has name, count
 * and bar text views. inflate builds the view tree and passes its root to bind, and bind can also
 * be used on a root that was inflated elsewhere. bind checks all eight children in declaration
 * order. It either returns a fully populated binding or throws, naming the first child it could
 * not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class EconomicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final TextView buyNameTv;

  @NonNull
  public final TextView buyProgressBar;

  /**
   * The containers and their text views are all searched from the root, not from each container.
   * If an id appears twice anywhere in the item, the first match in traversal order is the one
   * bound.
   */
  @NonNull
  public final ConstraintLayout economicBuyContainer;

  @NonNull
  public final ConstraintLayout economicSellContainer;

  @NonNull
  public final TextView sellCountTv;

  @NonNull
  public final TextView sellNameTv;

  @NonNull
  public final TextView sellProgressBar;

  private EconomicItemBinding(@NonNull LinearLayout rootView, @NonNull TextView buyCountTv,
      @NonNull TextView buyNameTv, @NonNull TextView buyProgressBar,
      @NonNull ConstraintLayout economicBuyContainer,
      @NonNull ConstraintLayout economicSellContainer, @NonNull TextView sellCountTv,
      @NonNull TextView sellNameTv, @NonNull TextView sellProgressBar) {
    this.rootView = rootView;
    this.buyCountTv = buyCountTv;
    this.buyNameTv = buyNameTv;
    this.buyProgressBar = buyProgressBar;
    this.economicBuyContainer = economicBuyContainer;
    this.economicSellContainer = economicSellContainer;
    this.sellCountTv = sellCountTv;
    this.sellNameTv = sellNameTv;
    this.sellProgressBar = sellProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the call returns the layout's own root. A given parent still
   * supplies layout parameters. Attaching is done by addView, so a true attachToParent with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static EconomicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.economic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomicItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, and the first null breaks out of this block. For
    // example, if both sell views are missing, only sell_count_tv is reported because it is looked
    // up first.
    missingId: {
      id = R.id.buy_count_tv;
      TextView buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.buy_name_tv;
      TextView buyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNameTv == null) {
        break missingId;
      }

      id = R.id.buy_progress_bar;
      TextView buyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buyProgressBar == null) {
        break missingId;
      }

      id = R.id.economic_buy_container;
      ConstraintLayout economicBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (economicBuyContainer == null) {
        break missingId;
      }

      id = R.id.economic_sell_container;
      ConstraintLayout economicSellContainer = ViewBindings.findChildViewById(rootView, id);
      if (economicSellContainer == null) {
        break missingId;
      }

      id = R.id.sell_count_tv;
      TextView sellCountTv = ViewBindings.findChildViewById(rootView, id);
      if (sellCountTv == null) {
        break missingId;
      }

      id = R.id.sell_name_tv;
      TextView sellNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sellNameTv == null) {
        break missingId;
      }

      id = R.id.sell_progress_bar;
      TextView sellProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sellProgressBar == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The root is cast to LinearLayout without a
      // check, so any other root type throws ClassCastException.
      return new EconomicItemBinding((LinearLayout) rootView, buyCountTv, buyNameTv,
          buyProgressBar, economicBuyContainer, economicSellContainer, sellCountTv, sellNameTv,
          sellProgressBar);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into the package:type/entry form used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
