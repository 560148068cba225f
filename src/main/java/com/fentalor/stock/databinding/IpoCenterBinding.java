/*
 * Binds the ipo_center layout, whose root is a ConstraintLayout, to an object with one field for
 * each required child. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up twelve views by id in a fixed order and wraps the one found at layout_title in a
 * nested MarketTitleViewBinding. It builds the instance only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing id. Callers reach the nested
 * widgets through layoutTitle rather than through fields here.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.StockMarqueeView;

public final class IpoCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView greySum;

  @NonNull
  public final AutoSizeAppCompatTextView greyTitle;

  @NonNull
  public final LinearLayout layoutNewStock;

  /**
   * Holds a nested binding, not a view; its root is the element with id layout_title, and that
   * element's own children are exposed only through this object.
   */
  @NonNull
  public final MarketTitleViewBinding layoutTitle;

  /**
   * lineCenter and topLine are typed as plain View, so any view class with those ids matches and
   * no cast can fail for them.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView listedSum;

  @NonNull
  public final AutoSizeAppCompatTextView listedTitle;

  @NonNull
  public final StockMarqueeView marqueeReserve;

  @NonNull
  public final AutoSizeAppCompatTextView reserveTitle;

  @NonNull
  public final TextView subscribeSum;

  @NonNull
  public final TextView subscribeTitle;

  @NonNull
  public final View topLine;

  /**
   * Typed as android.widget.Space, so the element with id view_placeholder must be a Space or a
   * subclass.
   */
  @NonNull
  public final Space viewPlaceholder;

  /**
   * Private; bind calls it only after all lookups succeeded and the nested binding was built, so
   * no argument is null.
   */
  private IpoCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView greySum,
      @NonNull AutoSizeAppCompatTextView greyTitle, @NonNull LinearLayout layoutNewStock,
      @NonNull MarketTitleViewBinding layoutTitle, @NonNull View lineCenter,
      @NonNull TextView listedSum, @NonNull AutoSizeAppCompatTextView listedTitle,
      @NonNull StockMarqueeView marqueeReserve, @NonNull AutoSizeAppCompatTextView reserveTitle,
      @NonNull TextView subscribeSum, @NonNull TextView subscribeTitle, @NonNull View topLine,
      @NonNull Space viewPlaceholder) {
    this.rootView = rootView;
    this.greySum = greySum;
    this.greyTitle = greyTitle;
    this.layoutNewStock = layoutNewStock;
    this.layoutTitle = layoutTitle;
    this.lineCenter = lineCenter;
    this.listedSum = listedSum;
    this.listedTitle = listedTitle;
    this.marqueeReserve = marqueeReserve;
    this.reserveTitle = reserveTitle;
    this.subscribeSum = subscribeSum;
    this.subscribeTitle = subscribeTitle;
    this.topLine = topLine;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipo_center, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it
      // directly before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpoCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if grey_sum and grey_title are found but layout_new_stock is not, the
    // message names layout_new_stock and layout_title is never examined.
    missingId: {
      id = R.id.grey_sum;
      TextView greySum = ViewBindings.findChildViewById(rootView, id);
      if (greySum == null) {
        break missingId;
      }

      id = R.id.grey_title;
      AutoSizeAppCompatTextView greyTitle = ViewBindings.findChildViewById(rootView, id);
      if (greyTitle == null) {
        break missingId;
      }

      id = R.id.layout_new_stock;
      LinearLayout layoutNewStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewStock == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because the result is not stored directly: it only serves as the
      // root handed to the nested binding on the next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown by this nested bind leaves this method
      // at once, before line_center and the later ids are checked.
      MarketTitleViewBinding binding_layoutTitle = MarketTitleViewBinding.bind(layoutTitle);

      id = R.id.line_center;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.listed_sum;
      TextView listedSum = ViewBindings.findChildViewById(rootView, id);
      if (listedSum == null) {
        break missingId;
      }

      id = R.id.listed_title;
      AutoSizeAppCompatTextView listedTitle = ViewBindings.findChildViewById(rootView, id);
      if (listedTitle == null) {
        break missingId;
      }

      id = R.id.marquee_reserve;
      StockMarqueeView marqueeReserve = ViewBindings.findChildViewById(rootView, id);
      if (marqueeReserve == null) {
        break missingId;
      }

      id = R.id.reserve_title;
      AutoSizeAppCompatTextView reserveTitle = ViewBindings.findChildViewById(rootView, id);
      if (reserveTitle == null) {
        break missingId;
      }

      id = R.id.subscribe_sum;
      TextView subscribeSum = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSum == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // view_placeholder is the last required id, so reaching the return below means all twelve
      // lookups succeeded.
      Space viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top-level type fails here
      // with a ClassCastException after all lookups have passed.
      return new IpoCenterBinding((ConstraintLayout) rootView, greySum, greyTitle, layoutNewStock,
          binding_layoutTitle, lineCenter, listedSum, listedTitle, marqueeReserve, reserveTitle,
          subscribeSum, subscribeTitle, topLine, viewPlaceholder);
    }
    // Turns the saved id into its full resource name, such as one ending in id/layout_new_stock,
    // so the message names the layout entry; an id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
