/*
 * Plain mutable holder of two boolean flags and two int counters, with no logic.
 */
package app.messaging;

public final class StateFlags {

    public boolean complete;

    public boolean escaped;

    public int length;

    public int cursor;

}
