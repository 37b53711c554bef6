/*
 * Checks that calls made on each of two proxies, each built around a local stub, come out at that
 * stub. The stubs record what reaches them in one shared list, and each test compares that list,
 * in order, with the calls it made. Only the stub methods that a test calls record anything; the
 * rest have empty bodies.
 */
package com.google.android.gms.d.a;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.AuthAccountRequest;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.IResolveAccountCallbacks;
import com.google.android.gms.common.internal.ResolveAccountRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInBindersTest {
    /**
     * Arrivals from both stubs go here in the order they happen. JUnit builds a new instance for
     * each test, so each test starts with an empty list.
     */
    private final List<Object> calls = new ArrayList<>();

    private final f.a_2 callbacks = new f.a_2() {
        @Override
        public void a(com.google.android.gms.common.ConnectionResult result, com.google.android.gms.d.a.a_2 response) {
        }

        @Override
        public void a(Status status) {
            calls.add("a(Status)");
        }

        @Override
        public void a(Status status, GoogleSignInAccount account) {
            // Records only whether each argument arrived non-null. The assertion then checks that
            // both the status and the account came through without comparing the objects
            // themselves.
            calls.add(asList(status != null, account != null));
        }

        @Override
        public void a(m value) {
        }

        @Override
        public void b(Status status) {
            calls.add("b(Status)");
        }
    };

    private final g.a_2 service = new g.a_2() {
        @Override
        public void a(int value) {
            calls.add(value);
        }

        @Override
        public void a(int value, Account account, f callbacks) {
        }

        @Override
        public void a(AuthAccountRequest request, f callbacks) {
        }

        @Override
        public void a(IAccountAccessor accessor, int value, boolean flag) {
        }

        @Override
        public void a(ResolveAccountRequest request, IResolveAccountCallbacks callback) {
        }

        @Override
        public void a(d request) {
        }

        @Override
        public void a(f callbacks) {
            // Records the object itself. The anonymous callbacks class keeps Object's equals, so
            // the assertion passes only if this is the same instance the test handed to the proxy.
            calls.add(callbacks);
        }

        @Override
        public void a(h request, f callbacks) {
        }

        @Override
        public void a(k request, f callbacks) {
        }

        @Override
        public void a(boolean flag) {
        }

        @Override
        public void b(boolean flag) {
            calls.add("b(" + flag + ")");
        }
    };

    @Test
    public void callsThroughTheCallbacksProxyReachTheStub() throws Exception {
        // The stub is reached only through this proxy, so each call below tests the proxy's
        // forwarding.
        final f proxy = new f.a_2.a_3(callbacks);

        proxy.a(new Status(0), GoogleSignInAccount.createDefault());
        proxy.b(new Status(0));

        // Two entries are expected: first the pair of non-null flags from the two-argument call,
        // then the tag recorded by b.
        assertEquals(asList(asList(true, true), "b(Status)"), calls);
    }

    @Test
    public void callsThroughTheServiceProxyReachTheStub() throws Exception {
        final g proxy = new g.a_2.a_3(service);

        proxy.a(42);
        proxy.b(true);
        // An object argument must arrive as well, alongside the int and boolean calls above.
        proxy.a(callbacks);

        assertEquals(asList(42, "b(true)", callbacks), calls);
    }
}
