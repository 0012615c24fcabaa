// Stand-in for the In-App Messaging fetch-eligible-campaigns response proto (library internal, compile-only).
package T5;

import java.util.List;

public class j_2 {
    public List D() {
        return null;
    }
}
