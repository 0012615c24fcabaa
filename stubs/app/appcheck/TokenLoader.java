// Stand-in for Firebase App Check's token store (library internal, compile-only).
package app.appcheck;

import app.components.LazyValue;
import app.tokens.StoredToken;

public class TokenLoader {
    public StoredToken cachedToken;
    public Storage storage;

    /** The storage helper (preferences: lazily opened SharedPreferences). */
    public static class Storage {
        public LazyValue preferences;
    }
}
