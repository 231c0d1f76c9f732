// Stands in for the Zendesk SDK's ErrorResponse (com.zendesk:zendesk-core), which the registry doesn't serve (Zendesk publishes it only from its own repository):
// why a call failed.
package com.zendesk.service;

public class ErrorResponse {
    private final String reason;

    public ErrorResponse(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
