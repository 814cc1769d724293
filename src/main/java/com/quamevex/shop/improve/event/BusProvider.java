package com.quamevex.shop.improve.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * An app-wide event bus: post() hands the event to every current subscriber of its type.
 */
public class BusProvider {

    private static final BusProvider BUS = new BusProvider();

    private final FlowableProcessor<Object> mProcessor = PublishProcessor.create().toSerialized();

    public static BusProvider getBus() {
        return BUS;
    }

    public void post(Object event) {
        mProcessor.onNext(event);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return mProcessor.ofType(eventType);
    }
}
