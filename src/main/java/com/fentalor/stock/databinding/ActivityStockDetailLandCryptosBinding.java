/*
 * Binds the activity_stock_detail_land_cryptos layout to typed view references. inflate creates
 * the view tree and passes its root to bind, which looks up five required child views by id and
 * stores them in final fields. Callers can either inflate a new tree or bind one that already
 * exists, and both paths end in bind. If a view is missing, construction stops with a
 * NullPointerException naming that id. getRoot returns the RelativeLayout at the top of the
 * layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityStockDetailLandCryptosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final LinearLayout preNextLayout;

  @NonNull
  public final TextView preText;

  @NonNull
  public final FragmentContainerView stockFragmentContainer;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null values for
   * every field.
   */
  private ActivityStockDetailLandCryptosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView nextText,
      @NonNull LinearLayout preNextLayout, @NonNull TextView preText,
      @NonNull FragmentContainerView stockFragmentContainer) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.nextText = nextText;
    this.preNextLayout = preNextLayout;
    this.preText = preText;
    this.stockFragmentContainer = stockFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockDetailLandCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockDetailLandCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root instead of
    // parent, so bind always gets the root; parent still supplies the layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_stock_detail_land_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockDetailLandCryptosBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      // iv_back is also used by ActivitySyroRexBinding. The search is limited to rootView's
      // tree, so the shared id does not clash.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.pre_next_layout;
      LinearLayout preNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (preNextLayout == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preText = ViewBindings.findChildViewById(rootView, id);
      if (preText == null) {
        break missingId;
      }

      id = R.id.stock_fragment_container;
      FragmentContainerView stockFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockFragmentContainer == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException, even though all five lookups succeeded.
      return new ActivityStockDetailLandCryptosBinding((RelativeLayout) rootView, backImage,
          nextText, preNextLayout, preText, stockFragmentContainer);
    }
    // Only the first missing view, in lookup order, is reported. For example, if pre_tv were
    // absent, the three earlier lookups would pass, id would hold R.id.pre_tv, and the message
    // would end with its full resource name, ending in id/pre_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
