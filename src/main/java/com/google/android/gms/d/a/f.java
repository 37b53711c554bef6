/*
 * Defines a binder interface for sign-in callbacks and both ends of its transport. a_2 is the
 * receiving side, which turns an incoming transaction code back into a call on f. a_3 is the
 * sending side, which packs the arguments into a parcel and sends them with a code. The codes are
 * 3 for a(ConnectionResult, response), 4 for a(Status), 6 for b(Status), 7 for a(Status,
 * GoogleSignInAccount) and 8 for a(m). Changing a code or the write order on one side without the
 * other makes the receiver read the wrong values.
 */
package com.google.android.gms.d.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface f extends IInterface {
    /**
     * The second parameter is written with its full package name because inside f the simple name
     * a_2 means the nested class below, not this top-level type.
     */
    void a(com.google.android.gms.common.ConnectionResult result, com.google.android.gms.d.a.a_2 response) throws RemoteException;

    void a(Status status) throws RemoteException;

    void a(Status status, GoogleSignInAccount account) throws RemoteException;

    void a(m value) throws RemoteException;

    void b(Status status) throws RemoteException;

    abstract class a_2 extends com.google.android.gms.c.a.b_2 implements f {
        public a_2() {
            super("com.google.android.gms.signin.internal.ISignInCallbacks");
        }

        /**
         * Returns null for a null binder. When queryLocalInterface finds an f in this process it
         * returns that object, so calls skip parceling; otherwise it wraps the binder in a new a_3
         * proxy.
         */
        public static f a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInCallbacks");
            if (localInterface instanceof f) {
                return (f) localInterface;
            }
            return new a_3(binder);
        }

        @Override
        protected boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads its values in the same order as the matching a_3 method writes them.
            // Any code not listed returns false without writing a reply.
            switch (code) {
                case 3:
                    a(com.google.android.gms.c.a.c.a(data, com.google.android.gms.common.ConnectionResult.CREATOR),
                            com.google.android.gms.c.a.c.a(data, com.google.android.gms.d.a.a_2.CREATOR));
                    break;
                case 4:
                    a(com.google.android.gms.c.a.c.a(data, Status.CREATOR));
                    break;
                case 6:
                    b(com.google.android.gms.c.a.c.a(data, Status.CREATOR));
                    break;
                case 7:
                    a(com.google.android.gms.c.a.c.a(data, Status.CREATOR),
                            com.google.android.gms.c.a.c.a(data, GoogleSignInAccount.CREATOR));
                    break;
                case 8:
                    a(com.google.android.gms.c.a.c.a(data, m.CREATOR));
                    break;
                default:
                    return false;
            }
            // Reached only after the dispatched call returns normally; an exception from the call
            // skips this line.
            reply.writeNoException();
            return true;
        }

        public static class a_3 extends com.google.android.gms.c.a.a_2 implements f {
            a_3(IBinder binder) {
                super(binder, "com.google.android.gms.signin.internal.ISignInCallbacks");
            }

            @Override
            public void a(com.google.android.gms.common.ConnectionResult result, com.google.android.gms.d.a.a_2 response)
                    throws RemoteException {
                // Each proxy method fills the parcel from b() and hands it to b along with the
                // code its stub case expects.
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, result);
                com.google.android.gms.c.a.c.a(parcel, response);
                b(3, parcel);
            }

            @Override
            public void a(Status status) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, status);
                b(4, parcel);
            }

            @Override
            public void a(Status status, GoogleSignInAccount account) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, status);
                com.google.android.gms.c.a.c.a(parcel, account);
                b(7, parcel);
            }

            @Override
            public void a(m value) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, value);
                b(8, parcel);
            }

            @Override
            public void b(Status status) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, status);
                b(6, parcel);
            }
        }
    }
}
