/*
 * Binds the dialog_ipo layout: a LinearLayout root with a close ImageView, an inner LinearLayout,
 * a RecyclerView list and two TextViews. Both inflate overloads create the tree and call bind,
 * which looks up the five children in a fixed order and throws NullPointerException naming the
 * first id it cannot find. The RecyclerView is only referenced; nothing here sets its adapter or
 * layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogIpoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Found by id under R.id.linear_layout; it is not the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView ipoList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView subscribeText;

  private DialogIpoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView ipoList,
      @NonNull TextView moreText, @NonNull TextView subscribeText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.linearLayout = linearLayout;
    this.ipoList = ipoList;
    this.moreText = moreText;
    this.subscribeText = subscribeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent. The next lines attach it,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_ipo_list;
      RecyclerView ipoList = ViewBindings.findChildViewById(rootView, id);
      if (ipoList == null) {
        break missingId;
      }

      id = R.id.tv_ipo_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_now;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      // Only reached once all five views were found; throws ClassCastException if rootView is not
      // a LinearLayout.
      return new DialogIpoBinding((LinearLayout) rootView, closeIcon, linearLayout, ipoList,
          moreText, subscribeText);
    }
    // getResourceName turns the failing int id into its full resource name, so a missing
    // rv_ipo_list, for instance, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
