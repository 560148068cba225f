/*
 * Landscape US order-book and tick view that subscribes to its own realtime "ob" stream at a
 * chosen depth (gear) and feeds each update to setFiveStall. setStock derives gear from the user's
 * permission, grey-market status and a saved setting, then resets all per-stock state. The gear
 * popup switches between depths 5 and 2 and resubscribes. stallSubscription holds the live
 * subscription; disposeWatch cancels it, and retryIfDisposed restarts it once it has been
 * disposed.
 */
package com.fentalor.stock.module.quote.stockquote.land;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.setting.GlobalSettingManager;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.views.BaseFiveStallView;
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupItem;
import com.fentalor.stock.module.quote.stockquote.views.UsStallPopupWindow;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import com.yx.basic.model.http.engine.base.RxSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public class UsStallTickLandView extends BaseFiveStallView {

    protected ImageView gearIcon;
    protected TextView gradesLabel;
    private TextView tickLabel;

    private UsStallPopupWindow stallPopup;
    /**
     * Depth passed both to the stream request and to fiveStallAdapter; it stays 4 until setStock
     * runs.
     */
    private int gear = 4;

    public UsStallTickLandView(Context context) {
        super(context);
    }

    @Override
    public void disposeWatch() {
        super.disposeWatch();
        disposeStallSubscription();
    }

    @Override
    public void setStock(Stock stock) {
        super.setStock(stock);
        // Start from the market permission level; grey-market stocks are forced to 3.
        gear = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        if (stock.isGrey_flag()){
            gear = 3;
        }
        // The default -1 means no saved choice, so the permission-based gear stays. A saved 1
        // gives 5 only with nation permission, and a saved 0 gives 2 only with Nasdaq permission.
        int gearSet= SettingsCache.getSettings().getInt("KEY_stall_us_gear", -1);
        if (gearSet == 1 && SingleManager.getUserInfo().hasUsNationPermission()) {
            gear = 5;
        } else if (gearSet == 0 && SingleManager.getUserInfo().hasUsNasdaqPermission()){
            gear = 2;
        }

        fiveStallAdapter.setMarket(this.stock.getMarket(), gear);
        // Sequence, paging, sessions and both adapters are reset, so nothing from the previous
        // stock carries over.
        marketStatus = null;
        seq = 0;
        from= 0;
        this.quoteSession = null;
        this.session = null;
        adapter.clearData();
        fiveStallAdapter.clearData();


    }

    @Override
    public void setMarketStatus(int status){
        super.setMarketStatus(status);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews (context);
        adapter.setShowingDirection (true);

        gearIcon = findViewById(R.id.buysell_number_iv);
        gearIcon.setVisibility(GONE);
        gearIcon.setOnClickListener(view -> onTickClick(view));
        gradesLabel = findViewById(R.id.buysell_label_tv);
        gradesLabel.setText(getResources().getString(R.string.stock_deal_grades));
        tickLabel = findViewById(R.id.tick_label_tv);
        tickLabel.setText(getResources().getString(R.string.tick_detail));
        fiveStallAdapter.setBusinessNumber(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stall_tick_us_land;
    }



    /**
     * A null or already disposed subscription is left as it is, so the method can be called
     * repeatedly.
     */
    private void disposeStallSubscription() {
        if (stallSubscription != null && !stallSubscription.isDisposed()) {
            stallSubscription.dispose();
        }
    }

    @Override
    public void retryIfDisposed() {
        super.retryIfDisposed();
        // Only a subscription that existed and was disposed is restarted; one that was never
        // started is not started here.
        if (stallSubscription != null && stallSubscription.isDisposed()) {
            getStallData();
        }
    }

    @Override
    public void getStallData() {
        // Permission is read again on every call. Grey-market stocks force both perm and gear to
        // 3, and a value below 2 in either one skips the subscription.
        int perm = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        if (stock.isGrey_flag()) {
            gear = 3;
            perm = 3;
        }
        if (perm < 2 || gear < 2) {
            return;
        }

        // The previous subscription is dropped first, so only one stream feeds the adapter.
        disposeStallSubscription();
        RealtimeStream stream = QuoteManager.buildRealtimeStream(new StockID(stock),
                0, "ob", gear);
        // The global resend frequency setting is passed on to beginWatchStream.
        int quotesResendFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
        // Emissions that are not data sources or that carry an error are dropped, and results are
        // delivered on the main thread because setFiveStall updates views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, quotesResendFreq)
                .filter(DomainModelStream::isDataSource)
                .filter(UsStallTickLandView::hasNoError)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The disposable is captured as soon as the subscription starts, so
                        // disposal works even before the first item arrives.
                        stallSubscription = disposable;
                    }

                    @Override
                    public void onNext(RealtimeStream info) {
                        super.onNext(info);
                        QuoteInfo model = info.getSingleInfo();
                        setFiveStall(model);
                    }
                });
    }

    private static boolean hasNoError(RealtimeStream stream) throws Throwable {
        return stream.getError() == null;
    }

    private void showGearPopup() {
        if (stallPopup == null) {
            stallPopup = new UsStallPopupWindow(getContext());
            stallPopup.setCallback((index, item) -> onGearSelected(index, item));
        }
        // Popup position 1 stands for gear 5; any other gear selects position 0.
        stallPopup.setSelectedPosition(gear == 5 ? 1 : 0);
        stallPopup.showAsDropDown(gearIcon);

    }

    private void onGearSelected(int index, UsStallPopupItem item) {
        // Index 1 selects depth 5 and any other index selects depth 2. The adapter is updated,
        // then getStallData resubscribes, which still applies its permission check.
        gear = index == 1 ? 5: 2;
        fiveStallAdapter.setMarket(this.stock.getMarket(), gear);
        getStallData();
    }



    private void onTickClick(View v) {
        showGearPopup();
    }

    private Disposable stallSubscription;
}
