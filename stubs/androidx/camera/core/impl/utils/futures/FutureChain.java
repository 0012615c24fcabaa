// Stand-in for CameraX's FutureChain: a future completed once with a value or an error, running its listeners then.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureChain implements ListenableFuture {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private final ArrayList<Executor> executors = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable error;

    /** Completes with a value; false if already complete. */
    public boolean set(Object result) {
        return complete(result, null, false);
    }

    /** Completes with an error; false if already complete. */
    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    private boolean complete(Object result, Throwable throwable, boolean cancel) {
        ArrayList<Runnable> toRun;
        ArrayList<Executor> toUse;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = result;
            error = throwable;
            toRun = new ArrayList<>(listeners);
            toUse = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
            notifyAll();
        }
        for (int i = 0; i < toRun.size(); i++) {
            toUse.get(i).execute(toRun.get(i));
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, new CancellationException(), true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (cancelled) {
            throw (CancellationException) error;
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
