package com.ixrerex.core.scanpart

import com.ixrerex.core.extraction.result.ExtractionResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

class UploadExtractionResultCoroutine(private val result: ExtractionResult, private val scanPart: JVisionScanPart) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Saved images are keyed by batchId, or by classifier when batchId is null. Results with
        // nothing saved are never uploaded.
        val savedItems = scanPart.savedImages[result.batchId ?: result.classifier] ?: return

        // only upload if we have saved items for this result
        val files = savedItems.map { it.deferred }

        // wait until all images are saved
        files.awaitAll()

        // send result
        scanPart.uploadExtractionResult(result)
    }
}
