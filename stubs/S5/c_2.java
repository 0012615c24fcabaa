// Stand-in for an In-App Messaging campaign proto (library internal, compile-only).
package S5;

import java.util.List;

public class c_2 {
    public boolean D() {
        return false;
    }

    public List G() {
        return null;
    }
}
