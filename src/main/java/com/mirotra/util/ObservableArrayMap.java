/*
 * ArrayMap that reports changes to data-binding map callbacks: put, setValueAt, removeAt and clear
 * notify through a MapChangeRegistry created when the first callback is added, passing the changed
 * key, or null for clear.
 */
package com.mirotra.util;

import android.databinding.MapChangeRegistry;
import android.databinding.ObservableMap;
import android.support.v4.util.ArrayMap;

import java.util.Collection;

public class ObservableArrayMap<K, V> extends ArrayMap<K, V> implements ObservableMap<K, V> {
    /**
     * Null until a callback is added; notifyChange does nothing while it is null.
     */
    private transient MapChangeRegistry listener;

    @Override
    public V setValueAt(int i, V v) {
        K k = keyAt(i);
        V ret = super.setValueAt(i, v);
        notifyChange(k);
        return ret;
    }

    @Override
    public void addOnMapChangedCallback(ObservableMap.OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        if (listener == null) {
            listener = new MapChangeRegistry();
        }
        listener.add(callback);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean result = false;
        // Walks from the end so removals do not shift entries still to be checked; each removal
        // goes through removeAt and notifies on its own.
        for (int i = size() - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
                result = true;
            }
        }
        return result;
    }

    @Override
    public void removeOnMapChangedCallback(ObservableMap.OnMapChangedCallback<? extends ObservableMap<K, V>, K, V> callback) {
        if (listener != null) {
            listener.remove(callback);
        }
    }

    public void notifyChange(Object k) {
        if (listener != null) {
            listener.notifyCallbacks(this, 0, k);
        }
    }

    @Override
    public void clear() {
        if (!isEmpty()) {
            super.clear();
            // A null key tells callbacks the whole map changed; an already empty map sends
            // nothing.
            notifyChange(null);
        }
    }

    @Override
    public V removeAt(int i) {
        // The key is read before removal, because afterwards index i holds the next entry or is
        // out of range.
        K k = keyAt(i);
        V ret = super.removeAt(i);
        // Removing an entry whose value is null sends no notification.
        if (ret != null) {
            notifyChange(k);
        }
        return ret;
    }

    /**
     * The value stored at the index, or null where none is stored yet.
     */
    public V createValue(int index) {
        return valueAt(index);
    }

    @Override
    public V put(K k, V v) {
        V ret = super.put(k, v);
        notifyChange(k);
        return ret;
    }
}
