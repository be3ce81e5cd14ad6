/*
 * A single process-wide INSTANCE owns one CompositeSubscription for request subscriptions.
 */
package com.miriria.base_self_innovate.base_network;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the subscriptions of the running requests together.
 */
public class RxUtils {

    private static final RxUtils INSTANCE = new RxUtils();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static RxUtils getInstance() {
        return INSTANCE;
    }

    public void addSubscription(Subscription subscription) {
        // If the composite was already unsubscribed, CompositeSubscription unsubscribes the added
        // subscription at once instead of keeping it.
        subscriptions.add(subscription);
    }
}
