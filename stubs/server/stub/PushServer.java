// Part of the stand-in for the app's servers (see StubServer): the quote push. It speaks the
// framing of the app's push client (com.yx.quote.conduct.ConductRepository): a 4-byte length, a
// 1-byte code and the Wire bytes of the code's message; 1 auth (UTF-8 token), 2 subscribe and
// 3 unsubscribe (app.push.Subscription, topics "rt.<market><code><greyMarket>") from the client;
// 1 AcAuthResponse, 3 UnSubRsp, 4 TopicPush (topic + quote.Quote) and 5 message (UTF-8) from the
// server. Each second it sends the subscribed quotes that changed, fills queued orders the market
// has reached and fires price warnings.
package server.stub;

import app.push.AcAuthResponse;
import app.push.ErrorInfo2;
import app.push.PushType;
import app.push.Subscription;
import app.push.TopicPush;
import app.push.UnSubRsp;
import okio.ByteString;
import quote.Quote;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class PushServer {

    private static final class Conn {
        final Socket socket;
        final DataOutputStream out;
        volatile Store.Account user;
        final Set<String> topics = ConcurrentHashMap.newKeySet();
        final Map<String, String> sent = new ConcurrentHashMap<>();

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }
    }

    private final Store store;
    private final ServerSocket server;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "stub-push-tick"));

    PushServer(Store store, InetAddress address) throws IOException {
        this.store = store;
        server = new ServerSocket(0, 50, address);
        store.pusher = this::message;
        daemon(this::accept, "stub-push").start();
        ticker.scheduleWithFixedDelay(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        ticker.shutdownNow();
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) drop(c);
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Conn c = new Conn(server.accept());
                conns.add(c);
                daemon(() -> read(c), "stub-push-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Conn c) {
        try (DataInputStream in = new DataInputStream(c.socket.getInputStream())) {
            while (true) {
                int length = in.readInt();
                int type = in.readByte();
                byte[] bytes = new byte[length - 1];
                in.readFully(bytes);
                if (type == 1) {
                    boolean repeat = c.user != null;
                    c.user = store.sessions.get(new String(bytes, StandardCharsets.UTF_8));
                    send(c, 1, AcAuthResponse.ADAPTER.encode(new AcAuthResponse(new ErrorInfo2(0, "", ByteString.EMPTY),
                            PushType.RT.getValue(), repeat, ByteString.EMPTY)));
                } else if (type == 2 || type == 3) {
                    for (String t : Subscription.ADAPTER.decode(bytes).topics) {
                        if (type == 2) {
                            c.topics.add(t);
                        } else {
                            c.topics.remove(t);
                            c.sent.remove(t);
                        }
                    }
                    if (type == 2) quotes(c);
                    else send(c, 3, UnSubRsp.ADAPTER.encode(new UnSubRsp(new ErrorInfo2(0, "", ByteString.EMPTY), ByteString.EMPTY)));
                }
            }
        } catch (Exception e) {
            drop(c);
        }
    }

    private void drop(Conn c) {
        conns.remove(c);
        try {
            c.socket.close();
        } catch (IOException ignored) {
        }
    }

    private void send(Conn c, int type, byte[] bytes) {
        try {
            synchronized (c.out) {
                c.out.writeInt(bytes.length + 1);
                c.out.writeByte(type);
                c.out.write(bytes);
                c.out.flush();
            }
        } catch (IOException e) {
            drop(c);
        }
    }

    private void message(Store.Account a, String text) {
        for (Conn c : conns) if (c.user == a) send(c, 5, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The stock of a topic "rt." + id + greyMarket (1, 2 or 100). */
    private Market.Stock stock(String topic) {
        if (!topic.startsWith("rt.")) return null;
        String key = topic.substring(3);
        for (Market.Stock s : store.market.stocks) {
            if (key.startsWith(s.id()) && Set.of("1", "2", "100").contains(key.substring(s.id().length()))) return s;
        }
        return null;
    }

    private void quotes(Conn c) {
        for (String topic : c.topics) {
            Market.Stock s = stock(topic);
            if (s == null) continue;
            Map<String, Object> info = store.market.quote(s, 0);
            Map<?, ?> data = (Map<?, ?>) info.get("quote_data");
            String state = data.get("now") + "/" + data.get("volume");
            if (state.equals(c.sent.put(topic, state))) continue;
            int base = ((Number) info.get("price_base")).intValue();
            double scale = Math.pow(10, base);
            Quote q = new Quote(base, num(data, "time", 1), num(data, "now", scale), num(data, "pclose", scale),
                    num(data, "open", scale), num(data, "high", scale), num(data, "low", scale),
                    num(data, "volume", 1), num(data, "amount", 1), ByteString.EMPTY);
            send(c, 4, TopicPush.ADAPTER.encode(new TopicPush(topic, Collections.singletonList(q), ByteString.EMPTY)));
        }
    }

    private static long num(Map<?, ?> data, String key, double scale) {
        return Math.round(((Number) data.get(key)).doubleValue() * scale);
    }

    private void tick() {
        try {
            List<Store.Account> accounts;
            synchronized (store) {
                accounts = new ArrayList<>(store.accounts);
            }
            for (Store.Account a : accounts) {
                TradeApi.settle(a);
                List<String[]> fired = new ArrayList<>();
                Api.checkWarnings(a, fired);
                for (String[] f : fired) Messages.file(a, "stockNotify", 3, f[0], f[1], f[2]);
            }
            for (Conn c : conns) quotes(c);
        } catch (RuntimeException e) {
            System.err.println("stub push: " + e);
        }
    }
}
