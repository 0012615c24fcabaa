// Stand-in for the item type kept by the merged base's bounded pool (library internals, compile-only).
package pool;

public interface PoolItem {
}
