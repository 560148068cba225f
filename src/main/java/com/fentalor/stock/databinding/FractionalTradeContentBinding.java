/*
 * Holds typed references to the child views of the fractional_trade_content layout, so callers
 * reach each view through a field instead of a lookup by ID. A caller gets an instance from
 * inflate, which inflates the layout and hands the root to bind, or from bind directly on a view
 * that is already inflated. bind looks up each required child in a fixed order and wraps the three
 * input sub-layouts in their own TradeInputBinding. It then passes everything to the private
 * constructor. If any lookup fails, bind throws instead of returning, so every field of a returned
 * instance is non-null and stays fixed for the object's lifetime.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * the fields are final and set once, so a binding always refers to the same view tree it was built
 * from.
 */
public final class FractionalTradeContentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to ConstraintLayout before storing
   * it here, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included amount_input sub-layout as a TradeInputBinding rather than a raw View, so
   * its inner views are reached through this object's fields.
   */
  @NonNull
  public final TradeInputBinding amountInput;

  @NonNull
  public final RadioButton amountRb;

  @NonNull
  public final TextView amountSubTitle;

  @NonNull
  public final TextView amountTitleTv;

  @NonNull
  public final TextView amountTv;

  /**
   * The four numbered titles and four numbered values below pair up by suffix with the IDs
   * buy_sell_count_title1 to title4 and buy_sell_count_tv1 to tv4; each is looked up and checked
   * on its own.
   */
  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTitle1;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTitle2;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTitle3;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTitle4;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTv1;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTv2;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTv3;

  @NonNull
  public final AutoSizeAppCompatTextView buySellCountTv4;

  @NonNull
  public final TextView buyTv;

  /**
   * Guidelines draw nothing, yet bind still requires both of them, so deleting one from the layout
   * XML makes bind throw.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final Guideline centerLine2;

  @NonNull
  public final TextView marginRatioTv;

  @NonNull
  public final TextView orderTypeTv;

  /**
   * Wrapped the same way as amountInput, from the included price_input sub-layout.
   */
  @NonNull
  public final TradeInputBinding priceInput;

  @NonNull
  public final TextView priceTipTv;

  /**
   * Wrapped the same way as amountInput, from the included quantity_input sub-layout.
   */
  @NonNull
  public final TradeInputBinding quantityInput;

  @NonNull
  public final TextView quotesChangeTv;

  @NonNull
  public final TextView quotesPriceTv;

  @NonNull
  public final TextView quotesRocTv;

  @NonNull
  public final ImageView referQuoteIv;

  @NonNull
  public final TextView sellTv;

  @NonNull
  public final RadioButton sharesRb;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final ConstraintLayout stockNameCodeLayout;

  @NonNull
  public final AutoSizeAppCompatTextView stockNameTv;

  @NonNull
  public final TextView stockTitleTv;

  /**
   * A ConstraintLayout Group, which applies a visibility change to every view it references;
   * callers toggle this field rather than each member view.
   */
  @NonNull
  public final Group tradeTip;

  @NonNull
  public final ImageView tradeTipIv;

  @NonNull
  public final TextView tradeTipTv;

  @NonNull
  public final ConstraintLayout tradeTypeLayout;

  @NonNull
  public final RadioGroup tradeTypeRg;

  @NonNull
  public final TextView tradeTypeTitle;

  @NonNull
  public final TextView tradeTypeTv;

  @NonNull
  public final TextView tradingStatusTv;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView typeTitleTv;

  @NonNull
  public final TextView unlockTradeTv;

  @NonNull
  public final TextView upgradeMarginTv;

  /**
   * Only stores references and does no checks of its own; the non-null guarantee comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  private FractionalTradeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TradeInputBinding amountInput, @NonNull RadioButton amountRb,
      @NonNull TextView amountSubTitle, @NonNull TextView amountTitleTv, @NonNull TextView amountTv,
      @NonNull AutoSizeAppCompatTextView buySellCountTitle1,
      @NonNull AutoSizeAppCompatTextView buySellCountTitle2,
      @NonNull AutoSizeAppCompatTextView buySellCountTitle3,
      @NonNull AutoSizeAppCompatTextView buySellCountTitle4,
      @NonNull AutoSizeAppCompatTextView buySellCountTv1,
      @NonNull AutoSizeAppCompatTextView buySellCountTv2,
      @NonNull AutoSizeAppCompatTextView buySellCountTv3,
      @NonNull AutoSizeAppCompatTextView buySellCountTv4, @NonNull TextView buyTv,
      @NonNull Guideline centerLine, @NonNull Guideline centerLine2,
      @NonNull TextView marginRatioTv, @NonNull TextView orderTypeTv,
      @NonNull TradeInputBinding priceInput, @NonNull TextView priceTipTv,
      @NonNull TradeInputBinding quantityInput, @NonNull TextView quotesChangeTv,
      @NonNull TextView quotesPriceTv, @NonNull TextView quotesRocTv,
      @NonNull ImageView referQuoteIv, @NonNull TextView sellTv, @NonNull RadioButton sharesRb,
      @NonNull TextView stockCodeTv, @NonNull ConstraintLayout stockNameCodeLayout,
      @NonNull AutoSizeAppCompatTextView stockNameTv, @NonNull TextView stockTitleTv,
      @NonNull Group tradeTip, @NonNull ImageView tradeTipIv, @NonNull TextView tradeTipTv,
      @NonNull ConstraintLayout tradeTypeLayout, @NonNull RadioGroup tradeTypeRg,
      @NonNull TextView tradeTypeTitle, @NonNull TextView tradeTypeTv,
      @NonNull TextView tradingStatusTv, @NonNull TextView tvDelay, @NonNull TextView typeTitleTv,
      @NonNull TextView unlockTradeTv, @NonNull TextView upgradeMarginTv) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.amountRb = amountRb;
    this.amountSubTitle = amountSubTitle;
    this.amountTitleTv = amountTitleTv;
    this.amountTv = amountTv;
    this.buySellCountTitle1 = buySellCountTitle1;
    this.buySellCountTitle2 = buySellCountTitle2;
    this.buySellCountTitle3 = buySellCountTitle3;
    this.buySellCountTitle4 = buySellCountTitle4;
    this.buySellCountTv1 = buySellCountTv1;
    this.buySellCountTv2 = buySellCountTv2;
    this.buySellCountTv3 = buySellCountTv3;
    this.buySellCountTv4 = buySellCountTv4;
    this.buyTv = buyTv;
    this.centerLine = centerLine;
    this.centerLine2 = centerLine2;
    this.marginRatioTv = marginRatioTv;
    this.orderTypeTv = orderTypeTv;
    this.priceInput = priceInput;
    this.priceTipTv = priceTipTv;
    this.quantityInput = quantityInput;
    this.quotesChangeTv = quotesChangeTv;
    this.quotesPriceTv = quotesPriceTv;
    this.quotesRocTv = quotesRocTv;
    this.referQuoteIv = referQuoteIv;
    this.sellTv = sellTv;
    this.sharesRb = sharesRb;
    this.stockCodeTv = stockCodeTv;
    this.stockNameCodeLayout = stockNameCodeLayout;
    this.stockNameTv = stockNameTv;
    this.stockTitleTv = stockTitleTv;
    this.tradeTip = tradeTip;
    this.tradeTipIv = tradeTipIv;
    this.tradeTipTv = tradeTipTv;
    this.tradeTypeLayout = tradeTypeLayout;
    this.tradeTypeRg = tradeTypeRg;
    this.tradeTypeTitle = tradeTypeTitle;
    this.tradeTypeTv = tradeTypeTv;
    this.tradingStatusTv = tradingStatusTv;
    this.tvDelay = tvDelay;
    this.typeTitleTv = typeTitleTv;
    this.unlockTradeTv = unlockTradeTv;
    this.upgradeMarginTv = upgradeMarginTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view to attach to a window or return from a fragment's onCreateView; the fields
    // all point at descendants of it.
    return rootView;
  }

  @NonNull
  public static FractionalTradeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to resolve the layout_ attributes on the
    // root element against; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FractionalTradeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the inflated root itself
    // rather than the parent; passing parent still lets the root get layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.fractional_trade_content, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView fails on a null reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FractionalTradeContentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the ID that was not
    // found; the code after the block turns it into the exception message, and a full pass through
    // the block returns without reaching that code.
    missingId: {
      id = R.id.amount_input;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so every ID here must belong to a view inside the root.
      View amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }
      // The included sub-layout is bound as soon as it is found, before the remaining lookups run;
      // the TradeInputBinding is what goes to the constructor, not this raw view.
      TradeInputBinding binding_amountInput = TradeInputBinding.bind(amountInput);

      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // missing only the earliest one in this sequence is reported.
      id = R.id.amount_rb;
      RadioButton amountRb = ViewBindings.findChildViewById(rootView, id);
      if (amountRb == null) {
        break missingId;
      }

      id = R.id.amount_sub_title;
      TextView amountSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountSubTitle == null) {
        break missingId;
      }

      id = R.id.amount_title_tv;
      TextView amountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      // Each numbered title and value gets its own lookup and check; a layout that drops, say,
      // buy_sell_count_title3 fails here even if the other three are present.
      id = R.id.buy_sell_count_title1;
      AutoSizeAppCompatTextView buySellCountTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTitle1 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_title2;
      AutoSizeAppCompatTextView buySellCountTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTitle2 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_title3;
      AutoSizeAppCompatTextView buySellCountTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTitle3 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_title4;
      AutoSizeAppCompatTextView buySellCountTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTitle4 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv1;
      AutoSizeAppCompatTextView buySellCountTv1 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv1 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv2;
      AutoSizeAppCompatTextView buySellCountTv2 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv2 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv3;
      AutoSizeAppCompatTextView buySellCountTv3 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv3 == null) {
        break missingId;
      }

      id = R.id.buy_sell_count_tv4;
      AutoSizeAppCompatTextView buySellCountTv4 = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountTv4 == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      // Both guidelines are looked up like visible views, which is why the layout must keep them
      // even though they show nothing.
      id = R.id.center_line;
      Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.center_line2;
      Guideline centerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (centerLine2 == null) {
        break missingId;
      }

      id = R.id.margin_ratio_tv;
      TextView marginRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (marginRatioTv == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      TextView orderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTv == null) {
        break missingId;
      }

      // Same pattern as amount_input: find the included root, fail if absent, then wrap it in a
      // TradeInputBinding.
      id = R.id.price_input;
      View priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }
      TradeInputBinding binding_priceInput = TradeInputBinding.bind(priceInput);

      id = R.id.price_tip_tv;
      TextView priceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTipTv == null) {
        break missingId;
      }

      // Same pattern again for quantity_input; its TradeInputBinding goes into the constructor in
      // the quantityInput position.
      id = R.id.quantity_input;
      View quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }
      TradeInputBinding binding_quantityInput = TradeInputBinding.bind(quantityInput);

      id = R.id.quotes_change_tv;
      TextView quotesChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (quotesChangeTv == null) {
        break missingId;
      }

      id = R.id.quotes_price_tv;
      TextView quotesPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (quotesPriceTv == null) {
        break missingId;
      }

      id = R.id.quotes_roc_tv;
      TextView quotesRocTv = ViewBindings.findChildViewById(rootView, id);
      if (quotesRocTv == null) {
        break missingId;
      }

      id = R.id.refer_quote_iv;
      ImageView referQuoteIv = ViewBindings.findChildViewById(rootView, id);
      if (referQuoteIv == null) {
        break missingId;
      }

      id = R.id.sell_tv;
      TextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      id = R.id.shares_rb;
      RadioButton sharesRb = ViewBindings.findChildViewById(rootView, id);
      if (sharesRb == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      // A nested ConstraintLayout is found through the same search as a plain view, since the
      // lookup reaches below the direct children of the root.
      id = R.id.stock_name_code_layout;
      ConstraintLayout stockNameCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockNameCodeLayout == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      AutoSizeAppCompatTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_title_tv;
      TextView stockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTitleTv == null) {
        break missingId;
      }

      // The Group is looked up by ID like any other child; it must exist in the layout even though
      // it only references other views.
      id = R.id.trade_tip;
      Group tradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tradeTip == null) {
        break missingId;
      }

      id = R.id.trade_tip_iv;
      ImageView tradeTipIv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTipIv == null) {
        break missingId;
      }

      id = R.id.trade_tip_tv;
      TextView tradeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTipTv == null) {
        break missingId;
      }

      id = R.id.trade_type_layout;
      ConstraintLayout tradeTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeLayout == null) {
        break missingId;
      }

      // The RadioGroup and the two RadioButtons, amount_rb and shares_rb, are each checked
      // separately; finding the group does not imply its buttons were found.
      id = R.id.trade_type_rg;
      RadioGroup tradeTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeRg == null) {
        break missingId;
      }

      id = R.id.trade_type_title;
      TextView tradeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTitle == null) {
        break missingId;
      }

      id = R.id.trade_type_tv;
      TextView tradeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeTv == null) {
        break missingId;
      }

      id = R.id.trading_status_tv;
      TextView tradingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tradingStatusTv == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.type_title_tv;
      TextView typeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTitleTv == null) {
        break missingId;
      }

      id = R.id.unlock_trade_tv;
      TextView unlockTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockTradeTv == null) {
        break missingId;
      }

      id = R.id.upgrade_margin_tv;
      TextView upgradeMarginTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMarginTv == null) {
        break missingId;
      }

      // The cast can still throw ClassCastException after every lookup has succeeded if the root
      // is not a ConstraintLayout. The arguments must follow the constructor's parameter order
      // exactly; several share a type, so a swap would still compile.
      return new FractionalTradeContentBinding((ConstraintLayout) rootView, binding_amountInput,
          amountRb, amountSubTitle, amountTitleTv, amountTv, buySellCountTitle1, buySellCountTitle2,
          buySellCountTitle3, buySellCountTitle4, buySellCountTv1, buySellCountTv2, buySellCountTv3,
          buySellCountTv4, buyTv, centerLine, centerLine2, marginRatioTv, orderTypeTv,
          binding_priceInput, priceTipTv, binding_quantityInput, quotesChangeTv, quotesPriceTv,
          quotesRocTv, referQuoteIv, sellTv, sharesRb, stockCodeTv, stockNameCodeLayout,
          stockNameTv, stockTitleTv, tradeTip, tradeTipIv, tradeTipTv, tradeTypeLayout, tradeTypeRg,
          tradeTypeTitle, tradeTypeTv, tradingStatusTv, tvDelay, typeTitleTv, unlockTradeTv,
          upgradeMarginTv);
    }
    // Reached only through a break, so id holds the ID whose lookup failed; if amount_rb is
    // missing, the message ends with that resource's full name in the form package:id/amount_rb.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so a caller that wants to survive a
    // mismatched layout must catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
