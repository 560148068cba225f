/*
 * Holds typed references to the views of the layout_pop_order_type layout, so callers can reach
 * its order-type options, containers and confirm/dismiss controls without their own lookups. A
 * binding comes either from inflate, which inflates the layout and hands its root to bind, or from
 * bind alone on a root that is already inflated. bind looks up each of the seventeen required
 * children in a fixed order. It builds the instance only when every lookup succeeds, and the first
 * missing view aborts with an exception naming its ID.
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
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutPopOrderTypeBinding implements ViewBinding {
   /**
    * Root of the inflated tree. It is kept private and reached through getRoot, which returns it
    * as a LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final LinearLayout containLayout;
   @NonNull
   public final LinearLayout filterLine4;
   @NonNull
   public final LinearLayout layoutLowHighBuySell;
   @NonNull
   public final LinearLayout statusContainerLayout;
   /**
    * The option views from here on are SkinCompatTextView, while tvConfirm, tvDismiss, tvGrid and
    * tvGrid2 are plain TextView. bind casts each lookup to exactly these types, so a view's class
    * in the layout and its field type here must stay in step.
    */
   @NonNull
   public final SkinCompatTextView tvAll;
   @NonNull
   public final SkinCompatTextView tvBreakBuy;
   @NonNull
   public final TextView tvConfirm;
   @NonNull
   public final TextView tvDismiss;
   @NonNull
   public final TextView tvGrid;
   @NonNull
   public final TextView tvGrid2;
   @NonNull
   public final SkinCompatTextView tvLowBuy;
   @NonNull
   public final SkinCompatTextView tvRelativeStock;
   @NonNull
   public final SkinCompatTextView tvStallTrigger;
   @NonNull
   public final SkinCompatTextView tvStopGet;
   @NonNull
   public final SkinCompatTextView tvStopLost;
   @NonNull
   public final SkinCompatTextView tvTopSell;
   @NonNull
   public final SkinCompatTextView tvTrackStopLoss;

   /**
    * Private, so instances only come from bind, which has already checked every argument for null;
    * the constructor stores the references without checks of its own.
    */
   private LayoutPopOrderTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containLayout, @NonNull LinearLayout filterLine4, @NonNull LinearLayout layoutLowHighBuySell, @NonNull LinearLayout statusContainerLayout, @NonNull SkinCompatTextView tvAll, @NonNull SkinCompatTextView tvBreakBuy, @NonNull TextView tvConfirm, @NonNull TextView tvDismiss, @NonNull TextView tvGrid, @NonNull TextView tvGrid2, @NonNull SkinCompatTextView tvLowBuy, @NonNull SkinCompatTextView tvRelativeStock, @NonNull SkinCompatTextView tvStallTrigger, @NonNull SkinCompatTextView tvStopGet, @NonNull SkinCompatTextView tvStopLost, @NonNull SkinCompatTextView tvTopSell, @NonNull SkinCompatTextView tvTrackStopLoss) {
      this.rootView = rootView;
      this.containLayout = containLayout;
      this.filterLine4 = filterLine4;
      this.layoutLowHighBuySell = layoutLowHighBuySell;
      this.statusContainerLayout = statusContainerLayout;
      this.tvAll = tvAll;
      this.tvBreakBuy = tvBreakBuy;
      this.tvConfirm = tvConfirm;
      this.tvDismiss = tvDismiss;
      this.tvGrid = tvGrid;
      this.tvGrid2 = tvGrid2;
      this.tvLowBuy = tvLowBuy;
      this.tvRelativeStock = tvRelativeStock;
      this.tvStallTrigger = tvStallTrigger;
      this.tvStopGet = tvStopGet;
      this.tvStopLost = tvStopLost;
      this.tvTopSell = tvTopSell;
      this.tvTrackStopLoss = tvTrackStopLoss;
   }

   /**
    * Resolves each required child of rootView by ID in declaration order, with one nested null
    * check per view, so the constructor runs only once all seventeen are found. rootView itself
    * must be a LinearLayout because it is cast for the constructor; any other root type fails with
    * ClassCastException rather than the missing-view error.
    */
   @NonNull
   public static LayoutPopOrderTypeBinding bind(@NonNull View rootView) {
      // id always holds the ID of the lookup in progress, so a failed check falls through to the
      // throw with that view's ID. Example: if contain_layout and filter_line4 are found but
      // layout_low_high_buy_sell is not, id was set on the third step and the message names
      // layout_low_high_buy_sell.
      int id = R.id.contain_layout;
      LinearLayout containLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.contain_layout);
      if (containLayout != null) {
         id = R.id.filter_line4;
         LinearLayout filterLine4 = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.filter_line4);
         if (filterLine4 != null) {
            id = R.id.layout_low_high_buy_sell;
            LinearLayout layoutLowHighBuySell = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.layout_low_high_buy_sell);
            if (layoutLowHighBuySell != null) {
               id = R.id.status_container_layout;
               LinearLayout statusContainerLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.status_container_layout);
               if (statusContainerLayout != null) {
                  id = R.id.tv_all;
                  SkinCompatTextView tvAll = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_all);
                  if (tvAll != null) {
                     id = R.id.tv_break_buy;
                     SkinCompatTextView tvBreakBuy = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_break_buy);
                     if (tvBreakBuy != null) {
                        id = R.id.tv_confirm;
                        TextView tvConfirm = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
                        if (tvConfirm != null) {
                           id = R.id.tv_dismiss;
                           TextView tvDismiss = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_dismiss);
                           if (tvDismiss != null) {
                              id = R.id.tv_grid;
                              TextView tvGrid = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_grid);
                              if (tvGrid != null) {
                                 id = R.id.tv_grid2;
                                 TextView tvGrid2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_grid2);
                                 if (tvGrid2 != null) {
                                    id = R.id.tv_low_buy;
                                    SkinCompatTextView tvLowBuy = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_low_buy);
                                    if (tvLowBuy != null) {
                                       id = R.id.tv_relative_stock;
                                       SkinCompatTextView tvRelativeStock = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_relative_stock);
                                       if (tvRelativeStock != null) {
                                          id = R.id.tv_stall_trigger;
                                          SkinCompatTextView tvStallTrigger = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_stall_trigger);
                                          if (tvStallTrigger != null) {
                                             id = R.id.tv_stop_get;
                                             SkinCompatTextView tvStopGet = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_stop_get);
                                             if (tvStopGet != null) {
                                                id = R.id.tv_stop_lost;
                                                SkinCompatTextView tvStopLost = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_stop_lost);
                                                if (tvStopLost != null) {
                                                   id = R.id.tv_top_sell;
                                                   SkinCompatTextView tvTopSell = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_top_sell);
                                                   if (tvTopSell != null) {
                                                      id = R.id.tv_track_stop_loss;
                                                      SkinCompatTextView tvTrackStopLoss = (SkinCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tv_track_stop_loss);
                                                      if (tvTrackStopLoss != null) {
                                                         // Reached only when all seventeen lookups returned
                                                         // non-null; rootView becomes the private root.
                                                         return new LayoutPopOrderTypeBinding((LinearLayout)rootView, containLayout, filterLine4, layoutLowHighBuySell, statusContainerLayout, tvAll, tvBreakBuy, tvConfirm, tvDismiss, tvGrid, tvGrid2, tvLowBuy, tvRelativeStock, tvStallTrigger, tvStopGet, tvStopLost, tvTopSell, tvTrackStopLoss);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric ID into its full resource name for the message, and
      // throws Resources.NotFoundException instead if rootView's resources do not know the ID.
      String resourceName = rootView.getResources().getResourceName(id);
      // Missing views surface as NullPointerException, so a caller that catches by type must catch
      // that one.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Form with no parent: the root gets no parent layout params and is attached nowhere.
    */
   @NonNull
   public static LayoutPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates with attaching forced off and adds the root to parent only afterwards, so bind
    * always receives the layout's own root and not the parent. parent must be non-null whenever
    * attachToParent is true, because addView is called on it.
    */
   @NonNull
   public static LayoutPopOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_pop_order_type, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after addView, so a missing view throws with the root already added to parent.
      return bind(root);
   }

   /**
    * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
