/*
 * Shows an IPO's subscription timeline and its per-method subscription deadlines from an IpoInfo,
 * and opens a subscription web page when tapped. Each value delivered to infoObserver first runs
 * updateProgress, then updateSubscribeInfo. updateProgress sets up the main stage bar and, when
 * the issue has grey-market trading, a second two-stage bar. updateSubscribeInfo fills up to three
 * deadline rows chosen from the subscribe-way codes. The view keeps no copy of the IpoInfo;
 * onClick reads the current value back through the public viewModel.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.utils.log.AppLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IpoProgressView extends FrameLayout implements View.OnClickListener {
    /**
     * Main stage bar: start, end and allotment or publish, plus a fourth listing stage when there
     * is no grey market.
     */
    private PurchaseProgressBar progressBar;
    /**
     * Shown only when getGreyFlag() is 1, with a grey-trading stage and a listing stage; set to
     * GONE otherwise.
     */
    private PurchaseProgressBar greyProgressBar;
    /**
     * onClick reads its IPO live data and its stock, so the owner must assign it before the view
     * can be clicked.
     */
    public StockDetailViewModel viewModel;

    public IpoProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.ipo_progress_layout, this, true);
        progressBar = findViewById(R.id.purchase_progress_bar);
        greyProgressBar = findViewById(R.id.purchase_progress_bar_2);
        // The whole view is the click target; onClick decides whether a tap leads anywhere.
        setOnClickListener(this);
    }

    /**
     * Picks which of the three rows are visible and what label and deadline each row shows, using
     * the digits in the subscribe-way string. The views are looked up again on every call.
     */
    private void updateSubscribeInfo(IpoInfo ipoInfo) {
        if (ipoInfo == null) return;

        View crashLayout = findViewById(R.id.crashLayout);
        View financingLayout = findViewById(R.id.financingLayout);
        View internationalLayout = findViewById(R.id.internationalLayout);

        TextView crashSubscribeKey = findViewById(R.id.tv_crash_subscribe_key);
        TextView crashSubscribeValue = findViewById(R.id.tv_crash_subscribe_value);
        TextView financingSubscribeKey = findViewById(R.id.tv_financing_subscribe_key);
        TextView financingSubscribeValue = findViewById(R.id.tv_financing_subscribe_value);
        TextView tvInternationalSubscribeValue = findViewById(R.id.tv_international_subscribe_value);
        TextView tvInternationalSubscribeKey = findViewById(R.id.tv_international_subscribe_key);

        // The local names do not follow their getters: the financing end time is held in
        // sCashSubscribeEndTime and shown next to the finance label, getEndTime is shown next to
        // the cash label, and the ECM end time is shown next to the international-ration label.
        String sCashSubscribeEndTime = ipoInfo.getFinancingEndTime();
        String sInternationalSubscribeEndTime = ipoInfo.getEndTime();
        String sInternationalEndTime = ipoInfo.getEcmEndTime();
        // A null value becomes "". Longer values are cut to 16 characters, so a "yyyy-MM-dd
        // HH:mm:ss" value shows as "yyyy-MM-dd HH:mm" without its seconds.
        sCashSubscribeEndTime = sCashSubscribeEndTime == null ? "" : (sCashSubscribeEndTime.length() >= 16 ? sCashSubscribeEndTime.substring(0, 16) : sCashSubscribeEndTime);
        sInternationalSubscribeEndTime = sInternationalSubscribeEndTime == null ? "" : (sInternationalSubscribeEndTime.length() >= 16 ? sInternationalSubscribeEndTime.substring(0, 16) : sInternationalSubscribeEndTime);
        sInternationalEndTime = sInternationalEndTime == null ? "" : (sInternationalEndTime.length() >= 16 ? sInternationalEndTime.substring(0, 16) : sInternationalEndTime);
        String sSubscribeWay = ipoInfo.getSubscribeWay();
        // An empty subscribe way returns before any visibility or text change, so the rows keep
        // whatever an earlier call set.
        if (TextUtils.isEmpty(sSubscribeWay)) return;
        // 申购方式：1 现金，2 融资，3 国际配售。
        if (sSubscribeWay.contains("1") && sSubscribeWay.contains("2") && sSubscribeWay.contains("3")) {
            // The tests use substring contains, so their order matters: a string holding 1, 2 and
            // 3 would also pass every pair test, so the three-way case must come first. For
            // example, "1,3" fails this test and lands in the ration-plus-cash branch. Only this
            // branch and the cash-plus-finance branch shrink the text via getPaint.
            crashSubscribeKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            financingSubscribeKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            tvInternationalSubscribeKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            crashSubscribeValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
            financingSubscribeValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
            tvInternationalSubscribeValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));

            financingLayout.setVisibility(VISIBLE);
            internationalLayout.setVisibility(VISIBLE);
            crashLayout.setVisibility(VISIBLE);
            // In this branch the crash row carries the international-ration deadline, the
            // international row carries the finance deadline and the financing row carries the
            // cash deadline.
            crashSubscribeKey.setText(getResources().getString(R.string.international_ration));
            crashSubscribeValue.setText(sInternationalEndTime);
            tvInternationalSubscribeKey.setText(getResources().getString(R.string.ipo_public_sub_finance));
            tvInternationalSubscribeValue.setText(sCashSubscribeEndTime);
            financingSubscribeKey.setText(getResources().getString(R.string.ipo_public_sub_cash));
            financingSubscribeValue.setText(sInternationalSubscribeEndTime);
        } else if (sSubscribeWay.contains("3") && sSubscribeWay.contains("1")) { // 配售+现金
            crashLayout.setVisibility(VISIBLE);
            financingLayout.setVisibility(VISIBLE);
            internationalLayout.setVisibility(GONE);
            crashSubscribeKey.setText(getResources().getString(R.string.international_ration));
            crashSubscribeValue.setText(sInternationalEndTime);
            financingSubscribeKey.setText(getResources().getString(R.string.ipo_public_sub_cash));
            financingSubscribeValue.setText(sInternationalSubscribeEndTime);
        } else if (sSubscribeWay.contains("3") && sSubscribeWay.contains("2")) { // 配售+融资
            crashLayout.setVisibility(VISIBLE);
            financingLayout.setVisibility(VISIBLE);
            internationalLayout.setVisibility(GONE);
            crashSubscribeKey.setText(getResources().getString(R.string.international_ration));
            crashSubscribeValue.setText(sInternationalEndTime);
            financingSubscribeKey.setText(getResources().getString(R.string.ipo_public_sub_finance));
            financingSubscribeValue.setText(sCashSubscribeEndTime);
        } else if (sSubscribeWay.contains("1") && sSubscribeWay.contains("2")) { // 现金+融资
            crashSubscribeKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            financingSubscribeKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            tvInternationalSubscribeKey.getPaint().setTextSize(getResources().getDimension(R.dimen.sub_end_time_key_text_size));
            crashSubscribeValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
            financingSubscribeValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
            tvInternationalSubscribeValue.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));

            crashLayout.setVisibility(VISIBLE);
            financingLayout.setVisibility(VISIBLE);
            internationalLayout.setVisibility(GONE);
            crashSubscribeKey.setText(getResources().getString(R.string.ipo_public_sub_cash));
            crashSubscribeValue.setText(sInternationalSubscribeEndTime);
            financingSubscribeKey.setText(getResources().getString(R.string.ipo_public_sub_finance));
            financingSubscribeValue.setText(sCashSubscribeEndTime);
        } else if (sSubscribeWay.contains("1")) { // 现金
            financingLayout.setVisibility(GONE);
            internationalLayout.setVisibility(GONE);
            crashLayout.setVisibility(VISIBLE);
            crashSubscribeKey.setText(getResources().getString(R.string.ipo_public_sub_cash));
            crashSubscribeValue.setText(sInternationalSubscribeEndTime);
        } else if (sSubscribeWay.contains("2")) { // 融资
            financingLayout.setVisibility(GONE);
            internationalLayout.setVisibility(GONE);
            crashLayout.setVisibility(VISIBLE);
            crashSubscribeKey.setText(getResources().getString(R.string.ipo_public_sub_finance));
            crashSubscribeValue.setText(sCashSubscribeEndTime);
        } else if (sSubscribeWay.contains("3")) { // 配售
            financingLayout.setVisibility(GONE);
            internationalLayout.setVisibility(GONE);
            crashLayout.setVisibility(VISIBLE);
            crashSubscribeKey.setText(getResources().getString(R.string.international_ration));
            crashSubscribeValue.setText(sInternationalEndTime);
        }

        // This runs after the branches above, so a placement way with no ECM end time hides the
        // row those branches just made visible. In the three-way case only that first row
        // disappears.
        if (sSubscribeWay.contains("3") && TextUtils.isEmpty(sInternationalEndTime)) {
            crashLayout.setVisibility(GONE);
        }
    }

    /**
     * Sets titles, subtitles and highlighted stages on both bars. A status mapping is applied
     * first, and a grey-market time check then overrides it.
     */
    private void updateProgress(IpoInfo ipoInfo) {
        if (ipoInfo == null) return;
        // Each date keeps characters 5 to 10, which gives "MM-dd" for a value starting with
        // "yyyy-MM-dd". Values shorter than 10 characters become "".
        String beginStr = TextUtils.isEmpty(ipoInfo.getBeginTime())
                ? "" : ipoInfo.getBeginTime().length() < 10
                ? "" : ipoInfo.getBeginTime().substring(5, 10);
        String endStr = TextUtils.isEmpty(ipoInfo.getLatestEndtime())
                ? "" : ipoInfo.getLatestEndtime().length() < 10
                ? "" : ipoInfo.getLatestEndtime().substring(5, 10);
        String publishDayStr = TextUtils.isEmpty(ipoInfo.getPublishTime())
                ? "" : ipoInfo.getPublishTime().length() < 10
                ? "" : ipoInfo.getPublishTime().substring(5, 10);
        String getStockStr = TextUtils.isEmpty(ipoInfo.getGreyTradeDate())
                ? "" : ipoInfo.getGreyTradeDate().length() < 10
                ? "" : ipoInfo.getGreyTradeDate().substring(5, 10);
        String trading_date = TextUtils.isEmpty(ipoInfo.getListingTime())
                ? "" : ipoInfo.getListingTime().length() < 10
                ? "" : ipoInfo.getListingTime().substring(5, 10);

        // These keep the full "yyyy-MM-dd" prefix, so the string compareTo below orders them the
        // same way as the dates, because the fields are fixed-width and zero-padded.
        String allocation_month_day = TextUtils.isEmpty(ipoInfo.getPublishTime())
                ? "" : ipoInfo.getPublishTime().length() < 10
                ? "" : ipoInfo.getPublishTime().substring(0, 10);
        String server_time = TextUtils.isEmpty(ipoInfo.getServerTime())
                ? "" : ipoInfo.getServerTime().length() < 10
                ? "" : ipoInfo.getServerTime().substring(0, 10);

        int status = ipoInfo.getStatus();
        int ecmStatus = ipoInfo.getEcmStatus();
        // Reset on every update, because only the listed and grey-market paths below turn it back
        // on.
        progressBar.setHighlighOverLengh(false);
        // This is a default for finished subscriptions; any status branch that matches below
        // overwrites these positions.
        if (ipoInfo.getRemainingTime() <= 0) {
            progressBar.setHighlightPosition(1);
            greyProgressBar.setHighlightPosition(-1);
        }

        //暗盘标识，1代表有暗盘
        if (ipoInfo.getGreyFlag() == 1) {
            // With a grey market, the main bar has three stages and the grey bar has two, both
            // drawn with a line ratio of 2.
            progressBar.setBarLineRatio(2f);
            greyProgressBar.setBarLineRatio(2f);
            progressBar.setBarCount(3);
            greyProgressBar.setBarCount(2);
            greyProgressBar.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(ipoInfo.getSubscribeWay()) && ipoInfo.getSubscribeWay().contains("1") && ipoInfo.getSubscribeWay().contains("2")) { // 现金+融资直接显示公布成份
                progressBar.setTitleArray(
                        ResUtils.getString(R.string.subscribe_stock_start),
                        ResUtils.getString(R.string.subscribe_stock_end),
                        ResUtils.getString(R.string.subscribe_stock_publish));
            } else {
                progressBar.setTitleArray(
                        ResUtils.getString(R.string.subscribe_stock_start),
                        ResUtils.getString(R.string.subscribe_stock_end),
                        ResUtils.getString(R.string.subscribe_stock_allot));
            }

            greyProgressBar.setTitleArray(
                    ResUtils.getString(R.string.grey_stock),
                    ResUtils.getString(R.string.subscribe_stock_appear));


            // Subtitles are given in the same order as the titles, so stage i shows its own date.
            progressBar.setSubTitleArray(beginStr, endStr, publishDayStr);
            greyProgressBar.setSubTitleArray(getStockStr, trading_date);

            // The first matching branch wins. Status 0 counts only when both status values are 0;
            // the other branches accept either status. For example, status 5 with a server date
            // before the publish date matches nothing, so the positions set above stay.
            if (status == 0 && ecmStatus == 0) {
                progressBar.setHighlightPosition(-1);
                greyProgressBar.setHighlightPosition(-1);
            } else if (status == 1 || ecmStatus == 1) {
                progressBar.setHighlightPosition(0);
                greyProgressBar.setHighlightPosition(-1);
            } else if (((status == 5) || (ecmStatus == 11))
                    && server_time.compareTo(allocation_month_day) >= 0) {
                progressBar.setHighlightPosition(2);
                greyProgressBar.setHighlightPosition(-1);
            } else if (status == 6 || ecmStatus == 12) {
                // Listed: the main bar is highlighted past its last stage and the grey bar
                // highlights its listing stage.
                progressBar.setHighlighOverLengh(true);
                progressBar.setHighlightPosition(2);
                greyProgressBar.setHighlightPosition(1);
            }
            // The time check runs after the status mapping and overrides it. A null or short time
            // field, or an unparseable value, throws here and is only logged, so the status-based
            // highlight stays.
            try {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                // Both dates are taken at midnight, so curTime equals getTime only when the server
                // date is the grey-trade date.
                Date curDate = formatter.parse(ipoInfo.getServerTime().substring(0, 10) + " 00:00:00");
                Date getDate = formatter.parse(ipoInfo.getGreyTradeDate().substring(0, 10) + " 00:00:00");
                // getGreyTimeEnd is appended after the date, so it must be in "HH:mm:ss" form for
                // the pattern to parse.
                Date getEndDate = formatter.parse(ipoInfo.getGreyTradeDate().substring(0, 10) + " " + ipoInfo.getGreyTimeEnd());
                Date nowTimeDate = formatter.parse(ipoInfo.getServerTime());


                long getTime = 0L;
                long getEndTime = 0L;
                long nowTime = 0L;
                long curTime = curDate != null ? curDate.getTime() : 0;
                if (getDate != null) {
                    getTime = getDate.getTime();
                }
                if (nowTimeDate != null) {
                    nowTime = nowTimeDate.getTime();
                }
                if (getEndDate != null) {
                    getEndTime = getEndDate.getTime();
                }
                // On the grey-trade day before the grey session ends, the grey stage is
                // highlighted in full, not half.
                if (curTime == getTime && nowTime < getEndTime) {
                    greyProgressBar.setHalfType(false);
                    progressBar.setHighlighOverLengh(true);
                    progressBar.setHighlightPosition(2);
                    greyProgressBar.setHighlightPosition(0);
                } else {
                    // Once the grey end time has passed, on that day or later, the grey stage is
                    // drawn half-highlighted. This is skipped for listed statuses so that their
                    // listing highlight from above is kept.
                    if (nowTime >= getEndTime) {
                        if (status != 6 && ecmStatus != 12) {
                            greyProgressBar.setHalfType(true);
                            progressBar.setHighlighOverLengh(true);
                            progressBar.setHighlightPosition(2);
                            greyProgressBar.setHighlightPosition(0);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logException("IpoProgressView", e);
            }

        } else {
            // Without a grey market, the single bar has four stages ending in listing, and the
            // grey bar is hidden.
            progressBar.setBarLineRatio(3f);
            progressBar.setBarCount(4);
            greyProgressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(ipoInfo.getSubscribeWay()) && ipoInfo.getSubscribeWay().contains("1") && ipoInfo.getSubscribeWay().contains("2")) { // 现金+融资直接显示公布成份
                progressBar.setTitleArray(
                        ResUtils.getString(R.string.subscribe_stock_start),
                        ResUtils.getString(R.string.subscribe_stock_end),
                        ResUtils.getString(R.string.subscribe_stock_publish),
                        ResUtils.getString(R.string.subscribe_stock_appear)
                );
            } else {
                progressBar.setTitleArray(
                        ResUtils.getString(R.string.subscribe_stock_start),
                        ResUtils.getString(R.string.subscribe_stock_end),
                        ResUtils.getString(R.string.subscribe_stock_allot),
                        ResUtils.getString(R.string.subscribe_stock_appear)
                );
            }
            progressBar.setSubTitleArray(beginStr, endStr, publishDayStr, trading_date);

            // This is the same status chain as above, except that the listed state highlights
            // stage 3 of the main bar.
            if (status == 0 && ecmStatus == 0) {
                progressBar.setHighlightPosition(-1);
            } else if (status == 1 || ecmStatus == 1) {
                progressBar.setHighlightPosition(0);
            } else if (((status == 5) || (ecmStatus == 11))
                    && server_time.compareTo(allocation_month_day) >= 0) {
                progressBar.setHighlightPosition(2);
            } else if (status == 6 || ecmStatus == 12) {
                progressBar.setHighlightPosition(3);
            }
        }
        // Both bars are invalidated because the setters above only change their state; invalidate
        // asks for a redraw with that state.
        progressBar.invalidate();
        greyProgressBar.invalidate();
    }

    /**
     * Bound once at construction; whoever owns the LiveData decides when this observer is
     * registered.
     */
    public Observer<IpoInfo> infoObserver = this::onInfoChanged;

    private void onInfoChanged(IpoInfo ipoInfo) {
        // updateProgress runs before updateSubscribeInfo, and each returns on its own if the value
        // is null.
        updateProgress(ipoInfo);
        updateSubscribeInfo(ipoInfo);
    }

    @Override
    public void onClick(View v) {
        // Reads the current LiveData value instead of a cached copy, so a tap always uses the
        // latest IPO data.
        IpoInfo ipoInfo = viewModel.getIpoLiveData().getValue();
        if (ipoInfo == null) return;
        // When both statuses are 0 the subscription has not started, and a tap does nothing.
        if (ipoInfo.getStatus() == 0 && ipoInfo.getEcmStatus() == 0) return;
        // The page opens with an empty title. The hash-route path is filled with the upper-cased
        // market and the stock code, then passed to UrlUtils.buildMainUrl.
        CommonWebViewActivity.startWithTitleAndUrl(getContext(), "",
                UrlUtils.buildMainUrl(String.format("/acct/ecm/index.html#/subscription-information?exchangeType=%s&stockCode=%s", viewModel.stock.getMarket().toUpperCase(), viewModel.stock.getCode())));
    }
}
