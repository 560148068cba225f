/*
 * Transformer that shows a loading tip through the shared DialogHelper when the stream is
 * subscribed, and dismisses it on the main thread when the stream ends or is disposed. Items are
 * shifted by timeoutMillis and then delivered on the Android main thread, so downstream observers
 * run there.
 */
package com.yx.basic.common.rx;

import android.app.Activity;
import android.text.TextUtils;

import com.yx.basic.common.SingleManager;

import java.util.concurrent.TimeUnit;

import app.ui.dialog.DialogHelper;

import app.util2.AppUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Description:
 * 网络请求加载Tip：请求开始时显示，结束后（无论成功或失败）关闭
 */
public class TipTransformer<T> implements ObservableTransformer<T, T> {

    /**
     * This is passed to delay in milliseconds on every use of the transformer.
     */
    private long timeoutMillis = 300;
    private String tipMessage;
    /**
     * Held for the transformer's life and passed to each showDelayed call.
     */
    private Activity activity;

    public TipTransformer(Activity activity) {
        this.activity = activity;
    }

    public TipTransformer(Activity activity, String tipMessage) {
        this.activity = activity;
        this.tipMessage = tipMessage;
    }

    private void showTip(Disposable disposable) throws Throwable {
        DialogHelper tipTools = SingleManager.getTipTools();
        if (tipTools == null) return;

        // Subscription may happen on any thread, so the tip is shown directly on the main thread
        // and posted there otherwise.
        if (AppUtils.isMainThread()) {
            if (TextUtils.isEmpty(tipMessage)) tipTools.showDelayed(activity, null, 0);
            else tipTools.showDelayed(activity, tipMessage, 0);
        } else {
            SingleManager.getHandlerTools().postMain(() -> showTipNow(tipTools));
        }
    }

    private void showTipNow(DialogHelper tipTools) {
        if (TextUtils.isEmpty(tipMessage)) tipTools.showDelayed(activity, null, 0);
        else tipTools.showDelayed(activity, tipMessage, 0);
    }

    private static void dismissTip() {
        DialogHelper tipTools = SingleManager.getTipTools();
        if (tipTools == null) return;

        tipTools.dismissDialog();
    }

    private static void dismissTipDelayed() throws Throwable {
        // dismissTip is static and dismisses whatever dialog the shared DialogHelper holds, so it
        // is not tied to this transformer's activity.
        SingleManager.getHandlerTools().postMain(() -> dismissTip());
    }

    @Override
    public Observable<T> apply(Observable<T> upstream) {
        //请求开始前显示进度条（main线程）
        return upstream.doOnSubscribe(this::showTip)
                .delay(timeoutMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                //请求结束后隐藏进度条（main线程）
                .doFinally(TipTransformer::dismissTipDelayed);
    }
}
