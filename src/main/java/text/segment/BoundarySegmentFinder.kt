package text.segment


/**
 * Base [SegmentFinder] whose segment boundaries come from [preceding] and [following].
 */
abstract class BoundarySegmentFinder : SegmentFinder {

    /**
     * Must return the nearest boundary before offset, or -1 when there is none.
     */
    abstract fun preceding(offset: Int): Int

    abstract fun following(offset: Int): Int

    /**
     * A start boundary counts only if another boundary follows it, so the last boundary of the
     * text never starts a segment; -1 means none.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val end = following(offset)
        if (end == -1) {
            return -1
        }

        // If the segment is valid, there must be a boundary after the
        // segment, or else there is no valid segment.
        val after = following(end)
        if (after == -1) {
            return -1
        }

        return end
    }

    override fun previousStartBoundary(offset: Int): Int {
        return preceding(offset)
    }

    override fun nextEndBoundary(offset: Int): Int {
        return following(offset)
    }

    /**
     * Mirror of nextStartBoundary: an end boundary counts only if another boundary precedes it, so
     * the first boundary never ends a segment.
     */
    override fun previousEndBoundary(offset: Int): Int {
        val start = preceding(offset)
        if (start == -1) {
            return -1
        }

        // If the segment is valid, there must be a boundary before the
        // segment, or else there is no valid segment.
        val before = preceding(start)
        if (before == -1) {
            return -1
        }

        return start
    }
}
