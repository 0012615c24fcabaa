// Stand-in for ListenableFuture under a second name (see Q3.p_2, app.pending.PendingFuture).
package app.futures;

public interface PendingFuture extends app.pending.PendingFuture {
}
