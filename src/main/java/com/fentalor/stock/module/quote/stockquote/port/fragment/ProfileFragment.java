/*
 * Fills a stock's company profile tab with company facts, a top-shareholder list and three
 * capital-action lists (dividends, buybacks and splits), using two independent network requests.
 * initBaseView finds the shared StockDetailViewModel, sets the row limit, wires every section and
 * then starts both requests. loadStockProfile feeds the company fields and the shareholders, and
 * loadProfileDetail feeds the three capital lists. Each section has a StateLayout whose reload
 * button reruns the request behind it. The market decides how sections behave: US stocks get
 * in-place expand toggles, while other markets get arrow headers that open company-brief web
 * pages.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.DividendAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.RepurchaseAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.SplitJoinAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.StockLegalAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.Currency;
import com.fentalor.stock.module.quote.stockquote.api.response.ProfileDetailResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockProfileResponse;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.util2.AppUtils2;
import com.fentalor.stock.cryptos.DateUtil;
import util.NetworkUtils;
import app.util2.UIUtil;

public class ProfileFragment extends BaseStockTabFragment {

    private TextView industryNameTv;
    private TextView profileRoc;
    private TextView companyNameTv;
    private TextView launchDateTv;
    private TextView companyChairmanTv;
    private ExpandableTextView majorBusinessTv;
    private View publishDataView;

    private NewsHttpLoader newsLoader;

    private StockLegalAdapter legalAdapter;

    private StateLayout shareholderState;

    private TextView infoSourceTv;
    private TextView shareholdersMoreTv;

    private LinearLayout splitJoinLayout;

    private LinearLayout dividendLayout;
    private LinearLayout repurchaseLayout;
    private StateLayout splitJoinState;
    private StateLayout dividendState;
    private StateLayout repurchaseState;
    private DividendAdapter dividendAdapter;
    private RepurchaseAdapter repurchaseAdapter;
    private SplitJoinAdapter splitJoinAdapter;
    /**
     * Starts at 3 but is reset in initBaseView to 3 for US stocks and 5 for others before any
     * adapter is built. Every adapter receives it at construction, and each bind method compares
     * list sizes with it to decide whether to hide the "more" button.
     */
    private int itemLimit = 3;
    private TextView dividendMoreTv;
    private TextView repurchaseMoreTv;
    private TextView splitJoinMoreTv;
    private TextView repurchaseCurrencyTv;
    /**
     * Resolved in initBaseView. Every load, bind and click handler reads its stock, so none of
     * them may run before initBaseView.
     */
    private StockDetailViewModel stockDetailViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_profile;
    }

    @Override
    public int getTabId() {
        return 400;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        Fragment fragment = this;
        // Walks up the parent chain and stops at the first StockDetailFragment ancestor. When
        // there is none, the loop ends with fragment as null and the view model is scoped to this
        // fragment alone instead of being shared with the parent detail screen.
        while (fragment != null) {
            fragment = fragment.getParentFragment();
            if (fragment instanceof StockDetailFragment) {
                break;
            }
        }
        stockDetailViewModel = new ViewModelProvider(fragment == null ? this : fragment).get(StockDetailViewModel.class);
        newsLoader = new NewsHttpLoader();
        // Must run before the init*Views calls, because the adapters copy itemLimit when they are
        // constructed.
        itemLimit = stockDetailViewModel.stock.isUSStock() ? 3 : 5;

        initProfileViews(view);
        initShareholderViews(view);
        initCapitalViews(view);

        // Both requests start at once and finish in either order. Each one touches only its own
        // sections, so their order does not matter.
        loadStockProfile();
        loadProfileDetail();

    }

    private void initProfileViews(View view) {
        industryNameTv = view.findViewById(R.id.industry_name_tv);
        profileRoc = view.findViewById(R.id.profile_roc);
        companyNameTv = view.findViewById(R.id.company_name_tv);
        launchDateTv = view.findViewById(R.id.launch_date_tv);
        companyChairmanTv = view.findViewById(R.id.company_chairman_tv);
        majorBusinessTv = view.findViewById(R.id.major_business_tv);

        // 是否有新发布数据
        publishDataView = view.findViewById(R.id.tv_publish_data);
        // The click always opens the subscription page, but bindProfile hides this view unless the
        // profile reports isSubNew.
        publishDataView.setOnClickListener(this::openSubscriptionInfo);
        // 公司资料
        TextView companyProfileShowTv = view.findViewById(R.id.tv_company_profile);
        // Non-US stocks get an arrow hint; US stocks get no drawable because openCompanyDetail
        // returns early for them.
        ResUtils.setRightDrawable(mActivity, companyProfileShowTv, stockDetailViewModel.stock.isUSStock() ? null : ResUtils.getDrawable(R.drawable.arrow), UIUtil.dpToPx(14), UIUtil.dpToPx(14));

        companyProfileShowTv.setOnClickListener(this::openCompanyDetail);


    }

    private void initShareholderViews(View view) {
        Stock profileStock = stockDetailViewModel.stock;
        shareholdersMoreTv = view.findViewById(R.id.shareholders_more_tv);
        // Only US stocks show the in-place toggle. For other markets it stays hidden, and the
        // header arrow opens the web page instead.
        shareholdersMoreTv.setVisibility(profileStock.isUSStock() ? View.VISIBLE : View.GONE);
        shareholderState = view.findViewById(R.id.state_share_layout);

        infoSourceTv = view.findViewById(R.id.tv_info_source);

        shareholderState.setOnReloadListener(this::retryShareholders);

        TextView legendLabel1 = view.findViewById(R.id.tv_legend_title);
        TextView legendLabel4 = view.findViewById(R.id.tv_legend_label4);
        TextView legendLabel5 = view.findViewById(R.id.tv_proportion);

        infoSourceTv.setVisibility(View.GONE);

        // The header text and the fourth column label switch between the HK wording and the
        // generic wording. Every non-HK market, including US, uses the generic strings.
        legendLabel1.setText(profileStock.isHKStock() ? R.string.stock_detail_major_shareholder : R.string.stock_holder);
        ResUtils.setRightDrawable(mActivity, legendLabel1, profileStock.isUSStock() ? null : ResUtils.getDrawable(R.drawable.arrow), UIUtil.dpToPx(14), UIUtil.dpToPx(14));

        legendLabel1.setOnClickListener(v -> {
            openShareholderPage(profileStock, v);
        });

        legendLabel4.setText(profileStock.isHKStock() ? R.string.stock_detail_interests : R.string.changes_piles_held);

        shareholderState.setEmptySrc(R.drawable.ic_empty_news_light);
        shareholderState.setEmptyText(R.string.empty_default);

        shareholdersMoreTv.setOnClickListener(this::toggleShareholderExpand);

        RecyclerView legalBusinessRv = view.findViewById(R.id.legal_recycler_view);
        legalBusinessRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter gets the market-dependent itemLimit and the stock itself.
        // toggleShareholderExpand later changes its business number to switch what it shows.
        legalAdapter = new StockLegalAdapter(mActivity, itemLimit, profileStock);

        legalBusinessRv.setAdapter(legalAdapter);
        legalAdapter.setOnItemClickListener(this::onLegalItemClick);

    }

    private void initCapitalViews(View view) {
        Stock profileStock = stockDetailViewModel.stock;
        dividendLayout = view.findViewById(R.id.dividend_layout);
        dividendState = view.findViewById(R.id.state_dividend_layout);

        dividendState.setOnReloadListener(this::retryDividends);

        TextView bankTransferTv = view.findViewById(R.id.tv_bonus_transfer);
        ResUtils.setRightDrawable(mActivity, bankTransferTv, profileStock.isUSStock() ? null : ResUtils.getDrawable(R.drawable.arrow), UIUtil.dpToPx(14), UIUtil.dpToPx(14));
        bankTransferTv.setOnClickListener(v -> {
            openDividendPage(profileStock, v);
        });

        RecyclerView dividendRv = view.findViewById(R.id.dividend_recycler_view);
        dividendRv.setLayoutManager(new LinearLayoutManager(mActivity));

        // The anonymous subclass sends binding back to bindHolder on the dividendAdapter field.
        // This works because rows are only bound after the field is assigned and the adapter is
        // attached a few lines below.
        dividendAdapter = new DividendAdapter(mActivity, itemLimit) {
            @Override
            protected void onBindView(RecyclerView.ViewHolder holder, int position) {
                dividendAdapter.bindHolder((DividendAdapter.ViewHolder) holder, position);
            }
        };

        dividendAdapter.setOnItemClickListener(this::onDividendItemClick);
        dividendRv.setAdapter(dividendAdapter);

        dividendMoreTv = view.findViewById(R.id.dividend_more_tv);
        dividendMoreTv.setVisibility(profileStock.isUSStock() ? View.VISIBLE : View.GONE);
        dividendMoreTv.setOnClickListener(this::toggleDividendExpand);


        repurchaseLayout = view.findViewById(R.id.repurchase_layout);
        repurchaseState = view.findViewById(R.id.state_repurchase_layout);

        repurchaseState.setOnReloadListener(this::retryRepurchase);

        repurchaseCurrencyTv = view.findViewById(R.id.tv_repurchase_currency);

        ResUtils.setRightDrawable(mActivity, repurchaseCurrencyTv, profileStock.isUSStock() ? null : ResUtils.getDrawable(R.drawable.arrow), UIUtil.dpToPx(14), UIUtil.dpToPx(14));
        repurchaseCurrencyTv.setOnClickListener(v -> {
            openRepurchasePage(profileStock, v);
        });

        RecyclerView repurchaseRv = view.findViewById(R.id.repurchase_recycler_view);
        repurchaseRv.setLayoutManager(new LinearLayoutManager(mActivity));

        repurchaseAdapter = new RepurchaseAdapter(mActivity, itemLimit);

        repurchaseAdapter.setOnItemClickListener(this::onRepurchaseItemClick);
        repurchaseRv.setAdapter(repurchaseAdapter);

        repurchaseMoreTv = view.findViewById(R.id.repurchase_more_tv);
        repurchaseMoreTv.setVisibility(profileStock.isUSStock() ? View.VISIBLE : View.GONE);
        repurchaseMoreTv.setOnClickListener(this::toggleRepurchaseExpand);


        splitJoinLayout = view.findViewById(R.id.split_join_layout);
        splitJoinState = view.findViewById(R.id.state_split_join_layout);

        splitJoinState.setOnReloadListener(this::retrySplitJoin);

        TextView foldJoinTv = view.findViewById(R.id.tv_fold_join_stock);

        ResUtils.setRightDrawable(mActivity, foldJoinTv, profileStock.isUSStock() ? null : ResUtils.getDrawable(R.drawable.arrow), UIUtil.dpToPx(14), UIUtil.dpToPx(14));
        foldJoinTv.setOnClickListener(v -> {
            openSplittingPage(profileStock, v);
        });

        // The exact lowercase string "us" is compared with TextUtils.equals, so a null or
        // differently cased market counts as not US. In that case the announcement label stays
        // visible and the effective-date label is aligned to the end.
        view.findViewById(R.id.label_board_announcement)
                .setVisibility(TextUtils.equals("us", profileStock.getMarket()) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.label_effective_date))
                .setGravity(TextUtils.equals("us", profileStock.getMarket()) ? Gravity.START : Gravity.END);

        RecyclerView splitJoinRv = view.findViewById(R.id.split_join_recycler_view);
        splitJoinRv.setLayoutManager(new LinearLayoutManager(mActivity));

        splitJoinAdapter = new SplitJoinAdapter(mActivity, itemLimit);
        // The adapter gets the same market string that sets the header layout above, so the rows
        // can match the header columns.
        splitJoinAdapter.setMarket(profileStock.getMarket());
        splitJoinAdapter.setOnItemClickListener(this::onSplitItemClick);
        splitJoinRv.setAdapter(splitJoinAdapter);

        splitJoinMoreTv = view.findViewById(R.id.split_join_more_tv);
        splitJoinMoreTv.setVisibility(profileStock.isUSStock() ? View.VISIBLE : View.GONE);
        splitJoinMoreTv.setOnClickListener(this::toggleSplitExpand);

    }

    /**
     * Puts the section back into its loading state, then reruns the whole profile request. That
     * request also rebinds the company fields, not just the shareholder list.
     */
    private void retryShareholders() {
        shareholderState.showLoading();
        loadStockProfile();
    }

    /**
     * The dividend, buyback and split sections all share loadProfileDetail. A reload from any one
     * of them refreshes all three, and on failure all three show the error again.
     */
    private void retryDividends() {
        dividendState.showLoading();
        loadProfileDetail();
    }

    private void retryRepurchase() {
        repurchaseState.showLoading();
        loadProfileDetail();
    }

    private void retrySplitJoin() {
        splitJoinState.showLoading();
        loadProfileDetail();
    }

    private void openShareholderPage(Stock profileStock, View view) {


        if (profileStock.isUSStock()) return;

        // An empty title is passed, and the stock id is formatted into the company-brief route
        // after buildMainUrl has produced the full address. The shareholder, company, dividend,
        // splitting and repurchase pages are all built this way and differ only in the route
        // segment.
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", String.format(UrlUtils.buildMainUrl("/hqzx/news/company-brief.html#/shareholder/%s"), stockDetailViewModel.stock.getId()));

    }

    private void openCompanyDetail(View view) {

        if (stockDetailViewModel.stock.isUSStock()) return;

        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", String.format(UrlUtils.buildMainUrl("/hqzx/news/company-brief.html#/detail/%s"), stockDetailViewModel.stock.getId()));

    }

    private void openDividendPage(Stock profileStock, View view) {

        if (profileStock.isUSStock()) return;

        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", String.format(UrlUtils.buildMainUrl("/hqzx/news/company-brief.html#/dividends/%s"), stockDetailViewModel.stock.getId()));

    }

    /**
     * Unlike the other pages, this one has no US check. It formats the query before calling
     * buildMainUrl, upper-casing the market for exchangeType, so a market of "hk" gives
     * exchangeType=HK.
     */
    private void openSubscriptionInfo(View view) {
        CommonWebViewActivity.startWithTitleAndUrl(getContext(), "", UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-information?exchangeType=%s&stockCode=%s", stockDetailViewModel.stock.getMarket().toUpperCase(), stockDetailViewModel.stock.getCode())));
    }

    private void openSplittingPage(Stock profileStock, View view) {

        if (profileStock.isUSStock()) return;

        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", String.format(UrlUtils.buildMainUrl("/hqzx/news/company-brief.html#/stock-splitting/%s"), stockDetailViewModel.stock.getId()));


    }

    private void openRepurchasePage(Stock profileStock, View view) {
        if (profileStock.isUSStock()) return;
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", String.format(UrlUtils.buildMainUrl("/hqzx/news/company-brief.html#/repurchase/%s"), stockDetailViewModel.stock.getId()));


    }

    /**
     * Sorts in descending order of ownership. It returns 1 when the other holder owns more, so
     * bigger holders come first; for example, 12.5 against 30.0 gives a difference of 17.5, so the
     * 12.5 holder sorts after. Comparing the sign of the double avoids truncation: casting a
     * difference of 0.4 to int would give 0 and wrongly report the two as equal.
     */
    private static int compareOwnership(StockProfileResponse.TopTenShareholdersBean shareholder, StockProfileResponse.TopTenShareholdersBean other) {
        double ownershipDiff = other.getOwnershipNumber() - shareholder.getOwnershipNumber();
        if (ownershipDiff > 0) {
            return 1;
        } else if (ownershipDiff < 0) {
            return -1;
        }

        return 0;
    }

    private void loadStockProfile() {
        SecuID profileStock = stockDetailViewModel.stock;
        // retry(3L) resubscribes up to three more times before onError is reached. bindToLifecycle
        // from the base class is composed in first, so the stream follows the fragment's
        // lifecycle.
        newsLoader.getStockProfile(profileStock.getId())
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new com.yx.basic.common.rx.NextObserver<BaseResponse<StockProfileResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With a connection, the failure shows the generic error state. With no
                        // network at all, the timeout state is shown instead.
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            shareholderState.showError();
                        } else {
                            shareholderState.showTimeout();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<StockProfileResponse> stockProfileResponse) {
                        super.onNext(stockProfileResponse);
                        // A successful response with no data shows the empty state, and an
                        // unsuccessful one shows the error state. On success the profile is bound
                        // first. If the profile is null, bindProfile shows empty, but
                        // bindTopShareholders can then switch the same layout to content, so the
                        // shareholder result wins.
                        if (stockProfileResponse.isSuccess()) {
                            if (null == stockProfileResponse.getData()) {
                                shareholderState.showEmpty();
                            } else {
                                bindProfile(stockProfileResponse.getData().getProfile());
                                bindTopShareholders(sortAndTrimShareholders(stockProfileResponse.getData().getTopTenShareholders()));
                            }
                        } else {
                            shareholderState.showError();
                        }

                    }
                });

    }

    private void loadProfileDetail() {
        SecuID profileStock = stockDetailViewModel.stock;
        newsLoader.getProfileDetail(profileStock.getId())
                .compose(bindToLifecycle())
                .retry(3L)
                .subscribe(new com.yx.basic.common.rx.NextObserver<BaseResponse<ProfileDetailResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            dividendState.showError();
                            repurchaseState.showError();
                            splitJoinState.showError();
                        } else {
                            dividendState.showTimeout();
                            repurchaseState.showTimeout();
                            splitJoinState.showTimeout();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<ProfileDetailResponse> detailResponse) {
                        super.onNext(detailResponse);
                        // A business failure or missing data hides all three sections entirely.
                        // Only a thrown error (onError) leaves them visible with an error or
                        // timeout state.
                        if (detailResponse.isSuccess() && null != detailResponse.getData()) {
                            bindDividends(detailResponse.getData().getDividendBeans());
                            bindRepurchases(detailResponse.getData().getBuybackBeans());
                            bindSplitShares(detailResponse.getData().getSplitShareBeans());
                        } else {
                            dividendLayout.setVisibility(View.GONE);
                            repurchaseLayout.setVisibility(View.GONE);
                            splitJoinLayout.setVisibility(View.GONE);
                        }

                    }
                });

    }


    /**
     * Each text field is written only when its value is non-empty; otherwise the view keeps
     * whatever it already shows. A null bean shows the shared shareholder empty state and leaves
     * the other views untouched.
     */
    private void bindProfile(StockProfileResponse.ProfileBean bean) {

        if (null == bean) {
            shareholderState.showEmpty();
            return;
        }

        Stock profileStock = stockDetailViewModel.stock;
        // 点击行业跳转到所属板块详情
        RxView.clicks(industryNameTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        SecuID secuID = stockDetailViewModel.stock;
                        if (!TextUtils.isEmpty(bean.getPlatCode())) {
                            StockDetailActivity.startActivity(mActivity, Stock.newStock(secuID.getMarket(), bean.getPlatCode()));
                        }

                    }
                });


        if (!TextUtils.isEmpty(bean.getIndustryName())) {
            industryNameTv.setText(bean.getIndustryName());
        }
        // chg is divided by 100 and formatted to two decimal places, and the %% in the pattern
        // adds a literal percent sign; for example, chg 250 becomes 2.5 and is shown as 2.50 plus
        // "%". The colour is taken from the raw chg value, not the scaled one.
        String rocText = String.format("%s%%", AppUtils2.formatSignedFixed(2, bean.getChg() / 100.0));
        int rocColor = StockUtils.getPriceColor(bean.getChg());
        profileRoc.setText(rocText);
        profileRoc.setTextColor(rocColor);

        // HK stocks show the local company name and US stocks show the English name. For any other
        // market, or when the matching name is empty, the existing text is kept.
        if (profileStock.isHKStock() && !TextUtils.isEmpty(bean.getCompanyName())) {
            companyNameTv.setText(bean.getCompanyName());
        } else if (profileStock.isUSStock() && !TextUtils.isEmpty(bean.getCompanyEngName())) {
            companyNameTv.setText(bean.getCompanyEngName());
        }

        if (!TextUtils.isEmpty(bean.getLaunchDate())) {
            launchDateTv.setText(DateUtil.formatDateStringYmd(bean.getLaunchDate()));
        }

        if (!TextUtils.isEmpty(bean.getCompanyChairman())) {
            companyChairmanTv.setText(bean.getCompanyChairman());
        }

        if (!TextUtils.isEmpty(bean.getCompanyBrief())) {
            majorBusinessTv.setText(bean.getCompanyBrief());
        }

        //是否有最新发布数据
        publishDataView.setVisibility(bean.isSubNew() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sorts the response list in place, largest ownership first. For non-HK stocks it then drops
     * entries from the end until 10 remain; for example, 14 entries lose the 4 smallest holders.
     * HK lists are kept whole, and a null list is returned unchanged.
     */
    private List<StockProfileResponse.TopTenShareholdersBean> sortAndTrimShareholders(List<StockProfileResponse.TopTenShareholdersBean> topTenShareholdersBeans) {
        Stock profileStock = stockDetailViewModel.stock;
        if (topTenShareholdersBeans != null) {
            Collections.sort(topTenShareholdersBeans, (shareholder, other) -> compareOwnership(shareholder, other));
            //港股 显示全部 美股最多显示10条
            if (!profileStock.isHKStock()) {
                if (topTenShareholdersBeans.size() > 10) {
                    int removeHowMany = topTenShareholdersBeans.size() - 10;
                    for (int i = 0; i < removeHowMany; i++) {
                        topTenShareholdersBeans.remove(topTenShareholdersBeans.size() - 1);
                    }
                }
            }

        }
        return topTenShareholdersBeans;
    }

    private void bindTopShareholders(List<StockProfileResponse.TopTenShareholdersBean> topTenShareholders) {
        Stock profileStock = stockDetailViewModel.stock;
        if (null == topTenShareholders || topTenShareholders.isEmpty()) {
            shareholderState.showEmpty();
        } else {
            if (profileStock.isHKStock()) {
                // The source text comes from the first entry, which is the largest holder after
                // sorting. "--" is shown when that entry has no source.
                String infoSource = topTenShareholders.get(0).getInfoSource();
                infoSourceTv.setText(TextUtils.isEmpty(infoSource) ? "--" : infoSource);
            }
            // Uses a fixed threshold of 5 here rather than itemLimit. This method only ever hides
            // the button; it never makes it visible again.
            int maxSize = 5;
            if (topTenShareholders.size() <= maxSize) {
                shareholdersMoreTv.setVisibility(View.GONE);
            }
            legalAdapter.setDataList(topTenShareholders);
            shareholderState.showContent();

        }
    }

    private void bindDividends(List<ProfileDetailResponse.DividendBean> datas) {
        if (null == datas || datas.isEmpty()) {
            dividendLayout.setVisibility(View.GONE);
            return;
        }
        // The "more" button is hidden when every row fits within itemLimit. The adapter is given
        // at most the first 10 entries, as a subList view backed by the response list. The buyback
        // and split bind methods below use the same limits.
        if (datas.size() <= itemLimit) {
            dividendMoreTv.setVisibility(View.GONE);
        }
        dividendAdapter.setDataList(datas.subList(0, Math.min(10, datas.size())));
        dividendState.showContent();

    }

    private void bindRepurchases(List<ProfileDetailResponse.BuybackBean> datas) {
        if (null == datas || datas.isEmpty()) {
            repurchaseLayout.setVisibility(View.GONE);
            return;
        }
        // The currency label comes only from the first buyback entry. When that entry's
        // description is empty, the label falls back to the currency code mapped through
        // Currency.unitForCode.
        String currencyTypeDesc = datas.get(0).getCurrencyTypeDesc();
        if (TextUtils.isEmpty(currencyTypeDesc)) {
            currencyTypeDesc = Currency.unitForCode(datas.get(0).getCurrencyType());
        }

        // Skips the label when no description can be found, so the header keeps the text it
        // already shows.
        if (null != currencyTypeDesc) {
            repurchaseCurrencyTv.setText(getString(R.string.company_repurchase_curency, currencyTypeDesc));
        }
        if (datas.size() <= itemLimit) {
            repurchaseMoreTv.setVisibility(View.GONE);
        }
        repurchaseAdapter.setDataList(datas.subList(0, Math.min(10, datas.size())));
        repurchaseState.showContent();
    }

    private void bindSplitShares(List<ProfileDetailResponse.SplitShareBean> datas) {
        if (null == datas || datas.isEmpty()) {
            splitJoinLayout.setVisibility(View.GONE);
            return;
        }
        if (datas.size() <= itemLimit) {
            splitJoinMoreTv.setVisibility(View.GONE);
        }
        splitJoinAdapter.setDataList(datas.subList(0, Math.min(10, datas.size())));
        splitJoinState.showContent();
    }

    /**
     * Tapping a row behaves like tapping the section's "more" button. performClick runs the
     * button's listener even while the button is hidden. The dividend, buyback and split rows
     * below are wired the same way.
     */
    private void onLegalItemClick(int pos, Object shareholderData) {


        shareholdersMoreTv.performClick();


    }

    private void onDividendItemClick(int pos, Object shareholderData) {
        dividendMoreTv.performClick();
    }

    private void onRepurchaseItemClick(int pos, Object shareholderData) {

        repurchaseMoreTv.performClick();
    }

    private void onSplitItemClick(int pos, Object shareholderData) {
        splitJoinMoreTv.performClick();
    }

    private void toggleShareholderExpand(View v) {

        // Switches the adapter's business number between 2 and 1, and the button text follows it:
        // show_more for 1 and to_shrink_hint for 2. notifyDataSetChanged then rebinds every row
        // with the new setting.
        if (legalAdapter.getBusinessNumber() == 2) {
            legalAdapter.setBusinessNumber(1);
            shareholdersMoreTv.setText(R.string.show_more);
        } else {
            legalAdapter.setBusinessNumber(2);
            shareholdersMoreTv.setText(R.string.to_shrink_hint);
        }
        legalAdapter.notifyDataSetChanged();
    }

    /**
     * Same two-state toggle as the shareholder list, applied to the dividend adapter and its
     * button.
     */
    private void toggleDividendExpand(View v) {
        if (dividendAdapter.getBusinessNumber() == 2) {
            dividendAdapter.setBusinessNumber(1);
            dividendMoreTv.setText(R.string.show_more);
        } else {
            dividendAdapter.setBusinessNumber(2);
            dividendMoreTv.setText(R.string.to_shrink_hint);
        }
        dividendAdapter.notifyDataSetChanged();
    }

    /**
     * Same two-state toggle, applied to the buyback adapter and its button.
     */
    private void toggleRepurchaseExpand(View v) {
        if (repurchaseAdapter.getBusinessNumber() == 2) {
            repurchaseAdapter.setBusinessNumber(1);
            repurchaseMoreTv.setText(R.string.show_more);
        } else {
            repurchaseAdapter.setBusinessNumber(2);
            repurchaseMoreTv.setText(R.string.to_shrink_hint);
        }
        repurchaseAdapter.notifyDataSetChanged();
    }

    /**
     * Same two-state toggle, applied to the split and consolidation adapter and its button.
     */
    private void toggleSplitExpand(View v) {
        if (splitJoinAdapter.getBusinessNumber() == 2) {
            splitJoinAdapter.setBusinessNumber(1);
            splitJoinMoreTv.setText(R.string.show_more);
        } else {
            splitJoinAdapter.setBusinessNumber(2);
            splitJoinMoreTv.setText(R.string.to_shrink_hint);
        }
        splitJoinAdapter.notifyDataSetChanged();
    }

}
