// Stands in for the Zendesk Chat SDK's Observer (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): receives each new
// value.
package zendesk.chat;

public interface Observer<T> {
    void update(T value);
}
