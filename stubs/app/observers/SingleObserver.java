// Stand-in for RxJava's SingleObserver (library internals, compile-only).
package app.observers;

import app.subscription.SubscriptionHandle;

public interface SingleObserver {

    void forwardSubscription(SubscriptionHandle handle);

    void onSuccess(Object value);

    void onError(Throwable error);
}
