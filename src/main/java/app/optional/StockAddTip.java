/*
 * Shows a centered tip over the activity's decor view with a formatted message for a stock, then
 * removes it after two seconds through an RxJava timer tied to the activity's destroy event. When
 * custom optional groups are supported, tapping the tip dismisses it. It then opens the group
 * picker for the stock if the user is logged in, or the login screen otherwise. The picker shares
 * this tip's stock-picked listener.
 */
package app.optional;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.user.LoginActivity;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import app.feature.FeatureType;

import java.util.concurrent.TimeUnit;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import com.trello.rxlifecycle4.android.ActivityEvent;

public class StockAddTip {
    /**
     * The pending auto-hide timer. It is disposed before each new show and on dismiss, so an older
     * timer cannot remove a newer tip early.
     */
    private Disposable disposable;
    private RxAppCompatActivity activity;
    private OnStockPickedListener listener;
    private ViewGroup rootView;
    private View tipView;
    private TextView messageView;
    private TextView addButton;
    private FrameLayout.LayoutParams layoutParams;
    private OptionalGroupDialog groupDialog;

    public StockAddTip(RxAppCompatActivity activity, OnStockPickedListener stockPickedListener) {
        this.activity = activity;
        listener = stockPickedListener;
        rootView = (ViewGroup) this.activity.getWindow().getDecorView();
        // Inflated with the decor view as parent for layout params but not attached; show adds it
        // and dismiss removes it.
        tipView = LayoutInflater.from(this.activity).inflate(R.layout.j7, rootView, false);
        messageView = tipView.findViewById(com.yx.basic.R.id.title);
        addButton = tipView.findViewById(R.id.yf);
        layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        groupDialog = new OptionalGroupDialog(this.activity, this.listener);
    }

    public void dismiss() {
        // The attachment check lets dismiss run even when the tip is already gone, as happens when
        // the timer fires after a tap.
        if (rootView != null && tipView != null && rootView.indexOfChild(tipView) != -1) {
            rootView.removeView(tipView);
        }
        disposeTimer();
    }

    public void show(String title, final Stock stock) {
        String format = BaseApplication.getInstance().getString(R.string.f78, title);
        // Cancels any previous timer first, so repeated calls restart the two-second window.
        disposeTimer();
        // Adds the view only if it is absent, since adding a view that already has a parent
        // throws.
        if (rootView.indexOfChild(tipView) == -1) {
            rootView.addView(tipView, layoutParams);
        }
        messageView.setText(format);
        // The click handler is set on the whole tip view, not only on the add button.
        if (SingleManager.getFeatureStrategy().supportsFeature(FeatureType.OPTIONAL_CUSTOM)) {
            tipView.setOnClickListener(
                    (view) -> onAddClick(stock, view)
            );
        } else {
            addButton.setVisibility(View.GONE);
        }
        // Hide the tip again after two seconds
        disposable = Observable
                .timer(2L, TimeUnit.SECONDS)
                .compose(this.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                        (aLong) -> onTick(aLong),
                        (throwable) -> logError(throwable));
    }

    private void onAddClick(Stock stock, View view) {
        // Removes the tip and stops its timer before the next screen opens.
        dismiss();
        if (SingleManager.getUserInfo().isLogin()) {
            groupDialog.showStock(stock);
        } else {
            LoginActivity.start(activity);
        }
    }

    private void onTick(Long s) throws Throwable {
        dismiss();
    }

    private static void logError(Throwable throwable) throws Throwable {
        AppLogger.logException("StockAddTip", throwable);
    }

    private void disposeTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface OnStockPickedListener {
        void onStockPicked(Stock stock);
    }
}
