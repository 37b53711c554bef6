/*
 * Process-wide event bus: post() pushes any object into one PublishSubject, and ofType() gives
 * subscribers only the posted objects of a chosen class, already cast. Events go only to
 * subscribers present at post time; nothing is replayed.
 */
package com.mirotra.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 无策略事件总线, 只处理内存中的对象
 */
public class EventBus {

    private static EventBus instance;

    private final PublishSubject<Object> subject = PublishSubject.create();

    private EventBus() {

    }

    public static EventBus getInstance() {
        if (instance == null)
            instance = new EventBus();
        return instance;
    }

    public <T> Observable<T> ofType(Class<T> cls) {
        return subject.hide()
                .filter(InstanceOfPredicate.of(cls))
                .map(ClassCaster.of(cls));
    }

    public void post(Object obj) {
        subject.onNext(obj);
    }

}
