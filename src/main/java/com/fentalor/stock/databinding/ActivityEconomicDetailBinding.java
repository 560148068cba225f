/*
 * Holds typed references to the views of the activity_economic_detail layout: chart and cross
 * views, a recycler view with a state layout, legend and price texts, and a nested binding for an
 * included title row. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind. They can also call bind directly on an already inflated
 * root. bind resolves twenty-one ids in a fixed order and throws at the first one absent, naming
 * its resource. When all are present, it casts the root to ConstraintLayout and builds the object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.economic.EconomicCrossView;
import com.fentalor.stock.module.quote.view.economic.EconomicView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityEconomicDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the rootView given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final ImageView arrowPre;

  @NonNull
  public final View divider;

  @NonNull
  public final EconomicView economicChart;

  @NonNull
  public final EconomicCrossView economicCross;

  @NonNull
  public final TextView economicPriceTitle;

  @NonNull
  public final TextView economicRatioTitle;

  @NonNull
  public final HVSRecyclerView economicRecyclerView;

  @NonNull
  public final StateLayout economicStateLayout;

  @NonNull
  public final TextView economicTime;

  @NonNull
  public final TextView economicTv;

  @NonNull
  public final TextView legendPrice;

  @NonNull
  public final TextView legendRatio;

  @NonNull
  public final TextView legendVolume;

  /**
   * Not a view but the binding of the included layout, built in bind from the view found under
   * recycler_view_title. Reach the included widgets through this object and its root through its
   * getRoot().
   */
  @NonNull
  public final LayoutEconomicTitleBinding recyclerViewTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoc;

  @NonNull
  public final TextView tvRocRate;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Reachable only from bind, which passes the nested title binding rather than the raw included
   * view.
   */
  private ActivityEconomicDetailBinding(@NonNull ConstraintLayout root, @NonNull ImageView arrowNext,
      @NonNull ImageView arrowPre, @NonNull View divider, @NonNull EconomicView economicChart,
      @NonNull EconomicCrossView economicCross, @NonNull TextView economicPriceTitle,
      @NonNull TextView economicRatioTitle, @NonNull HVSRecyclerView economicRecyclerView,
      @NonNull StateLayout economicStateLayout, @NonNull TextView economicTime,
      @NonNull TextView economicTv, @NonNull TextView legendPrice, @NonNull TextView legendRatio,
      @NonNull TextView legendVolume, @NonNull LayoutEconomicTitleBinding recyclerViewTitle,
      @NonNull TitleBar titleBar, @NonNull TextView tvPrice, @NonNull TextView tvRoc,
      @NonNull TextView tvRocRate, @NonNull TextView tvStockCode, @NonNull TextView tvStockName) {
    this.root = root;
    this.arrowNext = arrowNext;
    this.arrowPre = arrowPre;
    this.divider = divider;
    this.economicChart = economicChart;
    this.economicCross = economicCross;
    this.economicPriceTitle = economicPriceTitle;
    this.economicRatioTitle = economicRatioTitle;
    this.economicRecyclerView = economicRecyclerView;
    this.economicStateLayout = economicStateLayout;
    this.economicTime = economicTime;
    this.economicTv = economicTv;
    this.legendPrice = legendPrice;
    this.legendRatio = legendRatio;
    this.legendVolume = legendVolume;
    this.recyclerViewTitle = recyclerViewTitle;
    this.titleBar = titleBar;
    this.tvPrice = tvPrice;
    this.tvRoc = tvRoc;
    this.tvRocRate = tvRocRate;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEconomicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching, so the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEconomicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent; bind must
    // receive that root for its lookups and cast to work.
    View root = inflater.inflate(R.layout.activity_economic_detail, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEconomicDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, with id updated before each one. Example: if arrow_next and
    // arrow_pre exist but divider does not, id is R.id.divider at the break and the eighteen later
    // ids are not searched.
    missingId: {
      id = R.id.arrow_next;
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = R.id.arrow_pre;
      ImageView arrowPre = ViewBindings.findChildViewById(rootView, id);
      if (arrowPre == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.economic_chart;
      // The lookup's generic return type is inferred from this variable. A view that has this id
      // but is of another class therefore fails with ClassCastException at this assignment instead
      // of yielding null.
      EconomicView economicChart = ViewBindings.findChildViewById(rootView, id);
      if (economicChart == null) {
        break missingId;
      }

      id = R.id.economic_cross;
      EconomicCrossView economicCross = ViewBindings.findChildViewById(rootView, id);
      if (economicCross == null) {
        break missingId;
      }

      id = R.id.economic_price_title;
      TextView economicPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (economicPriceTitle == null) {
        break missingId;
      }

      id = R.id.economic_ratio_title;
      TextView economicRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (economicRatioTitle == null) {
        break missingId;
      }

      id = R.id.economic_recycler_view;
      HVSRecyclerView economicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (economicRecyclerView == null) {
        break missingId;
      }

      id = R.id.economic_state_layout;
      StateLayout economicStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (economicStateLayout == null) {
        break missingId;
      }

      id = R.id.economic_time;
      TextView economicTime = ViewBindings.findChildViewById(rootView, id);
      if (economicTime == null) {
        break missingId;
      }

      id = R.id.economic_tv;
      TextView economicTv = ViewBindings.findChildViewById(rootView, id);
      if (economicTv == null) {
        break missingId;
      }

      id = R.id.legend_price;
      TextView legendPrice = ViewBindings.findChildViewById(rootView, id);
      if (legendPrice == null) {
        break missingId;
      }

      id = R.id.legend_ratio;
      TextView legendRatio = ViewBindings.findChildViewById(rootView, id);
      if (legendRatio == null) {
        break missingId;
      }

      id = R.id.legend_volume;
      TextView legendVolume = ViewBindings.findChildViewById(rootView, id);
      if (legendVolume == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      // Fetched as a plain View because only its presence matters here; the typed access to its
      // contents comes from the nested binding built next.
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // Wraps the included view in its own binding at once, before title_bar and the later ids are
      // searched; the constructor receives this wrapper, not the view.
      LayoutEconomicTitleBinding binding_recyclerViewTitle = LayoutEconomicTitleBinding.bind(recyclerViewTitle);

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView tvRoc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoc == null) {
        break missingId;
      }

      id = R.id.tv_roc_rate;
      TextView tvRocRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRocRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, even
      // after every child was found.
      return new ActivityEconomicDetailBinding((ConstraintLayout) rootView, arrowNext, arrowPre,
          divider, economicChart, economicCross, economicPriceTitle, economicRatioTitle,
          economicRecyclerView, economicStateLayout, economicTime, economicTv, legendPrice,
          legendRatio, legendVolume, binding_recyclerViewTitle, titleBar, tvPrice, tvRoc, tvRocRate,
          tvStockCode, tvStockName);
    }
    // Only a break lands here, with id still holding the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no caller ever holds an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
