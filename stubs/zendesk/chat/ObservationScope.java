// Stands in for the Zendesk Chat SDK's ObservationScope (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): the lifetime
// of observers; once cancelled they receive nothing more.
package zendesk.chat;

public class ObservationScope {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
