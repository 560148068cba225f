// Part of the stand-in for the app's servers (see StubServer): messages and the account-side odds and
// ends. A message (a price warning reached, an order filled) is filed in the account's message
// centre and pushed as the app's message frame (msgType 19 wrapping the shown message, its pushPloy
// opening the message centre); the notice bars take the unread ones filed for their page; the
// message centre page lists them through the app's JS bridge. Feedback is kept; the crypto market
// tab follows from where the request and the account are; ads get an empty list.
package server.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.stub.Store.Account;
import server.stub.StubServer.ApiError;

import static server.stub.Api.st;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

public final class Messages {

    static void register() {
        on(r -> {
            // A mainland network or ID card hides the crypto market: the stand-in is reached on loopback, never
            // from a mainland network; an account's ID card is mainland when its user info (config) says so.
            Account a = r.user;
            return m("mlIp", false, "mlIdCard", a != null && Boolean.TRUE.equals(a.config.get("mlIdCard")));
        }, "/intel-trade/api/account/get-customer-ip-identify-info/v1");
        on(r -> {
            String content = r.s("content");
            if (content == null || content.trim().isEmpty()) throw new ApiError(400001, "Please enter your feedback");
            synchronized (st().feedback) {
                st().feedback.add(m("uuid", r.user == null ? null : r.user.uuid, "content", content, "areaCode", r.s("areaCode"),
                        "phoneNumber", r.s("phoneNumber"), "filePath", r.arr("filePath"), "time", st().market.now("hk").toString()));
            }
            return null;
        }, "/intel-trade/api/config/add-feedback/v1");
        on(r -> {
            List<Object> list = new ArrayList<>();
            if (r.user != null) {
                synchronized (r.user) {
                    for (Map<String, Object> msg : r.user.messages) {
                        if (!(Boolean) msg.get("read") && String.valueOf(r.s("pageUrl")).equals(msg.get("pageUrl"))) list.add(msg);
                    }
                }
            }
            return m("list", list);
        }, "/intel-trade/api/message-notify/get-note-msg/v1");
        on(r -> m("list", Collections.emptyList()), "/intel-trade/api/message-ad/get-advertising-pop/v1");
    }

    /** Files a message for the account (shown on page, if not null) and pushes it to the account's connections. */
    static void file(Account a, String category, int msgType, String title, String content, String page) {
        st().message(a, category, msgType, title, content);
        if (page != null) {
            synchronized (a) {
                a.messages.get(0).put("pageUrl", page);
            }
        }
        String shown = Json.GSON.toJson(m("msgType", msgType, "pushType", 1, "title", title, "content", content));
        String open = Json.GSON.toJson(m("isJumpPage", 1, "jumpPageType", 2, "jumpPageUrl", "fentaLor-goto://message_center"));
        st().notify(a, m("msgId", "P" + System.nanoTime(), "msgType", 19, "pushType", 1, "title", title, "content", shown, "pushPloy", open));
    }

    /** The feedback texts the stand-in holds, oldest first. */
    public static List<String> feedback() {
        List<String> texts = new ArrayList<>();
        synchronized (StubServer.store.feedback) {
            for (Map<String, Object> f : StubServer.store.feedback) texts.add((String) f.get("content"));
        }
        return texts;
    }

    /**
     * The message centre page: it asks the app's bridge for the user's token, lists the account's
     * messages from the message centre API, marks them read and tells the app so.
     */
    static String page() {
        String script = "function onUserMsgs(j){var u=typeof j==='string'?JSON.parse(j):j;var h={Authorization:u.userToken};"
                + "fetch('/message-center/api/v1/getmsg?count=50',{headers:h}).then(function(x){return x.json();}).then(function(res){"
                + "var ul=document.getElementById('msgs');((res.data||{}).list||[]).forEach(function(m){var li=document.createElement('li');"
                + "li.textContent=m.title+': '+m.content;ul.appendChild(li);"
                + "if(!m.read)fetch('/message-center/api/v1/closemsg?msgid='+encodeURIComponent(m.msgId),{method:'PUT',headers:h});});"
                + "bridge('command_all_msg_read',{read:true});});}";
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>Messages</title>"
                + "</head><body><h1>Messages</h1><ul id='msgs'></ul><script>" + Web.BRIDGE.replace("'onUser'", "'onUserMsgs'") + script
                + "</script></body></html>";
    }
}
