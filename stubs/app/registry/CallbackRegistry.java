// Stand-in for a CameraX capture-callback registry (library internal, compile-only).
package app.registry;

public class CallbackRegistry {
    public Object callbacks;
    public Object executors;
}
