/*
 * Shows three index tiles for the market named in the arguments (default "hk") and feeds them from
 * a realtime quote stream while the fragment is visible. The stream is dropped when the fragment
 * is hidden. For "us", refreshData first checks the account, the quote statement and the
 * permission level, and shows a tip with an action button instead of starting a stream. The button
 * walks the same checks in order and calls refreshData again when the statement screen returns.
 * The quote permission chooses between delayed polling without subscription and subscribed updates
 * at the resend frequency.
 */
package com.fentalor.stock.module.quote.optional;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.IndexBoard;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.UsQuoteStatementActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import com.jakewharton.rxbinding4.view.RxView;

import app.misavex.GotoIntentResolver;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.resource.ResourceLoader;

import app.setting.GlobalSettingManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 自选指数板块
 * 美股指数需已开户、已申报并具备相应行情权限才展示行情，否则显示引导提示
 */
public class OptIndexFragment extends BaseFragment {

    private String market;

    private ImageView bgImage;
    private TextView tipText;
    private TextView btnText;

    private Disposable streamDisposable;
    private IndexBoard indexAdapter;
    private View plateItem1;
    private View plateItem2;
    private View plateItem3;
    private View noPermissionLayout;

    public OptIndexFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_opt_plate;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Without arguments no view is looked up and no IndexBoard is built.
        if (getArguments() == null) {
            return;
        }
        market = getArguments().getString("key_market", "hk");
        indexAdapter = new IndexBoard(getActivity(), market);
        plateItem1 = view.findViewById(R.id.plate_item_1);
        plateItem2 = view.findViewById(R.id.plate_item_2);
        plateItem3 = view.findViewById(R.id.plate_item_3);
        noPermissionLayout = view.findViewById(R.id.no_permission_layout);
        bgImage = view.findViewById(R.id.bg_iv);
        tipText = view.findViewById(R.id.tip_tv);
        btnText = view.findViewById(R.id.btn_tv);
        bgImage.setOnClickListener(OptIndexFragment::onBgClick);
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // opens one screen.
        RxView.clicks(btnText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                // Checks run in order: login, then account opening through a goto link, then the
                // quote statement. When all pass, the click does nothing.
                if (!SingleManager.getUserInfo().isLogin()) {
                    LoginActivity.start(getContext());
                    return ;
                }
                if (!SingleManager.getUserInfo().isOpenedAccount()) {
                    GotoIntentResolver.canOpen(mActivity, "fentaLor-goto://main_trade");
                    return ;
                }
                boolean declared = SingleManager.getUserInfo().isConfirmQuoteStatement();
                if (!declared) {
                    UsQuoteStatementActivity.startForResult(requireActivity(), this::onAccountOpenResult );
                }
            }

            // Runs when the statement screen returns, whatever its result, so the gate in
            // refreshData decides what shows next.
            private void onAccountOpenResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                refreshData();
            }
        });
    }

    private static void onBgClick(View v) {
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        // Becoming visible always restarts the stream; hiding drops it so no updates arrive while
        // hidden.
        if (visible) {
            refreshData();
        } else {
            dispose();
        }
    }

    private void dispose() {
        // Does nothing when no stream was started or it is already disposed.
        if (streamDisposable != null && !streamDisposable.isDisposed()) {
            streamDisposable.dispose();
        }
    }

    public void refreshData() {
        // The previous subscription is dropped first, so at most one stream feeds the tiles.
        dispose();
        if ("us".equals(market)) {
            // US gate. The tip layout is hidden here and shown again by showTip in each failing
            // branch. When the permission is below the highest level, it shows the get-permission
            // tip and starts no stream.
            noPermissionLayout.setVisibility(View.GONE);
            if (!SingleManager.getUserInfo().isOpenedAccount()) {
                showTip(ResUtils.getString(R.string.us_index_quote_open_account_tip),
                        ResUtils.getString(R.string.quote_open_account));
                return;
            }
            boolean declared = SingleManager.getUserInfo().isConfirmQuoteStatement();
            if (!declared) {
                showTip(ResUtils.getString(R.string.quote_declare_tips),
                        ResUtils.getString(R.string.quote_declare));
                return;
            }
            if (SingleManager.getUserInfo().getUSIndexQuotePermission()
                    < SingleManager.getUserInfo().getHighestUSIndexQuotePermission()) {
                showTip(ResUtils.getString(R.string.permission_msg_short),
                        ResUtils.getString(R.string.get_permission));
                return;
            }
            // With the check above, only a permission of exactly 2 that is also at least the
            // highest level gets through. Any other value that reaches this point shows the
            // open-account tip.
            if (SingleManager.getUserInfo().getUSIndexQuotePermission() != 2) {
                showTip(ResUtils.getString(R.string.us_index_quote_open_account_tip),
                        ResUtils.getString(R.string.quote_open_account));
                return;
            }
        }
        // For "us" the per-market permission is replaced by the US index permission that passed
        // the gate.
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(market);
        if ("us".equals(market)) {
            quotePermission = SingleManager.getUserInfo().getUSIndexQuotePermission();
        }
        // Level 1 is treated as 0. Example: permission 1 becomes 0, so the stream is built with 0,
        // polls at the delayed frequency and is not subscribed.
        if (quotePermission == 1) {
            quotePermission = 0;
        }
        RealtimeStream stream = QuoteManager.buildRealtimeStream(
                Arrays.asList(indexAdapter.getStocks()),
                1,
                quotePermission);
        // 0 means delayed polling without subscription. Any level above 1 subscribes and uses the
        // resend frequency.
        int refreshFreq = 0;
        if (quotePermission == 0) {
            refreshFreq = GlobalSettingManager.getInstance().getDelayQuoteRealtimeFreq();
            stream.setSubscribeEnable(false);
        } else if (quotePermission == 1) {
            stream.setSubscribeEnable(false);
        } else {
            refreshFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
            stream.setSubscribeEnable(true);
        }

        // Streams that failed, are not from the data source or carry no infos are dropped. The
        // rest are handled on the main thread because they update views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, refreshFreq)
                .filter(OptIndexFragment::isValidStream)
                .filter(OptIndexFragment::hasInfos)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so that dispose() can end this subscription.
                        streamDisposable = d;
                    }

                    @Override
                    public void onNext(RealtimeStream stream) {
                        super.onNext(stream);
                        // Quotes are stored first, then tiles 0 to 2 are rebound from them.
                        indexAdapter.updateQuotes(stream.getInfos());
                        indexAdapter.bindView(0, plateItem1);
                        indexAdapter.bindView(1, plateItem2);
                        indexAdapter.bindView(2, plateItem3);
                    }
                });
    }

    /**
     * Shows the tip layout with the given texts. The bundled background image is loaded only when
     * ResourceLoader reports isUsingDefault.
     */
    private void showTip(String tip, String button) {
        noPermissionLayout.setVisibility(View.VISIBLE);
        if (ResourceLoader.getInstance().isUsingDefault()) {
            ImageLoadUtil.loadResourceImage(getContext(), R.drawable.us_index_no_permission, bgImage);
        }
        tipText.setText(tip);
        btnText.setText(button);
    }

    /**
     * 是否是有效的数据
     */
    private static boolean isValidStream(RealtimeStream stream) throws Throwable {
        return stream.isSuccessed() && stream.isDataSource();
    }

    /**
     * 是否含有数据项
     */
    private static boolean hasInfos(RealtimeStream stream) throws Throwable {
        return stream.getInfos() != null;
    }
}
