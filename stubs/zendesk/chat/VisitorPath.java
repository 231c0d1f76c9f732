// Stands in for the Zendesk Chat SDK's VisitorPath (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): a page the
// visitor is on, shown to the agent.
package zendesk.chat;

public final class VisitorPath {
    private final String title;
    private final String url;

    private VisitorPath(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public static VisitorPath create(String title, String url) {
        return new VisitorPath(title, url);
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
