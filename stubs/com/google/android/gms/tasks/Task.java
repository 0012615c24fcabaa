// Stand-in for Play services' Task (a result that completes once; callbacks run on the main looper).
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Holds the whole behaviour: a task completes once, with a result, an exception or as
 * canceled. Every listener and continuation runs on the main looper (or on the executor given),
 * also when it is added after completion. Subclasses complete it through complete(...).
 */
public abstract class Task<TResult> {

    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Completes the task once; later calls return false and change nothing. */
    protected final boolean complete(TResult value, Exception error, boolean cancel) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = cancel;
            result = value;
            exception = error;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
        return true;
    }

    /** Runs the callback once the task is complete: now if it already is, later otherwise. */
    private void whenComplete(Executor executor, Runnable callback) {
        Runnable dispatch = () -> executor.execute(callback);
        synchronized (lock) {
            if (!complete) {
                waiting.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    static Executor mainExecutor() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (complete && exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
        }
        return getResult();
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(mainExecutor(), () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(mainExecutor(), () -> {
            Exception error = getException();
            if (error != null) {
                listener.onFailure(error);
            }
        });
        return this;
    }

    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        whenComplete(mainExecutor(), () -> {
            if (isCanceled()) {
                listener.onCanceled();
            }
        });
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
        return addOnCompleteListener(mainExecutor(), listener);
    }

    /** The activity only names the caller here; the listener runs on the main looper. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<? super TResult> listener) {
        return addOnCompleteListener(mainExecutor(), listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<? super TResult> listener) {
        OnCompleteListener<TResult> target = (OnCompleteListener<TResult>) listener;
        whenComplete(executor, () -> target.onComplete(this));
        return this;
    }

    /** The returned task gets what the continuation returns, or what it throws. */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
            Continuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next.getTask();
    }

    /** The returned task follows the task that the continuation returns. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor,
            Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        whenComplete(executor, () -> {
            Task<TContinuationResult> inner;
            try {
                inner = continuation.then(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            inner.whenComplete(Runnable::run, () -> {
                if (inner.isCanceled()) {
                    next.getTask().complete(null, null, true);
                } else if (inner.getException() != null) {
                    next.setException(inner.getException());
                } else {
                    next.setResult(inner.getResult());
                }
            });
        });
        return next.getTask();
    }
}
