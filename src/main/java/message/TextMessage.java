/*
 * Plain holder for one message, filled field by field through setters; customContent carries the
 * MessageStrategy attached to it, and createTime and time are kept as separate strings.
 */
package message;

import com.yx.basic.model.http.api.user.bean.MessageStrategy;

/**
 * A text message of the message centre.
 */
public class TextMessage {
    private String msgId;
    private String title;
    private int msgType;
    private String createTime;
    private String time;
    private String content;
    private MessageStrategy customContent;

    /**
     * No setter checks its argument, so a field stays null, or 0 for msgType, until set.
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomContent(MessageStrategy customContent) {
        this.customContent = customContent;
    }
}
