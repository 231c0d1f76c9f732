// Stands in for the Zendesk Chat SDK's ChatMenuAction (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): the actions of
// the chat screen's menu.
package zendesk.chat;

public enum ChatMenuAction {
    END_CHAT
}
