/*
 * Binds the views of dialog_recommend_optional after inflating it straight into a caller's
 * container. The only inflate overload always attaches the layout to parent and then binds parent
 * itself, so getRoot returns that container, not a view created from the layout. bind looks up six
 * children by id in order and throws on the first absent one, naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogRecommendOptionalBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was passed to bind. No cast is made, so any
   * container works as long as it holds the six ids.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layoutRecommendStocks;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textOneKeyOptional;

  @NonNull
  public final View viewRadius;

  private DialogRecommendOptionalBinding(@NonNull View rootView, @NonNull ImageView icClose,
      @NonNull ImageView imageLogo, @NonNull LinearLayout layoutRecommendStocks,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textOneKeyOptional,
      @NonNull View viewRadius) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.imageLogo = imageLogo;
    this.layoutRecommendStocks = layoutRecommendStocks;
    this.nestedScrollView = nestedScrollView;
    this.textOneKeyOptional = textOneKeyOptional;
    this.viewRadius = viewRadius;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a message
    // naming the argument, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. bind then searches parent,
    // which may also hold views it had before, so an id there could match instead.
    inflater.inflate(R.layout.dialog_recommend_optional, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogRecommendOptionalBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: ic_close, image_logo, layout_recommend_stocks, nested_scroll_view,
    // text_one_key_optional, view_radius. For example, if only nested_scroll_view is missing, the
    // first three succeed and the exception names nested_scroll_view.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layout_recommend_stocks;
      LinearLayout layoutRecommendStocks = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendStocks == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.text_one_key_optional;
      TextView textOneKeyOptional = ViewBindings.findChildViewById(rootView, id);
      if (textOneKeyOptional == null) {
        break missingId;
      }

      id = R.id.view_radius;
      View viewRadius = ViewBindings.findChildViewById(rootView, id);
      if (viewRadius == null) {
        break missingId;
      }

      // rootView is stored as is, so getRoot hands back the same parent given to inflate.
      return new DialogRecommendOptionalBinding(rootView, icClose, imageLogo,
          layoutRecommendStocks, nestedScrollView, textOneKeyOptional, viewRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
