package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the binder interface of a callback for a resolved account that ISignInService's
 * call 5 passes. Sign-in is not rebuilt, so it declares no calls of its own.
 */
public interface v extends IInterface {
    final class a_2 {
        /**
         * Null for a null binder; an in-process binder gives back its own v, any other is wrapped.
         */
        public static v a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface(v.class.getName());
            return local instanceof v ? (v) local : () -> binder;
        }
    }
}
