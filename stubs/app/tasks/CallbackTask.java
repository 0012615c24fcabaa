// Stand-in for Crashlytics' settings controller (library internals, compile-only).
package app.tasks;

import app.settings.FetchedSettings;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CallbackTask {

    public Store store;

    public FetchedSettings config;

    public TaskCompletionSource completion;

    public static void prepare(CallbackTask task) {
    }

    public void complete(String result, Boolean flag) {
    }

    /** The cached-settings file writer. */
    public static class Store {

        public void save(Object value, Object extra) {
        }
    }
}
