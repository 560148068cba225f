/*
 * Handles links of one scheme: open calls resolveIntent, which checks the prefix with canHandle
 * and passes a parsed GotoLink to the subclass's createIntent. Subclasses decide only which page a
 * link opens; checks and starting stay here.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Link handling on top of createIntent, which maps one parsed link to its page.
 */
public abstract class BaseGotoNativeTools implements GotoNativeTools {
    public static final String SCHEME = "fentaLor-goto://";

    protected abstract Intent createIntent(Context context, GotoLink intent);

    @Override
    public String getRoute(String page) {
        return SCHEME + page;
    }

    @Override
    public boolean canHandle(Context context, String uri) {
        // The prefix test is case-sensitive, and a null uri gives false.
        return uri != null && uri.startsWith(SCHEME);
    }

    @Override
    public Intent resolveIntent(Context context, String uri) {
        // A null from createIntent passes through, so open returns false for unknown pages as well
        // as foreign links.
        return canHandle(context, uri) ? createIntent(context, new GotoLink(uri)) : null;
    }

    @Override
    public boolean open(Context context, String uri) {
        Intent intent = resolveIntent(context, uri);
        if (intent == null) {
            return false;
        }
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task; without the flag Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
