// Stands in for the Zendesk Support SDK's Request (com.zendesk:support), which the registry doesn't serve (Zendesk publishes it only from its own repository): a
// ticket that was created.
package zendesk.support;

public class Request {
    private final String id;

    public Request(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
