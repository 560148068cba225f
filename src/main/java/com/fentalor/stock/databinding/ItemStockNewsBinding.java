/*
 * Binds the item_stock_news layout: a ConstraintLayout root holding a poster image, a LinearLayout
 * named top, and four text views for source, time, tag and title. inflate builds the layout,
 * attaches it to a parent only when asked, and passes the new root to bind. bind resolves the six
 * children by id in declaration order and throws on the first absent one. All fields are final and
 * set once in the private constructor, so a binding holds every view or is never created.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView poster;

  /**
   * Typed as LinearLayout, so the layout's ll_top element must be a LinearLayout. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ItemStockNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView poster,
      @NonNull LinearLayout top, @NonNull TextView newsSource, @NonNull TextView newsTime,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.poster = poster;
    this.top = top;
    this.newsSource = newsSource;
    this.newsTime = newsTime;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from. The root's
    // layout attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNewsBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block. Each successful lookup falls through to the next, and only a null
    // result breaks out to the error path after the block.
    missingId: {
      id = R.id.iv_poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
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

      return new ItemStockNewsBinding((ConstraintLayout) rootView, poster, top, newsSource,
          newsTime, tag, title);
    }
    // id still holds the value of the failed lookup, for example R.id.tv_tag if the tag view is
    // absent. It is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
