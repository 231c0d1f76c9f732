package com.ixrerex.core.extraction.result

interface ExtractionResultProvider {
    /**
     * Returns the extraction result data
     */
    fun getExtractionResult(side: String = "", classifier: String = "", batchId: String? = null): ExtractionResult
}
