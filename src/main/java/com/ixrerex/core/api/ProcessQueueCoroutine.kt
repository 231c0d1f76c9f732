/*
 * Suspending entry point that simply delegates to the processor's process call.
 */
package com.ixrerex.core.api

internal suspend fun processQueue(processor: QueueProcessor) {
    processor.process()
}
