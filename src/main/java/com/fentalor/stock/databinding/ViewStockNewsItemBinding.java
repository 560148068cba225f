/*
 * Holds typed references to the six views of the news-item layout so callers avoid repeated
 * lookups. inflate adds the layout's children straight into the given parent and then calls bind
 * on that parent; bind can also be used on a view inflated elsewhere. bind finds the views in a
 * fixed order and creates the holder only when all six exist. Otherwise the first missing one is
 * reported by its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockNewsItemBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent group itself, not a new root
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ViewStockNewsItemBinding(@NonNull View rootView, @NonNull ImageView poster,
      @NonNull LinearLayout topLayout, @NonNull TextView newsSource, @NonNull TextView newsTime,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.poster = poster;
    this.topLayout = topLayout;
    this.newsSource = newsSource;
    this.newsTime = newsTime;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected at runtime as well as by annotation, because the layout is attached into this
    // parent and then searched in it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_news_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, it still names
    // the view that was not found.
    missingId: {
      id = R.id.iv_poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_news_source;
      TextView newsSource = ViewBindings.findChildViewById(rootView, id);
      if (newsSource == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewStockNewsItemBinding(rootView, poster, topLayout, newsSource, newsTime, tag,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
