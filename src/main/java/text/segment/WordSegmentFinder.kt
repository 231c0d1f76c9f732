@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package text.segment

import androidx.compose.ui.text.android.selection.WordIterator

/**
 * [SegmentFinder] that uses [WordIterator] to determine boundary locations.
 */
class WordSegmentFinder(
    private val text: CharSequence,
    private val wordIterator: WordIterator
) : SegmentFinder {

    /**
     * Returns the next start offset a word, or returns -1 if there are no more word starts.
     */
    override fun nextStartBoundary(offset: Int): Int {
        var next = offset
        while (true) {
            next = wordIterator.nextBoundary(next)
            // The length check must come before text[next], which would be out of range at the end
            // of the text, where no word can start.
            if (next == -1 || next == text.length) return -1
            if (!Character.isWhitespace(text[next])) {
                return next
            }
        }
    }

    /**
     * Returns the previous start offset of a word, or returns -1 if there are no more word starts.
     */
    override fun previousStartBoundary(offset: Int): Int {
        // Boundaries followed by whitespace are skipped; the loop ends at a non-whitespace start
        // or at -1.
        var prev = offset
        while (true) {
            prev = wordIterator.prevBoundary(prev)
            if (prev == -1) return -1
            if (!Character.isWhitespace(text[prev])) {
                return prev
            }
        }
    }

    /**
     * Returns the next end offset of a word, or returns -1 if there are no more word ends.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var next = offset
        while (true) {
            next = wordIterator.nextBoundary(next)
            if (next == -1) return -1
            // An end counts only if the character before it is not whitespace, e.g. in "ab cd" an
            // offset of 3 is rejected because text[2] is a space.
            if (!Character.isWhitespace(text[next - 1])) {
                return next
            }
        }
    }

    /**
     * Returns the previous end offset of a word, or returns -1 if there are no more word ends.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var prev = offset
        while (true) {
            prev = wordIterator.prevBoundary(prev)
            // Offset 0 has no preceding character, so it is rejected before text[prev - 1] is
            // read.
            if (prev == -1 || prev == 0) return -1
            if (!Character.isWhitespace(text[prev - 1])) {
                return prev
            }
        }
    }
}
