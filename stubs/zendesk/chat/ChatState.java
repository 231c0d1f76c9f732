// Stands in for the Zendesk Chat SDK's ChatState (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): the session's
// status and its log.
package zendesk.chat;

import java.util.Collections;
import java.util.List;

public class ChatState {
    private final ChatSessionStatus chatSessionStatus;
    private final List<ChatLog> chatLogs;

    public ChatState(ChatSessionStatus chatSessionStatus, List<ChatLog> chatLogs) {
        this.chatSessionStatus = chatSessionStatus;
        this.chatLogs = chatLogs == null ? Collections.emptyList() : chatLogs;
    }

    public ChatSessionStatus getChatSessionStatus() {
        return chatSessionStatus;
    }

    public List<ChatLog> getChatLogs() {
        return chatLogs;
    }

    /** A chat is under way: the session has started and is not ending. */
    public boolean isChatting() {
        return chatSessionStatus == ChatSessionStatus.STARTED;
    }
}
