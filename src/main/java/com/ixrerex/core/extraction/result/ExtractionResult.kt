package com.ixrerex.core.extraction.result

/**
 * What a scan part extracted for one side of a credential; the classifier defaults to the side.
 * Subclasses add the image or the data.
 */
open class ExtractionResult(
    open val side: String,
    open val classifier: String = side,
    open val batchId: String? = null
)
