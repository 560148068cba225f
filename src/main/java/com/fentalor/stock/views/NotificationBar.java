/*
 * Stacks two bars: a network notice bar and a flipping marquee of message items. The items list is
 * the shared state. It feeds the marquee adapter, and the same position indexes both items and the
 * marquee's child views when buttons, clicks and closes are handled. Messages from the server are
 * turned into NotificationItem objects by setMessages or appendMessages, stored by
 * setMarqueeDataList or appendItems, and shown by showMarquee, which flips only when there is more
 * than one item. Each page change updates the close and info buttons from that item's strategy. A
 * close removes the item, notifies the listener, and marks remote items as read on the server.
 */
package com.fentalor.stock.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.MarqueeFactory;
import com.fentalor.stock.R;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import app.ui.util.DialogHelper;
import com.gongwen.marqueen.MarqueeView.OnPageChangedListener;
import app.misavex.GotoIntentResolver;
import util.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotificationBar extends FrameLayout {
    private final String TAG = NotificationBar.class.getSimpleName();
    private OnMarqueeListener listener;

    public static class NotificationItem {
        private String title;
        private String content;
        private String msgId;
        private MessageStrategy strategy;
        /**
         * 类型
         */
        private int type = 0;

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getContent() {
            return content;
        }

        /**
         * Type 0 counts as remote. Only remote items are marked as read when closed, and
         * setMarqueeDatasList creates items of type 0.
         */
        public boolean isRemote() {
            return getType() == 0;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStrategy(MessageStrategy strategy) {
            this.strategy = strategy;
        }

        public MessageStrategy getStrategy() {
            return strategy;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Construct and populates a notification view.
     */
    public NotificationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Construct and populates a notification view.
     */
    public NotificationBar(
            @NonNull final Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private View netNoticeView;
    private ViewGroup marqueeContainer;
    private MarqueeView<TextView, NotificationItem> marqueeView;
    private View marqueeCloseView;
    private View marqueeInfoView;
    private View marqueeNextView;
    private MarqueeFactory<TextView, NotificationItem> adapter;
    private int maxLines = MessageStrategy.DEFAULT_MAX_LINE;
    private List<NotificationItem> items = new ArrayList<>();

    /**
     * Does nothing. It serves as the callback for the dialog's second button.
     */
    private static void onKnowClick() {

    }

    private void onNetNoticeClick(View v) {
        // getContext() must be an Activity, or this cast throws. The message is formatted with the
        // app name.
        DialogHelper.showTwoButtonDialog(
                (Activity) getContext(),
                getContext().getString(R.string.no_net_title),
                String.format(getContext().getString(R.string.no_net_msg), getContext().getString(R.string.app_name)),
                getContext().getString(R.string.go_setting),
                () -> openSettings(),
                getContext().getString(R.string.i_know), NotificationBar::onKnowClick, false);
    }

    private void openSettings() {
        getContext().startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
    }

    private void onNetCloseClick(View v) {
        hideNetNotice();
    }

    private void onMarqueeInfoClick(View v) {
        // Uses the displayed child index as an index into items, which relies on the children and
        // the items staying in the same order.
        int position = marqueeView.getDisplayedChild();
        handleItemClick(position);
    }

    private void onMarqueeItemClick(TextView view, NotificationItem data, int position) {
        handleItemClick(position);
    }

    private int currentIndex = -1;

    private void initViews() {
        // Inflates the layout into this view, so every findViewById below searches the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_notification_bar, this);
        // 网络故障提示
        netNoticeView = findViewById(R.id.ll_notification);
        findViewById(R.id.tv_network_notice).setOnClickListener(this::onNetNoticeClick);
        netNoticeView.findViewById(R.id.mCloseIv).setOnClickListener(this::onNetCloseClick);// 网络提示关闭按钮

        // 底部滚动的小黄条提示
        marqueeContainer = (ViewGroup) findViewById(R.id.ll_marquee);
        marqueeView = (MarqueeView) findViewById(R.id.marquee_view);
        marqueeCloseView = findViewById(R.id.iv_marquee_close);
        marqueeInfoView = findViewById(R.id.iv_marquee_info);
        marqueeInfoView.setOnClickListener(this::onMarqueeInfoClick);
        marqueeNextView = findViewById(R.id.iv_marquee_next);

        adapter = new MarqueeFactory<TextView, NotificationItem>(getContext()) {// 滚动的组件创建

            @Override
            protected TextView generateMarqueeItemView(NotificationItem data) {
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.marquee_notification, null);
                // Content is read as HTML. A strategy line count takes precedence over the
                // maxLines field, which applies only when there is no strategy or it has no line
                // count.
                textView.setText(HtmlCompat.fromHtml(data.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                Integer lines = data.getStrategy() == null ? null : data.getStrategy().getMaxLine();
                textView.setLines(lines == null ? maxLines : lines.intValue());
                // A single item never flips, so it becomes one line that scrolls sideways without
                // end. Marquee ellipsizing needs the focus flags set here, and setSingleLine
                // overrides the line count set above. With several items, long text ends in an
                // ellipsis instead.
                if (items.size() == 1) {
                    textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    //设置单行
                    textView.setSingleLine();
                    textView.setHorizontallyScrolling(true);
                    //跑马灯无限循环
                    textView.setMarqueeRepeatLimit(-1);
                    textView.setFocusable(true);
                    textView.setFocusableInTouchMode(true);
                } else {
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
                return textView;
            }
        };
        marqueeView.setMarqueeFactory(adapter);
        // Flips every 5000 ms.
        marqueeView.setFlipInterval(5 * 1000);
        marqueeView.setOnItemClickListener(this::onMarqueeItemClick);
        marqueeView.setOnPageChangedListener(new OnPageChangedListener<TextView, NotificationItem>() {
            @Override
            public void onPageChanged(TextView oldView, NotificationItem oldData, int oldPosition) {
                // Updates the close and info buttons from the position that the marquee reports to
                // onPageChanged.
                updateActionViews(oldPosition);
            }

            @Override
            public void onPageChangeStart(TextView newView, NotificationItem newData, int newPosition) {

            }
        });
    }

    /**
     * 如果小黄条有关闭按钮，关闭时
     * 1。消息已读
     * 2。小黄条消息移除
     * <p>
     * 3。更新当前滚动小黄条消息
     */
    private void removeItem(NotificationItem item, int position, View data) {
        // Tells the listener before anything is removed, so the listener still gets the original
        // position.
        AppLogger.logVerbose(TAG, "删除的小黄条----" + item.content);
        if (listener != null) {
            listener.onClose(item, position);
        }
        if (item.isRemote()) {
            // Marking the message as read runs asynchronously and does not hold up removal. A
            // successful response is only logged.
            new UserLoader().markMessage(item.msgId).subscribe(new NextObserver<BaseResponse<Object>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(BaseResponse<Object> ret) {
                    super.onNext(ret);
                    if (ret.isSuccess()) {
                        AppLogger.logVerbose(TAG, "消息已读---" + item.content + "--" + item.msgId);
                    }
                }
            });
        }
        try {
            // Removes the view and the item at the same position to keep the two aligned. If
            // either removal throws, the failure is logged with the child count and position, and
            // the method goes on.
            marqueeView.removeViewAt(position);
            items.remove(position);
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
            AppLogger.logError(TAG, marqueeView == null ? "小黄条控件为空" : "小黄条数量：" + marqueeView.getChildCount() + " 删除位置:" + position);
        }
        // With no items left the marquee fades out, and with one left it stops flipping.
        if (items.size() == 0) {
            hideMarqueeContainer();
        } else if (items.size() == 1) {
            marqueeView.stopFlipping();
        }
        // Drops the old close handler, which captured the removed item. updateActionViews sets a
        // new one only if the item now displayed allows closing.
        marqueeCloseView.setOnClickListener(null);
        updateActionViews(marqueeView.getDisplayedChild());
    }

    /**
     * An index outside items leaves the buttons unchanged, and so does an item without a strategy.
     */
    private void updateActionViews(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        NotificationItem item = items.get(index);
        if (item != null && item.strategy != null) {
            // clickClose 1 shows the close button. Its handler captures this item and this index,
            // so a close acts on the position as it was at this update.
            if (item.strategy.getClickClose() == 1) {// 点击是否直接关闭
                marqueeCloseView.setVisibility(VISIBLE);
                marqueeCloseView.setClickable(true);
                marqueeCloseView.setOnClickListener(v -> removeItem(item, index, v));
            } else {
                marqueeCloseView.setVisibility(GONE);
                marqueeCloseView.setClickable(false);
            }
            /*
             *  跳转结果
             *  2: 弹窗
             *  3: 链接跳转
             */
            marqueeNextView.setVisibility(GONE);
            if (item.strategy.getClickResult() == 3 || item.strategy.getClickResult() == 2) {
                marqueeInfoView.setVisibility(VISIBLE);
            } else {
                marqueeInfoView.setVisibility(GONE);
            }
        }
    }

    /**
     * position must be below items.size(), or items.get throws.
     */
    private void handleItemClick(int position) {
        if (items == null || items.isEmpty()) {
            return;
        }
        NotificationItem item = items.get(position);
        if (item != null && item.strategy != null) {
            if (item.strategy.getClickResult() == 3) {// 链接跳转
                // Hands the jump URL to GotoIntentResolver.canOpen.
                GotoIntentResolver.canOpen(getContext(), item.strategy.getJumpPageUrl());
            } else if (item.strategy.getClickResult() == 2) {// 弹窗
                String contentPop = item.getStrategy().getContent();
                // A null popup content is shown as an empty message.
                if (contentPop == null) {
                    contentPop = "";
                }
                DialogHelper.showMessageDialogSimple((Activity) getContext(), "", contentPop, null);
            }
        }
        // The listener is told about every click, even when the item has no strategy or a click
        // result that is not handled.
        if (listener != null) {
            listener.onClick(item, position);
        }
    }

    public ViewGroup getMarqueeNotification() {
        return marqueeContainer;
    }

    /**
     * 设置消息背景
     */
    @Override
    public void setBackground(Drawable background) {
        // The background is copied onto the marquee container too, so both share it.
        super.setBackground(background);
        marqueeContainer.setBackground(background);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
        marqueeContainer.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        marqueeContainer.setBackgroundResource(resid);
    }

    /**
     * 设置滚动小黄条数据
     */
    public void setMarqueeDataList(List<NotificationItem> items) {
        // A null list is ignored and the current items are kept. The entries are copied into the
        // view's own list, so later changes to the caller's list do not reach the adapter. This
        // does not show the marquee.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            adapter.setData(this.items);
        }
    }

    /**
     * 设置滚动小黄条数据
     */
    public void setMarqueeDatasList(List<MessageResponse.ResponseMessage> datas) {
        setMessages(datas, 0);
    }

    /**
     * 设置小黄条行数
     */
    public void setMarqueeMaxLine(int maxLines) {
        // Values of zero or less are ignored. The new count applies only to item views created
        // after this call.
        if (maxLines > 0) {
            this.maxLines = maxLines;
        }
    }

    /**
     * 设置滚动小黄条背景色
     */
    public void setMarqueeNotificationBgColor(@ColorInt int bgColor) {
        marqueeContainer.setBackgroundColor(bgColor);
    }

    /**
     * 设置网络故障提示条的背景色
     */
    public void setNetNotificationBgColor(@ColorInt int bgColor) {
        netNoticeView.setBackgroundColor(bgColor);
    }

    public void setOnMarqueeListener(OnMarqueeListener listener) {
        this.listener = listener;
    }

    public void hideMarqueeContainer() {
        fadeOut(marqueeContainer);
    }

    /**
     * 停止滚动播放
     */
    public void stopMarquee() {
        marqueeView.stopFlipping();
    }

    /**
     * 清空小黄条消息
     */
    public void clearAll() {
        // Hides at once without the fade animation.
        items.clear();
        adapter.setData(items);
        hideMarquee();
    }

    /**
     * 显示滚动小黄条
     */
    public void showMarquee() {
        // Stops flipping first, so that flipping starts again below only when there are at least
        // two items.
        marqueeView.stopFlipping();
        if (items.size() > 0) {
            // Restores the scale and alpha that fadeOut set to 0. The container becomes visible
            // only after this 1 ms animation and only if a network is available. The network bar,
            // however, is hidden straight away.
            marqueeContainer.animate().scaleY(1f).alpha(1f).setDuration(1L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (NetworkUtils.isNetworkAvailable(getContext())) {// 网络判断
                        marqueeContainer.setVisibility(View.VISIBLE);
                    }
                }
            }).start();
            netNoticeView.setVisibility(View.GONE);
            if (items.size() > 1) {
                marqueeView.startFlipping();
            } else {
                // A single item never flips, so no page change fires for it, and its buttons are
                // set up here instead.
                updateActionViews(0);
                marqueeView.stopFlipping();
            }
        } else {
            hideMarqueeContainer();
        }
    }

    /**
     * 显示网络提示条
     */
    public void showNetNotice() {
        // Undoes a previous fadeOut, as showMarquee does. The marquee is hidden at once.
        netNoticeView.animate().scaleY(1f).alpha(1f).setDuration(1L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                netNoticeView.setVisibility(View.VISIBLE);
            }
        }).start();
        marqueeContainer.setVisibility(View.GONE);
    }

    /**
     * 移除指定类型的消息
     */
    public void removeItemsByType(int type) {
        if (items != null) {
            // Removes matching items in place through the iterator, which avoids a
            // ConcurrentModificationException.
            for (Iterator<NotificationItem> iterator = items.iterator(); iterator.hasNext(); ) {
                NotificationItem item = iterator.next();
                if (item.type == type) {
                    iterator.remove();
                }
            }
            // A copy is passed because setMarqueeDataList clears this.items before copying.
            // Passing items itself would empty it first and leave the marquee with nothing.
            setMarqueeDataList(new ArrayList<>(items));
            if (items.size() == 0) {
                hideMarquee();
            }
        }
    }

    public void hideMarquee() {
        marqueeContainer.setVisibility(View.GONE);
        marqueeView.stopFlipping();
    }

    /**
     * 追加消息到小黄条
     */
    public void appendItems(List<NotificationItem> items) {
        if (items == null) {
            return;
        }
        // Appends and resends the whole list to the adapter without touching flipping or
        // visibility.
        this.items.addAll(items);
        adapter.setData(this.items);
    }

    /**
     * 隐藏网络提示条，有消息时显示小黄条
     */
    public void hideNetNotice() {
        // The marquee comes back only if there are items. Otherwise just the network bar fades
        // out.
        fadeOut(netNoticeView);
        if (items.size() > 0) {// 小黄条是否有消息
            showMarquee();
        }
    }

    /**
     * 追加消息列表
     *
     * @param type  {@link NotificationItem#getType()}
     */
    public void appendMessages(List<MessageResponse.ResponseMessage> datas, int type) {
        // With items already shown, new messages are appended, and an empty or null list changes
        // nothing. With no items, setMessages replaces the list and shows it, or fades the marquee
        // out if there is nothing to show.
        if (items.size() > 0) {
            if (datas != null && datas.size() > 0) {
                List<NotificationItem> items = new ArrayList<>();
                for (MessageResponse.ResponseMessage data : datas) {
                    NotificationItem item = new NotificationItem();
                    item.setMsgId(data.getMsgId());
                    item.setTitle(data.getTitle());
                    item.setContent(data.getContent());
                    item.setType(type);
                    item.setStrategy(data.getCustomContent());
                    items.add(item);
                }
                appendItems(items);
            }
        } else {
            setMessages(datas, type);
        }
    }

    /**
     * 设置消息列表
     *
     * @param type  {@link NotificationItem#getType()}
     */
    public void setMessages(List<MessageResponse.ResponseMessage> datas, int type) {
        // Replaces every current item and shows the marquee. A null or empty list fades the
        // marquee out instead.
        if (datas != null && datas.size() > 0) {
            List<NotificationItem> items = new ArrayList<>();
            for (MessageResponse.ResponseMessage data : datas) {
                NotificationItem item = new NotificationItem();
                item.setMsgId(data.getMsgId());
                item.setTitle(data.getTitle());
                item.setContent(data.getContent());
                item.setType(type);
                item.setStrategy(data.getCustomContent());
                items.add(item);
            }
            setMarqueeDataList(items);
            showMarquee();
        } else {
            hideMarqueeContainer();
        }
    }

    /**
     * The listener field has a raw type, so callbacks receive NotificationItem objects as T.
     */
    public interface OnMarqueeListener<T> {

        /**
         * @param data     滚动小黄条上显示的数据
         * @param position 当前数据的下标
         */
        void onClose(T data, int position);

        /**
         * 点击Item
         *
         * @param data     滚动小黄条上显示的数据
         * @param position 当前数据的下标
         */
        void onClick(T data, int position);

    }

    /**
     * Returns the content of the longest item, and ties keep the earliest item. Example: "ab",
     * "abcd", "wxyz" gives "abcd". Returns "" when there are no items.
     */
    private String getMaxLength() {
        if (items != null && items.size() > 0) {
            int maxLengthTextIndex = 0;
            for (int i = 1; i < items.size(); i++) {
                if (items.get(i).content.length() > items.get(maxLengthTextIndex).content.length()) {
                    maxLengthTextIndex = i;
                }
            }
            return items.get(maxLengthTextIndex).content;
        }
        return "";
    }

    private void fadeOut(final View view) {
        // Views that are already gone are skipped, so repeated calls do not restart the animation.
        if (view.getVisibility() == View.GONE) return;

        // Shrinks the height and fades the view out over 300 ms, then sets it to GONE. The scale
        // and alpha stay at 0 until showMarquee or showNetNotice set them back to 1.
        view.animate().setDuration(300).scaleY(0f).alpha(0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        }).start();
    }
}
