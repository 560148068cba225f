/*
 * Binds the layout_multi_assets_collapse layout, whose root is a LinearLayout, to eleven typed
 * fields for required child views. These include two recycler views, three MoneyTextView amounts,
 * two images, a SkinTableLayout and plain text and view children. Both inflate overloads hand the
 * new tree to bind, which checks each id in turn and either builds the instance or throws naming
 * the first id it could not find. Each field's declared class must match the view class at that id
 * in the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MoneyTextView;
import com.fentalor.stock.views.skin.SkinRecyclerView;
import com.fentalor.stock.views.skin.SkinTableLayout;

public final class LayoutMultiAssetsCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain RecyclerView, while operationRv is looked up as SkinRecyclerView. Each
   * lookup result is assigned to its field type, so the XML classes must match these types.
   */
  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final ImageView downMoreIv;

  @NonNull
  public final ImageView ivShowState;

  @NonNull
  public final SkinTableLayout layoutBottomAsset;

  @NonNull
  public final TextView moneyTypeTv;

  @NonNull
  public final SkinRecyclerView operationRv;

  @NonNull
  public final TextView totalAssetTitleTv;

  /**
   * The three amount fields are MoneyTextView. If a view of another class sits at one of these
   * ids, bind fails with ClassCastException at the assignment rather than at the null check.
   */
  @NonNull
  public final MoneyTextView totalAssetTv;

  @NonNull
  public final MoneyTextView tvTotalCashBalance;

  @NonNull
  public final MoneyTextView tvTotalStockMarketValue;

  /**
   * Held as a plain View, so any view class at view_card_top_bg satisfies the lookup.
   */
  @NonNull
  public final View viewCardTopBg;

  /**
   * Private, so instances only come from bind, after all eleven lookups returned non-null views.
   */
  private LayoutMultiAssetsCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountList, @NonNull ImageView downMoreIv,
      @NonNull ImageView ivShowState, @NonNull SkinTableLayout layoutBottomAsset,
      @NonNull TextView moneyTypeTv, @NonNull SkinRecyclerView operationRv,
      @NonNull TextView totalAssetTitleTv, @NonNull MoneyTextView totalAssetTv,
      @NonNull MoneyTextView tvTotalCashBalance, @NonNull MoneyTextView tvTotalStockMarketValue,
      @NonNull View viewCardTopBg) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.downMoreIv = downMoreIv;
    this.ivShowState = ivShowState;
    this.layoutBottomAsset = layoutBottomAsset;
    this.moneyTypeTv = moneyTypeTv;
    this.operationRv = operationRv;
    this.totalAssetTitleTv = totalAssetTitleTv;
    this.totalAssetTv = totalAssetTv;
    this.tvTotalCashBalance = tvTotalCashBalance;
    this.tvTotalStockMarketValue = tvTotalStockMarketValue;
    this.viewCardTopBg = viewCardTopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not applied as layout
   * parameters and the tree is left unattached.
   */
  @NonNull
  public static LayoutMultiAssetsCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiAssetsCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_assets_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiAssetsCollapseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error can name it.
    int id;
    // Lookups run in alphabetical id order, from account_list to view_card_top_bg. If both
    // money_type_tv and view_card_top_bg are missing, only money_type_tv is reported, because its
    // check comes first and breaks out.
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.down_more_iv;
      ImageView downMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (downMoreIv == null) {
        break missingId;
      }

      id = R.id.iv_show_state;
      ImageView ivShowState = ViewBindings.findChildViewById(rootView, id);
      if (ivShowState == null) {
        break missingId;
      }

      id = R.id.layout_bottom_asset;
      SkinTableLayout layoutBottomAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAsset == null) {
        break missingId;
      }

      id = R.id.money_type_tv;
      TextView moneyTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTypeTv == null) {
        break missingId;
      }

      id = R.id.operation_rv;
      SkinRecyclerView operationRv = ViewBindings.findChildViewById(rootView, id);
      if (operationRv == null) {
        break missingId;
      }

      id = R.id.total_asset_title_tv;
      TextView totalAssetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetTitleTv == null) {
        break missingId;
      }

      id = R.id.total_asset_tv;
      MoneyTextView totalAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetTv == null) {
        break missingId;
      }

      id = R.id.tv_total_cash_balance;
      MoneyTextView tvTotalCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCashBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_stock_market_value;
      MoneyTextView tvTotalStockMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStockMarketValue == null) {
        break missingId;
      }

      id = R.id.view_card_top_bg;
      View viewCardTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCardTopBg == null) {
        break missingId;
      }

      // Reached only after all eleven views were found. The cast throws ClassCastException if bind
      // was given a root other than a LinearLayout.
      return new LayoutMultiAssetsCollapseBinding((LinearLayout) rootView, accountList, downMoreIv,
          ivShowState, layoutBottomAsset, moneyTypeTv, operationRv, totalAssetTitleTv, totalAssetTv,
          tvTotalCashBalance, tvTotalStockMarketValue, viewCardTopBg);
    }
    // id still holds the id whose lookup returned null, so its resource name identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
