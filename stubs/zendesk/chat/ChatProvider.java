// Stands in for the Zendesk Chat SDK's ChatProvider (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): the chat's info
// and state.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public interface ChatProvider {
    void getChatInfo(ZendeskCallback<ChatInfo> callback);

    ChatState getChatState();

    void observeChatState(ObservationScope scope, Observer<ChatState> observer);
}
