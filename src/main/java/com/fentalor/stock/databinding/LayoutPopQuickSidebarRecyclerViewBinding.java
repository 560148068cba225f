/*
 * Gives typed access to the bubble container, the quick side bar, its tips view and the recycler
 * view of the layout_pop_quick_sidebar_recycler_view layout. inflate inflates the layout and
 * passes its root to bind. bind finds all four children by ID and builds the binding only if each
 * one is present; otherwise it throws, naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.view.QuickSideBarTipsView;
import com.fentalor.stock.module.quote.monitor.view.QuickSideBarView;
import com.fentalor.stock.views.bubble.BubbleLayout;

public final class LayoutPopQuickSidebarRecyclerViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final BubbleLayout bubbleLayout;
   @NonNull
   public final QuickSideBarTipsView quickSideBarTipsView;
   @NonNull
   public final QuickSideBarView quickSideBarView;
   @NonNull
   public final RecyclerView recyclerView;

   private LayoutPopQuickSidebarRecyclerViewBinding(@NonNull LinearLayout rootView, @NonNull BubbleLayout bubbleLayout, @NonNull QuickSideBarTipsView quickSideBarTipsView, @NonNull QuickSideBarView quickSideBarView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.bubbleLayout = bubbleLayout;
      this.quickSideBarTipsView = quickSideBarTipsView;
      this.quickSideBarView = quickSideBarView;
      this.recyclerView = recyclerView;
   }

   /**
    * Checks bubble_layout, quickSideBarTipsView, quickSideBarView and recycler_view, in that
    * order. id is reassigned before each lookup, so the exception names the first view not found,
    * for example quickSideBarView when the first two exist and it does not. The root must be a
    * LinearLayout for the final cast to succeed.
    */
   @NonNull
   public static LayoutPopQuickSidebarRecyclerViewBinding bind(@NonNull View rootView) {
      int id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = (BubbleLayout)ViewBindings.findChildViewById(rootView, R.id.bubble_layout);
      if (bubbleLayout != null) {
         id = R.id.quickSideBarTipsView;
         QuickSideBarTipsView quickSideBarTipsView = (QuickSideBarTipsView)ViewBindings.findChildViewById(rootView, R.id.quickSideBarTipsView);
         if (quickSideBarTipsView != null) {
            id = R.id.quickSideBarView;
            QuickSideBarView quickSideBarView = (QuickSideBarView)ViewBindings.findChildViewById(rootView, R.id.quickSideBarView);
            if (quickSideBarView != null) {
               id = R.id.recycler_view;
               RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recycler_view);
               if (recyclerView != null) {
                  return new LayoutPopQuickSidebarRecyclerViewBinding((LinearLayout)rootView, bubbleLayout, quickSideBarTipsView, quickSideBarView, recyclerView);
               }
            }
         }
      }

      // Resolves the stored ID to its resource name for the NullPointerException message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static LayoutPopQuickSidebarRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * The root is inflated without attaching and then added to parent by hand, so bind gets the
    * layout root rather than parent. A null parent together with attachToParent set to true fails
    * at addView.
    */
   @NonNull
   public static LayoutPopQuickSidebarRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_pop_quick_sidebar_recycler_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
