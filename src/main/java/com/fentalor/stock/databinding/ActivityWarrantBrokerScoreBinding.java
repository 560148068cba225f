/*
 * Collects the views of the broker score warrant activity layout: the list, the refresh container,
 * the state view, the title bar, and a nested binding for the list's title row. inflate always
 * passes the inflated root to bind. bind looks up five ids in order and returns an instance only
 * when all are found; otherwise it throws with the resource name of the first missing id. The
 * title row is not stored as a plain view: bind wraps it in its own binding type before this
 * object is built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWarrantBrokerScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkRecyclerView recyclerView;

  /**
   * Holds a binding for the included title layout, built in bind from the view found under
   * recycler_view_title. Callers reach the title's children through this object rather than
   * through a raw view.
   */
  @NonNull
  public final LayoutWarrantBrokerScoreTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Private; the only caller is bind, which passes the nested title binding instead of the title
   * view.
   */
  private ActivityWarrantBrokerScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinkRecyclerView recyclerView,
      @NonNull LayoutWarrantBrokerScoreTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
      @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantBrokerScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantBrokerScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Attaching happens afterwards
    // through addView, so bind gets the inflated root itself.
    View root = inflater.inflate(R.layout.activity_warrant_broker_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantBrokerScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A null lookup breaks here with id set to the failing id. For example, a layout without
    // state_view reaches the throw with id equal to R.id.state_view, after the title row was
    // already bound.
    missingId: {
      id = R.id.recycler_view;
      LinkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Runs before the remaining three lookups. An exception thrown by the nested bind leaves
      // this method directly and does not go through the missingId label.
      LayoutWarrantBrokerScoreTitleBinding binding_recyclerViewTitle = LayoutWarrantBrokerScoreTitleBinding.bind(recyclerViewTitle);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityWarrantBrokerScoreBinding((LinearLayout) rootView, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateView, tbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
