package app.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.update.view.PermissionKickActivity;
import com.fentalor.stock.utils.NotificationHelper;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.utils.log.AppLogger;

import app.event.AssetChangeEvent;

import q.rorbin.badgeview.QBadgeView;
import q.rorbin.badgeview.Badge;

import app.misavex.GotoIntentResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import model.secutype.AppForegroundEvent;

import app.util2.AppUtils;
import app.util2.SharedPrefsHolder;
import app.util2.UIUtil;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

/**
 * Dispatches TCP push messages by type, keeps badge views in line with the per-user
 * "key_msg_<uuid>" flag, and shows in-app bubbles.
 */
public class MessageHandler {

    private Context context;
    private NotificationHelper sessionHelper;
    private MessageBubble messageBubble;

    /**
     * Keys are "msgType-pushType". An interceptor returning true stops all default handling for
     * that message.
     */
    private HashMap<String, MessageCenter.MessageInterceptor> handlers = new HashMap<>();

    /**
     * Badges are matched to their target view by identity.
     */
    private ArrayList<Badge> badgeViews = new ArrayList<>();

    @SuppressLint("CheckResult")
    public MessageHandler(Context context) {
        this.context = context;
        this.sessionHelper = new NotificationHelper();
        this.messageBubble = new MessageBubble();
        // The emitter given to setObserver becomes dataObserver. Payloads pushed to it pass
        // through throttleFirst(1, TimeUnit.SECONDS) before onAssetChange parses them.
        Observable.create(this::setObserver)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(s -> MessageHandler.onAssetChange(s));

    }


    /**
     * Parses the asset-change JSON and republishes it as an AssetChangeEvent on the RxBus.
     */
    private static void onAssetChange(String data) throws Throwable {
        try {
            MessageResponse.AssetChange response = SingleManager.getGson().fromJson(data, MessageResponse.AssetChange.class);
            SingleManager.getRxBus().post(new AssetChangeEvent(response));
        } catch (Exception e) {
            AppLogger.logException("MessageHandleTools", e);
        }
    }

    public void refresh() {
        refreshBadges();
    }

    /**
     * Clears the current user's flag and the text of every attached badge.
     */
    public void markAllRead() {
        SharedPrefsHolder.getPrefs().putBoolean("key_msg_" + SingleManager.getUserInfo().getUuid(), false);

        for (Badge badgeView : badgeViews) {
            badgeView.setBadgeText(null);
        }
    }


    private String kickMessage;

    private Disposable disposable;
    private Emitter<String> dataObserver;

    public void onTcpMessage(String data) {
        AppLogger.logDebug("MessageHandleTools", "tcp data= " + data);
        try {
            MessageResponse.ResponseMessage msg = SingleManager.getGson().fromJson(data, MessageResponse.ResponseMessage.class);

            if (msg != null) {

                MessageCenter.MessageInterceptor interceptor = handlers.get(msg.getMsgType() + "-" + msg.getPushType());
                if (interceptor != null && interceptor.handle(msg)) {
                    return;
                }

                // Type 15 is a forced logout. It acts only when the session id equals this
                // device's id.
                if (msg.getMsgType() == 15) {

                    MessageResponse.LoginOut loginOut = SingleManager.getGson().fromJson(msg.getContent(), MessageResponse.LoginOut.class);
                    if (null != loginOut && TextUtils.equals(loginOut.sessionId, AppUtils.getDeviceId(context))) {
                        // Kept in a field so the deferred onKickEvent can still show it.
                        kickMessage = loginOut.message;
                        if (BaseApplication.getCurrentActivity() != null) {

                            PermissionKickActivity.launch(kickMessage);
                        } else {
                            // no activity to show the kick page yet, wait for the event instead
                            if (disposable != null && !disposable.isDisposed()) {
                                // A previous wait is dropped, so only one AppForegroundEvent subscription
                                // is pending.
                                disposable.dispose();
                            }
                            disposable = SingleManager.getRxBus()
                                    .toObservable(AppForegroundEvent.class)
                                    .subscribe(loginEvent -> onKickEvent(loginEvent)
                                            , throwable -> onError(throwable));
                        }
                    }
                } else if (msg.getMsgType() == 17) {
                    AppLogger.logDebug("MessageHandleTools", "收到资产变动的通知=" + msg.getContent());
                    // Type 17 hands its content to dataObserver, which is set by the constructor's
                    // subscription.
                    dataObserver.onNext(msg.getContent());
                } else {

                    // Every type other than 15 and 17 restarts polling.
                    MessageCenter.getInstance().startPolling();


                    // Type 19 wraps a second ResponseMessage in its content. Only pushType 1 shows
                    // a bubble, and its click uses the outer message's custom content.
                    if (msg.getMsgType() == 19) {
                        MessageResponse.ResponseMessage responseMessage = SingleManager.getGson().fromJson(msg.getContent(), MessageResponse.ResponseMessage.class);
                        if (responseMessage.getPushType() == 1) {
                            messageBubble.showDefault(1L, responseMessage.getTitle(), responseMessage.getContent(), view -> onBubbleClick(msg, view));
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Parse or handling failures are logged and never reach the push caller.
            AppLogger.logException("MessageHandleTools", e);
            AppLogger.logError("MessageHandleTools", e.getMessage());
        }
    }

    private void onError(Throwable throwable) throws Throwable {
        disposable.dispose();
    }

    private void onKickEvent(AppForegroundEvent event) throws Throwable {
        // Inactive events are ignored and keep the subscription waiting.
        if (event.active) {
            disposable.dispose();
            PermissionKickActivity.launch(kickMessage);
        }
    }

    private Badge findBadge(View target) {
        for (Badge badgeView : badgeViews) {
            if (badgeView.getTargetView() == target) {
                return badgeView;
            }
        }

        return null;
    }

    /**
     * Reuses the badge already bound to target, so repeat calls don't stack. x and y apply only
     * when the badge is first created.
     */
    public void attachBadgeOffset(View target, int x, int y) {
        Badge badgeView = findBadge(target);

        if (badgeView == null) {
            badgeView = new QBadgeView(context)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(x, y, true)
                    .setShowShadow(false)
                    .setBadgeTextSize(8, true)
                    .setBadgeBackgroundColor(ResUtils.getColor(context, R.color.m6))
                    .bindTarget(target)
                    .setBadgePadding(0, true)
                    .setBadgeTextColor(ContextCompat.getColor(context, R.color.ki));

            badgeViews.add(badgeView);
        }

        ((QBadgeView) badgeView).setVisibility(View.VISIBLE);

        boolean isread = SharedPrefsHolder.getPrefs().getBoolean("key_msg_" + SingleManager.getUserInfo().getUuid(), false);
        // The text is a single space while the flag is true and null while it is false.
        badgeView.setBadgeText(isread ? " " : null);

    }

    /**
     * Drops every badge bound to target from the list. The badge views themselves are not touched.
     */
    public void detachBadge(View target) {

        Iterator<Badge> itr = badgeViews.iterator();
        while (itr.hasNext()) {
            Badge badgeView = itr.next();
            if (badgeView != null && badgeView.getTargetView() == target) {
                itr.remove();
            }
        }
    }

    /**
     * Unlike attachBadgeOffset, this always adds a new badge, even for a target that already has
     * one.
     */
    public void attachDot(View target) {
        Badge badgeView = new QBadgeView(context)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(3f, 8f, true)
                .setShowShadow(false)
                .setBadgeTextSize(8, true)
                .setBadgeBackgroundColor(ResUtils.getColor(context, R.color.m6))
                .bindTarget(target)
                .setBadgePadding(0, true)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.ki));

        boolean isread = SharedPrefsHolder.getPrefs().getBoolean("key_msg_" + SingleManager.getUserInfo().getUuid(), false);
        badgeView.setBadgeText(isread ? " " : null);

        badgeViews.add(badgeView);
    }

    private void setObserver(ObservableEmitter<String> o) throws Throwable {
        this.dataObserver = o;
    }

    private void refreshBadges() {


        boolean isread = SharedPrefsHolder.getPrefs().getBoolean("key_msg_" + SingleManager.getUserInfo().getUuid(), false);

        for (Badge badgeView : badgeViews) {
            badgeView.setBadgeText(isread ? " " : null);
        }
    }


    /**
     * Shows one bubble at a time on top of the current activity's decor view.
     */
    public static class MessageBubble {

        private FrameLayout.LayoutParams layoutParams;
        private View bubbleView;

        public MessageBubble() {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // 12dp side margins, with the top margin equal to the status bar height so the bubble
            // sits below it.
            layoutParams.setMargins(UIUtil.dpToPx(12), UIUtil.getStatusBarHeight(BaseApplication.getInstance()), UIUtil.dpToPx(12), 0);
        }

        private void onBubbleClicked(View.OnClickListener listener, View view, Unit unit) throws Throwable {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        }

        @SuppressLint("CheckResult")
        private View createBubbleView(String title, String content, int type, View.OnClickListener listener) {
            View view;
            if (type == TYPE_PLAIN) {
                view = LayoutInflater.from(BaseApplication.getInstance())
                        .inflate(R.layout.oq, null);
            } else {
                view = LayoutInflater.from(BaseApplication.getInstance())
                        .inflate(R.layout.ow, null);
            }
            ((TextView) view.findViewById(com.yx.basic.R.id.title)).setText(title);
            ((TextView) view.findViewById(com.yx.basic.R.id.content)).setText(content);


            // Clicks pass through throttleFirst(1, TimeUnit.SECONDS), then the bubble dismisses
            // before the listener runs.
            RxView.clicks(view)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> onBubbleClicked(listener, view, unit), MessageBubble::logError);

            return view;
        }

        private void onDelayElapsed(Long aLong) throws Throwable {

            dismiss();
        }

        /**
         * Both steps are guarded. The field is cleared afterwards, so repeat calls are no-ops.
         */
        private void removeBubbleView() {
            if (bubbleView == null) {
                return;
            }

            try {
                bubbleView.clearAnimation();
            } catch (Throwable throwable) {
                AppLogger.logException("MessageHandleTools", throwable);
            }

            ViewGroup parent = (ViewGroup) bubbleView.getParent();
            if (parent != null) {
                try {
                    parent.removeView(bubbleView);
                } catch (Throwable throwable) {
                    AppLogger.logException("MessageHandleTools", throwable);
                }
            }

            bubbleView = null;

        }

        public static int TYPE_PLAIN = 0;
        public static int TYPE_DEFAULT = 1;

        private int delaySeconds;
        private Disposable dismissTimer;

        public void cancelScheduledDismiss() {
            if (dismissTimer != null && !dismissTimer.isDisposed()) {
                dismissTimer.dispose();
            }

        }

        private static void logError(Throwable throwable) throws Throwable {
            AppLogger.logException("MessageHandleTools", throwable);
        }

        /**
         * Started only when the enter animation ends, so the bubble stays fully shown for
         * delaySeconds.
         */
        private void scheduleDismiss() {
            dismissTimer =
                    Observable.timer(delaySeconds, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onDelayElapsed);
        }

        private void showAnimation() {
            Animation animation = AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.hk);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    scheduleDismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            bubbleView.startAnimation(animation);
        }

        public void dismiss() {

            // Cancelling first stops a pending timer from dismissing again.
            cancelScheduledDismiss();

            if (bubbleView == null) {
                return;
            }

            final View dismissing = bubbleView;
            Animation animation = AnimationUtils.loadAnimation(BaseApplication.getInstance(), R.anim.hx);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Deferred to a later handler turn, so the view is not removed from inside its
                    // own animation callback.
                    Runnable run = () -> removeFromParent();
                    SingleManager.getHandlerTools().postMain(run);
                }

                private void removeFromParent() {
                    if (bubbleView == dismissing) {
                        removeBubbleView();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bubbleView.startAnimation(animation);
        }

        public void show(long id, String title, String content, int type, int delaySeconds, View.OnClickListener listener) {


            // With no activity the bubble is dropped, not queued.
            if (BaseApplication.getCurrentActivity() == null) {
                return;
            }

            this.delaySeconds = delaySeconds;

            // Any current bubble is removed at once, without an exit animation. Its timer is
            // cancelled so it can't dismiss the new one.
            cancelScheduledDismiss();
            removeBubbleView();

            FrameLayout rootView = (FrameLayout) BaseApplication.getCurrentActivity().getWindow().getDecorView();
            bubbleView = createBubbleView(title, content, type, listener);
            // Index getChildCount places the bubble above every existing child.
            rootView.addView(bubbleView, rootView.getChildCount(), layoutParams);
            showAnimation();
        }

        public void showDefault(long id, String title, String content, View.OnClickListener clickListener) {
            // TYPE_DEFAULT layout, dismissed 3 seconds after the enter animation.
            show(id, title, content, TYPE_DEFAULT, 3, clickListener);
        }


    }

    private static void onBubbleClick(MessageResponse.ResponseMessage message, View listener) {
        MessageStrategy strategy = message.getCustomContent();
        // Without custom content a click only dismisses the bubble.
        if (strategy != null) {
            GotoIntentResolver.canOpen(BaseApplication.getCurrentActivity(), strategy.getMisaVexUrl());
        }
    }

}
