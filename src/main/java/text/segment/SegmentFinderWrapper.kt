/*
 * Adapts the app's own segment finder to the platform android.text.SegmentFinder type, so it can
 * be passed where the framework expects one; each boundary query is forwarded unchanged, including
 * -1 results.
 */
package text.segment

import android.text.SegmentFinder
import text.segment.SegmentFinder as ComposeSegmentFinder

/**
 * Wraps a Compose [ComposeSegmentFinder] into a platform [SegmentFinder].
 */
object SegmentFinderWrapper {

    /**
     * Each call creates a new adapter that keeps the receiver and delegates to it.
     */
    fun ComposeSegmentFinder.toPlatform(): SegmentFinder {
        return PlatformSegmentFinder(this)
    }

    private class PlatformSegmentFinder(
        private val segmentFinder: ComposeSegmentFinder
    ) : SegmentFinder() {

        override fun nextStartBoundary(offset: Int): Int {
            return segmentFinder.nextStartBoundary(offset)
        }

        override fun previousStartBoundary(offset: Int): Int {
            return segmentFinder.previousStartBoundary(offset)
        }

        override fun nextEndBoundary(offset: Int): Int {
            return segmentFinder.nextEndBoundary(offset)
        }

        override fun previousEndBoundary(offset: Int): Int {
            return segmentFinder.previousEndBoundary(offset)
        }
    }
}
