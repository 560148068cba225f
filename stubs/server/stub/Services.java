// Part of the stand-in for the app's servers (see StubServer): the account side's smaller services.
// The country list (market.json "countries"), the app's log uploads and page views (kept), short
// links (one per long URL, kept), the US quote statement read, and the upload credential of the file
// store (Tencent COS, an outside service: a fresh temporary key that its stand-in takes).
package server.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.stub.StubServer.ApiError;
import server.stub.StubServer.Req;

import static server.stub.Api.st;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Services {

    static void register() {
        on(Services::countries, "/config-manager/api/get-country-area/v1");
        for (String path : new String[]{"/quotes-applogupload/api/v1/logpath", "/quotes-applogupload/api/v1/logjson", "/intel-trade/api/addQuoUserPv/v1"}) {
            on(r -> {
                synchronized (st().logs) {
                    st().logs.add(m("path", r.path, "uuid", r.user == null ? null : r.user.uuid, "device", r.header("X-Dev-Id"),
                            "body", r.body, "time", st().market.now("hk").toString()));
                }
                return null;
            }, path);
        }
        on(r -> {
            String url = r.s("long");
            if (url == null || url.isEmpty()) throw new ApiError(400001, "No URL to shorten");
            synchronized (st().shortUrls) {
                for (Map.Entry<String, String> e : st().shortUrls.entrySet()) if (e.getValue().equals(url)) return m("path", e.getKey());
                String path = "s/" + Long.toString(st().shortUrls.size() + 1000, 36);
                st().shortUrls.put(path, url);
                return m("path", path);
            }
        }, "/news-shorturl/api/v1/geturl");
        on(r -> {
            Store.Account a = r.need();
            synchronized (a) {
                int bits = ((Number) a.config.getOrDefault("extendStatusBit", 0)).intValue();
                a.config.put("extendStatusBit", Boolean.parseBoolean(r.s("skip")) ? bits | 1024 : bits & ~1024);
            }
            return null;
        }, "/user-account-server/api/save-cust-us-stock-market-statement/v1");
        on(r -> {
            String key = UUID.randomUUID().toString().replace("-", "");
            String cred = Json.GSON.toJson(m("tmpSecretId", "stub-" + key.substring(0, 12), "tmpSecretKey", key, "sessionToken", UUID.randomUUID().toString()));
            return Base64.getEncoder().encodeToString(cred.getBytes(StandardCharsets.UTF_8));
        }, "/intel-trade/api/account/get-file-cred-app/v2");
    }

    /** The whole list when the app's version is older than the stand-in's, else the app's own code for "no change". */
    private static Object countries(Req r) throws ApiError {
        JsonObject c = st().countries;
        int version = c.get("version").getAsInt();
        if (r.i("version", 0) >= version) throw new ApiError(102127, "The country list has not changed");
        Set<String> common = new HashSet<>();
        c.getAsJsonArray("common").forEach(e -> common.add(e.getAsString()));
        List<Map<String, Object>> all = new ArrayList<>(), usual = new ArrayList<>(), others = new ArrayList<>();
        Map<String, Object> home = null;
        for (JsonElement e : c.getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject();
            String area = Json.str(o, "area"), en = Json.str(o, "en");
            Map<String, Object> row = m("area", area, "cn", Json.str(o, "cn"), "en", en, "hk", Json.str(o, "hk"), "groupName", en.substring(0, 1));
            all.add(row);
            (common.contains(area) ? usual : others).add(row);
            if (area.equals(Json.str(c, "default"))) home = row;
        }
        others.sort(Comparator.comparing(o -> (String) o.get("en")));
        return m("version", version, "allCountry", all, "commonCountry", usual, "mDefaultCountry", home, "othersCountry", others);
    }
}
