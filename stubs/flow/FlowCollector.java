// Stand-in for kotlinx.coroutines' FlowCollector (library internals, compile-only).
package flow;

public interface FlowCollector {
}
