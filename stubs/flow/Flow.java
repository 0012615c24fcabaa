// Stand-in for kotlinx.coroutines' Flow (library internals, compile-only).
package flow;

import continuation.Continuation;

public interface Flow {

    Object collect(FlowCollector collector, Continuation continuation);
}
