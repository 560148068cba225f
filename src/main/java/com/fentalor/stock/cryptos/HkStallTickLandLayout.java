/*
 * Landscape panel that uses a radio group to switch between an order-book list and the trade tick
 * views, and keeps a realtime order-book subscription for the attached stock. attachStock works
 * out the requested depth from the user's quote permissions and a stored US setting. It also
 * resets the tick state and both adapters, and decides whether the order-book tab is offered.
 * getStallData opens the stream and passes each update to setFiveStall on the main thread. onPause
 * drops the subscription, and onResume restarts it only if one had been opened before.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.quote.stockquote.views.GreyTypeHelper;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import app.setting.GlobalSettingManager;

/**
 * 委买卖档+明细
 * <p>
 * 横屏
 */
public class HkStallTickLandLayout extends BaseStallTickLayout {
    /**
     * Current order-book subscription; onResume uses its disposed state to tell whether a
     * subscription existed and must be reopened.
     */
    private Disposable mDisposable;
    protected RadioGroup mRadioGroup;
    protected RadioButton mStallRadio;
    /**
     * Depth level requested from the stream; attachStock recomputes it, and getStallData
     * subscribes only when it is at least 2.
     */
    private int mRequestLevel = 4;
    /**
     * Kept so attachStock can detach and later reattach the same listener.
     */
    private RadioGroup.OnCheckedChangeListener mCheckedListener;

    public HkStallTickLandLayout(Context context) {
        super(context);
    }

    public HkStallTickLandLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HkStallTickLandLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) mDisposable.dispose();
    }

    private void hideStall() {
        mStallRadio.setVisibility(GONE);
        mStallRecyclerView.setVisibility(GONE);
    }

    @Override
    public void attachStock(Stock providerStock) {
        super.attachStock(providerStock);
        // Starts from the market permission level. For US stocks the saved setting (-1 when unset)
        // can override it: 1 with the matching permission requests level 5, and 0 with the other
        // permission requests level 2; otherwise the permission level stays.
        mRequestLevel = SingleManager.getUserInfo().getQuotePermission(providerStock.getMarket());
        int usGear = SettingsCache.getSettings().getInt("KEY_stall_us_gear", -1);
        if (providerStock.isUSStock() && usGear == 1 && SingleManager.getUserInfo().hasUsNationPermission()) {
            mRequestLevel = 5;
        } else if (providerStock.isUSStock() && usGear == 0 && SingleManager.getUserInfo().hasUsNasdaqPermission()) {
            mRequestLevel = 2;
        }

        mStallAdapter.setMarket(mStock.getMarket(), mRequestLevel);

        // Resetting the tick state and both adapters keeps the previous stock's data from showing
        // for the new one.
        mMarketStatus = null;
        mStartSeq = 0;
        mTradeTime = 0;

        mTickAdapter.clearData();
        mStallAdapter.clearData();

        int userPermission = SingleManager.getUserInfo().getQuotePermission(mStock.getMarket());

        //新加坡股票权限不足时只显示明细
        if(mStock.isSGStock() && userPermission < 2){
            // Removing the listener keeps a later check change from showing the hidden list again;
            // the tick views are shown directly.
            hideStall();
            mRadioGroup.setOnCheckedChangeListener(null);
            mAnimLayout.setVisibility(VISIBLE);
            mRefreshLayout.setVisibility(VISIBLE);
        } else {
            mStallRadio.setVisibility(VISIBLE);
            mRadioGroup.setOnCheckedChangeListener(mCheckedListener);
            // Setting a listener does not fire it, so it is called with the current selection to
            // bring view visibility in line.
            mCheckedListener.onCheckedChanged(mRadioGroup, mRadioGroup.getCheckedRadioButtonId());
        }
    }

    @Override
    protected void initAttrs(Context context) {
        super.initAttrs(context);
        mRadioGroup = findViewById(R.id.radio_fall_tick);
        mStallRadio = findViewById(R.id.radio_stall);

        // The stall radio shows the order-book list and hides the tick views, and the tick radio
        // does the reverse; any other id changes nothing.
        mCheckedListener = (group, checkedId) -> {
            if (checkedId == R.id.radio_stall) {
                mStallRecyclerView.setVisibility(VISIBLE);
                mAnimLayout.setVisibility(GONE);
                mRefreshLayout.setVisibility(GONE);
            } else if (checkedId == R.id.radio_tick) {
                mStallRecyclerView.setVisibility(GONE);
                mAnimLayout.setVisibility(VISIBLE);
                mRefreshLayout.setVisibility(VISIBLE);
            }
        };
        mRadioGroup.setOnCheckedChangeListener(mCheckedListener);

        mStallRadio.setText(ResUtils.getString(R.string.stock_deal_grades));
        mTickRecyclerView.setOnClickListener(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_stall_tick_land;
    }

    @Override
    public void initTickDataOnce(int seq){
        super.initTickDataOnce(seq);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the stream only if a subscription was made and later disposed, for example by
        // onPause; if none was ever opened, nothing starts here.
        if(mDisposable != null && mDisposable.isDisposed()){
            getStallData();
        }
    }

    @Override
    public void setFiveStall(QuoteInfo quote) {
        super.setFiveStall(quote);
        if (!mIsShowing) {
            return;
        }
        if (!quote.getStock().isGrey_flag()
                && !quote.getStock().isHSStock()
                && SingleManager.getUserInfo()
                .getHKQuotePermission() != 1
                && !quote.getStock().isUSStock()) {
            quote.getStock().isUSStockOpt();
        }
    }

    @Override
    public void setGreyType(@GreyType int greyType) {
        GreyTypeHelper.applyGreyType(this, greyType);
    }

    @Override
    public void getStallData() {
        // Both the market permission and the chosen level must be at least 2; otherwise no stream
        // is opened and any earlier subscription is left untouched.
        if (SingleManager.getUserInfo().getQuotePermission(mStock.getMarket()) >= 2
                && mRequestLevel >= 2){
            // Drops the previous subscription first so only one stream updates the list.
            dispose();
            RealtimeStream stream = QuoteManager.buildRealtimeStream(mStock, 0, "ob", mRequestLevel);

            int resendFreq = GlobalSettingManager.getInstance().getQuotesResendFreq();
            // Keeps only data-source emissions that carry no error and delivers them on the main
            // thread, since setFiveStall updates views.
            QuoteModelHelper.getQuoteManager().beginWatchStream(stream, resendFreq)
                    .filter(DomainModelStream::isDataSource)
                    .filter(it -> it.getError() == null)
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(new NextObserver<RealtimeStream>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Subscribing with an observer returns nothing, so the handle is
                            // captured here for dispose and onResume.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(RealtimeStream stream) {
                            super.onNext(stream);
                            QuoteInfo quoteInfo = stream.getSingleInfo();
                            setFiveStall(quoteInfo);
                        }
                    });
        }
    }
}
