// Stands in for the Zendesk SDK's Identity (com.zendesk:zendesk-core), which the registry doesn't serve (Zendesk publishes it only from its own repository): who the
// user is to Zendesk.
package zendesk.core;

public interface Identity {
}
