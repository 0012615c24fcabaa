// Stand-in for RxJava's MaybeObserver (library internal, compile-only).
package l7;

public interface h {
    void onError(Throwable error);

    void onSuccess(Object value);
}
