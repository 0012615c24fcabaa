// Stand-in for Firebase's GlobalLibraryVersionRegistrar (library internal, compile-only).
package versions;

public class VersionRegistry {
    public static VersionRegistry instance;

    public VersionRegistry(int kind) {
    }
}
