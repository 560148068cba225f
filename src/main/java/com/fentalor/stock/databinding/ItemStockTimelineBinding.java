/*
 * Binds the item_stock_timeline layout, whose root is a LinearLayout, to seven typed child views:
 * a nested LinearLayout container, a plain View and five TextViews. inflate builds the layout and
 * defers to bind. bind searches the root for each id in sequence and throws a NullPointerException
 * naming the first id it cannot find. The fields are final, so pointing at a different view tree
 * needs a new bind call.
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

public final class ItemStockTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id ll_news_container must be a LinearLayout; any other
   * type fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout llNewsContainer;

  @NonNull
  public final TextView newsLabelTv;

  /**
   * Declared as a plain View, so any view type with id news_line_view is accepted.
   */
  @NonNull
  public final View newsLineView;

  @NonNull
  public final TextView newsNameTv;

  @NonNull
  public final TextView newsSourceTv;

  @NonNull
  public final TextView newsTimeTv;

  /**
   * A separate view from newsTimeTv, bound to its own id, news_times_tv.
   */
  @NonNull
  public final TextView newsTimesTv;

  private ItemStockTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewsContainer, @NonNull TextView newsLabelTv,
      @NonNull View newsLineView, @NonNull TextView newsNameTv, @NonNull TextView newsSourceTv,
      @NonNull TextView newsTimeTv, @NonNull TextView newsTimesTv) {
    this.rootView = rootView;
    this.llNewsContainer = llNewsContainer;
    this.newsLabelTv = newsLabelTv;
    this.newsLineView = newsLineView;
    this.newsNameTv = newsNameTv;
    this.newsSourceTv = newsSourceTv;
    this.newsTimeTv = newsTimeTv;
    this.newsTimesTv = newsTimesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_stock_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockTimelineBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.ll_news_container;
      LinearLayout llNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNewsContainer == null) {
        break missingId;
      }

      id = R.id.news_label_tv;
      TextView newsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (newsLabelTv == null) {
        break missingId;
      }

      id = R.id.news_line_view;
      View newsLineView = ViewBindings.findChildViewById(rootView, id);
      if (newsLineView == null) {
        break missingId;
      }

      id = R.id.news_name_tv;
      TextView newsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (newsNameTv == null) {
        break missingId;
      }

      id = R.id.news_source_tv;
      TextView newsSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceTv == null) {
        break missingId;
      }

      id = R.id.news_time_tv;
      TextView newsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeTv == null) {
        break missingId;
      }

      id = R.id.news_times_tv;
      TextView newsTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimesTv == null) {
        break missingId;
      }

      return new ItemStockTimelineBinding((LinearLayout) rootView, llNewsContainer, newsLabelTv,
          newsLineView, newsNameTv, newsSourceTv, newsTimeTv, newsTimesTv);
    }
    // Reached only through a break. A layout lacking news_source_tv stops after four views are
    // found, and the message ends with id/news_source_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
