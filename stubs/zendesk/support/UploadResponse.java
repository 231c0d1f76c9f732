// Stands in for the Zendesk Support SDK's UploadResponse (com.zendesk:support), which the registry doesn't serve (Zendesk publishes it only from its own repository):
// the token of an uploaded attachment, to be named in a ticket.
package zendesk.support;

public class UploadResponse {
    private final String token;

    public UploadResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
