package com.ixrerex.core.network;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementation of ProgressListener which does not react on any callback (by just returning Unit).
 */
public abstract class NoOpProgressListener implements DownloadTask.ProgressListener {

    /**
     * Returns Unit immediately, so the suspend call completes without suspending.
     */
    @Override
    public final Object onProgressUpdate(float progress, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object onProgressDone(Object data, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object onProgressException(Exception exception, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
