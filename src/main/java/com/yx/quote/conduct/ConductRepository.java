/*
 * Ties quote streams to one background TCP reader thread and to the Handler thread it is given.
 * request goes through QuoteHttpHandler, and for realtime answers it first records the quotes of
 * topics that already have subscribers. subscribe and unsubscribe update topics and tell the
 * server only about topics that gained their first subscriber or lost their last one.
 * connectServer starts a reader that authenticates, resends every current topic and decodes frames
 * until stop() or a read error. After such an error it reconnects with growing delays, and after
 * MAX_RETRY losses it posts switchServer instead.
 */
package com.yx.quote.conduct;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.conduct.http.QuoteHttpHandler;
import com.yx.quote.conduct.http.QuoteHttpLoader;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.packet.PushMessageInPacket;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.callback.DomainModelCallback;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.push.AcAuthResponse;
import app.push.TopicPush;
import app.push.UnSubRsp;
import okio.ByteString;
import quote.Quote;

/**
 * Carries the quote streams: requests go over HTTP through QuoteHttpHandler; subscriptions and
 * pushes go over one TCP connection. A frame is a 4-byte big-endian length of the rest, a 1-byte
 * code and the Wire bytes of the code's message. Client: 1 auth (the user token in UTF-8),
 * 2 subscribe and 3 unsubscribe (app.push.Subscription). Server: 1 auth answer (AcAuthResponse),
 * 3 unsubscribe answer (UnSubRsp), 4 quote push (TopicPush: the topic and its quote.Quote, sent
 * for every topic on subscribe and then on each change), 5 message push (UTF-8 text).
 * Realtime topics are "rt." + StockID key. A pushed Quote updates the last QuoteInfo of its topic
 * (from the request or the last push): cryptos_quote_data for a crypto pair, else quote_data.
 * Every response and push is delivered on the handler thread.
 */
public class ConductRepository {
    private static final String TAG = "ConductRepository";
    private static final int FRAME_AUTH = 1;
    private static final int FRAME_SUBSCRIBE = 2;
    private static final int FRAME_UNSUBSCRIBE = 3;
    private static final int FRAME_QUOTE = 4;
    private static final int FRAME_MESSAGE = 5;
    /**
     * The number of losses, without a socket opening in between, before switchServer runs instead
     * of a reconnect; with 3, waits of 2 s and then 4 s come first.
     */
    private static final int MAX_RETRY = 3;

    /**
     * getUserToken supplies the body of the auth frame, showToast reports a lost connection, and
     * receivedPushMsg gets text pushes on the handler thread.
     */
    public interface ConductAdapter {
        void showToast(String message);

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
    /**
     * Used to deep-copy a QuoteInfo by a JSON round trip in onQuote; serializing special
     * floating-point values lets NaN or infinite doubles through instead of making Gson throw.
     */
    private final Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
    /** Subscribed realtime streams with their callbacks, by topic. */
    private final Map<String, List<Subscription>> topics = new ConcurrentHashMap<>();
    /** The last quote of each subscribed topic; touched on the handler thread only. */
    private final Map<String, QuoteInfo> infos = new HashMap<>();
    /**
     * Starts true, so isStop reports stopped before the first connectServer; it is volatile
     * because the reader thread polls it while other threads set it.
     */
    private volatile boolean stop = true;
    /**
     * Set by the reader thread while a connection is open; closeSocket reads it from another
     * thread to break a blocking read.
     */
    private volatile Socket socket;
    /**
     * Null while there is no connection, and send and sendTopics then write nothing; topics
     * subscribed meanwhile are not lost, because run resends every key of topics once it connects.
     */
    private volatile DataOutputStream out;
    /**
     * The last address given to connectServer; reConnectServer reuses it.
     */
    private String url;
    /**
     * Counts lost connections and is reset to 0 whenever a socket opens.
     */
    private int failures;

    /**
     * Pairs a stream with its callback; unsubscribe matches entries by stream identity, so a
     * different but equal stream object does not remove them.
     */
    private static class Subscription {
        final RealtimeStream stream;
        final DomainModelCallback callback;

        Subscription(RealtimeStream stream, DomainModelCallback callback) {
            this.stream = stream;
            this.callback = callback;
        }
    }

    /**
     * Only builds the HTTP handler; no socket opens until connectServer is called.
     */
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
        // Both the answer and the error are posted to the handler thread, so the callback never
        // runs on the HTTP library's thread. On failure the original stream comes back with code
        // -1 and the exception message, or the text "null" when there is no message.
        httpHandler.sendRequest(stream)
                .subscribe(result -> handler.post(() -> {
                    // Recorded before the callback, so a push that arrives next merges into the
                    // requested quote instead of starting from a bare stock.
                    if (result instanceof RealtimeStream) remember((RealtimeStream) result);
                    callback.onDomainModelResponse(result);
                }), e -> {
                    stream.setErrorInfo("request_failed", -1, String.valueOf(e.getMessage()));
                    handler.post(() -> callback.onDomainModelResponse(stream));
                });
    }

    /**
     * For each stock id whose topic ("rt." + key) already has subscribers, stores the QuoteInfo
     * with the matching stock id. Infos for topics with no subscriber are skipped; if several
     * infos share an id, the last one wins.
     */
    private void remember(RealtimeStream stream) {
        for (StockID id : stream.getIdMap().values()) {
            String topic = "rt." + id.getKey();
            for (QuoteInfo info : stream.getInfos()) {
                if (info != null && topics.containsKey(topic) && id.getId().equals(info.getStockId())) {
                    infos.put(topic, info);
                }
            }
        }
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
            // A new list marks the topic's first subscriber, and only such topics are sent to the
            // server. A copy-on-write list is used because onQuote iterates it on the handler
            // thread while other threads add to it.
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                topics.put(topic, list);
                added.add(topic);
            }
            // Subscribing the same stream twice adds two entries, so each push reaches it twice;
            // one unsubscribe then removes both.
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
            // Removes every entry for this stream object, whatever callback it was added with.
            list.removeIf(s -> s.stream == stream);
            if (list.isEmpty()) {
                topics.remove(topic);
                // Posted because infos is used on the handler thread; a push already queued for
                // this topic then finds no subscriber list and is dropped.
                handler.post(() -> infos.remove(topic));
                removed.add(topic);
            }
        }
        sendTopics(FRAME_UNSUBSCRIBE, removed);
    }

    /**
     * Gives one topic per StockID: "rt." followed by the id's key, in the order of the map's
     * values.
     */
    private static List<String> topicsOf(RealtimeStream stream) {
        List<String> list = new ArrayList<>();
        for (StockID id : stream.getIdMap().values()) {
            list.add("rt." + id.getKey());
        }
        return list;
    }

    private void sendTopics(int type, List<String> list) {
        // Without a connection nothing is sent: run resubscribes every current topic once
        // connected, and a topic removed meanwhile is simply not in that list.
        if (list.isEmpty() || out == null) {
            return;
        }
        // Wire-encodes the topic list; the trailing ByteString.EMPTY is the message's
        // unknown-fields slot.
        byte[] body = app.push.Subscription.ADAPTER.encode(new app.push.Subscription(list, ByteString.EMPTY));
        handler.post(() -> send(type, body));
    }

    /**
     * Works on a local copy of out, so a disconnect that sets the field to null cannot cause a
     * NullPointerException in the middle of a write. A write to a closed stream throws
     * IOException, which is only logged.
     */
    private void send(int type, byte[] bytes) {
        DataOutputStream o = out;
        if (o == null) return;
        try {
            // Locks the stream, so the auth frame from the reader thread and frames from the
            // handler thread never interleave their bytes.
            synchronized (o) {
                // The length counts the code byte plus the body: a 10-byte body goes out as length
                // 11, then the code, then the 10 bytes.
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
        // Closing the old socket makes its reader's blocking read throw, which ends that thread.
        closeSocket();
        this.url = url;
        this.stop = false;
        QuoteLog.i(TAG, "connect " + url + " from " + source);
        // Without a port in the url, getPort returns -1 and the Socket constructor throws; run's
        // catch handles that like a lost connection.
        Uri uri = Uri.parse(url);
        // Connecting and reading block, so they run on a separate thread named quote_tcp.
        new Thread(() -> run(uri.getHost(), uri.getPort()), "quote_tcp").start();
    }

    private void run(String host, int port) {
        // try-with-resources closes the socket on every way out of the loop.
        try (Socket s = new Socket(host, port)) {
            socket = s;
            out = new DataOutputStream(s.getOutputStream());
            // Reset as soon as the socket opens, even before authentication succeeds.
            failures = 0;
            String token = adapter.getUserToken();
            // A null token goes out as an empty body, a frame of length 1. send runs here
            // directly, so this frame reaches the socket before the subscribe frame that the next
            // line posts.
            send(FRAME_AUTH, (token == null ? "" : token).getBytes(StandardCharsets.UTF_8));
            // A new connection starts with no subscriptions, so every current topic is sent again.
            sendTopics(FRAME_SUBSCRIBE, new ArrayList<>(topics.keySet()));
            DataInputStream in = new DataInputStream(s.getInputStream());
            // stop is only checked between frames; stop() also closes the socket, so a blocked
            // readInt ends by throwing.
            while (!stop) {
                int length = in.readInt();
                int type = in.readByte();
                // length includes the code byte, hence length - 1. A length of 0 makes the size
                // negative, which throws and ends the connection like any other read error.
                byte[] bytes = new byte[length - 1];
                in.readFully(bytes);
                onFrame(type, bytes);
            }
        } catch (Exception e) {
            QuoteLog.w(TAG, "connection closed: " + e);
        } finally {
            // Cleared on every exit, so send and sendTopics stop using the dead stream.
            out = null;
            socket = null;
        }
        // After stop(), the exception from the closed socket is expected and no retry follows.
        if (!stop) {
            adapter.showToast("quote connection lost");
            // Example: the first loss waits 2 s, the second waits 4 s, and the third resets the
            // count to 0 and posts switchServer.
            if (++failures >= MAX_RETRY) {
                failures = 0;
                handler.post(switchServer);
            } else {
                handler.postDelayed(this::reConnectServer, 2000L * failures);
            }
        }
    }

    /** Decodes a frame on the connection's thread and hands it to the handler thread. */
    private void onFrame(int type, byte[] bytes) throws IOException {
        if (type == FRAME_MESSAGE) {
            PushMessageInPacket packet = new PushMessageInPacket(new String(bytes, StandardCharsets.UTF_8));
            handler.post(() -> adapter.receivedPushMsg(packet));
        } else if (type == FRAME_QUOTE) {
            TopicPush push = TopicPush.ADAPTER.decode(bytes);
            handler.post(() -> {
                // One TopicPush may carry several quotes for its topic; they are applied in order,
                // so the last becomes the stored quote.
                for (Quote quote : push.quotes) onQuote(push.topic, quote);
            });
        } else if (type == FRAME_AUTH) {
            AcAuthResponse auth = AcAuthResponse.ADAPTER.decode(bytes);
            if (auth.error != null && auth.error.code != null && auth.error.code != 0) {
                QuoteLog.w(TAG, "auth failed: " + auth.error.code + " " + auth.error.desc);
            }
        } else if (type == FRAME_UNSUBSCRIBE) {
            UnSubRsp rsp = UnSubRsp.ADAPTER.decode(bytes);
            if (rsp.error != null && rsp.error.code != null && rsp.error.code != 0) {
                QuoteLog.w(TAG, "unsubscribe failed: " + rsp.error.desc);
            }
        }
    }

    /**
     * Turns a missing (null) number into 0, so the arithmetic in onQuote never unboxes null.
     */
    private static long value(Long v) {
        return v == null ? 0 : v;
    }

    /**
     * Builds a new QuoteInfo for each push instead of editing the stored one, so infos that
     * subscribers already received stay unchanged; pushes for topics without subscribers are
     * dropped.
     */
    private void onQuote(String topic, Quote quote) {
        List<Subscription> list = topics.get(topic);
        if (list == null || list.isEmpty()) return;
        QuoteInfo base = infos.get(topic);
        QuoteInfo info;
        if (base == null) {
            // With no stored quote, the stock comes from the first subscriber's StockID, looked up
            // by the topic without its 3-character "rt." prefix (topic rt.K looks up K). This
            // needs the id map to be keyed by the same key that built the topic; otherwise id is
            // null.
            StockID id = list.get(0).stream.getIdMap().get(topic.substring(3));
            info = new QuoteInfo();
            info.setStock(id.toStock());
            info.setGreyMarket(id.getGreyMarket());
        } else {
            // Deep copy by JSON round trip; the stock is then set from the original, so the copy
            // keeps the same Stock instance and not its JSON copy.
            info = gson.fromJson(gson.toJson(base), QuoteInfo.class);
            info.setStock(base.getStock());
        }
        int priceBase = quote.priceBase == null ? 0 : quote.priceBase;
        // Prices arrive as integers scaled by priceBase. If the scale is 100, a latestPrice of
        // 12345 gives 123.45, and a preClose of 12000 gives a change of 3.45.
        double scale = DomainModelDataUtil.priceBaseValue(priceBase);
        long now = value(quote.latestPrice);
        long pclose = value(quote.preClose);
        // Crypto pairs keep the raw integers together with priceBase, while other stocks get
        // prices already divided by the scale; volume and amount are never scaled in either
        // branch.
        if (info.getStock() != null && info.getStock().isCryptosCoin()) {
            CryptosQuoteData data = info.getCryptos_quote_data() == null ? new CryptosQuoteData() : info.getCryptos_quote_data();
            data.setRealtime(value(quote.latestTime), priceBase, now, pclose, value(quote.open), value(quote.high),
                    value(quote.low), value(quote.volume), value(quote.amount));
            info.setCryptos_quote_data(data);
        } else {
            QuoteData data = info.getQuote_data() == null ? new QuoteData() : info.getQuote_data();
            data.setRealtime(value(quote.latestTime), now / scale, pclose / scale, (now - pclose) / scale,
                    value(quote.open) / scale, value(quote.high) / scale, value(quote.low) / scale,
                    value(quote.volume), value(quote.amount));
            info.setQuote_data(data);
        }
        info.setPrice_base(priceBase);
        // Stored before the callbacks run, so the next push builds on this one.
        infos.put(topic, info);
        // Iterates a snapshot of the list. Each subscriber gets its own clone of its stream,
        // marked as a push with no error, but all clones share this one info object, which infos
        // also holds.
        for (Subscription s : new ArrayList<>(list)) {
            RealtimeStream pushed = (RealtimeStream) s.stream.clone();
            pushed.setSource(DomainModelStream.SOURCE_PUSH);
            pushed.setErrorInfo(null);
            pushed.setInfo(info);
            s.callback.onDomainModelResponse(pushed);
        }
    }

    /**
     * Does nothing until connectServer has set url; after that it connects again to the last
     * address.
     */
    public void reConnectServer() {
        if (url != null) {
            connectServer(url, "reconnect");
        }
    }

    /**
     * Only closes the socket; run's finally block clears socket and out. A close error is ignored,
     * since the connection is being dropped anyway.
     */
    private void closeSocket() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sets the flag before closing, so when the reader's read fails it sees stop and does not
     * retry.
     */
    public synchronized void stop() {
        stop = true;
        closeSocket();
    }

    public boolean isStop() {
        return stop;
    }
}
