package com.mirotra.rx;

import a.b.d.h;
import a.b.i.b_2;

import com.b.a.c;

public class TimedCache {

    private static final b_2<CacheEntry> cache = b_2.f();

    /**
     * @param object 唯一标识的 Object
     * @param key 子标识的 key
     * @param store 是否开启存储功能
     */
    public static <T> com.a.a.a_2<T> getCached(Object object, int key, boolean store) {
        // ts tags this call's own entry so the predicate skips it; other stores in the same
        // millisecond are skipped too.
        final long ts = System.currentTimeMillis();
        if (store)
            store(object, key, ts);
        // Entries match on key and hashCode, so distinct objects with equal hashes match each
        // other.
        return com.a.a.b_2.a(cache
                .a((h<CacheEntry>) cache -> key == cache.key
                        && object.hashCode() == cache.objectHash
                        && cache.time != ts
                ));
    }

    public static void store(Object object, int key) {
        store(object, key, System.currentTimeMillis());
    }

    private static void store(Object object, int key, long ts) {
        cache.a_(new CacheEntry(object, key, ts));
    }

    /**
     * @param object 唯一标识的 Object
     * @param key 子标识的 key
     * @param store 是否开启存储功能
     */
    public static <T> com.b.a.d<T> getCachedSingle(Object object, int key, boolean store) {
        final long ts = System.currentTimeMillis();
        if (store)
            store(object, key, ts);
        return c.a(cache
                .a((h<CacheEntry>) cache -> key == cache.key
                        && object.hashCode() == cache.objectHash
                        && cache.time != ts
                ).d()
        );
    }

    private static class CacheEntry {
        final int objectHash;
        final int key;
        final long time;

        CacheEntry(Object object, int key, long time) {
            // Only the hash is kept, so an entry never references object.
            this.objectHash = object.hashCode();
            this.key = key;
            this.time = time;
        }
    }

}
