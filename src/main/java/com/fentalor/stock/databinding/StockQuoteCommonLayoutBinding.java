/*
 * Binds the stock_quote_common_layout section. It has a ConstraintLayout root holding a
 * StockChartView, a StockPankouView, a StallGuideView, an AccountGuideView, a Space, an included
 * layout wrapped in its own binding, and ten ViewStubs whose content can be inflated later. bind
 * checks all sixteen ids in order and throws on the first absent one, so every field of a returned
 * binding is non-null. The ViewStub fields hold the stubs themselves. A caller inflates one
 * through ViewStub.inflate, after which the stub is removed from the hierarchy and only the
 * returned view is shown.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.AccountGuideView;
import com.fentalor.stock.module.quote.stockquote.views.StallGuideView;
import com.fentalor.stock.module.quote.view.stockdetail.StockChartView;
import com.fentalor.stock.module.quote.view.stockdetail.StockPankouView;

public final class StockQuoteCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StallGuideView arcaGuide;

  /**
   * Keeps the stub reference, not its content. A second inflate on the same stub throws, because
   * after the first one the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub containerCashFlow;

  @NonNull
  public final ViewStub deepLayout;

  /**
   * The included layout under layout_company_act, held as its own binding type so its children are
   * reached through this field's members.
   */
  @NonNull
  public final IncludeCompanyActBinding layoutCompanyAct;

  @NonNull
  public final ViewStub noPermissionLayout;

  @NonNull
  public final Space spaceCross;

  @NonNull
  public final StockChartView stockChartView;

  @NonNull
  public final ViewStub stockCrossPort;

  @NonNull
  public final ViewStub stockExtView;

  @NonNull
  public final ViewStub stockGreyProgress;

  @NonNull
  public final ViewStub stockIpoProgress;

  @NonNull
  public final StockPankouView stockPankouView;

  @NonNull
  public final ViewStub stubCas;

  @NonNull
  public final AccountGuideView vAccountGuide;

  @NonNull
  public final ViewStub viewStubBroker;

  @NonNull
  public final ViewStub viewStubDeal;

  /**
   * Private, so a binding exists only through bind, where every argument has already been
   * null-checked.
   */
  private StockQuoteCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StallGuideView arcaGuide, @NonNull ViewStub containerCashFlow,
      @NonNull ViewStub deepLayout, @NonNull IncludeCompanyActBinding layoutCompanyAct,
      @NonNull ViewStub noPermissionLayout, @NonNull Space spaceCross,
      @NonNull StockChartView stockChartView, @NonNull ViewStub stockCrossPort,
      @NonNull ViewStub stockExtView, @NonNull ViewStub stockGreyProgress,
      @NonNull ViewStub stockIpoProgress, @NonNull StockPankouView stockPankouView,
      @NonNull ViewStub stubCas, @NonNull AccountGuideView vAccountGuide,
      @NonNull ViewStub viewStubBroker, @NonNull ViewStub viewStubDeal) {
    this.rootView = rootView;
    this.arcaGuide = arcaGuide;
    this.containerCashFlow = containerCashFlow;
    this.deepLayout = deepLayout;
    this.layoutCompanyAct = layoutCompanyAct;
    this.noPermissionLayout = noPermissionLayout;
    this.spaceCross = spaceCross;
    this.stockChartView = stockChartView;
    this.stockCrossPort = stockCrossPort;
    this.stockExtView = stockExtView;
    this.stockGreyProgress = stockGreyProgress;
    this.stockIpoProgress = stockIpoProgress;
    this.stockPankouView = stockPankouView;
    this.stubCas = stubCas;
    this.vAccountGuide = vAccountGuide;
    this.viewStubBroker = viewStubBroker;
    this.viewStubDeal = viewStubDeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockQuoteCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockQuoteCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is left to addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.stock_quote_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first missing id. The labeled block leaves that
   * id in id for the message after it.
   */
  @NonNull
  public static StockQuoteCommonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arca_guide;
      StallGuideView arcaGuide = ViewBindings.findChildViewById(rootView, id);
      if (arcaGuide == null) {
        break missingId;
      }

      id = R.id.container_cash_flow;
      ViewStub containerCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (containerCashFlow == null) {
        break missingId;
      }

      id = R.id.deep_layout;
      ViewStub deepLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepLayout == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View first, so a missing include reports
      // layout_company_act here like any other id.
      id = R.id.layout_company_act;
      View layoutCompanyAct = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyAct == null) {
        break missingId;
      }
      // Only after that lookup succeeds is the include wrapped. This nested bind runs before the
      // ids that follow it are checked.
      IncludeCompanyActBinding binding_layoutCompanyAct = IncludeCompanyActBinding.bind(layoutCompanyAct);

      id = R.id.no_permission_layout;
      ViewStub noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.space_cross;
      Space spaceCross = ViewBindings.findChildViewById(rootView, id);
      if (spaceCross == null) {
        break missingId;
      }

      id = R.id.stock_chart_view;
      StockChartView stockChartView = ViewBindings.findChildViewById(rootView, id);
      if (stockChartView == null) {
        break missingId;
      }

      id = R.id.stock_cross_port;
      ViewStub stockCrossPort = ViewBindings.findChildViewById(rootView, id);
      if (stockCrossPort == null) {
        break missingId;
      }

      id = R.id.stock_ext_view;
      ViewStub stockExtView = ViewBindings.findChildViewById(rootView, id);
      if (stockExtView == null) {
        break missingId;
      }

      id = R.id.stock_grey_progress;
      ViewStub stockGreyProgress = ViewBindings.findChildViewById(rootView, id);
      if (stockGreyProgress == null) {
        break missingId;
      }

      id = R.id.stock_ipo_progress;
      ViewStub stockIpoProgress = ViewBindings.findChildViewById(rootView, id);
      if (stockIpoProgress == null) {
        break missingId;
      }

      id = R.id.stock_pankou_view;
      StockPankouView stockPankouView = ViewBindings.findChildViewById(rootView, id);
      if (stockPankouView == null) {
        break missingId;
      }

      id = R.id.stub_cas;
      ViewStub stubCas = ViewBindings.findChildViewById(rootView, id);
      if (stubCas == null) {
        break missingId;
      }

      id = R.id.v_account_guide;
      AccountGuideView vAccountGuide = ViewBindings.findChildViewById(rootView, id);
      if (vAccountGuide == null) {
        break missingId;
      }

      id = R.id.view_stub_broker;
      ViewStub viewStubBroker = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBroker == null) {
        break missingId;
      }

      // Last lookup: if view_stub_deal is absent, all fifteen earlier lookups and the nested bind
      // have already run, and id holds R.id.view_stub_deal at the break.
      id = R.id.view_stub_deal;
      ViewStub viewStubDeal = ViewBindings.findChildViewById(rootView, id);
      if (viewStubDeal == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. The constructor receives the nested binding, not the raw
      // include view.
      return new StockQuoteCommonLayoutBinding((ConstraintLayout) rootView, arcaGuide,
          containerCashFlow, deepLayout, binding_layoutCompanyAct, noPermissionLayout, spaceCross,
          stockChartView, stockCrossPort, stockExtView, stockGreyProgress, stockIpoProgress,
          stockPankouView, stubCas, vAccountGuide, viewStubBroker, viewStubDeal);
    }
    // Converts the numeric id of the first missing view into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
