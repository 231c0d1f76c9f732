// Stands in for the Zendesk Chat SDK's CompletionCallback (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): called once
// a call has finished.
package zendesk.chat;

public interface CompletionCallback<T> {
    void onCompleted(T result);
}
