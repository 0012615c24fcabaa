// Stand-in for Firebase A/B Testing's experiment storage (library internal, compile-only).
package app.experiments;

import java.util.List;

public class ExperimentStore {
    public void ensureAvailable() {
    }

    public void replaceAll(List experiments) {
    }
}
