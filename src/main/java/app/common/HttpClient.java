package app.common;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public interface HttpClient {

    /**
     * Downloads a resource synchronously
     *
     * @param uri  the URI of the resource to download
     * @param sslSocketFactory the SSLSocketFactory to use when connecting to the server
     * @return the downloaded resource's content as an array of bytes
     * @throws IOException if an IO error occurs
     */
    byte[] fetch(String uri, Map<String, Object> headers, SSLSocketFactory sslSocketFactory) throws StatusCodeException, IOException;

    /**
     * Cancels a running fetch
     */
    void cancel();

    /**
     * Carries the HTTP status of a failed fetch.
     */
    public static class StatusCodeException extends Exception {
        private final int statusCode;
        public StatusCodeException(String message, String statusCode) {
            super(message);
            // A null or non-numeric status string leaves the code at 0 rather than failing
            // construction.
            int code = 0;
            try {
                code = Integer.parseInt(statusCode);
            } catch (NumberFormatException e) { }
            this.statusCode = code;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    boolean canHandle(Context context, Request request);
}
