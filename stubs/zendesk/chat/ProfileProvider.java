// Stands in for the Zendesk Chat SDK's ProfileProvider (com.zendesk:chat), which the registry doesn't serve (Zendesk publishes it only from its own repository): what the agent
// sees of the visitor.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

public interface ProfileProvider {
    void trackVisitorPath(VisitorPath path, ZendeskCallback<Void> callback);

    void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback);

    void addVisitorTags(List<String> tags, ZendeskCallback<Void> callback);

    void removeVisitorTags(List<String> tags, ZendeskCallback<Void> callback);
}
