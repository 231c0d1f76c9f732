package ixrerex.liveness

import com.ixrerex.liveness.DaClient2
import kotlinx.coroutines.delay

internal class DaClientShutdown(
    private val client: DaClient2?,
) {
    /**
     * A null client never counts as busy, so shutdown returns at once.
     */
    private val isBusy: Boolean
        get() = client != null && client.isBusy()

    // Waits until the client is idle before detaching the handler and closing it.
    suspend fun shutdown() {
        while (isBusy) {
            delay(50L)
        }
        // Detaching before close stops further events reaching the handler during closing.
        client?.setEventHandler(null)
        client?.close()
    }
}
