// Stand-in for Install Referrer's InstallReferrerStateListener (the setup-finished callback).
package installreferrer;

public interface ReferrerStateListener {
    void onReferrerSetupFinished(int responseCode);
}
