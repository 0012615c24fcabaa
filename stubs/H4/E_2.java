// Stand-in for Firestore core's Transaction (field b: read versions) (library internal, compile-only).
package H4;

import java.util.HashMap;

public class E_2 {
    public HashMap b;
}
