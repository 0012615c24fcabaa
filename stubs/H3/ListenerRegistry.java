// Stand-in for Play Core's install-state listener registry: holds listeners; a test hands it a state to deliver.
package H3;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerRegistry {
    public final C2.i a;
    public final HashSet<InstallStateUpdatedListener> d = new HashSet<>();

    public ListenerRegistry(C2.i logger) {
        this.a = logger;
    }

    /** Called after listeners change; the library (un)registers its store broadcast here, and there is no store. */
    public void a() {
    }

    /** Delivers an install state to every registered listener (there is no store to send one, so only a test does). */
    public synchronized void onStateUpdate(InstallState state) {
        for (InstallStateUpdatedListener listener : new ArrayList<>(d)) {
            listener.onStateUpdate(state);
        }
    }
}
