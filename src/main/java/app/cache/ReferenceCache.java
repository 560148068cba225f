package app.cache;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.IdentityHashMap;
import java.util.Map;

import values.Holder;
import values.Value;

/**
 * SoftReference 在内存不足时会被释放;
 * 被清理的引用会加入到 ReferenceQueue 中，写入缓存时据此移除对应条目
 */


public abstract class ReferenceCache {
	private boolean enabled = false;
	 private Map<Object, SoftEntry> map = null;
     private ReferenceQueue<Value> queue = null;
	 /**
	  * Each entry keeps its key, so an entry polled from the queue after its value is reclaimed
	  * can be removed from the map.
	  */
	 private static final class SoftEntry extends SoftReference<Value> {
	        /** May be a non-Value object. */
	        Object key;

	        SoftEntry(Value value, Object key, ReferenceQueue<Value> queue) {
	            super(value, queue);
	            this.key = key;
	        }

	        Value getValue() {
	            return get();
	        }
	    }


    /**
     * Creates a value for the given object.
     */
	protected abstract Value createValue(Object value);


    /**
     * Whether the value for the given object may be cached.
     */
	protected abstract boolean isCacheable(Object cacheValue);


	protected ReferenceCache()
    {

    }


    private final Value getCached(Object key) {
        SoftEntry entry = null;
        // The field is read once; it is null if the cache was disabled meanwhile.
        Map<Object, SoftEntry> map = this.map;
        if (map == null) {
            return null;
        }
        synchronized (map) {
            entry = map.get(key);
        }

        if (entry != null) {
            // Returns null once the soft value has been reclaimed; resolve then creates and stores
            // a new one.
            return entry.getValue();
        }
        return null;
    }

    /**
     * Gets the value for the given object, using the cache when it is enabled
     * and the object is cacheable.
     */
    public Value resolve(Object o) {
        // Values and holders are returned directly and are never cached.
        if (o instanceof Value) {
            return (Value) o;
        } else if (o instanceof Holder) {
            return ((Holder) o).unwrap();
        } else {
            // Disabled caches and non-cacheable objects get a fresh value on every call.
            if (enabled && isCacheable(o)) {
                Value v = getCached(o);
                if (v == null) {
                    v = createValue(o);
                    putCached(v, o);
                }
                return v;
            } else {
                return createValue(o);
            }
        }
    }

    private final void putCached(Value v, Object key) {
        Map<Object, SoftEntry> map = this.map;
        ReferenceQueue<Value> queue = this.queue;
        if (map == null || queue == null) {
            return;
        }
        synchronized (map) {
            // Drains reclaimed entries before each insert, so stale keys do not pile up in the
            // map.
            for (;;) {
                SoftEntry entry = (SoftEntry) queue.poll();
                if (entry == null) {
                    break;
                }

                map.remove(entry.key);
            }

            // Add value
            map.put(key, new SoftEntry(v, key, queue));
        }

    }


    /**
     * Turn the cache on or off.
     */
    public synchronized void setEnabled(boolean b) {
        enabled = b;
        if (enabled) {
            // Identity map: keys match only by reference, never by equals. Enabling again discards
            // any earlier cache.
            map = new IdentityHashMap<Object, SoftEntry>();
            queue = new ReferenceQueue<Value>();
        } else {
            map = null;
            queue = null;
        }
    }


    /**
     * Clear the cache.
     */
    public void clear() {
        // The field is read once, so the null check and the lock use the same map object.
        Map<Object, SoftEntry> map = this.map;
        if (map != null) {
            synchronized (map) {
                map.clear();
            }
        }
    }
}
