/*
 * Checks that a wait, set up through TimedCache.getCached on a source that never emits, ends only
 * on a later entry with the same owner and key.
 */
package com.mirotra.rx;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

public class TimedCacheTest {

    private static TestObserver<Object> waitFor(Object owner, int key) {
        return Observable.never().compose(TimedCache.getCached(owner, key, true)).test();
    }

    @Test
    public void aWaitEndsOnTheNextEntryOfItsOwnerAndKeyOnly() throws Exception {
        final Object owner = new Object();
        final TestObserver<Object> first = waitFor(owner, 7);

        TimedCache.store(owner, 8);
        TimedCache.store(new Object(), 7);
        // An entry with the same owner but another key does not end the wait, and neither does one
        // with the same key but another owner.
        first.assertNotComplete();

        // Entries of the same millisecond as the wait are taken for its own.
        Thread.sleep(2);
        // Starting a second wait for the same owner and key ends the first wait. The second wait
        // keeps going, since nothing has been stored after it began.
        final TestObserver<Object> second = waitFor(owner, 7);
        first.assertComplete();
        second.assertNotComplete();
    }
}
