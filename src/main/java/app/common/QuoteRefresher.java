/*
 * Ties the quote TCP connection and the message center to app-wide RxBus events. The constructor
 * subscribes to user-state, foreground, recreate, network-state and push-message events, and
 * destroy disposes all of them at once. Going to the background posts refreshRunnable on the main
 * looper 30 seconds later; it stops the TCP connection only if the app is still in the background
 * then. A visitor user-state event cancels that pending post. The handlers share skipFirst, the
 * main-looper handler and that runnable.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.RecentKeyCache;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.RxBus;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.UserManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.conduct.packet.PushMessageInPacket;

import app.message.MessageCenter;
import app.setting.GlobalSettingManager;
import util.NetworkUtils;
import app.util2.SharedPrefsHolder;
import app.listener.Destroyable;

import model.secutype.AppForegroundEvent;
import model.secutype.NetStateEvent;
import model.secutype.RecreateEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class QuoteRefresher implements Destroyable {

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Makes the first foreground AppForegroundEvent skip caching the public IP. Every later foreground
     * event does cache it.
     */
    private boolean skipFirst = true;

    private CompositeDisposable disposables = new CompositeDisposable();

    // Kept as a single instance so that removeCallbacks can cancel a pending post
    private Runnable refreshRunnable = () -> refreshQuotes();

    public QuoteRefresher() {
        RxBus rxBus = SingleManager.getRxBus();
        disposables.add(rxBus.toObservable(UserManager.UserState.class)
                .subscribe(this::onUserChanged));
        disposables.add(rxBus.toObservable(AppForegroundEvent.class)
                .subscribe(this::onAppForeground));
        disposables.add(
                rxBus.toObservable(RecreateEvent.class)
                .subscribe(QuoteRefresher::onLoggedOut));
        disposables.add(rxBus.toObservable(NetStateEvent.class)
                .subscribe(QuoteRefresher::onNetworkChanged));
        // Only push messages are moved to the main thread before being handed to the message
        // center.
        disposables.add(
                rxBus.toObservable(PushMessageInPacket.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(QuoteRefresher::onPushMessage));
    }

    private static void clearQuoteCache() {
        QuoteModelHelper.reconnectTcpServer();
    }

    /**
     * Runs 30 s after the app went to the background. If the app came back to the foreground in
     * the meantime, it returns without stopping the TCP server.
     */
    private static void refreshQuotes() {
        if (BaseApplication.isAppForeground()) {
            return;
        }
        QuoteModelHelper.stopTcpServer();
    }

    /**
     * Reconnects only when a network is available; losing the network triggers nothing here.
     */
    private static void onNetworkChanged(NetStateEvent event) throws Throwable {
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            QuoteModelHelper.reconnectTcpServer();
        }
    }

    /**
     * Proceeds only when isVisitor() returns true. It restarts quotes, stops the message center,
     * refreshes its badge and removes any pending background stop. For a logged-in user with
     * have_select_strategy set, it merges the strategy using the stored key_user_x_uid and then
     * clears the flag, so the merge runs once per set flag.
     */
    private void onUserChanged(UserManager.UserState userState) throws Throwable {
        if (!userState.isVisitor()) {
            return;
        }
        UserInfo user = userState.getUser();
        QuoteModelHelper.restartIfUserChanged();
        MessageCenter.getInstance().stop();
        MessageCenter.getInstance().refreshBadge();
        mainHandler.removeCallbacks(refreshRunnable);
        if (user.isLogin()) {
            if (SharedPrefsHolder.getPrefs().getBoolean("have_select_strategy", false)) {
                LoginUtils.mergeSubscribeStrategy(
                        String.valueOf(SharedPrefsHolder.getPrefs().getLongOrZero("key_user_x_uid")));
                SharedPrefsHolder.getPrefs().putBoolean("have_select_strategy", false);
            }
        }
    }

    private static void onPushMessage(PushMessageInPacket event) throws Throwable {
        MessageCenter.getInstance().onPushMessage(event);
    }

    private static void onLoggedOut(RecreateEvent event) throws Throwable {
        MessageCenter.getInstance().stop();
        QuoteModelHelper.stopTcpServer();
        // The TCP server is stopped first, then reconnected 1000 ms later through clearQuoteCache,
        // which calls reconnectTcpServer.
        SingleManager.getHandlerTools().postMainDelayed(
                QuoteRefresher::clearQuoteCache,
                1000L);
        GlobalSettingManager.getInstance().refresh();
    }

    private void onAppForeground(AppForegroundEvent event) throws Throwable {
        if (BaseApplication.isAppForeground()) {
            QuoteModelHelper.reconnectTcpServer();
            if (!skipFirst) {
                LoginUtils.cachePublicIp();
            } else {
                skipFirst = false;
            }
        } else {
            // In the background, the recent key cache, if one is registered, is cleared before the
            // delayed stop is queued.
            RecentKeyCache cache = SingleManager.getSingle(RecentKeyCache.class);
            if (cache != null) {
                cache.clear();
            }
            mainHandler.postDelayed(refreshRunnable, 30000L);
        }
    }

    @Override
    public void destroy() {
        // Nulling disposables after dispose makes a second destroy call return at the null check.
        if (null == disposables || disposables.isDisposed()) {
            return;
        }
        disposables.dispose();
        disposables = null;
    }
}
