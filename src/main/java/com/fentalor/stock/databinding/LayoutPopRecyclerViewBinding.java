/*
 * Binds the layout_pop_recycler_view layout, whose FrameLayout root holds a bubble layout and a
 * recycler view. bind requires both children, checks them in that order, and otherwise throws,
 * naming the first missing ID. inflate inflates the layout and defers to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.BubbleLayout;

public final class LayoutPopRecyclerViewBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final BubbleLayout bubbleLayout;
   @NonNull
   public final RecyclerView recyclerView;

   private LayoutPopRecyclerViewBinding(@NonNull FrameLayout rootView, @NonNull BubbleLayout bubbleLayout, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.bubbleLayout = bubbleLayout;
      this.recyclerView = recyclerView;
   }

   /**
    * id tracks the lookup in progress: with bubble_layout present and recycler_view absent, id
    * ends as R.id.recycler_view and the message names it. rootView must be a FrameLayout for the
    * constructor cast.
    */
   @NonNull
   public static LayoutPopRecyclerViewBinding bind(@NonNull View rootView) {
      int id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = (BubbleLayout)ViewBindings.findChildViewById(rootView, R.id.bubble_layout);
      if (bubbleLayout != null) {
         id = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recycler_view);
         if (recyclerView != null) {
            return new LayoutPopRecyclerViewBinding((FrameLayout)rootView, bubbleLayout, recyclerView);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static LayoutPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Adds the root to parent only after inflating it detached, so a non-null parent is needed
    * whenever attachToParent is true.
    */
   @NonNull
   public static LayoutPopRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_pop_recycler_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
