// Stand-in for a library record listener (library internals, compile-only).
package app.recording;

public interface RecordListener {

    void onEvent(int code, Object value);

    void onRecord(String name, long value);
}
