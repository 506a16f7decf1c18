/*
 * Process-wide event bus: post pushes an event into one shared PublishSubject, and toObservable
 * gives subscribers only the events of a given type.
 */
package com.syretra.yuanqijob.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线
 */
public class RxBusUtils {

    private static final RxBusUtils INSTANCE = new RxBusUtils();
    /**
     * toSerialized lets post be called from several threads; a PublishSubject delivers only events
     * posted after a subscriber joins.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBusUtils get() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType filters and casts, so subclasses of eventType are delivered too.
        return bus.ofType(eventType);
    }
}
