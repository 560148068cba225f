/*
 * Binds the item_language_selection layout: a ConstraintLayout root that contains one
 * NewsTypeSelectionView. The inflate overloads build the view tree from the layout and pass it to
 * bind. bind finds that child by id news_type_selection_view and returns the holder. If the child
 * is absent, bind throws with the id's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.NewsTypeSelectionView;

public final class ItemLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewsTypeSelectionView newsTypeSelectionView;

  private ItemLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewsTypeSelectionView newsTypeSelectionView) {
    this.rootView = rootView;
    this.newsTypeSelectionView = newsTypeSelectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the result is the item root,
    // which bind needs; attaching is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_type_selection_view;
      // The child found under news_type_selection_view must be a NewsTypeSelectionView, or the
      // assignment throws ClassCastException.
      NewsTypeSelectionView newsTypeSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (newsTypeSelectionView == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemLanguageSelectionBinding((ConstraintLayout) rootView, newsTypeSelectionView);
    }
    // Only one id is looked up, so the message always names news_type_selection_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
