/*
 * Inflates a layout with a ConstraintLayout root and binds seven descendant views, among them a
 * MultiKlineView, a MultiKlineCrossView, a StateLayout and three TextViews, to public final
 * fields. Both inflate overloads feed the new root to bind, which resolves every ID in a fixed
 * order and either calls the private constructor with all seven views or throws a
 * NullPointerException naming the first ID that matched nothing.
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
import com.fentalor.stock.cryptos.MultiKlineCrossView;
import com.fentalor.stock.cryptos.MultiKlineView;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityMultiKlineCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.tv_back as a TextView; field names here do not follow the ID names, e.g.
   * switchText comes from tv_switch and text from tv_text.
   */
  @NonNull
  public final TextView backText;

  @NonNull
  public final View divider;

  @NonNull
  public final MultiKlineCrossView multiCrossView;

  @NonNull
  public final MultiKlineView multiKlineView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView text;

  private ActivityMultiKlineCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backText, @NonNull View divider,
      @NonNull MultiKlineCrossView multiCrossView, @NonNull MultiKlineView multiKlineView,
      @NonNull StateLayout stateLayout, @NonNull TextView switchText, @NonNull TextView text) {
    this.rootView = rootView;
    this.backText = backText;
    this.divider = divider;
    this.multiCrossView = multiCrossView;
    this.multiKlineView = multiKlineView;
    this.stateLayout = stateLayout;
    this.switchText = switchText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiKlineCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiKlineCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent and return the root itself.
    View root = inflater.inflate(R.layout.activity_multi_kline_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiKlineCryptosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.multi_cross_view;
      MultiKlineCrossView multiCrossView = ViewBindings.findChildViewById(rootView, id);
      if (multiCrossView == null) {
        break missingId;
      }

      id = R.id.multi_kline_view;
      MultiKlineView multiKlineView = ViewBindings.findChildViewById(rootView, id);
      if (multiKlineView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Looked up after the three custom views, so a layout missing both state_layout and tv_back
      // reports state_layout.
      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new ActivityMultiKlineCryptosBinding((ConstraintLayout) rootView, backText, divider,
          multiCrossView, multiKlineView, stateLayout, switchText, text);
    }
    // id holds the ID of the failed lookup because each step assigns id before searching; a
    // missing view is thus reported as a NullPointerException rather than left as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
