// Stands in for the Zendesk SDK's ZendeskCallback (com.zendesk:zendesk-core), which the registry doesn't serve (Zendesk publishes it only from its own repository):
// the result of an asynchronous call, a value or an error.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
