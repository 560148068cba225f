/*
 * Binds the four children of the view_stock_insight_brief layout, an icon, a title text, a close
 * icon and a marquee, to typed fields. inflate attaches the layout's views to the caller's parent
 * and passes that parent to bind, which makes the parent the binding's root. bind looks the
 * children up in a fixed order and throws with the first missing child's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

/**
 * Layout binding for {@code view_stock_insight_brief} layout resource.
 */
public final class ViewStockInsightBriefBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView insightBriefIc;

  @NonNull
  public final TextView insightBriefTitle;

  @NonNull
  public final ImageView insightCloseIv;

  @NonNull
  public final MarqueeView marqueeInsightBrief;

  /**
   * Private, so instances come from bind only, once every child has been found.
   */
  private ViewStockInsightBriefBinding(@NonNull View rootView, @NonNull ImageView insightBriefIc,
      @NonNull TextView insightBriefTitle, @NonNull ImageView insightCloseIv,
      @NonNull MarqueeView marqueeInsightBrief) {
    this.rootView = rootView;
    this.insightBriefIc = insightBriefIc;
    this.insightBriefTitle = insightBriefTitle;
    this.insightCloseIv = insightCloseIv;
    this.marqueeInsightBrief = marqueeInsightBrief;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockInsightBriefBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is not enforced at runtime, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With parent as the root the inflated views are attached to it; inflating again into the same
    // parent would add another copy.
    inflater.inflate(R.layout.view_stock_insight_brief, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockInsightBriefBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Order is insight_brief_ic, insight_brief_title, insight_close_iv, marquee_insight_brief. If
    // the title and the marquee are both absent, id holds R.id.insight_brief_title at the break,
    // so that is the name reported.
    missingId: {
      id = R.id.insight_brief_ic;
      ImageView insightBriefIc = ViewBindings.findChildViewById(rootView, id);
      if (insightBriefIc == null) {
        break missingId;
      }

      id = R.id.insight_brief_title;
      TextView insightBriefTitle = ViewBindings.findChildViewById(rootView, id);
      if (insightBriefTitle == null) {
        break missingId;
      }

      id = R.id.insight_close_iv;
      ImageView insightCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (insightCloseIv == null) {
        break missingId;
      }

      id = R.id.marquee_insight_brief;
      MarqueeView marqueeInsightBrief = ViewBindings.findChildViewById(rootView, id);
      if (marqueeInsightBrief == null) {
        break missingId;
      }

      return new ViewStockInsightBriefBinding(rootView, insightBriefIc, insightBriefTitle,
          insightCloseIv, marqueeInsightBrief);
    }
    // The int id becomes its full resource name so the error shows which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
