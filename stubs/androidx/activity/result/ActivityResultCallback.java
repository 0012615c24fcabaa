// Stand-in for AndroidX ActivityResultCallback; only the method called is declared.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
