// Stand-in for Material's swipe-dismiss callback (snackbar.DismissCallback); only the method called is declared.
package snackbar;

public interface DismissCallback {
    void onDismissed(int state);
}
