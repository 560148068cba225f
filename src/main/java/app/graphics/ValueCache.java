/*
 * Process-wide cache of LottieComposition objects keyed by name, shared through one static
 * instance.
 */
package app.graphics;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ValueCache {
    private static final ValueCache INSTANCE = new ValueCache();
    // LruCache with default sizing counts each entry as one, so adding a 21st distinct key evicts
    // the least recently used entry.
    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    @VisibleForTesting
    ValueCache() {
    }

    public static ValueCache getInstance() {
        return INSTANCE;
    }

    // Null names are ignored here, and get returns null for them.
    public void put(@Nullable String name, LottieComposition animation) {
        if (name != null) {
            this.cache.put(name, animation);
        }
    }

    @Nullable
    public LottieComposition get(@Nullable String name) {
        if (name == null) {
            return null;
        }
        return this.cache.get(name);
    }
}
