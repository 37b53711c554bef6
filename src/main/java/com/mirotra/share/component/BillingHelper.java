/*
 * Wraps a client built in onCreate, with this helper passed as its callback target, and answers
 * sku questions as RxJava Singles. Results delivered through a(int, List<g>) go into a shared
 * PublishSubject. hasPurchase starts client.a(getActivity(), request) on the io scheduler and then
 * waits on that subject, while observePurchase reads client.a("inapp") on io instead. onCreate
 * must run before either query, since both fields are null until then.
 */
package com.mirotra.share.component;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Single;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.mirotra.rx.ObservableRunner;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.f;

import java.util.List;

import java8.util.stream.RefStreams;
import java8.util.stream.StreamSupport;

public class BillingHelper extends ServiceLocator implements h {
    /**
     * Counts as available only when the status check returns SUCCESS.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        return f.a().a(context) == ConnectionResult.SUCCESS;
    }

    private com.android.billingclient.api.b_2 client;
    private PublishSubject<Pair<Integer, List<g>>> subject;

    @Override
    public void a(int resultCode, List<g> purchases) {
        // A PublishSubject only reaches subscribers already attached, so a result that arrives
        // while no hasPurchase is waiting is dropped.
        subject.onNext(Pair.create(resultCode, purchases));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subject = PublishSubject.create();
        client = com.android.billingclient.api.b_2
                .a(getActivity())
                .a(this)
                .a();

        // The same callback object is passed again from its own a(), so the call repeats each time
        // a() fires; a(int) ignores its code.
        client.a(new d() {
            @Override
            public void a(int i) {

            }

            @Override
            public void a() {
                // reconnect unless this helper is going away
                if (isFinishing() || isDestroyed()) return;
                client.a(this);
            }
        });
    }

    public Single<Boolean> hasPurchase(String sku) {
        e request = e.h()
                .a(sku)
                .b("inapp")
                .a();

        ObservableRunner.runOn(() -> client.a(getActivity(), request), Schedulers.io());


        // Takes the next pair, whatever request produced it. The result is true only if the list
        // holds a purchase whose a() equals sku and the code is 0, e.g. (0,[sku]) gives true,
        // (3,[sku]) false and (0,null) false.
        return subject.firstElement().map((Pair<Integer, List<g>> pair) -> RefStreams.ofNullable(pair.second)
                .flatMap(StreamSupport::stream)
                .filter(purchase -> sku.equals(purchase.a()))
                .findAny()
                .map(purchase -> pair.first == 0)
                .orElse(false)
        ).defaultIfEmpty(false).toSingle();
    }

    public Single<Boolean> observePurchase(String sku) {
        return Observable.fromCallable(() -> client.a("inapp"))
                .subscribeOn(Schedulers.io())
                .map(g.a_2::a)
                .flatMapIterable(list -> list)
                .filter(purchase -> sku.equals(purchase.a()))
                .map(purchase -> true)
                .first(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        client.a();
        // Completing the subject makes any pending hasPurchase end empty, so it yields false.
        subject.onComplete();
    }
}
