/*
 * Holds typed references to the views of the fragment_week_news layout, whose root must be a
 * LinearLayout, so callers can reach them without repeated lookups. Callers either inflate, which
 * builds the view tree and then hands it to bind, or call bind on a tree that already exists. bind
 * resolves every required child by id, and the private constructor assigns all fields once, so a
 * binding always points at the tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWeekNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final StateLayout mStateLayout;

  @NonNull
  public final RadioButton radioHk;

  @NonNull
  public final RadioButton radioHs;

  @NonNull
  public final RadioButton radioUs;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final View viewLine;

  private FragmentWeekNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull StateLayout mStateLayout, @NonNull RadioButton radioHk, @NonNull RadioButton radioHs,
      @NonNull RadioButton radioUs, @NonNull RadioGroup tabGroup, @NonNull TextView tvDateTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mStateLayout = mStateLayout;
    this.radioHk = radioHk;
    this.radioHs = radioHs;
    this.radioUs = radioUs;
    this.tabGroup = tabGroup;
    this.tvDateTitle = tvDateTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while leaving attachment to the next step, so the new root, not the parent, is what
    // gets bound. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_week_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in this order; if both radio_hk and tab_group were absent, only radio_hk would be
    // reported.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mStateLayout;
      StateLayout mStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (mStateLayout == null) {
        break missingId;
      }

      id = R.id.radio_hk;
      RadioButton radioHk = ViewBindings.findChildViewById(rootView, id);
      if (radioHk == null) {
        break missingId;
      }

      id = R.id.radio_hs;
      RadioButton radioHs = ViewBindings.findChildViewById(rootView, id);
      if (radioHs == null) {
        break missingId;
      }

      id = R.id.radio_us;
      RadioButton radioUs = ViewBindings.findChildViewById(rootView, id);
      if (radioUs == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new FragmentWeekNewsBinding((LinearLayout) rootView, mRecyclerView, mRefreshLayout,
          mStateLayout, radioHk, radioHs, radioUs, tabGroup, tvDateTitle, viewLine);
    }
    // Turns the numeric id into its resource name so the exception names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
