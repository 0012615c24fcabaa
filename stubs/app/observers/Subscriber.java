// Stand-in for RxJava's Subscriber (library internals, compile-only).
package app.observers;

import app.subscription.SubscriptionHandle;

public interface Subscriber {

    void forwardSubscription(SubscriptionHandle handle);

    void dispose();
}
