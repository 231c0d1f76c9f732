/*
 * Extraction result that may carry scanned data; the classifier defaults to the side and batchId
 * to null.
 */
package com.ixrerex.core.extraction.result

import com.ixrerex.core.data.scan.DataInterface

data class DataExtractionResult(
    override val side: String,
    override val classifier: String = side,
    override val batchId: String? = null,
    val data: DataInterface<*>? = null
) : ExtractionResult(side, classifier)
