/*
 * Keeps a set of unread message types as one comma-joined string under a single preference key.
 * Each public call loads the set, changes it and saves it only when it changed; synchronized keeps
 * two calls on the shared default instance from overwriting each other's update.
 */
package message;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

import app.util2.SharedPrefsHolder;

/**
 * Unread notices by type ("msg_update", "msg_ipo_..."), kept in the app preferences. Marking a type
 * read clears every unread type that starts with it.
 */
public class MessageReadManager {
    private static final String KEY = "key_unread_msg_types";
    private static final MessageReadManager DEFAULT = new MessageReadManager();

    public static MessageReadManager getDefault() {
        return DEFAULT;
    }

    private Set<String> load() {
        Set<String> types = new LinkedHashSet<>();
        // A missing key reads as "", giving an empty set.
        String raw = SharedPrefsHolder.getPrefs().getString(KEY, "");
        if (!TextUtils.isEmpty(raw)) {
            // Empty pieces, as from ",," or a trailing comma, are dropped; LinkedHashSet keeps
            // first-seen order and removes duplicates.
            for (String t : raw.split(",")) {
                if (!t.isEmpty()) types.add(t);
            }
        }
        return types;
    }

    private void save(Set<String> types) {
        SharedPrefsHolder.getPrefs().putString(KEY, TextUtils.join(",", types));
    }

    public synchronized void notifyType(String type) {
        Set<String> types = load();
        // add is false for a type already unread, so nothing is written.
        if (types.add(type)) save(types);
    }

    public synchronized void markTypeRead(String type) {
        Set<String> types = load();
        // Matching is by prefix: an empty type matches and clears every stored type.
        if (types.removeIf(t -> t.startsWith(type))) save(types);
    }
}
