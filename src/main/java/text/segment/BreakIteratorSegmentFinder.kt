/*
 * Answers character-boundary queries from one BreakIterator set up over the text, leaving segment
 * rules to the base class.
 */
package text.segment

import java.text.BreakIterator

/**
 * [BoundarySegmentFinder] that uses [BreakIterator.getCharacterInstance] to
 * determine boundary locations.
 */
class BreakIteratorSegmentFinder(
    private val text: CharSequence
) : BoundarySegmentFinder() {

    private val breakIterator = BreakIterator.getCharacterInstance().apply {
        setText(text.toString())
    }

    override fun preceding(offset: Int): Int {
        return breakIterator.preceding(offset)
    }

    /**
     * Like preceding, this returns -1 when no boundary lies past offset.
     */
    override fun following(offset: Int): Int {
        return breakIterator.following(offset)
    }
}
