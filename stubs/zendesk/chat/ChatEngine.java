// Stands in for the Zendesk Chat SDK's ChatEngine (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): the engine that the
// classic messaging screen runs the chat with.
package zendesk.chat;

public final class ChatEngine {
    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }
}
