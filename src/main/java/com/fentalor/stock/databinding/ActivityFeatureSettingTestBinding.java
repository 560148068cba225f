/*
 * Binds the activity_feature_setting_test layout to typed view references: a search field, a clear
 * icon, a list and a title bar. `inflate` creates the view tree and passes its root to `bind`.
 * `bind` finds the four views by id in order and returns a binding only when all are present,
 * throwing with the first missing id otherwise.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityFeatureSettingTestBinding implements ViewBinding {
  /**
   * Private; `getRoot` returns it as the `LinearLayout` that `bind` casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only `bind` invokes this, so each field refers to a view that was found.
   */
  private ActivityFeatureSettingTestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEditText, @NonNull ImageView clearIcon,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.clearIcon = clearIcon;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureSettingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureSettingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so `bind` receives this layout's root rather than the parent; a
    // non-null `parent` is needed when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_feature_setting_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureSettingTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The search field is checked first, so if it is missing the message names `et_search`
      // whatever else is absent.
      id = R.id.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // The list is looked up under the short id `rv`, which must match the layout XML.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws `ClassCastException` when the layout's root is not a `LinearLayout`.
      return new ActivityFeatureSettingTestBinding((LinearLayout) rootView, searchEditText,
          clearIcon, recyclerView, titleBar);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
