// Stands in for the Zendesk Chat SDK's Providers (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): the chat's
// providers.
package zendesk.chat;

public interface Providers {
    ChatProvider chatProvider();

    ProfileProvider profileProvider();

    PushNotificationsProvider pushNotificationsProvider();

    ConnectionProvider connectionProvider();
}
