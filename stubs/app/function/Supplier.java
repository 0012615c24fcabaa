// Stand-in for an RxJava zip-style operator holder (library internals, compile-only).
package app.function;

public class Supplier {

    public Object transformer;
}
