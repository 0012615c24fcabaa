// Stand-in for AndroidX ActivityResultCallback (activityresult.ResultCallback); only the method called is declared.
package activityresult;

public interface ResultCallback {
    void onActivityResult(Object result);
}
