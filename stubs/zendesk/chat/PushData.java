// Stands in for the Zendesk Chat SDK's PushData (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): what a chat push
// carries.
package zendesk.chat;

public class PushData {
    public enum Type {
        MESSAGE,
        END
    }

    private final Type type;

    public PushData(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
