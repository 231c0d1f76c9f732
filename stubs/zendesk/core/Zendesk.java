// Stands in for the Zendesk SDK's Zendesk entry point (com.zendesk:zendesk-core), which the registry doesn't serve (Zendesk publishes it only from its own repository):
// it keeps the identity that support requests are sent under.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
