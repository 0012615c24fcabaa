package app.listeners;

/**
 * app.success.FollowUpListener under the name the profile and sign-in screens import.
 */
public class FollowUpListener extends app.success.FollowUpListener {
    public FollowUpListener(int kind, Object reference, Object target) {
        super(kind, reference, target);
    }
}
