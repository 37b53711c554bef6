package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the binder interface of an account accessor that ISignInService's call 9
 * passes. Sign-in is not rebuilt, so it declares no calls of its own.
 */
public interface q extends IInterface {
    final class a_2 {
        /**
         * Null for a null binder; an in-process binder gives back its own q, any other is wrapped.
         */
        public static q a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface(q.class.getName());
            return local instanceof q ? (q) local : () -> binder;
        }
    }
}
