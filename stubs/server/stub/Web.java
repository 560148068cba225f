// Part of the stand-in for the app's servers (see StubServer): the web pages the app's web screens
// load. Each is plain HTML built from the request: a news article for ?newsid=, the Hong Kong IPO
// records, a stock's announcement, a document for ?key=, else a page named after the file. The script
// asks the app's JS bridge (window.JSActionBridge.handlerAction) to set the title and for the user's info.
package server.stub;

import com.google.gson.JsonObject;

import java.util.Map;

final class Web {

    static final String BRIDGE = "function bridge(a,p,ok){if(window.JSActionBridge)JSActionBridge.handlerAction(a,JSON.stringify(p||{}),ok||'','onBridgeError');}"
            + "function onBridgeError(m){}"
            + "function onUser(j){try{var u=typeof j==='string'?JSON.parse(j):j;document.getElementById('user').textContent=u.nickname||u.userName||'';}catch(e){}}"
            + "bridge('command_set_title',{title:document.title});bridge('get_user_info',{},'onUser');";

    static String page(StubServer.Req r) throws StubServer.ApiError {
        String file = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".html", "");
        if (file.equals("msg-center")) return Messages.page();
        String title = file, body;
        if (r.s("newsid") != null) {
            JsonObject news = null;
            for (JsonObject n : StubServer.store.news) if (r.s("newsid").equals(Json.str(n, "newsId"))) news = n;
            if (news == null) {
                title = "News not found";
                body = "<p>No news item " + esc(r.s("newsid")) + ".</p>";
            } else {
                title = Json.str(news, "title");
                body = "<p class='meta'>" + esc(Json.str(news, "source")) + " &middot; " + esc(Json.str(news, "time")) + "</p><p>"
                        + esc(Json.str(news, "content")) + "</p><ul>";
                for (var id : news.getAsJsonArray("stocks")) {
                    Market.Stock s = StubServer.store.market.byId.get(id.getAsString());
                    if (s != null) body += "<li>" + esc(s.name) + " (" + esc(s.code) + ") " + StubServer.store.market.snap(s).now + "</li>";
                }
                body += "</ul>";
            }
        } else if (r.path.equals("/acct/ecm/index.html")) { // the offer and records views of the page (the IPO centre's rows, after an application)
            title = "IPO subscriptions";
            body = Ipo.offers() + "<h2>Your applications</h2>" + Ipo.records(r);
        } else if (file.equals("announcement")) {
            java.util.List<String> doc = StockInfo.document(r);
            title = doc.get(0);
            body = "<p class='meta'>" + esc(doc.get(1)) + " &middot; " + esc(doc.get(2)) + "</p>";
        } else if (r.s("key") != null) {
            title = "Document " + r.s("key").trim();
            body = "<p>" + esc(title) + " of page " + esc(file) + ".</p>";
        } else {
            StringBuilder b = new StringBuilder("<dl>");
            for (Map.Entry<String, com.google.gson.JsonElement> e : r.p.entrySet()) {
                b.append("<dt>").append(esc(e.getKey())).append("</dt><dd>").append(esc(Json.str(r.p, e.getKey()))).append("</dd>");
            }
            body = b.append("</dl>").toString();
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "<p id='user'></p><script>" + BRIDGE + "</script></body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
