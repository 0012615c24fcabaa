/*
 * Runs h() on the stored target when executed. Kind 1 skips a null target, while kind 0 and every
 * other kind call it directly.
 */
package app.dispatch;

import H4.I_2;

public final class StopRunnable implements Runnable {
    public final int kind;
    public final I_2 target;

    public StopRunnable(I_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.h();
                return;
            case 1:
                // Reading the field into a local means the null check and the call use the same
                // reference.
                I_2 current = this.target;
                if (current != null) {
                    current.h();
                    return;
                }
                return;
            default:
                this.target.h();
                return;
        }
    }
}
