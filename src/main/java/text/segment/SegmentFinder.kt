package text.segment

/**
 * Finds the boundaries of text segments (characters, words, ...) around an offset; each method
 * returns -1 when there is no such boundary.
 */
interface SegmentFinder {
    fun nextStartBoundary(offset: Int): Int

    fun previousStartBoundary(offset: Int): Int

    fun nextEndBoundary(offset: Int): Int

    fun previousEndBoundary(offset: Int): Int
}
