package com.ixrerex.core.processor

/** A processor that may need a high-resolution picture of its image. */
interface UhdAwareProcessor {
    val uhdImageRequired: Boolean
}
