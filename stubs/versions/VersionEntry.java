// Stand-in for Firebase's LibraryVersion (library internal, compile-only).
package versions;

public class VersionEntry {
}
