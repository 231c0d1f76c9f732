// Stands in for the Zendesk Chat SDK's ChatSessionStatus (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): where the
// chat session stands.
package zendesk.chat;

public enum ChatSessionStatus {
    INITIALIZING,
    CONFIGURING,
    STARTED,
    ENDING,
    ENDED
}
