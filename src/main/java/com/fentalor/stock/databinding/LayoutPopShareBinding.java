/*
 * Binds the layout_pop_share layout, whose RelativeLayout root holds a recycler view, a cancel
 * button and two icon-and-text rows. The field names differ from the layout IDs (cancelButton for
 * mCancelBtn, startText for mStartTv and so on), so the lookups in bind show which view each field
 * holds. bind checks all eight children and builds the binding only when each one exists. inflate
 * inflates the layout and hands its root to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopShareBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView cancelButton;
   @NonNull
   public final LinearLayout collectLayout;
   @NonNull
   public final ImageView fontIcon;
   @NonNull
   public final LinearLayout fontLayout;
   @NonNull
   public final TextView fontText;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final ImageView starIcon;
   @NonNull
   public final TextView startText;

   private LayoutPopShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton, @NonNull LinearLayout collectLayout, @NonNull ImageView fontIcon, @NonNull LinearLayout fontLayout, @NonNull TextView fontText, @NonNull RecyclerView recyclerView, @NonNull ImageView starIcon, @NonNull TextView startText) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.collectLayout = collectLayout;
      this.fontIcon = fontIcon;
      this.fontLayout = fontLayout;
      this.fontText = fontText;
      this.recyclerView = recyclerView;
      this.starIcon = starIcon;
      this.startText = startText;
   }

   /**
    * Looks up mCancelBtn, mCollectLayout, mFontIv, mFontLayout, mFontTv, mRecyclerView, mStarIv
    * and mStartTv, in that order, setting id before each. If only mFontIv is absent, the message
    * names mFontIv and the last five IDs are never searched. rootView must be a RelativeLayout for
    * the constructor cast.
    */
   @NonNull
   public static LayoutPopShareBinding bind(@NonNull View rootView) {
      int id = R.id.mCancelBtn;
      TextView cancelButton = (TextView)ViewBindings.findChildViewById(rootView, R.id.mCancelBtn);
      if (cancelButton != null) {
         id = R.id.mCollectLayout;
         LinearLayout collectLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.mCollectLayout);
         if (collectLayout != null) {
            id = R.id.mFontIv;
            ImageView fontIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.mFontIv);
            if (fontIcon != null) {
               id = R.id.mFontLayout;
               LinearLayout fontLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.mFontLayout);
               if (fontLayout != null) {
                  id = R.id.mFontTv;
                  TextView fontText = (TextView)ViewBindings.findChildViewById(rootView, R.id.mFontTv);
                  if (fontText != null) {
                     id = R.id.mRecyclerView;
                     RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);
                     if (recyclerView != null) {
                        id = R.id.mStarIv;
                        ImageView starIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.mStarIv);
                        if (starIcon != null) {
                           id = R.id.mStartTv;
                           TextView startText = (TextView)ViewBindings.findChildViewById(rootView, R.id.mStartTv);
                           if (startText != null) {
                              return new LayoutPopShareBinding((RelativeLayout)rootView, cancelButton, collectLayout, fontIcon, fontLayout, fontText, recyclerView, starIcon, startText);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Resolves the failing ID to its resource name, which is appended to the fixed prefix of the
      // NullPointerException message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static LayoutPopShareBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Inflates detached, then adds the root to parent when attachToParent is true, which requires a
    * non-null parent. bind then runs on the root itself, so a missing view throws after the root
    * is already in parent.
    */
   @NonNull
   public static LayoutPopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_pop_share, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the same RelativeLayout that bind received and cast.
    */
   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
