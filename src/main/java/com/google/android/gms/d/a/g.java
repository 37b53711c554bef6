/*
 * Defines the binder interface for the sign-in service. a_2 is the receiving side that decodes
 * each transaction code into a call on g, and a_3 is the proxy that encodes calls into parcels.
 * The codes are 2 for AuthAccountRequest, 3 for d, 4 for a(boolean), 5 for ResolveAccountRequest,
 * 7 for a(int), 8 for an int with an Account, 9 for the account accessor, 10 for h, 11 for
 * callbacks alone, 12 for k and 13 for b(boolean). Callback arguments of type f travel as binders
 * and are turned back into f through f.a_2.a. They can therefore arrive as a local object, an a_3
 * proxy or null. Both ends must keep the same code and the same order of values.
 */
package com.google.android.gms.d.a;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.AuthAccountRequest;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.IResolveAccountCallbacks;
import com.google.android.gms.common.internal.ResolveAccountRequest;

public interface g extends IInterface {
    void a(int value) throws RemoteException;

    void a(int value, Account account, f callbacks) throws RemoteException;

    void a(AuthAccountRequest request, f callbacks) throws RemoteException;

    void a(IAccountAccessor accessor, int value, boolean flag) throws RemoteException;

    void a(ResolveAccountRequest request, IResolveAccountCallbacks callback) throws RemoteException;

    void a(d request) throws RemoteException;

    void a(f callbacks) throws RemoteException;

    void a(h request, f callbacks) throws RemoteException;

    void a(k request, f callbacks) throws RemoteException;

    void a(boolean flag) throws RemoteException;

    void b(boolean flag) throws RemoteException;

    abstract class a_2 extends com.google.android.gms.c.a.b_2 implements g {
        /**
         * Same lookup as f.a_2.a: a null binder gives null, a local g is returned directly, and
         * anything else is wrapped in a_3.
         */
        public static g a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
            if (localInterface instanceof g) {
                return (g) localInterface;
            }
            return new a_3(binder);
        }

        @Override
        protected boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 2:
                    // The request is read before the callback binder, matching
                    // a_3.a(AuthAccountRequest, f), which writes them in that order.
                    a(com.google.android.gms.c.a.c.a(data, AuthAccountRequest.CREATOR),
                            f.a_2.a(data.readStrongBinder()));
                    break;
                case 3:
                    a(com.google.android.gms.c.a.c.a(data, d.CREATOR));
                    break;
                case 4:
                    // Pairs with a_3.a(boolean), which sends code 4; code 13 pairs with
                    // b(boolean), so on the receiving side the two boolean setters are told apart
                    // only by their code.
                    a(com.google.android.gms.c.a.c.a(data));
                    break;
                case 5:
                    // This callback is rebuilt with the Stub.asInterface of
                    // IResolveAccountCallbacks rather than f.a_2.a, because that is the second
                    // argument type of this overload.
                    a(com.google.android.gms.c.a.c.a(data, ResolveAccountRequest.CREATOR), IResolveAccountCallbacks.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 7:
                    a(data.readInt());
                    break;
                case 8:
                    // The order is int, then Account, then binder, exactly as a_3.a(int, Account,
                    // f) writes them; reading the binder first would misread the int.
                    a(data.readInt(), com.google.android.gms.c.a.c.a(data, Account.CREATOR),
                            f.a_2.a(data.readStrongBinder()));
                    break;
                case 9:
                    // Case 9 reads a binder, then an int, then a boolean, matching
                    // a(IAccountAccessor, int, boolean) in the proxy.
                    a(IAccountAccessor.Stub.asInterface(data.readStrongBinder()), data.readInt(), com.google.android.gms.c.a.c.a(data));
                    break;
                case 10:
                    // Codes 10 and 12 have the same request-then-callback shape as code 2; only
                    // the parcelable type and the code differ.
                    a(com.google.android.gms.c.a.c.a(data, h.CREATOR), f.a_2.a(data.readStrongBinder()));
                    break;
                case 11:
                    // Only the callback binder is read, and a null binder turns into a null f.
                    a(f.a_2.a(data.readStrongBinder()));
                    break;
                case 12:
                    a(com.google.android.gms.c.a.c.a(data, k.CREATOR), f.a_2.a(data.readStrongBinder()));
                    break;
                case 13:
                    b(com.google.android.gms.c.a.c.a(data));
                    break;
                default:
                    return false;
            }
            reply.writeNoException();
            return true;
        }

        protected a_2() {
            super("com.google.android.gms.signin.internal.ISignInService");
        }

        public static class a_3 extends com.google.android.gms.c.a.a_2 implements g {
            a_3(IBinder binder) {
                super(binder, "com.google.android.gms.signin.internal.ISignInService");
            }

            @Override
            public void a(int value) throws RemoteException {
                // The raw int is written and sent with code 7, and stub case 7 reads it back with
                // readInt.
                Parcel parcel = b();
                parcel.writeInt(value);
                b(7, parcel);
            }

            @Override
            public void a(int value, Account account, f callbacks) throws RemoteException {
                Parcel parcel = b();
                // The int goes first and the callbacks go last, which is the order stub case 8
                // relies on.
                parcel.writeInt(value);
                com.google.android.gms.c.a.c.a(parcel, account);
                com.google.android.gms.c.a.c.a(parcel, callbacks);
                b(8, parcel);
            }

            @Override
            public void a(AuthAccountRequest request, f callbacks) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, request);
                com.google.android.gms.c.a.c.a(parcel, callbacks);
                b(2, parcel);
            }

            @Override
            public void a(IAccountAccessor accessor, int value, boolean flag) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, accessor);
                parcel.writeInt(value);
                com.google.android.gms.c.a.c.a(parcel, flag);
                b(9, parcel);
            }

            @Override
            public void a(ResolveAccountRequest request, IResolveAccountCallbacks callback) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, request);
                com.google.android.gms.c.a.c.a(parcel, callback);
                b(5, parcel);
            }

            @Override
            public void a(d request) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, request);
                b(3, parcel);
            }

            @Override
            public void a(f callbacks) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, callbacks);
                b(11, parcel);
            }

            @Override
            public void a(h request, f callbacks) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, request);
                com.google.android.gms.c.a.c.a(parcel, callbacks);
                b(10, parcel);
            }

            @Override
            public void a(k request, f callbacks) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, request);
                com.google.android.gms.c.a.c.a(parcel, callbacks);
                b(12, parcel);
            }

            @Override
            public void a(boolean flag) throws RemoteException {
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, flag);
                b(4, parcel);
            }

            @Override
            public void b(boolean flag) throws RemoteException {
                // Code 13 must stay different from the 4 used by a(boolean), or the stub would
                // call the wrong setter.
                Parcel parcel = b();
                com.google.android.gms.c.a.c.a(parcel, flag);
                b(13, parcel);
            }
        }
    }
}
