package com.mirotra.rx;

import a.b.f_2;
import a.b.i.b_2;

/**
 * 无策略事件总线, 只处理内存中的对象
 */
public class EventBus {

    private static EventBus instance;

    private final b_2<Object> subject = b_2.f();

    private EventBus() {

    }

    public static EventBus getInstance() {
        if (instance == null)
            instance = new EventBus();
        return instance;
    }

    /**
     * InstanceOfPredicate accepts instances of cls or its subclasses and rejects null; ClassCaster
     * then casts to cls.
     */
    public <T> f_2<T> ofType(Class<T> cls) {
        return subject.e()
                .a(InstanceOfPredicate.of(cls))
                .b(ClassCaster.of(cls));
    }

    public void post(Object obj) {
        subject.a_(obj);
    }

}
