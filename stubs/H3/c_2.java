// Stand-in for Play Core's app-update component (minified H3.c_2): hands out the AppUpdateManager.
package H3;

public interface c_2 {
    com.google.android.play.core.appupdate.AppUpdateManager zza();
}
