/*
 * Pairs a class with its Adapter in two final fields, with no behaviour or validation.
 */
package zalnelin;

import codec.Adapter;

public final class ClassRegistration {
    public final Class<?> type;
    public final Adapter adapter;

    public ClassRegistration(Class<?> type, Adapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
