// Stand-in for Install Referrer's service connection (never bound here: there is no store service).
package referrerservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ReferrerServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
