package com.yx.quote.conduct;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.http.QuoteHttpHandler;
import com.yx.quote.conduct.http.QuoteHttpLoader;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.packet.PushMessageInPacket;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.callback.DomainModelCallback;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Carries the quote streams: requests go over HTTP through QuoteHttpHandler; subscriptions and
 * pushes go over one TCP connection. A frame is a 4-byte length, a 1-byte type and a UTF-8 JSON
 * body: 1 login (client), 2 subscribe and 3 unsubscribe {"topics":[...]} (client), 4 quote push
 * {"topic","info"} and 5 message push {"text"} (server). Realtime topics are "rt." + StockID key.
 * Every response and push is delivered on the repository's handler thread.
 */
public class ConductRepository {
    private static final String TAG = "ConductRepository";
    private static final int FRAME_LOGIN = 1;
    private static final int FRAME_SUBSCRIBE = 2;
    private static final int FRAME_UNSUBSCRIBE = 3;
    private static final int FRAME_QUOTE = 4;
    private static final int FRAME_MESSAGE = 5;
    private static final int MAX_RETRY = 3;

    public interface ConductAdapter {
        void showToast(String str);

        long getUserId();

        String getUserToken();

        int getAppType();

        int getLangType();

        String getDeviceId();

        long getAppVersionCode();

        boolean isAppVisible();

        void receivedPushMsg(PushMessageInPacket pushMessageInPacket);
    }

    private final Handler handler;
    private final QuoteHttpHandler httpHandler;
    private final Runnable switchServer;
    private final ConductAdapter adapter;
    private final Gson gson = new Gson();
    /** Subscribed realtime streams with their callbacks, by topic. */
    private final Map<String, List<Subscription>> topics = new ConcurrentHashMap<>();
    private volatile boolean stop = true;
    private volatile Socket socket;
    private volatile DataOutputStream out;
    private String url;
    private int failures;

    private static class Subscription {
        final RealtimeStream stream;
        final DomainModelCallback callback;

        Subscription(RealtimeStream stream, DomainModelCallback callback) {
            this.stream = stream;
            this.callback = callback;
        }
    }

    public ConductRepository(Context context, Handler handler, QuoteHttpLoader loader, Runnable switchServer, ConductAdapter adapter) {
        this.handler = handler;
        this.httpHandler = new QuoteHttpHandler(loader);
        this.switchServer = switchServer;
        this.adapter = adapter;
    }

    public void post(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /** Sends the stream's request; the callback gets the stream with its data or its error. */
    public void request(DomainModelStream stream, DomainModelCallback callback) {
        httpHandler.sendRequest(stream)
                .subscribe(result -> handler.post(() -> callback.onDomainModelResponse(result)), e -> {
                    stream.setErrorInfo("request_failed", -1, String.valueOf(e.getMessage()));
                    handler.post(() -> callback.onDomainModelResponse(stream));
                });
    }

    /** Realtime streams are kept up to date by pushes; other streams only get their request. */
    public void subscribe(SubscribableStream stream, DomainModelCallback callback) {
        if (!(stream instanceof RealtimeStream)) {
            return;
        }
        RealtimeStream realtime = (RealtimeStream) stream;
        List<String> added = new ArrayList<>();
        for (String topic : topicsOf(realtime)) {
            List<Subscription> list = topics.get(topic);
            if (list == null) {
                list = new ArrayList<>();
                topics.put(topic, list);
                added.add(topic);
            }
            list.add(new Subscription(realtime, callback));
        }
        sendTopics(FRAME_SUBSCRIBE, added);
    }

    public void unsubscribe(SubscribableStream stream) {
        if (!(stream instanceof RealtimeStream)) {
            return;
        }
        List<String> removed = new ArrayList<>();
        for (String topic : topicsOf((RealtimeStream) stream)) {
            List<Subscription> list = topics.get(topic);
            if (list == null) continue;
            list.removeIf(s -> s.stream == stream);
            if (list.isEmpty()) {
                topics.remove(topic);
                removed.add(topic);
            }
        }
        sendTopics(FRAME_UNSUBSCRIBE, removed);
    }

    private static List<String> topicsOf(RealtimeStream stream) {
        List<String> list = new ArrayList<>();
        for (StockID id : stream.getIdMap().values()) {
            list.add("rt." + id.getKey());
        }
        return list;
    }

    private void sendTopics(int type, List<String> list) {
        if (list.isEmpty() || out == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.add("topics", gson.toJsonTree(list));
        handler.post(() -> send(type, body));
    }

    private void send(int type, JsonObject body) {
        DataOutputStream o = out;
        if (o == null) return;
        try {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            synchronized (o) {
                o.writeInt(bytes.length + 1);
                o.writeByte(type);
                o.write(bytes);
                o.flush();
            }
        } catch (IOException e) {
            QuoteLog.e(TAG, "send failed: " + e);
        }
    }

    /** Connects to a "tcp://host:port" address; pushes flow until stop(). */
    public synchronized void connectServer(String url, String source) {
        closeSocket();
        this.url = url;
        this.stop = false;
        QuoteLog.i(TAG, "connect " + url + " from " + source);
        Uri uri = Uri.parse(url);
        new Thread(() -> run(uri.getHost(), uri.getPort()), "quote_tcp").start();
    }

    private void run(String host, int port) {
        try (Socket s = new Socket(host, port)) {
            socket = s;
            out = new DataOutputStream(s.getOutputStream());
            failures = 0;
            JsonObject login = new JsonObject();
            login.addProperty("userId", adapter.getUserId());
            login.addProperty("token", adapter.getUserToken());
            login.addProperty("appType", adapter.getAppType());
            login.addProperty("lang", adapter.getLangType());
            login.addProperty("deviceId", adapter.getDeviceId());
            login.addProperty("version", adapter.getAppVersionCode());
            send(FRAME_LOGIN, login);
            sendTopics(FRAME_SUBSCRIBE, new ArrayList<>(topics.keySet()));
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (!stop) {
                int length = in.readInt();
                int type = in.readByte();
                byte[] bytes = new byte[length - 1];
                in.readFully(bytes);
                JsonObject body = gson.fromJson(new String(bytes, StandardCharsets.UTF_8), JsonObject.class);
                handler.post(() -> onFrame(type, body));
            }
        } catch (Exception e) {
            QuoteLog.w(TAG, "connection closed: " + e);
        } finally {
            out = null;
            socket = null;
        }
        if (!stop) {
            adapter.showToast("quote connection lost");
            if (++failures >= MAX_RETRY) {
                failures = 0;
                handler.post(switchServer);
            } else {
                handler.postDelayed(this::reConnectServer, 2000L * failures);
            }
        }
    }

    private void onFrame(int type, JsonObject body) {
        if (type == FRAME_MESSAGE) {
            adapter.receivedPushMsg(new PushMessageInPacket(body.get("text").getAsString()));
        } else if (type == FRAME_QUOTE) {
            List<Subscription> list = topics.get(body.get("topic").getAsString());
            if (list == null) return;
            QuoteInfo info = gson.fromJson(body.get("info"), QuoteInfo.class);
            for (Subscription s : new ArrayList<>(list)) {
                RealtimeStream pushed = (RealtimeStream) s.stream.clone();
                pushed.setSource(DomainModelStream.SOURCE_PUSH);
                pushed.setErrorInfo(null);
                pushed.setInfo(info);
                s.callback.onDomainModelResponse(pushed);
            }
        }
    }

    public void reConnectServer() {
        if (url != null) {
            connectServer(url, "reconnect");
        }
    }

    private void closeSocket() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public synchronized void stop() {
        stop = true;
        closeSocket();
    }

    public boolean isStop() {
        return stop;
    }
}
