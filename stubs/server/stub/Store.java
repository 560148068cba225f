// Part of the stand-in for the app's servers (see StubServer): what it holds besides prices, that
// is accounts and their sessions, watchlist groups, price warnings, messages, orders and holdings,
// the news, the IPOs and the warrants. Loaded from market.json; changes live in memory until the server stops.
package server.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import javax.crypto.Cipher;

final class Store {

    static final class Account {
        long uuid;
        String areaCode, phone, password, tradePassword, nickname, email, fundAccount, avatar = "";
        final Map<String, Double> cash = new LinkedHashMap<>();
        final Map<String, double[]> holdings = new LinkedHashMap<>(); // id -> {quantity, total cost}
        final List<Order> orders = new ArrayList<>();
        final Map<String, List<Map<String, Object>>> rules = new LinkedHashMap<>(); // id -> warning rules
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<String, Object> config = new LinkedHashMap<>();
        final List<Map<String, Object>> logins = new ArrayList<>(); // each login through the stand-in: its device and token
        final Map<String, String> deviceNames = new LinkedHashMap<>(); // device id -> name given in the app
        final java.util.Set<String> collected = new java.util.LinkedHashSet<>(); // news ids, in the order collected
        JsonArray groups;
        int groupVersion, sortflag;
        boolean tradeLogin;
        int identifyType; // the ID document: 1 mainland ID card, 2 HK ID card, 3 passport, 4 HK permanent ID card
        String identifyId;
        boolean replacing; // the present phone and password were verified for a change of phone (Account)
    }

    static final class Order {
        String orderId, side, prop, validity, period, day, failReason = "";
        Market.Stock stock;
        double price, qty, filled, avg, fee;
        int status; // 10 queued, 30 filled, 40 cancelled
        long created, updated; // yyyyMMddHHmmssSSS, market time
        long requestId;

        boolean pending() {
            return status == 10;
        }
    }

    static final Map<String, Double> HKD_RATE = new LinkedHashMap<>();

    static {
        HKD_RATE.put("HKD", 1.0);
        HKD_RATE.put("USD", 7.8);
        HKD_RATE.put("CNY", 1.08);
    }

    final Market market = new Market();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> sessions = new ConcurrentHashMap<>();
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final List<JsonObject> news = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    JsonObject broker, release, countries;
    JsonObject profiles; // a stock's company facts by its id: chairman, listing, brief, holders, dividends, notices
    final List<Map<String, Object>> logs = new ArrayList<>();
    final Map<String, String> shortUrls = new LinkedHashMap<>(); // path -> long URL
    final java.util.Set<String> disliked = new java.util.HashSet<>(); // news ids given "not interested" feedback
    final List<JsonObject> ipos = new ArrayList<>();
    List<Warrants.W> warrants;
    List<Warrants.Issuer> issuers;
    List<Options.Series> options;
    private final SecureRandom random = new SecureRandom();
    private PrivateKey key;
    private long orderSeq = 1000;

    /** Reads server/market.json from the class path, else stubs/server/market.json under the working directory. */
    static Store load() throws Exception {
        Store st = new Store();
        JsonObject root = JsonParser.parseString(read("market.json")).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("stocks")) st.market.add(Json.GSON.fromJson(e, Market.Stock.class));
        for (JsonElement e : root.getAsJsonArray("accounts")) {
            st.accounts.add(Json.GSON.fromJson(e, Account.class));
        }
        for (JsonElement e : root.getAsJsonArray("news")) st.news.add(e.getAsJsonObject());
        st.broker = root.getAsJsonObject("broker");
        st.release = root.getAsJsonObject("release");
        st.countries = root.getAsJsonObject("countries");
        st.profiles = root.getAsJsonObject("profiles");
        for (JsonElement e : root.getAsJsonArray("ipos")) st.ipos.add(e.getAsJsonObject());
        JsonObject warrants = root.getAsJsonObject("warrants");
        st.warrants = Arrays.asList(Json.GSON.fromJson(warrants.get("list"), Warrants.W[].class));
        st.issuers = Arrays.asList(Json.GSON.fromJson(warrants.get("issuers"), Warrants.Issuer[].class));
        for (JsonElement e : root.getAsJsonArray("indices")) st.market.compose(Json.GSON.fromJson(e, Market.Stock.class));
        // A plate per industry and market (Shanghai and Shenzhen together as hs), its stocks the members.
        Map<String, Market.Stock> plates = new LinkedHashMap<>();
        for (Market.Stock s : st.market.stocks) {
            if (s.industry == null) continue;
            String market = s.market.equals("hk") || s.market.equals("us") ? s.market : "hs";
            Market.Stock p = plates.computeIfAbsent(market + s.industry, k -> new Market.Stock());
            p.market = market;
            p.code = "IND_" + s.industry.toUpperCase().replace(' ', '_');
            p.name = s.industry;
            p.type1 = 9;
            p.base = 1000;
            if (p.members == null) p.members = new ArrayList<>();
            p.members.add(s.id());
        }
        for (Market.Stock p : plates.values()) {
            st.market.compose(p);
            st.market.plates.add(p);
        }
        Kinds.categories(st.market);
        st.options = Arrays.asList(Json.GSON.fromJson(root.get("options"), Options.Series[].class));
        // A start time (ISO instant) for the market clock, which then runs on from there.
        String start = System.getProperty("stub.server.time");
        if (start != null) st.market.clock = Clock.offset(Clock.systemUTC(), Duration.between(Instant.now(), Instant.parse(start)));
        String pem = read("rsa_private.pem");
        if (pem != null) {
            byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
            st.key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        }
        return st;
    }

    private static String read(String name) throws Exception {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("server/" + name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path p = Path.of(System.getProperty("stub.server.dir", "stubs/server"), name);
        return Files.exists(p) ? Files.readString(p) : null;
    }

    /**
     * The app sends phone numbers and passwords RSA-encrypted (Safety.encryptRsa, URL-safe
     * Base64); a value that does not decrypt is taken as it is.
     */
    String decrypt(String v) {
        if (v == null || key == null) return v;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(Base64.getUrlDecoder().decode(v.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return v;
        }
    }

    synchronized Account byPhone(String areaCode, String phone) {
        for (Account a : accounts) {
            if (a.phone.equals(phone) && (areaCode == null || areaCode.replace("+", "").equals(a.areaCode))) return a;
        }
        return null;
    }

    /** A session for the account; the login is logged with the device that the app's headers name. */
    String login(Account a, StubServer.Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        synchronized (a) {
            a.logins.add(Json.m("deviceID", r.header("X-Dev-Id"), "name", java.net.URLDecoder.decode(String.valueOf(r.header("X-Dev-Name")), StandardCharsets.UTF_8),
                    "deviceInfo", r.header("X-Dev-Info"), "createTime", market.now("hk").format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "ipDetails", r.ip, "token", token));
        }
        return token;
    }

    String newCaptcha(String areaCode, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(areaCode + "-" + phone, code);
        return code;
    }

    synchronized Account register(String areaCode, String phone) {
        Account a = new Account();
        a.uuid = 80001 + accounts.size() + random.nextInt(1000) * 100L;
        a.areaCode = areaCode;
        a.phone = phone;
        a.nickname = "User" + phone.substring(Math.max(0, phone.length() - 4));
        a.fundAccount = "F" + a.uuid;
        for (String c : HKD_RATE.keySet()) a.cash.put(c, 0.0);
        accounts.add(a);
        return a;
    }

    private long guestSeq = 90000000;

    synchronized long guestUuid() {
        return ++guestSeq;
    }

    synchronized String nextOrderId() {
        return "O" + (++orderSeq);
    }

    static double rate(String from, String to) {
        return HKD_RATE.getOrDefault(from, 1.0) / HKD_RATE.getOrDefault(to, 1.0);
    }

    static double fee(double amount) {
        return Math.round(amount * 0.1) / 100.0;
    }

    /** Pushes text to the account's push connections; set by the push server. */
    volatile BiConsumer<Account, String> pusher = (a, text) -> { };

    void notify(Account a, Map<String, Object> message) {
        pusher.accept(a, Json.GSON.toJson(message));
    }

    /** Files a message in the account's message centre. */
    void message(Account a, String category, int msgType, String title, String content) {
        synchronized (a) {
            a.messages.add(0, Json.m("msgId", "M" + System.nanoTime(), "msgType", msgType, "pushType", 1, "title", title,
                    "content", content, "createTime", String.valueOf(Market.stamp(market.now("hk").toLocalDateTime())),
                    "category", category, "read", false));
        }
    }
}
