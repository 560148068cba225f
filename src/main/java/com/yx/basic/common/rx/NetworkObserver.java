/*
 * Base Rx observer whose success callbacks do nothing; onError logs the error and then shows the
 * message given at construction through the shared DialogHelper, unless the error is a Retrofit
 * HttpException.
 */
package com.yx.basic.common.rx;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.exception.NetworkNotConnectedException;
import com.yx.basic.utils.log.AppLogger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.ui.dialog.DialogHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class NetworkObserver<T> implements Observer<T> {
    private static final String TAG = "NetworkObserver";

    /**
     * Shown as is for each error that gets a tip; subclasses can change it before an error
     * arrives.
     */
    protected String mMsg;

    public NetworkObserver(String msg) {
        this.mMsg = msg;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logException(TAG, e);
        DialogHelper tipTools = SingleManager.getTipTools();
        // With no DialogHelper available, the error is only logged.
        if (tipTools == null) return;

        // Every branch shows the same mMsg. In effect every error shows it except HttpException.
        if (e instanceof NetworkNotConnectedException) {
            tipTools.showError(mMsg);
        } else if (e instanceof ConnectException) {
            tipTools.showError(mMsg);
        } else if (e instanceof SocketTimeoutException) {
            tipTools.showError(mMsg);
        } else if (!(e instanceof retrofit2.HttpException)) {
            // HTTP 错误不在此提示
            tipTools.showError(mMsg);
        }
    }
}
