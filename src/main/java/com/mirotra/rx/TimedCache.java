/*
 * Lets a stream be ended later by a signal for an object and an integer key. getCached and
 * getCachedSingle bind a stream, through an RxLifecycle transformer or an AutoDispose converter,
 * to a shared PublishSubject of entries. store posts an entry that ends every bound stream whose
 * key and object hash code match and whose binding timestamp differs from the entry's. With store
 * set to true, binding first posts such an entry, which ends streams bound earlier for the same
 * object and key.
 */
package com.mirotra.rx;

import io.reactivex.subjects.PublishSubject;

import com.uber.autodispose.AutoDispose;

public class TimedCache {

    private static final PublishSubject<CacheEntry> cache = PublishSubject.create();

    /**
     * @param object 唯一标识的 Object
     * @param key 子标识的 key
     * @param store 是否开启存储功能
     */
    public static <T> com.trello.rxlifecycle2.LifecycleTransformer<T> getCached(Object object, int key, boolean store) {
        // Binding timestamp; this binding's filter ignores entries carrying it.
        final long ts = System.currentTimeMillis();
        if (store)
            store(object, key, ts);
        // RxLifecycle.bind ends the stream on the first matching entry the subject emits after
        // binding.
        return com.trello.rxlifecycle2.RxLifecycle.bind(cache
                .filter(entry -> key == entry.key
                        && object.hashCode() == entry.objectHash
                        && entry.time != ts
                ));
    }

    public static void store(Object object, int key) {
        store(object, key, System.currentTimeMillis());
    }

    private static void store(Object object, int key, long ts) {
        cache.onNext(new CacheEntry(object, key, ts));
    }

    /**
     * @param object 唯一标识的 Object
     * @param key 子标识的 key
     * @param store 是否开启存储功能
     */
    public static <T> com.uber.autodispose.AutoDisposeConverter<T> getCachedSingle(Object object, int key, boolean store) {
        final long ts = System.currentTimeMillis();
        if (store)
            store(object, key, ts);
        // firstElement turns matches into a Maybe, so AutoDispose disposes the stream on the first
        // one; only entries posted after this call count.
        return AutoDispose.autoDisposable(cache
                .filter(entry -> key == entry.key
                        && object.hashCode() == entry.objectHash
                        && entry.time != ts
                ).firstElement()
        );
    }

    private static class CacheEntry {
        /**
         * Only the hash code is kept, so distinct objects with equal hash codes share entries.
         */
        final int objectHash;
        final int key;
        final long time;

        CacheEntry(Object object, int key, long time) {
            this.objectHash = object.hashCode();
            this.key = key;
            this.time = time;
        }
    }

}
