// Stand-in for ListenableFuture under the name the verification screen uses (see Q3.p_2).
package app.pending;

public interface PendingFuture extends Q3.p_2 {
}
