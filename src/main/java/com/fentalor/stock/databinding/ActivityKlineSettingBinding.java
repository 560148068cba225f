/*
 * Binds the activity_kline_setting layout, a LinearLayout root, to five child views: two
 * RecyclerViews, each paired with a TextView, and a TitleBar. The inflate overloads feed bind,
 * which checks the five ids in order and throws on the first one that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityKlineSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final TextView mainTech;

  @NonNull
  public final RecyclerView subRecyclerView;

  @NonNull
  public final TextView subTech;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so only bind constructs it, once all five lookups have returned non-null views.
   */
  private ActivityKlineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecyclerView, @NonNull TextView mainTech,
      @NonNull RecyclerView subRecyclerView, @NonNull TextView subTech,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
    this.mainTech = mainTech;
    this.subRecyclerView = subRecyclerView;
    this.subTech = subTech;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added through
   * parent.addView, so that case requires a non-null parent.
   */
  @NonNull
  public static ActivityKlineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kline_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlineSettingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a break happens it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_tech;
      TextView mainTech = ViewBindings.findChildViewById(rootView, id);
      if (mainTech == null) {
        break missingId;
      }

      id = R.id.sub_recycler_view;
      RecyclerView subRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_tech;
      TextView subTech = ViewBindings.findChildViewById(rootView, id);
      if (subTech == null) {
        break missingId;
      }

      // title_bar is one shared id; the lookup is scoped to this rootView, so the same id used in
      // other layouts does not interfere.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all five
      // lookups have passed.
      return new ActivityKlineSettingBinding((LinearLayout) rootView, mainRecyclerView, mainTech,
          subRecyclerView, subTech, titleBar);
    }
    // Example: if main_recycler_view and main_tech are found but sub_recycler_view is not, the
    // message ends with package:id/sub_recycler_view, and sub_tech and title_bar are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
