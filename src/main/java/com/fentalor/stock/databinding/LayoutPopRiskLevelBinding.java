/*
 * Binds the layout_pop_risk_level layout, exposing its divider, title row, the two title texts, a
 * recycler view and a "more" text under a ConstraintLayout root. Construction goes through bind,
 * which requires all six children and fails on the first one that is absent. inflate inflates the
 * layout and passes its root on to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopRiskLevelBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Typed as a plain View, so bind stores the lookup result without a cast and the layout may use
    * any view class for the divider.
    */
   @NonNull
   public final View divider;
   @NonNull
   public final LinearLayout layoutTitle;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView titleRiskLevel;
   @NonNull
   public final TextView titleRiskRate;
   @NonNull
   public final TextView tvMore;

   private LayoutPopRiskLevelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerView, @NonNull TextView titleRiskLevel, @NonNull TextView titleRiskRate, @NonNull TextView tvMore) {
      this.rootView = rootView;
      this.divider = divider;
      this.layoutTitle = layoutTitle;
      this.recyclerView = recyclerView;
      this.titleRiskLevel = titleRiskLevel;
      this.titleRiskRate = titleRiskRate;
      this.tvMore = tvMore;
   }

   /**
    * Lookups run divider, layout_title, recycler_view, title_risk_level, title_risk_rate, then
    * tv_more, with id updated before each. If the first four exist but title_risk_rate does not,
    * the exception names title_risk_rate and tv_more is never looked up. rootView must be a
    * ConstraintLayout for the constructor cast.
    */
   @NonNull
   public static LayoutPopRiskLevelBinding bind(@NonNull View rootView) {
      int id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider != null) {
         id = R.id.layout_title;
         LinearLayout layoutTitle = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.layout_title);
         if (layoutTitle != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
               id = R.id.title_risk_level;
               TextView titleRiskLevel = (TextView)ViewBindings.findChildViewById(rootView, R.id.title_risk_level);
               if (titleRiskLevel != null) {
                  id = R.id.title_risk_rate;
                  TextView titleRiskRate = (TextView)ViewBindings.findChildViewById(rootView, R.id.title_risk_rate);
                  if (titleRiskRate != null) {
                     id = R.id.tv_more;
                     TextView tvMore = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_more);
                     if (tvMore != null) {
                        return new LayoutPopRiskLevelBinding((ConstraintLayout)rootView, divider, layoutTitle, recyclerView, titleRiskLevel, titleRiskRate, tvMore);
                     }
                  }
               }
            }
         }
      }

      // Converts the last assigned id to its resource name for the exception message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static LayoutPopRiskLevelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates detached and attaches by hand afterwards, so bind sees the layout's own root. parent
    * must be non-null when attachToParent is true.
    */
   @NonNull
   public static LayoutPopRiskLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_pop_risk_level, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
