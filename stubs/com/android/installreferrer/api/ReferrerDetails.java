// Stand-in for Install Referrer's ReferrerDetails: the referrer bundle ("install_referrer" and the timestamps).
package com.android.installreferrer.api;

import android.os.Bundle;

public final class ReferrerDetails {
    public final Bundle bundle;

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }
}
