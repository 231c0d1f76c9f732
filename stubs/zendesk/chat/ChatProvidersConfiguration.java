// Stands in for the Zendesk Chat SDK's ChatProvidersConfiguration (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): the
// visitor info that the chat starts with.
package zendesk.chat;

public final class ChatProvidersConfiguration {
    private final VisitorInfo visitorInfo;

    private ChatProvidersConfiguration(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public static Builder builder() {
        return new Builder();
    }

    public VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public static final class Builder {
        private VisitorInfo visitorInfo;

        public Builder withVisitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public ChatProvidersConfiguration build() {
            return new ChatProvidersConfiguration(visitorInfo);
        }
    }
}
