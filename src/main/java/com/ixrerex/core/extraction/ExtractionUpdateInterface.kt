package com.ixrerex.core.extraction

import com.ixrerex.analytics.MetaInfo

/**
 * One update that an extraction publishes to its scan part: the state (an [ExtractionUpdateState],
 * LivenessUpdateState or DocFinderUpdateState constant), the value that goes with it and the
 * analytics values that go with it.
 */
interface ExtractionUpdateInterface {
    val state: Int
    val value: Any?
    val metaInfo: MetaInfo?

    companion object {
        fun build(state: Int, value: Any?, metaInfo: MetaInfo? = null): ExtractionUpdateInterface =
            Update(state, value, metaInfo)
    }

    private data class Update(
        override val state: Int,
        override val value: Any?,
        override val metaInfo: MetaInfo?
    ) : ExtractionUpdateInterface
}
