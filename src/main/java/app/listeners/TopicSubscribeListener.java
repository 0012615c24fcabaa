package app.listeners;

/**
 * app.success.TopicSubscribeListener under the name the profile and sign-in screens import.
 */
public class TopicSubscribeListener extends app.success.TopicSubscribeListener {
    public TopicSubscribeListener(int kind, Object reference, Object target) {
        super(kind, reference, target);
    }
}
