// Stand-in for a Glide pool factory (library internals, compile-only).
package app.pool;

public interface ItemFactory {

    Object createList();
}
