// Stands in for the Zendesk Chat SDK's ConnectionProvider (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): opens the
// chat connection.
package zendesk.chat;

public interface ConnectionProvider {
    void connect();
}
