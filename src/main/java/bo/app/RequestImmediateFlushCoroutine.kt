/*
 * Suspends for FLUSH_DELAY_MS, logs, then requests an immediate data flush from the Braze instance
 * for the manager's context; cancellation during the delay skips the flush.
 */
package bo.app

import com.braze.Braze
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.delay

internal class RequestImmediateFlushCoroutine(private val manager: FlushRequestManager) {
    suspend operator fun invoke() {
        // Wait for a bit before requesting the flush.
        delay(FlushRequestManager.FLUSH_DELAY_MS)
        brazelog(tag = FlushRequestManager.TAG, message = FlushRequestLogMessage)
        Braze.getInstance(manager.context).requestImmediateDataFlush()
    }
}
