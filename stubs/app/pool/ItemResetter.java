// Stand-in for a Glide pool resetter (library internals, compile-only).
package app.pool;

public interface ItemResetter {

    void clearList(Object list);
}
