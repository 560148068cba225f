package app.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.conduct.packet.PushMessageInPacket;

import java.util.concurrent.TimeUnit;

import app.util2.SharedPrefsHolder;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Process-wide singleton that owns one MessageHandler and at most one polling subscription driving
 * the per-user "key_msg_<uuid>" flag.
 */
public class MessageCenter {

    /**
     * volatile is needed for double-checked locking, so no thread sees a partly built instance.
     */
    private static volatile MessageCenter instance;
    /**
     * The application context is held, so the singleton keeps no activity alive.
     */
    private Context context = BaseApplication.getInstance().getApplicationContext();
    private MessageHandler messageHandler;
    private Disposable messageDisposable;

    private MessageCenter() {
        messageHandler = new MessageHandler(context);
    }

    public static MessageCenter getInstance() {
        if (instance == null) {
            synchronized (MessageCenter.class) {
                if (instance == null) {
                    instance = new MessageCenter();
                }
            }
        }
        return instance;
    }

    public void attachContext(Context context) {
    }


    /**
     * Any throwable is logged and swallowed, so callers never fail on start or stop.
     */
    public void start() {
        try {
            startInternal();
        } catch (Throwable e) {
            AppLogger.logException("MessageCenter", e);
        }
    }

    private synchronized void startInternal() {
    }

    public void stop() {
        try {
            stopInternal();
        } catch (Throwable e) {
            AppLogger.logException("MessageCenter", e);
        }
    }

    private void stopInternal() {
    }


    public void onMessagesRead() {

        messageHandler.markAllRead();
    }

    public void attachBadge(View target) {

        this.messageHandler.detachBadge(target);

        startPolling();
    }

    public void refreshBadge() {

        this.messageHandler.refresh();

        startPolling();
    }


    /**
     * Synchronized and disposing first keep at most one polling subscription alive. Each call
     * restarts the interval from zero.
     */
    public synchronized void startPolling() {

        disposeTimer();

        UserInfo userInfo = SingleManager.getUserInfo();
        // Polling runs only while logged in and the flag is false. Once a new message sets it,
        // later calls start nothing until markAllRead clears it.
        if (userInfo.isLogin() && !SharedPrefsHolder.getPrefs().getBoolean("key_msg_" + userInfo.getUuid(), false)) {

            // poll the latest messages every 60 seconds until a new one shows up
            messageDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS)
                    .observeOn(Schedulers.computation())
                    .flatMap(aLong -> new UserLoader().getMessageLatestList()
                            .onErrorResumeNext(throwable -> {
                                logError(throwable);
                                return Observable.empty();
                            }))
                    .filter(response -> response.isSuccess())
                    .subscribe(
                            response -> {

                                boolean hasMsg = response.getData().hasNewMessage();

                                // On a new message the flag is stored, badges are refreshed and
                                // polling stops. Otherwise every tick clears the flag and the
                                // badge text.
                                if (hasMsg) {
                                    SharedPrefsHolder.getPrefs().putBoolean("key_msg_" + userInfo.getUuid(), userInfo.isLogin());
                                    messageHandler.refresh();
                                    disposeTimer();
                                } else {
                                    onMessagesRead();
                                }

                            }, MessageCenter::logError);
        }
    }


    private synchronized void disposeTimer() {

        // The field is cleared only when a live subscription was disposed.
        if (messageDisposable != null && !messageDisposable.isDisposed()) {
            messageDisposable.dispose();
            messageDisposable = null;
        }
    }

    private static void logError(Throwable throwable) {
        AppLogger.logException("MessageCenter", throwable);
    }

    public void onPushMessage(PushMessageInPacket packet) {

        // Null packets and empty bodies are dropped before parsing.
        if (packet == null || TextUtils.isEmpty(packet.getMessageStr())) {
            return;
        }
        AppLogger.logVerbose("MessageCenter", "received tcp push:" + packet.getMessageStr());
        this.messageHandler.onTcpMessage(packet.getMessageStr());
    }

    public void attachDot(View target) {
        this.messageHandler.attachDot(target);

        startPolling();
    }

    public void attachBadgeOffset(View target, int x, int y) {
        this.messageHandler.attachBadgeOffset(target, x, y);

        startPolling();
    }

    public interface MessageInterceptor {
        boolean handle(MessageResponse.ResponseMessage response);
    }


}
