/*
 * Binds the layout_warrant_broker_score_title layout: a LinearLayout root with a
 * LinkHorizontalScrollView, a name TextView and a LandTitleContainer. bind finds the three
 * children in the order hvs_title_scrollview, name_tv, title_container. It stops at the first
 * absent one and throws a NullPointerException carrying that id's resource name. Otherwise it
 * casts the root and builds the binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutWarrantBrokerScoreTitleBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView titleScrollView;

  @androidx.annotation.NonNull
  public final android.widget.TextView nameText;

  @androidx.annotation.NonNull
  public final com.fentalor.stock.module.quote.optional.views.LandTitleContainer titleContainer;

  private LayoutWarrantBrokerScoreTitleBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView titleScrollView,
      @androidx.annotation.NonNull android.widget.TextView nameText,
      @androidx.annotation.NonNull com.fentalor.stock.module.quote.optional.views.LandTitleContainer titleContainer) {
    this.rootView = rootView;
    this.titleScrollView = titleScrollView;
    this.nameText = nameText;
    this.titleContainer = titleContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBrokerScoreTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBrokerScoreTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, if requested, is the addView call
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_warrant_broker_score_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutWarrantBrokerScoreTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Example: with the scroll view present but name_tv absent, the second break leaves id at
    // R.id.name_tv, and title_container is never looked up.
    missingId: {
      id = R.id.hvs_title_scrollview;
      com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView titleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (titleScrollView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.title_container;
      // A child with this id that is not a LandTitleContainer throws ClassCastException on this
      // assignment instead of reaching the missing-id path.
      com.fentalor.stock.module.quote.optional.views.LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast last, after all three children are found.
      return new LayoutWarrantBrokerScoreTitleBinding((android.widget.LinearLayout) rootView,
          titleScrollView, nameText, titleContainer);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
