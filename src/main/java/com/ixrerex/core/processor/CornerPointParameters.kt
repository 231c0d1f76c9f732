package com.ixrerex.core.processor

import com.ixrerex.core.data.document.CornerPoints

/**
 * Passes detected document corner points to a processor as its parameters.
 */
data class CornerPointParameters(val corners: CornerPoints) : ProcessorParameterInterface
