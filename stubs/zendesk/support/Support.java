// Stands in for the Zendesk Support SDK's Support entry point and its providers
// (com.zendesk:support), which the registry doesn't serve (Zendesk publishes it only from its own repository). No Zendesk account is
// reached here: uploads and tickets are kept in memory, each given an id.
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    public ProviderStore provider() {
        return providerStore;
    }

    public static final class ProviderStore {
        private final Map<String, File> uploads = new ConcurrentHashMap<>();
        private final Map<String, CreateRequest> requests = new ConcurrentHashMap<>();

        public UploadProvider uploadProvider() {
            return (fileName, file, mimeType, callback) -> {
                String token = UUID.randomUUID().toString();
                uploads.put(token, file);
                callback.onSuccess(new UploadResponse(token));
            };
        }

        public RequestProvider requestProvider() {
            return (request, callback) -> {
                String id = UUID.randomUUID().toString();
                requests.put(id, request);
                callback.onSuccess(new Request(id));
            };
        }
    }

    public interface UploadProvider {
        void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback);
    }

    public interface RequestProvider {
        void createRequest(CreateRequest request, ZendeskCallback<Request> callback);
    }
}
