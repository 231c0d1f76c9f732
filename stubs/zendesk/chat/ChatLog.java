// Stands in for the Zendesk Chat SDK's ChatLog (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): one entry of the
// chat's log.
package zendesk.chat;

public class ChatLog {
    private final String id;

    public ChatLog(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
