// Stands in for the Zendesk Chat SDK's ChatConfiguration (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): how the chat
// screen behaves.
package zendesk.chat;

import java.util.Arrays;
import java.util.List;

public final class ChatConfiguration {
    private final List<ChatMenuAction> chatMenuActions;
    private final boolean preChatFormEnabled;

    private ChatConfiguration(List<ChatMenuAction> chatMenuActions, boolean preChatFormEnabled) {
        this.chatMenuActions = chatMenuActions;
        this.preChatFormEnabled = preChatFormEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<ChatMenuAction> getChatMenuActions() {
        return chatMenuActions;
    }

    public boolean isPreChatFormEnabled() {
        return preChatFormEnabled;
    }

    /**
     * This stub sets only the menu actions and the pre-chat form, while the SDK's builder also
     * sets the transcript and offline form.
     */
    public static final class Builder {
        private List<ChatMenuAction> chatMenuActions = Arrays.asList(ChatMenuAction.values());
        private boolean preChatFormEnabled = true;

        public Builder withChatMenuActions(ChatMenuAction... actions) {
            this.chatMenuActions = Arrays.asList(actions);
            return this;
        }

        public Builder withPreChatFormEnabled(boolean enabled) {
            this.preChatFormEnabled = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(chatMenuActions, preChatFormEnabled);
        }
    }
}
