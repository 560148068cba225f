/*
 * Binds a progress layout whose views are placed directly inside a parent the caller supplies.
 * inflate adds the layout's contents to that parent and then passes the parent itself to bind, so
 * the binding's root is the parent and not a new view. bind looks up twelve child views by id in a
 * fixed order and stops at the first one that is absent, throwing with its resource name. If all
 * twelve are found it passes them to the private constructor, so every public field of a binding
 * that exists is non-null.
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
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;

public final class IpoProgressLayoutBinding implements ViewBinding {
  /**
   * This holds the parent that was given to inflate, or whatever view was passed to bind. The
   * child views stored in the fields below were found under it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout crashLayout;

  @NonNull
  public final LinearLayout financingLayout;

  @NonNull
  public final LinearLayout internationalLayout;

  /**
   * Looked up by the id purchase_progress_bar. The second bar below uses purchase_progress_bar_2,
   * so the two ids must not be swapped in the layout.
   */
  @NonNull
  public final PurchaseProgressBar purchaseProgressBar;

  @NonNull
  public final PurchaseProgressBar purchaseProgressBar2;

  @NonNull
  public final TextView subscribeEndTimeTitle;

  @NonNull
  public final TextView tvCrashSubscribeKey;

  @NonNull
  public final TextView tvCrashSubscribeValue;

  @NonNull
  public final TextView tvFinancingSubscribeKey;

  @NonNull
  public final TextView tvFinancingSubscribeValue;

  @NonNull
  public final TextView tvInternationalSubscribeKey;

  @NonNull
  public final TextView tvInternationalSubscribeValue;

  /**
   * The constructor is private and is called only from bind, after every lookup has returned a
   * view.
   */
  private IpoProgressLayoutBinding(@NonNull View rootView, @NonNull LinearLayout crashLayout,
      @NonNull LinearLayout financingLayout, @NonNull LinearLayout internationalLayout,
      @NonNull PurchaseProgressBar purchaseProgressBar,
      @NonNull PurchaseProgressBar purchaseProgressBar2,
      @NonNull TextView subscribeEndTimeTitle, @NonNull TextView tvCrashSubscribeKey,
      @NonNull TextView tvCrashSubscribeValue, @NonNull TextView tvFinancingSubscribeKey,
      @NonNull TextView tvFinancingSubscribeValue, @NonNull TextView tvInternationalSubscribeKey,
      @NonNull TextView tvInternationalSubscribeValue) {
    this.rootView = rootView;
    this.crashLayout = crashLayout;
    this.financingLayout = financingLayout;
    this.internationalLayout = internationalLayout;
    this.purchaseProgressBar = purchaseProgressBar;
    this.purchaseProgressBar2 = purchaseProgressBar2;
    this.subscribeEndTimeTitle = subscribeEndTimeTitle;
    this.tvCrashSubscribeKey = tvCrashSubscribeKey;
    this.tvCrashSubscribeValue = tvCrashSubscribeValue;
    this.tvFinancingSubscribeKey = tvFinancingSubscribeKey;
    this.tvFinancingSubscribeValue = tvFinancingSubscribeValue;
    this.tvInternationalSubscribeKey = tvInternationalSubscribeKey;
    this.tvInternationalSubscribeValue = tvInternationalSubscribeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IpoProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before anything is inflated, so nothing is added to any view when
    // this check fails.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form with a non-null parent attaches the inflated contents to parent. That
    // is why parent, and not the return value, is handed to bind.
    inflater.inflate(R.layout.ipo_progress_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IpoProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id. The
    // success path returns inside the block, so the code after it runs only on a miss. For
    // example, if crashLayout is found but financingLayout is missing, the block exits at the
    // second check and the later ten ids are never looked up.
    missingId: {
      id = R.id.crashLayout;
      LinearLayout crashLayout = ViewBindings.findChildViewById(rootView, id);
      if (crashLayout == null) {
        break missingId;
      }

      id = R.id.financingLayout;
      LinearLayout financingLayout = ViewBindings.findChildViewById(rootView, id);
      if (financingLayout == null) {
        break missingId;
      }

      id = R.id.internationalLayout;
      LinearLayout internationalLayout = ViewBindings.findChildViewById(rootView, id);
      if (internationalLayout == null) {
        break missingId;
      }

      id = R.id.purchase_progress_bar;
      PurchaseProgressBar purchaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressBar == null) {
        break missingId;
      }

      id = R.id.purchase_progress_bar_2;
      PurchaseProgressBar purchaseProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressBar2 == null) {
        break missingId;
      }

      id = R.id.subscribe_end_time_title;
      TextView subscribeEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_crash_subscribe_key;
      TextView tvCrashSubscribeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashSubscribeKey == null) {
        break missingId;
      }

      id = R.id.tv_crash_subscribe_value;
      TextView tvCrashSubscribeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashSubscribeValue == null) {
        break missingId;
      }

      id = R.id.tv_financing_subscribe_key;
      TextView tvFinancingSubscribeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancingSubscribeKey == null) {
        break missingId;
      }

      id = R.id.tv_financing_subscribe_value;
      TextView tvFinancingSubscribeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancingSubscribeValue == null) {
        break missingId;
      }

      id = R.id.tv_international_subscribe_key;
      TextView tvInternationalSubscribeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationalSubscribeKey == null) {
        break missingId;
      }

      id = R.id.tv_international_subscribe_value;
      TextView tvInternationalSubscribeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationalSubscribeValue == null) {
        break missingId;
      }

      // All twelve views were found. The arguments must stay in the same order as the
      // constructor's parameters, because several of them share the same type.
      return new IpoProgressLayoutBinding(rootView, crashLayout, financingLayout,
          internationalLayout, purchaseProgressBar, purchaseProgressBar2, subscribeEndTimeTitle,
          tvCrashSubscribeKey, tvCrashSubscribeValue, tvFinancingSubscribeKey,
          tvFinancingSubscribeValue, tvInternationalSubscribeKey, tvInternationalSubscribeValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For a missing
    // financingLayout, for example, the message ends in id/financingLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
