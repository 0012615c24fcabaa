// Stand-in for Install Referrer's InstallReferrerStateListener (the setup-finished callback).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onReferrerSetupFinished(int responseCode);
}
