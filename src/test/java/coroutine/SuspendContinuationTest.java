package coroutine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SuspendContinuationTest {
    @Test
    public void resumeStoresTheResultMarksTheLabelAndReentersTheOwner() {
        Coroutine owner = new Coroutine() {
            @Override
            public Object run(SuspendContinuation continuation) {
                return continuation.result + "@" + continuation.label;
            }
        };
        SuspendContinuation continuation = new SuspendContinuation(owner, null);
        continuation.label = 1;
        assertEquals("x@" + (Integer.MIN_VALUE | 1), continuation.invokeSuspend("x"));
        assertEquals(Integer.MIN_VALUE | 1, continuation.label);
    }
}
