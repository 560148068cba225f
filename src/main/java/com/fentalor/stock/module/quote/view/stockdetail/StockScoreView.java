/*
 * Renders a stock's diagnostic score card: a score ring, the score to two decimals, name and code,
 * a ranking line and tag chips. It also decides what a tap on the whole card does. As a LiveData
 * observer, onChanged passes each score to bindScore. As a lifecycle observer, each resume runs
 * checkLoginAndLoadDiagnose, which picks a handler and stores it in clickHandler. onRootClick
 * reads clickHandler on every tap. Both paths read viewModel.stock, so viewModel must be assigned
 * before data arrives or the owner resumes.
 */
package com.fentalor.stock.module.quote.view.stockdetail;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseCountResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.DiagnoseScoreResponse;
import com.fentalor.stock.module.quote.stockquote.views.ScoreRingView;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.secu.SecuID;

import com.yx.basic.common.rx.NextObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;
import app.util2.UIUtil;

public class StockScoreView extends ConstraintLayout implements LifecycleObserver, Observer<DiagnoseScoreResponse> {
    private ScoreRingView scoreRingView;
    private TextView scoreText;
    private TextView stockCodeText;

    private TextView stockNameText;

    private TextView totalText;
    private TextView beatPercentText;
    private LinearLayout tagLayout;
    private LinearLayout emptyLayout;
    private Group contentGroup;
    /**
     * Assigned from outside. It supplies the stock id for the quota check and the rank page URL,
     * and the stock code for the card.
     */
    public StockDetailViewModel viewModel;
    private HorizontalScrollView tagScrollView;
    private View smartRankingView;
    private View totalTipView;
    /**
     * Maps tag keys from the score's semicolon-separated tag list to display strings. Keys missing
     * from the map get no chip.
     */
    private Map<String, String> tagNames;

    public StockScoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching the inflated layout to this view must happen first, because initViews finds
        // every child with findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.view_stock_score, this, true);
        initTagNames();
        initViews();
        bindClickListeners();
    }

    private void onSmartRankingClick(View view) {
        // Casting the context to Activity requires the view to be inflated with an Activity
        // context. Any other context throws ClassCastException here.
        DialogHelper.showTwoButtonDialog(((Activity) getContext()), null, ResUtils.getString(R.string.smart_ranking_toast),
                ResUtils.getString(R.string.i_know), null, null, null, true);
    }

    private void bindClickListeners() {
        smartRankingView.setOnClickListener(this::onSmartRankingClick);
        totalTipView.setOnClickListener(this::onTotalTipClick);
        // Taps on the card go through clickHandler. Until checkLoginAndLoadDiagnose assigns one,
        // tapping does nothing.
        setOnClickListener(this::onRootClick);
    }

    private void onRootClick(View view) {
        if (clickHandler != null) {
            clickHandler.accept(view);
        }
    }

    /**
     * Null means a tap is ignored. It is reassigned on each resume to one of: open login, open the
     * rank page, show the quota prompt, show the default prompt, or null after a request error.
     */
    private Consumer<View> clickHandler = null;

    private void initTagNames() {
        tagNames = new HashMap<>();
        tagNames.put("profit-strong", ResUtils.getString(R.string.smart_profit_strong));
        tagNames.put("grow-fast", ResUtils.getString(R.string.smart_grow_fast));
        tagNames.put("operate-nice", ResUtils.getString(R.string.smart_operate_nice));
        tagNames.put("dividend-high", ResUtils.getString(R.string.smart_dividend_high));
        tagNames.put("assess-high", ResUtils.getString(R.string.smart_assess_high));
        tagNames.put("assess-low", ResUtils.getString(R.string.smart_assess_low));
        tagNames.put("trend-strong", ResUtils.getString(R.string.smart_trend_strong));
        tagNames.put("trend-weak", ResUtils.getString(R.string.smart_trend_weak));
        tagNames.put("deal-active", ResUtils.getString(R.string.smart_deal_active));
    }

    private void initViews() {
        scoreRingView = findViewById(R.id.score_view);
        scoreText = findViewById(R.id.tv_score);
        stockCodeText = findViewById(R.id.tv_stock_code);
        stockNameText = findViewById(R.id.tv_stock_name);
        totalText = findViewById(R.id.score_total_tv);
        beatPercentText = findViewById(R.id.beat_percent_tv);
        smartRankingView = findViewById(R.id.tv_smart_ranking);
        totalTipView = findViewById(R.id.total_tip_tv);
        tagLayout = findViewById(R.id.tag_layout);
        tagScrollView = findViewById(R.id.tag_scrollview);
        emptyLayout = findViewById(R.id.score_empty_layout);
        contentGroup = findViewById(R.id.score_content_group);
    }


    private void onLoginClick(View view) {
        LoginActivity.start(getContext());
    }

    private void onTotalTipClick(View view) {
        DialogHelper.showTwoButtonDialog(((Activity) getContext()), null, ResUtils.getString(R.string.stock_score_rank_tip),
                ResUtils.getString(R.string.i_know), null, null, null, true);
    }

    /**
     * A logged-out user gets the login handler without any request. Responses that fail isSuccess
     * are dropped by the filter, so onNext is skipped and clickHandler keeps whatever it held
     * before, null on the first resume.
     */
    private void checkLoginAndLoadDiagnose() {
        if (!SingleManager.getUserInfo().isLogin()) {
            clickHandler = this::onLoginClick;
        } else {
            new NewsHttpLoader().getStockDiagnoseCount()
                    .filter(BaseResponse::isSuccess)
                    .subscribe(new NextObserver<BaseResponse<DiagnoseCountResponse>>() {
                        @Override
                        public void onNext(BaseResponse<DiagnoseCountResponse> response) {
                            super.onNext(response);
                            try {
                                DiagnoseCountResponse data = response.getData();
                                // True when the current stock's id matches a symbol in the
                                // returned list. A null list counts as not listed, and
                                // Objects.equals tolerates null symbols.
                                boolean isInList = false;
                                if (data.getList() != null) {
                                    for (DiagnoseCountResponse.ListBean listBean : data.getList()) {
                                        if (Objects.equals(listBean.getSymbol(), viewModel.stock.getId())) {
                                            isInList = true;
                                            break;
                                        }
                                    }
                                }
                                // Without remaining quota, an unlocked stock or a purchase right the upgrade prompt is shown
                                boolean hasLimit = data.getUserRight().getCount().getCountSurplus() > 0;
                                // Example: surplus 0, stock not listed, no buy right gives false,
                                // so a tap shows the quota prompt. Surplus 3 gives true, so a tap
                                // opens the rank page.
                                boolean needPay = hasLimit || isInList || data.getUserRight().isHasBuyRight();
                                if (needPay) {
                                    clickHandler = view -> onRankClick(view);
                                } else {
                                    clickHandler = view -> showProDialog(data, view);
                                }
                            } catch (Exception e) {
                                // Any exception thrown while reading the nested response data ends
                                // up here. The card still stays tappable, showing a prompt with
                                // zero counts.
                                AppLogger.logException("StockScoreView", e);
                                clickHandler = view -> showDefaultProDialog(view);
                            }
                        }

                        private void showProDialog(DiagnoseCountResponse data, View view) {
                            // The format receives the maximum count first and the remaining count
                            // second. Both come from the response captured at load time, so the
                            // prompt shows those numbers until the next resume reloads them.
                            String msg = String.format(ResUtils.getString(R.string.smart_pro_prompt),
                                    data.getUserRight().getCount().getCountMax(), data.getUserRight().getCount().getCountSurplus());
                            DialogHelper.showTwoButtonDialog(((Activity) getContext()), null, msg, ResUtils.getString(R.string.smart_update),
                                    () -> onUpdateClick(), ResUtils.getString(R.string.cancel), null, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // After a request error, taps do nothing until a later resume
                            // succeeds.
                            clickHandler = null;
                        }

                        private void onRankClick(View v) {
                            openStockRankPage();
                        }

                        private void onUpdateClick() {
                            openUnlockPage();
                        }

                        private void showDefaultProDialog(View view) {
                            // No counts are available in this fallback, so both format arguments
                            // are 0.
                            DialogHelper.showTwoButtonDialog(((Activity) getContext()), null, String.format(ResUtils.getString(R.string.smart_pro_prompt), 0, 0), ResUtils.getString(R.string.smart_update),
                                    () -> onUnlockClick(), ResUtils.getString(R.string.cancel), null, true);
                        }

                        private void onUnlockClick() {
                            openUnlockPage();
                        }
                    });
        }
    }

    /**
     * Makes the card visible in every case. A null score shows the empty layout and hides the
     * content group, with nothing else bound.
     */
    private void bindScore(DiagnoseScoreResponse score) {
        setVisibility(VISIBLE);
        SecuID stock = viewModel.stock;
        if (score == null) {
            emptyLayout.setVisibility(VISIBLE);
            contentGroup.setVisibility(GONE);
            return;
        } else {
            contentGroup.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
        }

        DiagnoseScoreResponse.DiagnoseScore diagnoseScore = score.getDiagnoseScore();

        scoreRingView.setScore(score.getScore());
        scoreText.setText(AppUtils2.formatFixed(2, score.getScore()));
        stockNameText.setText(diagnoseScore.getName());
        stockCodeText.setText(stock.getCode());

        String rankings = diagnoseScore.getRankings();
        // The ranking is split at its first "/": the part before it gets the primary color, and
        // the slash and everything after shrink to 78%. For "12/300", "12" is colored and "/300"
        // is smaller. The string must contain a slash for these span bounds.
        SpannableString spannableString = new SpannableString(rankings);
        spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)),
                0, rankings.indexOf("/"), 33);
        spannableString.setSpan(new RelativeSizeSpan(0.78f), rankings.indexOf("/"),
                spannableString.length(), 33);
        totalText.setText(spannableString);
        beatPercentText.setText(score.getIndustryPercentage());
        String tagList = score.getTagList();
        // A null or empty tag list hides only tagLayout. tagScrollView keeps its previous
        // visibility.
        if (TextUtils.isEmpty(tagList)) {
            tagLayout.setVisibility(GONE);
        } else {
            tagLayout.setVisibility(VISIBLE);
            // Old chips are cleared so rebinding on every LiveData change does not stack
            // duplicates.
            tagLayout.removeAllViews();
            String[] tags = tagList.split(";");
            // The list is non-empty here, but a list made only of separators, such as ";;", splits
            // to zero elements because trailing empty strings are removed. In that case the scroll
            // view is hidden.
            if (tags.length <= 0) {
                tagScrollView.setVisibility(GONE);
            } else {
                tagScrollView.setVisibility(VISIBLE);
            }
            for (String tag : tags) {
                String s = tagNames.get(tag);
                // Skips tags whose key is not in tagNames, since the map returns null for them.
                if (!TextUtils.isEmpty(s)) {
                    TextView tv = new TextView(getContext());
                    tv.setTextColor(ResUtils.getColor(R.color.textColorPrimary));
                    tv.setMaxLines(1);
                    TextPaint paint = tv.getPaint();
                    // Sets the size on the paint in raw pixels taken from the dimension, bypassing
                    // setTextSize's sp unit.
                    paint.setTextSize(getResources().getDimension(R.dimen.sp_14));
                    tv.setText(s);
                    tv.setPadding(UIUtil.dpToPx(20), UIUtil.dpToPx(5), UIUtil.dpToPx(20), UIUtil.dpToPx(5));

                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearParams.setMarginEnd(UIUtil.dpToPx(5));
                    tv.setBackgroundResource(R.drawable.shape_bg_smart_score_tag);
                    tv.setLayoutParams(linearParams);
                    tagLayout.addView(tv);
                }
            }
        }
    }

    private void openUnlockPage() {
        String url = "/webapp/diagnose/unlock.html";
        String newsType0Title = "";
        // Opens the unlock web page with an empty title. buildMainUrl turns the relative path into
        // the full page URL.
        CommonWebViewActivity.startWithTitleAndUrl(getContext(), newsType0Title, UrlUtils.buildMainUrl(url));
    }

    private void openStockRankPage() {
        // The current stock id is appended as the stock query parameter of the rank page URL.
        String url = UrlUtils.buildMainUrl("/webapp/diagnose/stock.html?stock=" + viewModel.stock.getId());
        CommonWebViewActivity.startWithTitleAndUrl(getContext(), getContext().getString(R.string.smart_ranking), url);
    }

    /**
     * Runs only if the owner registers this view with a Lifecycle. Rerunning on every resume picks
     * up login and quota changes made on other screens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        checkLoginAndLoadDiagnose();
    }

    @Override
    public void onChanged(DiagnoseScoreResponse score) {
        bindScore(score);
    }
}
