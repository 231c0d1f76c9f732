// Stands in for the Zendesk Chat SDK's PushNotificationsProvider (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): the
// push token and the reading of chat pushes.
package zendesk.chat;

import java.util.Map;

public interface PushNotificationsProvider {
    void registerPushToken(String token);

    PushData processPushNotification(Map<String, String> data);
}
