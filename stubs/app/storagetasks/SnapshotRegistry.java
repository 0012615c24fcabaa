// Stand-in for a Firebase Storage internal snapshot registry (library internals: only compiles).
package app.storagetasks;

public final class SnapshotRegistry {

    public static final SnapshotRegistry INSTANCE = new SnapshotRegistry();

    public void release(Object snapshot) {
    }
}
