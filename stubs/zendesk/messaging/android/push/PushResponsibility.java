// Stands in for the Zendesk messaging SDK's PushResponsibility (zendesk.messaging:messaging-android),
// which the registry doesn't serve (Zendesk publishes it only from its own repository): whose push
// a message is and whether messaging shows it.
package zendesk.messaging.android.push;

public enum PushResponsibility {
    MESSAGING_SHOULD_DISPLAY,
    MESSAGING_SHOULD_NOT_DISPLAY,
    NOT_FROM_MESSAGING
}
