// Stand-in for CameraX's StreamSharing use case (library internal, compile-only).
package streamsharing;

public class StreamSharing {
}
