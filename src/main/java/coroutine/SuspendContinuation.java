/*
 * Holds the saved locals of a Coroutine's run method (label, state, cache, value, pending, source,
 * iterator) between suspensions. invokeSuspend stores the incoming result, marks label and calls
 * outer.run with this same object.
 */
package coroutine;

import java.util.Iterator;
import java.util.Map;

import flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final Coroutine outer;

    public SuspendContinuation(final Coroutine outer, final ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    public Object result;
    public int label;
    public CoroutineState state;
    public Map cache;
    public Object value;
    public Map pending;
    public Flow source;
    public Iterator iterator;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit, so the lower bits of label keep their stored value when run
        // reads them.
        label |= Integer.MIN_VALUE;
        return outer.run(this);
    }

}
