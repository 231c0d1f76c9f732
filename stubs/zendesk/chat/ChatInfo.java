// Stands in for the Zendesk Chat SDK's ChatInfo (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): whether the visitor
// has a chat going.
package zendesk.chat;

public final class ChatInfo {
    private final boolean chatting;

    public ChatInfo(boolean chatting) {
        this.chatting = chatting;
    }

    public boolean isChatting() {
        return chatting;
    }
}
