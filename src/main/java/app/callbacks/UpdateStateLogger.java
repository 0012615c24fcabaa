/*
 * Install-state listener whose handler body is empty, so every update it receives is ignored.
 */
package app.callbacks;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateStateLogger implements InstallStateUpdatedListener {
    @Override
    public final void onStateUpdate(InstallState state) {
    }
}
