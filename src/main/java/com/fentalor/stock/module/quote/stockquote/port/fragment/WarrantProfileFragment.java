/*
 * Shows a warrant's profile from three streams of a StockDetailViewModel: static warrant details,
 * live quote fields, and the related stock's rate of change. The ViewModel is shared with an
 * enclosing StockDetailFragment when one exists. initBaseView resolves the ViewModel and binds
 * views first. onResume then attaches the three observers and onPause detaches them, so updates
 * reach the views only while the fragment is resumed. The latest quote is kept so that a tap on
 * the related-stock name can open that stock's detail screen, and the recovery-price row is shown
 * only for quotes whose stock reports isHKCbbc.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;
import com.fentalor.stock.utils.ResUtils;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;

import app.quote.calc.QuoteTextFormatter;

import app.util2.AppUtils2;

public class WarrantProfileFragment extends BaseStockTabFragment {

    private StockDetailViewModel viewModel;

    private TextView stockCodeText;
    private TextView stockNameText;
    private TextView controlNameText;
    private TextView issuerText;
    private TextView propertyText;
    private TextView cleanFormText;
    private TextView changeControlText;
    private TextView subplusText;
    private TextView dateComeText;
    private TextView numPublishText;
    private TextView dateLastText;
    private TextView deadlineText;
    private TextView countPerHandText;
    private TextView priceRulerText;
    private TextView rateExchangeText;
    private View recoverPriceView;
    private TextView recoveryPriceText;

    /**
     * Latest quote passed to onQuoteInfoChanged, which stays null until the first one arrives.
     * openStockDetail reads it when the name is tapped.
     */
    private QuoteInfo quoteInfo;

    /**
     * Observers are held in fields so that onPause passes removeObserver the same instances
     * onResume registered. A fresh lambda there would not match, and the old observer would stay
     * attached.
     */
    private Observer<QuoteInfo> quoteInfoObserver = this::onQuoteInfoChanged;
    /**
     * Fed by the related-quote stream, not the main quote, so only the bracketed change text
     * follows the related stock.
     */
    private Observer<QuoteInfo> relatedQuoteObserver = (quoteInfo -> updateChangeText(quoteInfo));

    /**
     * Opens the related stock for the current quote. If the formatter yields no related stock, the
     * tap does nothing.
     */
    private void openStockDetail(View v) {
        SecuID relativeStock = QuoteTextFormatter.getRelativeStock(quoteInfo);
        if (relativeStock == null) {
            return;
        }
        StockDetailActivity.startActivity(getContext(), relativeStock.getMarket(), relativeStock.getCode());
    }

    /**
     * Maps the warrant character code to a label. Codes 1 to 4 each have a string, and any other
     * value, for example 0 or 5, falls through to "--".
     */
    private String warrantTypeText(int val) {
        switch (val) {
            case 1:
                return ResUtils.getString(R.string.warrant_type_four);
            case 2:
                return ResUtils.getString(R.string.warrant_type_three);
            case 3:
                return ResUtils.getString(R.string.ibbc_bull);
            case 4:
                return ResUtils.getString(R.string.ibbc_bear);
        }
        return "--";
    }

    /**
     * If formatRoc returns X, the text becomes (X). Its colour comes from the same related quote.
     */
    private void updateChangeText(QuoteInfo quoteInfo) {
        changeControlText.setText(String.format("(%s)", QuoteTextFormatter.formatRoc(quoteInfo)));
        changeControlText.setTextColor(QuoteTextFormatter.getQuoteRocColor(quoteInfo));
    }

    /**
     * Caches every row's view. This must run before bindListeners and before onResume attaches
     * observers, because both write to these fields.
     */
    private void bindViews(View view) {
        LinearLayout linearLayout = view.findViewById(R.id.content_layout);
        linearLayout.setDividerDrawable(ResUtils.getDrawable(R.drawable.divider));
        stockCodeText = view.findViewById(R.id.profile_stock_code);
        stockNameText = view.findViewById(R.id.profile_stock_name);
        controlNameText = view.findViewById(R.id.tv_name_control);
        issuerText = view.findViewById(R.id.profile_issuer);
        propertyText = view.findViewById(R.id.profile_stock_property);
        cleanFormText = view.findViewById(R.id.profile_clean_form);
        changeControlText = view.findViewById(R.id.tv_change_control);
        countPerHandText = view.findViewById(R.id.tv_count_perhand);
        priceRulerText = view.findViewById(R.id.tv_price_ruler);
        rateExchangeText = view.findViewById(R.id.tv_rate_exchange);
        numPublishText = view.findViewById(R.id.tv_num_publish);
        dateComeText = view.findViewById(R.id.tv_date_come);
        dateLastText = view.findViewById(R.id.tv_date_last);
        deadlineText = view.findViewById(R.id.tv_deadline);
        subplusText = view.findViewById(R.id.tv_subplus);
        recoverPriceView = view.findViewById(R.id.view_profile_recover_price);
        recoveryPriceText = view.findViewById(R.id.profile_recovery_price);

    }

    private void bindListeners() {
        controlNameText.setOnClickListener(this::openStockDetail);
    }

    /**
     * Settlement code to label: 1 is cash, 2 is stock and 99 is other. Any other value, for
     * example 3, shows "--".
     */
    private String settlementModeText(int val) {
        switch (val) {
            case 1:
                return ResUtils.getString(R.string.stock_detail_cash_settlement);
            case 2:
                return ResUtils.getString(R.string.stock_detail_stock_settlement);
            case 99:
                return ResUtils.getString(R.string.stock_other);
        }
        return "--";
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Walks up the parent chain until a StockDetailFragment is found, so this tab shares that
        // fragment's ViewModel. Example: this, then an intermediate parent, then
        // StockDetailFragment stops the loop at the third. If the chain runs out first, factory
        // ends as null and the fallback below scopes the ViewModel to this fragment alone.
        Fragment factory = this;
        while (factory != null) {
            factory = factory.getParentFragment();
            if (factory instanceof StockDetailFragment) {
                break;
            }
        }
        if (factory == null) {
            factory = this;
        }
        viewModel = new ViewModelProvider(factory).get(StockDetailViewModel.class);
        bindViews(view);
        bindListeners();

        // Visibility is set here and in onQuoteInfoChanged, and only to visible. Whether the row
        // appears depends on the quote present at view creation or received later.
        QuoteInfo quoteInfo = viewModel.getQuoteInfoLiveData().getValue();
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isHKCbbc()) {
            recoverPriceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes the quote-driven rows and remembers the quote for taps. The formatters are called
     * even when the quote is null; only the visibility check guards that case itself.
     */
    public void onQuoteInfoChanged(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
        controlNameText.setText(QuoteTextFormatter.formatStockName(quoteInfo));
        countPerHandText.setText(QuoteTextFormatter.formatTradingUnit(quoteInfo));
        priceRulerText.setText(QuoteTextFormatter.formatStrikePrice(quoteInfo));
        rateExchangeText.setText(QuoteTextFormatter.formatConversionRatio(quoteInfo));
        dateLastText.setText(QuoteTextFormatter.formatLastTradingDate(quoteInfo));
        deadlineText.setText(QuoteTextFormatter.formatExpiryDate(quoteInfo));
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isHKCbbc()) {
            recoverPriceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the same instances added in onResume, so no view updates arrive while paused;
        // the next resume registers them again.
        viewModel.getQuoteInfoLiveData().removeObserver(quoteInfoObserver);
        viewModel.getRelatedQuoteLiveData().removeObserver(relatedQuoteObserver);
        viewModel.getWarrantLiveData().removeObserver(warrantObserver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warrant_profile;
    }

    @Override
    public void onResume() {

        super.onResume();
        // LiveData hands its latest value to a newly added observer once the owner is active, so
        // each resume repaints the rows from current data.
        viewModel.getQuoteInfoLiveData().observe(this, quoteInfoObserver);
        viewModel.getRelatedQuoteLiveData().observe(this, relatedQuoteObserver);
        viewModel.getWarrantLiveData().observe(this, warrantObserver);

    }

    /**
     * Fills the static warrant rows. A null warrant leaves the earlier text in place.
     */
    public void onWarrantChanged(StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return;
        }
        stockCodeText.setText(stockWarrant.getSecu_code());
        stockNameText.setText(stockWarrant.getSecu_name());
        issuerText.setText(stockWarrant.getIssuer());
        propertyText.setText(warrantTypeText(stockWarrant.getWarrant_character()));
        cleanFormText.setText(settlementModeText(stockWarrant.getSettlement_mode()));
        dateComeText.setText(QuoteTextFormatter.formatWarrantListedDate(stockWarrant));
        subplusText.setText(QuoteTextFormatter.formatDaysRemain(stockWarrant));
        numPublishText.setText(QuoteTextFormatter.formatIssueVolume(stockWarrant));
        // The recovery price is formatted with the current quote's price_base. If the warrant
        // arrives before any quote, this row stays blank until the next warrant update, because
        // onQuoteInfoChanged never fills it.
        QuoteInfo quoteInfo = viewModel.getQuoteInfoLiveData().getValue();
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isHKCbbc()) {
            recoveryPriceText.setText(AppUtils2.formatFixed(quoteInfo.getPrice_base(), stockWarrant.getRecovery_price()));
        }
    }

    @Override
    public int getTabId() {
        return 500;
    }

    /**
     * Declared last but initialised together with the other field initialisers during
     * construction, so it is set before onResume registers it.
     */
    private Observer<StockWarrant> warrantObserver = this::onWarrantChanged;
}
