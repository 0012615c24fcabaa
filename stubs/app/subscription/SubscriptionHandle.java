// Stand-in for RxJava's Disposable handed to observers on subscribe (library internals, compile-only).
package app.subscription;

public interface SubscriptionHandle {
}
