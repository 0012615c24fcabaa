// Stand-in for a kotlinx.coroutines collector wrapper (library internals, compile-only).
package flowadapter;

import flow.FlowCollector;

public class CollectorAdapter {

    public CollectorAdapter(FlowCollector collector) {
    }
}
