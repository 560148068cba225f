/*
 * Binds the marquee_insight_brief layout: two text views, looked up as insight_desc and
 * insight_name, under a ConstraintLayout root. The inflate overloads create the layout and hand
 * the root to bind. Bind checks for both children and either wraps them with the root or throws
 * naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MarqueeInsightBriefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView insightDesc;

  @NonNull
  public final TextView insightName;

  private MarqueeInsightBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView insightDesc, @NonNull TextView insightName) {
    this.rootView = rootView;
    this.insightDesc = insightDesc;
    this.insightName = insightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeInsightBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeInsightBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so the returned root is the inflated
    // view. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.marquee_insight_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeInsightBriefBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // insight_desc is checked before insight_name, so it is the one reported if both are absent.
      id = R.id.insight_desc;
      TextView insightDesc = ViewBindings.findChildViewById(rootView, id);
      if (insightDesc == null) {
        break missingId;
      }

      id = R.id.insight_name;
      TextView insightName = ViewBindings.findChildViewById(rootView, id);
      if (insightName == null) {
        break missingId;
      }

      // The root is cast only after both children resolve, so a wrong root type shows up as
      // ClassCastException.
      return new MarqueeInsightBriefBinding((ConstraintLayout) rootView, insightDesc, insightName);
    }
    // id still holds the lookup that broke out. It is converted to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
