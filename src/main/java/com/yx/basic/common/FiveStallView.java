package com.yx.basic.common;

import android.net.Uri;
import android.text.TextUtils;

/**
 * What the last app link that opened the app carried; the invite channel is kept until a later
 * link brings another one.
 */
public class FiveStallView {
    private String inviteChannelId = "";

    public synchronized void record(Uri uri) {
        String channel = uri == null ? null : uri.getQueryParameter("inviteChannelId");
        if (!TextUtils.isEmpty(channel)) {
            inviteChannelId = channel;
        }
    }

    public synchronized String getInviteChannelId() {
        return inviteChannelId;
    }
}
