/*
 * Holds direct references to the views of the item_market_entrance_new layout: a LinearLayout root
 * and fifteen numbered child views, namely five LinearLayouts, five ImageViews and five TextViews.
 * inflate builds the layout and hands the result to bind. bind looks up all fifteen views by id
 * and either returns a binding holding them or throws, naming the first id it could not find.
 * Nothing here sets content; callers fill the exposed views themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemMarketEntranceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView, LinearLayout and TextView fields with the same number come from ids ending in
   * that number, for example entrance_iv_2, entrance_layout_2 and entrance_tv_2.
   */
  @NonNull
  public final ImageView entranceIv1;

  @NonNull
  public final ImageView entranceIv2;

  @NonNull
  public final ImageView entranceIv3;

  @NonNull
  public final ImageView entranceIv4;

  @NonNull
  public final ImageView entranceIv5;

  @NonNull
  public final LinearLayout entranceLayout1;

  @NonNull
  public final LinearLayout entranceLayout2;

  @NonNull
  public final LinearLayout entranceLayout3;

  @NonNull
  public final LinearLayout entranceLayout4;

  @NonNull
  public final LinearLayout entranceLayout5;

  @NonNull
  public final TextView entranceTv1;

  @NonNull
  public final TextView entranceTv2;

  @NonNull
  public final TextView entranceTv3;

  @NonNull
  public final TextView entranceTv4;

  @NonNull
  public final TextView entranceTv5;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set to a view found
   * in the layout.
   */
  private ItemMarketEntranceNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView entranceIv1, @NonNull ImageView entranceIv2,
      @NonNull ImageView entranceIv3, @NonNull ImageView entranceIv4,
      @NonNull ImageView entranceIv5, @NonNull LinearLayout entranceLayout1,
      @NonNull LinearLayout entranceLayout2, @NonNull LinearLayout entranceLayout3,
      @NonNull LinearLayout entranceLayout4, @NonNull LinearLayout entranceLayout5,
      @NonNull TextView entranceTv1, @NonNull TextView entranceTv2, @NonNull TextView entranceTv3,
      @NonNull TextView entranceTv4, @NonNull TextView entranceTv5) {
    this.rootView = rootView;
    this.entranceIv1 = entranceIv1;
    this.entranceIv2 = entranceIv2;
    this.entranceIv3 = entranceIv3;
    this.entranceIv4 = entranceIv4;
    this.entranceIv5 = entranceIv5;
    this.entranceLayout1 = entranceLayout1;
    this.entranceLayout2 = entranceLayout2;
    this.entranceLayout3 = entranceLayout3;
    this.entranceLayout4 = entranceLayout4;
    this.entranceLayout5 = entranceLayout5;
    this.entranceTv1 = entranceTv1;
    this.entranceTv2 = entranceTv2;
    this.entranceTv3 = entranceTv3;
    this.entranceTv4 = entranceTv4;
    this.entranceTv5 = entranceTv5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketEntranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the view is built without parent layout parameters and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketEntranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but never lets the inflater attach, so the parent can still supply
    // layout parameters; attaching is then done by addView. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_market_entrance_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketEntranceNewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the block is left by break it names the view that
    // was missing.
    int id;
    // The lookups run in a fixed order: the five ImageViews, then the five LinearLayouts, then the
    // five TextViews. If entrance_layout_3 is absent, the five ImageViews and entrance_layout_1
    // and 2 are found, the break fires at entrance_layout_3, and the exception names that id even
    // when later views are missing too.
    missingId: {
      id = R.id.entrance_iv_1;
      ImageView entranceIv1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv1 == null) {
        break missingId;
      }

      id = R.id.entrance_iv_2;
      ImageView entranceIv2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv2 == null) {
        break missingId;
      }

      id = R.id.entrance_iv_3;
      ImageView entranceIv3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv3 == null) {
        break missingId;
      }

      id = R.id.entrance_iv_4;
      ImageView entranceIv4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv4 == null) {
        break missingId;
      }

      id = R.id.entrance_iv_5;
      ImageView entranceIv5 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv5 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_1;
      LinearLayout entranceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout1 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_2;
      LinearLayout entranceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout2 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_3;
      LinearLayout entranceLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout3 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_4;
      LinearLayout entranceLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout4 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_5;
      LinearLayout entranceLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout5 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_1;
      TextView entranceTv1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv1 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_2;
      TextView entranceTv2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv2 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_3;
      TextView entranceTv3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv3 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_4;
      TextView entranceTv4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv4 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_5;
      TextView entranceTv5 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv5 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemMarketEntranceNewBinding((LinearLayout) rootView, entranceIv1, entranceIv2,
          entranceIv3, entranceIv4, entranceIv5, entranceLayout1, entranceLayout2, entranceLayout3,
          entranceLayout4, entranceLayout5, entranceTv1, entranceTv2, entranceTv3, entranceTv4,
          entranceTv5);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
