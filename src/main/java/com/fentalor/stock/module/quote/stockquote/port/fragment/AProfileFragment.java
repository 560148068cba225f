/*
 * Shows the profile tab for an A-share stock: industry, company facts, concept sectors,
 * shareholder figures and recent dividends. initBaseView finds the StockDetailViewModel, wires the
 * views, and then starts two independent requests for the profile and the dividends. Each
 * request's callbacks fill its section and switch that section's StateLayout between content,
 * empty, error and timeout. Tapping an item opens another stock screen, a ranking list or a
 * shareholder web page. Both the concept grid and the dividend list can be expanded and collapsed,
 * and each toggle redraws its view.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.StockRankListActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.DividendAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.ashare.AshareHttpLoader;
import com.yx.basic.model.http.api.ashare.response.AshareDividendResponse;
import com.yx.basic.model.http.api.ashare.response.AshareProfileResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.ConstCode;

import app.quote.calc.QuoteTextFormatter;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import com.yx.basic.common.rx.NextObserver;

import app.util2.AppUtils2;
import app.util2.ValueUtils;
import util.DateUtils;
import util.NetworkUtils;

public class AProfileFragment extends BaseStockTabFragment {
    private StockDetailViewModel viewModel;
    private AshareHttpLoader ashareLoader;
    private NewsHttpLoader newsLoader;
    private View industryView;
    private View conceptionView;
    private AppCompatTextView industryNameTv;
    private TextView industryRocTv;
    private TextView companyNameTv;
    private TextView launchDateTv;
    private TextView chairmanTv;
    private ExpandableTextView majorBusinessTv;
    private HandicapView conceptionLayout;
    private ImageView conceptionMoreIv;
    private LinearLayout dividendLayout;
    private TextView dividendMoreTv;
    private StateLayout dividendStateLayout;
    private TextView holdsNumberTv;
    private TextView holdingEachTv;
    private TextView topHolderTv;
    private TextView pledgeNumTv;
    private TextView stockHolderTv;
    private TextView floatHoldsTv;
    private TextView organHoldsTv;
    private StateLayout shareStateLayout;
    private DividendAdapter dividendAdapter;

    /**
     * Holds the last non-empty concept list from bindConceptions, so the expand toggle can render
     * it again without a new request.
     */
    private List<AshareProfileResponse.ConceptionBean> conceptions;
    /**
     * Filled in loadProfile from the response's maincompbus and maincomparea lists after
     * buildMainBusinessList. It is null when the response list is null.
     */
    private List<AshareProfileResponse.MainBusinessBean> mainCompBusinesses;
    private List<AshareProfileResponse.MainBusinessBean> mainAreaBusinesses;
    /**
     * Sets how many concept cells renderConceptions draws. It is 6 when collapsed and
     * Integer.MAX_VALUE when expanded, so a list of 9 concepts draws 6 cells, then all 9 after one
     * tap.
     */
    private int expandConceptionCount = 6;
    private List<AshareProfileResponse.ConceptionBean> conceptionList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_astock_profile;
    }

    /**
     * Views must be looked up before loadProfile and loadDividend start, because their callbacks
     * write straight into these fields.
     */
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        Fragment baseFragment = this;
        // Climbs the parent chain until it reaches a StockDetailFragment. If none is found, the
        // loop runs off the top and leaves baseFragment null.
        while (baseFragment != null) {
            baseFragment = baseFragment.getParentFragment();
            if (baseFragment instanceof StockDetailFragment) break;
        }
        // If a StockDetailFragment was found, the view model is scoped to it, so this tab reads
        // the same stock as its siblings. Otherwise the tab falls back to a model owned by itself.
        viewModel = new ViewModelProvider(baseFragment == null ? AProfileFragment.this : baseFragment).get(StockDetailViewModel.class);
        ashareLoader = new AshareHttpLoader();
        newsLoader = new NewsHttpLoader();

        initIndustryViews(view);
        initHolderViews(view);
        initDividendViews(view);
        loadProfile();
        loadDividend();
    }

    private void initIndustryViews(View view) {
        industryView = view.findViewById(R.id.view_industry);
        industryNameTv = view.findViewById(R.id.industry_name_tv);
        industryRocTv = view.findViewById(R.id.profile_roc);

        companyNameTv = view.findViewById(R.id.company_name_tv);
        launchDateTv = view.findViewById(R.id.launch_date_tv);
        chairmanTv = view.findViewById(R.id.company_chairman_tv);
        majorBusinessTv = view.findViewById(R.id.major_business_tv);

        conceptionView = view.findViewById(R.id.conception_view);
        conceptionLayout = view.findViewById(R.id.conception_layout);
        conceptionMoreIv = view.findViewById(R.id.conception_more_iv);
        // Switches between the collapsed cap of 6 and showing every concept, flips the arrow icon
        // to match, and redraws from the stored list.
        conceptionMoreIv.setOnClickListener(v -> {
            if (expandConceptionCount <= 6) {
                expandConceptionCount = Integer.MAX_VALUE;
                conceptionMoreIv.setImageResource(R.drawable.ic_up_arrow);
            } else {
                expandConceptionCount = 6;
                conceptionMoreIv.setImageResource(R.drawable.ic_down_arrow);
            }
            renderConceptions(conceptions);
        });
        // Tapping anywhere on the grid behaves like tapping the arrow.
        conceptionLayout.setOnClickListener(v -> conceptionMoreIv.performClick());
    }

    private void initHolderViews(View view) {
        shareStateLayout = view.findViewById(R.id.state_share_layout);
        // Retrying from the shareholder error state reloads the whole profile request, because the
        // holder data arrives with the profile.
        shareStateLayout.setOnReloadListener(this::reloadProfile);
        holdsNumberTv = view.findViewById(R.id.holds_number_tv);
        holdingEachTv = view.findViewById(R.id.holding_each_tv);
        topHolderTv = view.findViewById(R.id.top_holder_tv);
        pledgeNumTv = view.findViewById(R.id.pledge_num_tv);

        stockHolderTv = view.findViewById(R.id.tv_stock_holder);
        floatHoldsTv = view.findViewById(R.id.tv_float_holds);
        organHoldsTv = view.findViewById(R.id.tv_organ_holds);

        view.findViewById(R.id.pledge_num_label_tv).setOnClickListener(this::showPledgeTips);

        view.findViewById(R.id.view_stock_holder).setOnClickListener(this::openStockHolderPage);
        view.findViewById(R.id.view_stock_float_holder).setOnClickListener(this::openFloatHolderPage);
        view.findViewById(R.id.view_organ_holds).setOnClickListener(this::openOrganHolderPage);
    }

    private void initDividendViews(View view) {
        dividendLayout = view.findViewById(R.id.dividend_layout);
        dividendStateLayout = view.findViewById(R.id.state_dividend_layout);
        dividendStateLayout.setOnReloadListener(this::reloadDividend);
        RecyclerView recyclerView = view.findViewById(R.id.dividend_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The anonymous subclass forwards binding to bindHolder on the field itself. The field is
        // already assigned by the time any row is bound, since binding starts only after
        // setAdapter.
        dividendAdapter = new DividendAdapter(mActivity) {
            @Override
            protected void onBindView(RecyclerView.ViewHolder holder, int position) {
                dividendAdapter.bindHolder((DividendAdapter.ViewHolder) holder, position);
            }
        };
        // Every dividend row tap is routed to the same expand and collapse toggle as the more
        // text.
        dividendAdapter.setOnItemClickListener(this::onDividendItemClick);
        recyclerView.setAdapter(dividendAdapter);

        dividendMoreTv = view.findViewById(R.id.dividend_more_tv);
        dividendMoreTv.setOnClickListener(this::toggleDividendExpand);
    }

    /**
     * Writes the industry and company facts. Each text field is set only when its value is
     * non-empty, so the layout's default text stays otherwise.
     */
    private void bindProfile(AshareProfileResponse.ProfileBean profile) {

        // The empty state set here is not final, because loadProfile calls bindHolder afterwards
        // and bindHolder sets the state of the same layout again.
        if (profile == null) {
            shareStateLayout.showEmpty();
            return;
        }

        // throttleFirst passes only the first click in each 500 ms window, so a double tap opens
        // one screen. The screen opens only when the industry code is non-empty, and it is built
        // from the plat code.
        RxView.clicks(industryView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit unit) {
                        super.onNext(unit);
                        if (!TextUtils.isEmpty(profile.getIndustryCode())) {
                            StockDetailActivity.startActivity(mActivity, Stock.newStock("sh", profile.getPlatCode()));
                        }
                    }
                });

        if (!TextUtils.isEmpty(profile.getIndustryName())) {
            industryNameTv.setText(profile.getIndustryName());
        }

        // The raw change is divided by 100 before formatting to two places, then a percent sign is
        // added. For example, 235 becomes 2.35 and then the formatted value with %. The colour is
        // taken from the raw value.
        String roc = String.format("%s%%", AppUtils2.formatSignedFixed(2, profile.getIndustryPctchng() / 100.0F));
        int color = StockUtils.getPriceColor(profile.getIndustryPctchng());
        industryRocTv.setText(roc);
        industryRocTv.setTextColor(color);
        if (!TextUtils.isEmpty(profile.getCompName())) {
            companyNameTv.setText(profile.getCompName());
        }
        // Reformats the listing date from the compact yyyyMMdd form to the dashed yyyy-MM-dd form.
        if (!TextUtils.isEmpty(profile.getListedDate())) {
            launchDateTv.setText(DateUtils.reformatDate(profile.getListedDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(profile.getChairman())) {
            chairmanTv.setText(profile.getChairman());
        }
        if (!TextUtils.isEmpty(profile.getCompBrief())) {
            majorBusinessTv.setText(profile.getCompBrief());
        }
    }

    /**
     * Used as the confirm action of the pledge dialog, so pressing the button only closes it.
     */
    private static void noop() {
    }

    /**
     * Shows the pledge explanation with an empty title and a single acknowledge button. The empty
     * second label and null action mean no second button is wired.
     */
    private void showPledgeTips(View view) {
        DialogHelper.dialog(mActivity, "", ResUtils.getString(R.string.ashare_pledge_tips), ResUtils.getString(R.string.i_know), AProfileFragment::noop, "", null, 0, false, 8388611);
    }

    private void loadProfile() {
        // retry(3) resubscribes up to three more times, so a request can run four times before
        // onError is reached.
        ashareLoader.getStockProfile(viewModel.stock.getId())
                .compose(bindToLifecycle())
                .retry(3)
                .subscribe(new NextObserver<BaseResponse<AshareProfileResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If the network is reachable, the failure is shown as an error. Otherwise
                        // it is shown as a timeout.
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            shareStateLayout.showError();
                        } else {
                            shareStateLayout.showTimeout();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AshareProfileResponse> response) {
                        super.onNext(response);
                        // There are three outcomes. Success with data binds every section, success
                        // without data shows empty, and a failed response shows error.
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // bindHolder runs last, so its showContent or showEmpty decides
                                // the final shareholder state.
                                bindProfile(response.getData().getProfile());
                                bindConceptions(response.getData().getConception());
                                mainCompBusinesses = buildMainBusinessList(response.getData().getMaincompbus());
                                mainAreaBusinesses = buildMainBusinessList(response.getData().getMaincomparea());
                                bindHolder(response.getData().getHolder());
                            } else {
                                shareStateLayout.showEmpty();
                            }
                        } else {
                            shareStateLayout.showError();
                        }
                    }
                });
    }

    /**
     * Shows the loading state first, so the user sees progress until the new callback replaces it.
     */
    private void reloadProfile() {
        shareStateLayout.showLoading();
        loadProfile();
    }

    private void loadDividend() {
        ashareLoader.getStockDividend(viewModel.stock.getId())
                .compose(bindToLifecycle())
                .retry(3)
                .subscribe(new NextObserver<BaseResponse<AshareDividendResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (NetworkUtils.isNetworkAvailable(mActivity)) {
                            dividendStateLayout.showError();
                        } else {
                            dividendStateLayout.showTimeout();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<AshareDividendResponse> response) {
                        super.onNext(response);
                        // Unlike the profile request, a failed or data-less response hides the
                        // whole dividend section instead of showing an error state.
                        if (response.isSuccess() && response.getData() != null) {

                            bindDividendList(response.getData().getList());
                        } else {
                            dividendLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void reloadDividend() {
        dividendStateLayout.showLoading();
        loadDividend();
    }

    /**
     * The position and item are ignored. Any row tap toggles the list through the more text's
     * listener.
     */
    private void onDividendItemClick(int position, Object item) {
        dividendMoreTv.performClick();
    }

    /**
     * A business number of 2 switches to 1 and shows the show more text. Any other value switches
     * to 2 and shows the shrink text. notifyDataSetChanged makes the adapter rebind with the new
     * mode.
     */
    private void toggleDividendExpand(View view) {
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
     * A null or empty list hides the whole dividend section.
     */
    private void bindDividendList(List<AshareDividendResponse.DividendBean> list) {
        if (list != null && list.size() > 0) {
            // With three entries or fewer, the more text is hidden.
            if (list.size() <= 3) {
                dividendMoreTv.setVisibility(View.GONE);
            }
            // At most the first 10 entries reach the adapter. A list of 25 keeps indexes 0 to 9,
            // and a list of 4 keeps all 4.
            dividendAdapter.setDataList(list.subList(0, Math.min(10, list.size())));
            dividendStateLayout.showContent();
        } else {
            dividendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Counts go through QuoteTextFormatter.formatAmount into string resources. Rates are formatted
     * to two places with a percent sign, and the top holder is shown as name(rate%).
     */
    private void bindHolder(AshareProfileResponse.HolderBean holderBean) {
        if (holderBean != null) {
            holdsNumberTv.setText(getString(R.string.prefix_holders, QuoteTextFormatter.formatAmount(holderBean.getHolderNum())));
            holdingEachTv.setText(getString(R.string.stock_unit_str, QuoteTextFormatter.formatAmount(holderBean.getHoldingEach())));
            topHolderTv.setText(holderBean.getTopShareHolderName() + "(" + AppUtils2.formatFixed(2, holderBean.getTopShareHoldingRate()) + "%)");
            pledgeNumTv.setText(AppUtils2.formatFixed(2, holderBean.getPledgeNum()) + "%");

            stockHolderTv.setText(AppUtils2.formatFixed(2, holderBean.getShareHoldingRate()) + "%");
            floatHoldsTv.setText(AppUtils2.formatFixed(2, holderBean.getFloatHoldingRate()) + "%");
            organHoldsTv.setText(AppUtils2.formatFixed(2, holderBean.getOrganHoldingRate()) + "%");
            shareStateLayout.showContent();
        } else {
            shareStateLayout.showEmpty();
        }
    }

    /**
     * The more arrow appears only above 6 concepts, which matches the collapsed cap, so 6 or fewer
     * never need it.
     */
    private void bindConceptions(List<AshareProfileResponse.ConceptionBean> conceptions) {
        if (ValueUtils.isEmpty(conceptions)) {
            conceptionView.setVisibility(View.GONE);
        } else {
            conceptionView.setVisibility(View.VISIBLE);
            if (conceptions.size() > 6) {
                conceptionMoreIv.setVisibility(View.VISIBLE);
            } else {
                conceptionMoreIv.setVisibility(View.GONE);
            }
            AProfileFragment.this.conceptions = conceptions;
            renderConceptions(conceptions);
        }
    }

    /**
     * Stores the list in conceptionList, sets a two-column grid and adds one cell per concept, up
     * to expandConceptionCount.
     */
    private void renderConceptions(List<AshareProfileResponse.ConceptionBean> conceptions) {
        if (ValueUtils.isEmpty(conceptions)) {
            return;
        }
        AProfileFragment.this.conceptionList = conceptions;
        conceptionLayout.setColumnCount(2);
        for (int i = 0; i < conceptions.size() && i < expandConceptionCount; i++) {
            AshareProfileResponse.ConceptionBean cb = conceptions.get(i);
            conceptionLayout.addCheckableCell(cb.getConceptionName(), true, v -> onConceptionClick(cb, v));
            // The cell value is the change divided by 100 and formatted to two places with %,
            // coloured from the raw change. It is placed at position i, the index of the cell just
            // added.
            conceptionLayout.setCellValueAt(i, AppUtils2.formatSignedFixed(2, cb.getConceptionPctchng() / 100.0) + "%", StockUtils.getPriceColor(cb.getConceptionPctchng()));
        }
    }

    /**
     * A plat code opens the stock detail screen. Failing that, a concept code opens the ranking
     * list for that concept in the current stock's market. With neither, nothing happens.
     */
    private void onConceptionClick(AshareProfileResponse.ConceptionBean item, View view) {
        if (!TextUtils.isEmpty(item.getPlatCode())) {
            StockDetailActivity.startActivity(mActivity, Stock.newStock("sh", item.getPlatCode()));
        } else if (!TextUtils.isEmpty(item.getConceptionCode())) {
            Intent intent = new Intent(mActivity, StockRankListActivity.class);
            intent.putExtra("market", viewModel.stock.getMarket());
            intent.putExtra("platecode", ConstCode.getConceptStocksCode(item.getConceptionCode()));
            intent.putExtra("title", item.getConceptionName());
            intent.putExtra("industry", item.getConceptionName());
            startActivity(intent);
        }
    }

    /**
     * Returns null for a null input. Otherwise it returns a new list of the positive-income
     * entries in descending income order, with at most 15 entries. The input list itself is
     * reordered by the sort.
     */
    private List<AshareProfileResponse.MainBusinessBean> buildMainBusinessList(List<AshareProfileResponse.MainBusinessBean> list) {
        if (list != null) {
            // After this sort the positive incomes form a prefix of list, so for indexes below
            // businessBeans.size(), list.get(i) is the same entry as businessBeans.get(i).
            Collections.sort(list, AProfileFragment::compareByIncome);
            List<AshareProfileResponse.MainBusinessBean> businessBeans = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                AshareProfileResponse.MainBusinessBean item = list.get(i);
                if (item.getBusinessIncome() > 0) {
                    businessBeans.add(item);
                }
            }
            if (businessBeans.size() > 0) {
                double sum = 0;
                // For example, kept proportions of 60.004, 25.5 and 14.496 round to others summing
                // 25.5 + 14.5 = 40, so the first entry is set to 60 and the shown shares add up to
                // 100.
                for (int i = 1; i < businessBeans.size(); i++) {
                    double r = AppUtils2.roundDouble(list.get(i).getProportion(), 2);
                    sum += r;
                }
                businessBeans.get(0).setProportion((float) (100 - sum));//第一个显示占比为100-其它的相加结果
            }
            // With 20 entries, indexes 14 to 19 are summed into one other entry. Then 6 entries
            // are removed from the end, leaving 14, and the merged entry is appended to give 15.
            if (businessBeans.size() > 15) {//将剩余的数据合并在一起
                AshareProfileResponse.MainBusinessBean bean = buildOtherBusiness(businessBeans, 14);
                int count = businessBeans.size() - 14;
                for (int i = 0; i < count; i++) {
                    businessBeans.remove(businessBeans.size() - 1);
                }
                businessBeans.add(bean);
            }
            return businessBeans;
        }
        return null;
    }

    /**
     * Orders by income from highest to lowest. It returns 1 when the second income is larger, and
     * equal incomes compare as 0.
     */
    private static int compareByIncome(AshareProfileResponse.MainBusinessBean one, AshareProfileResponse.MainBusinessBean two) {
        double d = two.getBusinessIncome() - one.getBusinessIncome();
        if (d > 0) {
            return 1;
        } else if (d < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Builds a synthetic entry with the stock_other label. Its proportion is the sum of the
     * rounded proportions, and its income is the sum of incomes, from startIndex to the end.
     */
    private AshareProfileResponse.MainBusinessBean buildOtherBusiness(List<AshareProfileResponse.MainBusinessBean> businessBeans, int startIndex) {
        AshareProfileResponse.MainBusinessBean businessBean = new AshareProfileResponse.MainBusinessBean();
        businessBean.setMajorBusiness(getString(R.string.stock_other));
        float proportion = 0, businessIncome = 0;
        for (int i = startIndex; i < businessBeans.size(); i++) {
            AshareProfileResponse.MainBusinessBean object = businessBeans.get(i);
            double tem = AppUtils2.roundDouble(object.getProportion(), 2);
            proportion += tem;
            businessIncome += object.getBusinessIncome();
        }
        // A total above 100 is only logged. The value is still stored unchanged.
        if (proportion > 100) {
            AppLogger.logInfo(TAG, "数据有问题");
        }
        businessBean.setProportion(proportion);
        businessBean.setBusinessIncome(businessIncome);
        return businessBean;
    }

    //-----------------股东相关
    private void openStockHolderPage(View view) {
        // Each shareholder page uses the same web route with the stock id and a page number: 1
        // here, 2 for float holders and 3 for institutional holders. The title is left empty.
        String url = UrlUtils.buildMainUrl(String.format("/webapp/hz-stock/shareholders.html#/%s/%d", viewModel.stock.getId(), 1));
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", url);
    }

    private void openFloatHolderPage(View view) {
        String url = UrlUtils.buildMainUrl(String.format("/webapp/hz-stock/shareholders.html#/%s/%d", viewModel.stock.getId(), 2));
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", url);
    }

    private void openOrganHolderPage(View view) {
        String url = UrlUtils.buildMainUrl(String.format("/webapp/hz-stock/shareholders.html#/%s/%d", viewModel.stock.getId(), 3));
        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", url);
    }

    @Override
    public int getTabId() {
        return 401;
    }
}
