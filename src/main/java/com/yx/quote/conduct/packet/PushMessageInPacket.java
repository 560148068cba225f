package com.yx.quote.conduct.packet;

/**
 * A message pushed to the app over the quote connection (not a quote): its text payload.
 */
public class PushMessageInPacket {
    private final String messageStr;

    public PushMessageInPacket(String messageStr) {
        this.messageStr = messageStr;
    }

    public String getMessageStr() {
        return messageStr;
    }
}
