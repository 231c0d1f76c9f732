// Stands in for the Zendesk Support SDK's CreateRequest (com.zendesk:support), which the registry doesn't serve (Zendesk publishes it only from its own repository):
// a new support ticket.
package zendesk.support;

import java.util.List;
import java.util.Map;

public class CreateRequest {
    private String subject;
    private String description;
    private List<String> tags;
    private List<String> attachments;
    private Map<String, String> metadata;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }
}
