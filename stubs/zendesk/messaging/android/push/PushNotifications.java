// Stands in for the Zendesk messaging SDK's PushNotifications (zendesk.messaging:messaging-android),
// which the registry doesn't serve (Zendesk publishes it only from its own repository): it keeps
// the push token and tells which pushes are messaging's. No messaging account is reached here, so
// no push is messaging's.
package zendesk.messaging.android.push;

import java.util.Map;

public final class PushNotifications {
    private static volatile String pushNotificationToken;

    private PushNotifications() {
    }

    public static void updatePushNotificationToken(String token) {
        pushNotificationToken = token;
    }

    public static PushResponsibility shouldBeDisplayed(Map<String, String> data) {
        return PushResponsibility.NOT_FROM_MESSAGING;
    }
}
