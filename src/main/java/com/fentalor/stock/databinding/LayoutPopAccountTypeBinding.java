/*
 * Binds a layout with a LinearLayout root and eight required children: two LinearLayouts and six
 * TextViews. Four of the TextViews carry filter ids, and the other two are tv_confirm and
 * tv_dismiss. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * every child by id in a fixed order and stops at the first one missing. Only a complete tree
 * reaches the private constructor, so every public field is non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopAccountTypeBinding implements ViewBinding {
  /**
   * The root of the tree; getRoot is the only way to reach it.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout containLayout;

  @NonNull public final TextView filterAll;

  @NonNull public final TextView filterDailyMargin;

  @NonNull public final TextView filterShortSell;

  @NonNull public final TextView filterUsOption;

  @NonNull public final LinearLayout statusContainerLayout;

  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvDismiss;

  /**
   * Private, so bind is the only path to an instance, and it passes only views it has already
   * checked.
   */
  private LayoutPopAccountTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containLayout, @NonNull TextView filterAll,
      @NonNull TextView filterDailyMargin, @NonNull TextView filterShortSell,
      @NonNull TextView filterUsOption, @NonNull LinearLayout statusContainerLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvDismiss) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.filterAll = filterAll;
    this.filterDailyMargin = filterDailyMargin;
    this.filterShortSell = filterShortSell;
    this.filterUsOption = filterUsOption;
    this.statusContainerLayout = statusContainerLayout;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens only through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopAccountTypeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when a required child view is missing.
    int id;
    // ids such as tv_confirm are also used by other layouts. Because the search is confined to
    // this root's tree, only views inside it can match.
    missingId: {
      // id always holds the id currently being looked up. If contain_layout is found but
      // filter_all is not, the break leaves id at R.id.filter_all, and that is the name reported.
      id = R.id.contain_layout;
      LinearLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_daily_margin;
      TextView filterDailyMargin = ViewBindings.findChildViewById(rootView, id);
      if (filterDailyMargin == null) {
        break missingId;
      }

      id = R.id.filter_short_sell;
      TextView filterShortSell = ViewBindings.findChildViewById(rootView, id);
      if (filterShortSell == null) {
        break missingId;
      }

      id = R.id.filter_us_option;
      TextView filterUsOption = ViewBindings.findChildViewById(rootView, id);
      if (filterUsOption == null) {
        break missingId;
      }

      id = R.id.status_container_layout;
      LinearLayout statusContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new LayoutPopAccountTypeBinding((LinearLayout) rootView, containLayout, filterAll,
          filterDailyMargin, filterShortSell, filterUsOption, statusContainerLayout, tvConfirm,
          tvDismiss);
    }
    // Resolves the id to its full resource name so the message names the missing view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
