/*
 * Shows a profile of the stock on the detail screen and fills its text views from three LiveData
 * streams of a shared StockDetailViewModel: the main quote, a related quote and the StockWarrant
 * data. initBaseView scopes the view model to the nearest StockDetailFragment ancestor, then looks
 * up the views and wires the click handler. Observers are attached in onResume and removed in
 * onPause, so the views only update while the fragment is resumed. The quote observer keeps the
 * latest QuoteInfo, which tapping the name uses to open the related stock's own detail screen.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;

import app.quote.calc.QuoteTextFormatter;

public class InlineProfileFragment extends BaseStockTabFragment {

  private TextView nameView;
  private TextView stockCodeView;
  private TextView stockNameView;
  private TextView deadlineView;
  private TextView priceCeilView;
  private TextView rateExchangeView; // 换股比例
  private TextView priceFloorView;
  private TextView publishNumView;
  private TextView dateView;         // 上市日期
  private TextView subplusView;
  private TextView changeView;
  private TextView issuerView;

  private StockDetailViewModel viewModel;

  /**
   * Latest quote stored by bindQuoteInfo, and null until the first emission; onStockClick reads
   * it.
   */
  private QuoteInfo quoteInfo;

  /**
   * The observers are kept in fields so that onPause removes the same instances that onResume
   * registered; a method reference written inline is not guaranteed to be the same object each
   * time, so removeObserver might not find it.
   */
  private final Observer<QuoteInfo> quoteInfoObserver = this::bindQuoteInfo;
  private final Observer<QuoteInfo> relatedQuoteObserver = this::bindRelatedQuote;
  private final Observer<StockWarrant> warrantObserver = this::bindWarrant;

  public InlineProfileFragment() {
    // Required empty public constructor
  }

  /**
   * Navigates only when getRelativeStock yields a SecuID; otherwise the tap is ignored.
   */
  private void onStockClick(@SuppressWarnings("unused") View v) {
    SecuID stock = QuoteTextFormatter.getRelativeStock(quoteInfo);
    if (stock == null) return;
    StockDetailActivity.startActivity(mActivity, stock.getMarket(), stock.getCode());
  }

  private void bindQuoteInfo(QuoteInfo quoteInfo) {
    this.quoteInfo = quoteInfo;
    nameView.setText(QuoteTextFormatter.formatStockName(quoteInfo));
    stockCodeView.setText(QuoteTextFormatter.formatStockCode(quoteInfo));
    stockNameView.setText(QuoteTextFormatter.formatStockDisplayName(quoteInfo));
    deadlineView.setText(QuoteTextFormatter.formatExpiryDate(quoteInfo));
  }

  private void bindRelatedQuote(QuoteInfo relatedQuote) {
    // Wraps the related quote's rate of change in parentheses and colours it with the colour
    // getQuoteRocColor returns for that quote.
    changeView.setText(String.format("(%s)", QuoteTextFormatter.formatRoc(relatedQuote)));
    changeView.setTextColor(QuoteTextFormatter.getQuoteRocColor(relatedQuote));
  }



  private void initViews(View view) {

    nameView = view.findViewById(R.id.tv_name_control);
    changeView = view.findViewById(R.id.tv_change_control);
    rateExchangeView = view.findViewById(R.id.tv_rate_exchange);        // 换股比例
    publishNumView = view.findViewById(R.id.tv_num_publish);
    dateView = view.findViewById(R.id.tv_date_come);                    // 上市日期
    deadlineView = view.findViewById(R.id.tv_deadline);
    subplusView = view.findViewById(R.id.tv_subplus);
    stockCodeView = view.findViewById(R.id.tv_stock_code);
    stockNameView = view.findViewById(R.id.tv_stock_name);
    issuerView = view.findViewById(R.id.tv_issuer);
    priceCeilView = view.findViewById(R.id.tv_price_ceil);
    priceFloorView = view.findViewById(R.id.tv_price_floor);
  }


  private void bindWarrant(StockWarrant warrant) {

    // 发行商
    issuerView.setText(QuoteTextFormatter.formatIssuer(warrant));
    // Reads the quote LiveData's current value rather than the field, because the ceiling and
    // floor need the quote and the warrant together; this value can be null if no quote has been
    // posted yet.
    QuoteInfo quoteInfo = viewModel.getQuoteInfoLiveData().getValue();
    priceCeilView.setText(QuoteTextFormatter.formatWarrantPriceCeiling(quoteInfo, warrant));
    priceFloorView.setText(QuoteTextFormatter.formatWarrantPriceFloor(quoteInfo, warrant));
    rateExchangeView.setText(QuoteTextFormatter.formatEntRatio(warrant));
    publishNumView.setText(QuoteTextFormatter.formatIssueVolume(warrant));
    dateView.setText(QuoteTextFormatter.formatWarrantListedDate(warrant));
    // 剩余时间
    subplusView.setText(QuoteTextFormatter.formatDaysRemain(warrant));
  }

  private void setClickListeners() {
    nameView.setOnClickListener(this::onStockClick);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_inline_profile;
  }

  @Override
  protected void initBaseView(View view) {
    super.initBaseView(view);
    // Walks up the parent chain from this fragment, skipping the fragment itself, and stops at the
    // first StockDetailFragment; if there is none the walk ends at null and the view model is
    // scoped to this fragment instead.
    Fragment parentFragment = this;
    while (parentFragment != null) {
      parentFragment = parentFragment.getParentFragment();
      if (parentFragment instanceof StockDetailFragment) {
        break;
      }
    }
    viewModel = new ViewModelProvider(parentFragment == null ? this : parentFragment).get(StockDetailViewModel.class);

    // Views must be looked up here, before onResume attaches observers, because every bind method
    // dereferences these fields.
    initViews(view);
    setClickListeners();
  }

  @Override
  public void onPause() {
    super.onPause();
    viewModel.getQuoteInfoLiveData().removeObserver(quoteInfoObserver);
    viewModel.getRelatedQuoteLiveData().removeObserver(relatedQuoteObserver);
    viewModel.getWarrantLiveData().removeObserver(warrantObserver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // A newly attached observer receives the LiveData's current value once active, so each resume
    // repopulates the views, including changes posted while paused.
    viewModel.getQuoteInfoLiveData().observe(this, quoteInfoObserver);
    viewModel.getRelatedQuoteLiveData().observe(this, relatedQuoteObserver);
    viewModel.getWarrantLiveData().observe(this, warrantObserver);
  }

  @Override
  public int getTabId() {
    return 501;
  }
}
