// Stands in for the Zendesk Chat SDK's Chat entry point (com.zendesk:chat), which the registry
// doesn't serve (Zendesk publishes it only from its own repository). No chat account is reached
// here: the visitor's profile is kept in memory, no chat is ever going, so there is no chat state
// and no push is a chat push.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public enum Chat {
    INSTANCE;

    private volatile ChatProvidersConfiguration chatProvidersConfiguration;
    private volatile VisitorInfo visitorInfo;
    private volatile String pushToken;
    private final List<VisitorPath> visitorPaths = new ArrayList<>();
    private final Set<String> visitorTags = new LinkedHashSet<>();

    private final ChatProvider chatProvider = new ChatProvider() {
        @Override
        public void getChatInfo(ZendeskCallback<ChatInfo> callback) {
            // Calls back at once with no chat under way, where the SDK asks the chat service
            // before calling back.
            callback.onSuccess(new ChatInfo(false));
        }

        @Override
        public ChatState getChatState() {
            return null;
        }

        // This stub never calls the observer, unlike the SDK, which sends it each new chat state.
        @Override
        public void observeChatState(ObservationScope scope, Observer<ChatState> observer) {
        }
    };

    /**
     * Each call here only updates memory and reports success at once, while the SDK sends it to
     * the chat service, and the call there can fail.
     */
    private final ProfileProvider profileProvider = new ProfileProvider() {
        @Override
        public void trackVisitorPath(VisitorPath path, ZendeskCallback<Void> callback) {
            synchronized (visitorPaths) {
                visitorPaths.add(path);
            }
            done(callback);
        }

        @Override
        public void setVisitorInfo(VisitorInfo info, ZendeskCallback<Void> callback) {
            visitorInfo = info;
            done(callback);
        }

        @Override
        public void addVisitorTags(List<String> tags, ZendeskCallback<Void> callback) {
            synchronized (visitorTags) {
                visitorTags.addAll(tags);
            }
            done(callback);
        }

        @Override
        public void removeVisitorTags(List<String> tags, ZendeskCallback<Void> callback) {
            synchronized (visitorTags) {
                visitorTags.removeAll(tags);
            }
            done(callback);
        }
    };

    private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider() {
        @Override
        public void registerPushToken(String token) {
            pushToken = token;
        }

        @Override
        public PushData processPushNotification(Map<String, String> data) {
            return null;
        }
    };

    private final Providers providers = new Providers() {
        @Override
        public ChatProvider chatProvider() {
            return chatProvider;
        }

        @Override
        public ProfileProvider profileProvider() {
            return profileProvider;
        }

        @Override
        public PushNotificationsProvider pushNotificationsProvider() {
            return pushNotificationsProvider;
        }

        @Override
        public ConnectionProvider connectionProvider() {
            // connect does nothing in this stub, unlike the SDK, which opens the chat connection.
            return () -> { };
        }
    };

    private static void done(ZendeskCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public Providers providers() {
        return providers;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        this.chatProvidersConfiguration = configuration;
        if (configuration != null && configuration.getVisitorInfo() != null) {
            visitorInfo = configuration.getVisitorInfo();
        }
    }

    public void clearCache() {
        synchronized (visitorPaths) {
            visitorPaths.clear();
        }
    }

    public void resetIdentity(CompletionCallback<Void> callback) {
        visitorInfo = null;
        synchronized (visitorTags) {
            visitorTags.clear();
        }
        if (callback != null) {
            callback.onCompleted(null);
        }
    }
}
