package navigation;

import android.net.Uri;

/**
 * A parsed in-app link such as "fentaLor-goto://stock_quote?market=hk&code=00700": the target is
 * the link without its query, the params come from the query.
 */
public class GotoLink {
    private final String target;
    private final Uri uri;

    public GotoLink(String link) {
        int query = link.indexOf('?');
        this.target = query < 0 ? link : link.substring(0, query);
        this.uri = Uri.parse(link);
    }

    public String getTarget() {
        return target;
    }

    /**
     * The decoded query parameter, or null when the link has none of that name.
     */
    public String getParam(String name) {
        return uri.getQueryParameter(name);
    }
}
