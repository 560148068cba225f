package navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Opens in-app pages from "fentaLor-goto://" links.
 */
public interface GotoNativeTools {
    /**
     * The link of the page with this name, e.g. "main_trade".
     */
    String getRoute(String page);

    boolean canHandle(Context context, String uri);

    /**
     * The intent that opens the link, or null when it names no known page.
     */
    Intent resolveIntent(Context context, String uri);

    /**
     * Starts the page of the link; false when there is none.
     */
    boolean open(Context context, String uri);
}
