package app.messaging;

/**
 * app.network.MessageSender under the name the deposit, withdraw, top-up and verification
 * listeners import; send(text, callback) is inherited.
 */
public final class MessageSender extends app.network.MessageSender {
    private MessageSender() {
    }
}
