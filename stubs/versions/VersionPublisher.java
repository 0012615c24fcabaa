// Stand-in for Firebase's DefaultUserAgentPublisher (library internal, compile-only).
package versions;

import java.util.Set;

public class VersionPublisher {
    public VersionPublisher(Set versions, VersionRegistry registry) {
    }
}
