/*
 * Binds the layout_pop_select_current layout: a RelativeLayout root with a recycler view, a spacer
 * and a cancel text. bind fetches the three children and builds the binding only when all are
 * found; otherwise it throws, naming the first missing ID. inflate inflates the layout and then
 * calls bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopSelectCurrentBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final RecyclerView recyclerView;
   /**
    * Typed as android.widget.Space, so the spacer in the layout must be a Space or the cast in
    * bind fails.
    */
   @NonNull
   public final Space spacer;
   @NonNull
   public final TextView tvCancel;

   private LayoutPopSelectCurrentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Space spacer, @NonNull TextView tvCancel) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.spacer = spacer;
      this.tvCancel = tvCancel;
   }

   /**
    * Checks recycler_view, then spacer, then tv_cancel, and id always holds the one being checked.
    * A missing spacer therefore yields a message naming spacer, even if tv_cancel is also missing.
    * rootView must be a RelativeLayout.
    */
   @NonNull
   public static LayoutPopSelectCurrentBinding bind(@NonNull View rootView) {
      int id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView != null) {
         id = R.id.spacer;
         Space spacer = (Space)ViewBindings.findChildViewById(rootView, R.id.spacer);
         if (spacer != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
            if (tvCancel != null) {
               return new LayoutPopSelectCurrentBinding((RelativeLayout)rootView, recyclerView, spacer, tvCancel);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static LayoutPopSelectCurrentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates without attaching, adds the root to parent only when asked, then binds. parent must
    * be non-null in that case.
    */
   @NonNull
   public static LayoutPopSelectCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_pop_select_current, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
