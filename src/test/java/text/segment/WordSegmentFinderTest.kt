/*
 * Checks a word segment finder over "one two", built on Compose's WordIterator: boundaries beside
 * the space are skipped, and the text's ends start and end no word. The suppression lets this file
 * use WordIterator, which Compose does not expose to other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.segment

import androidx.compose.ui.text.android.selection.WordIterator
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class WordSegmentFinderTest {
    /** Word boundaries at 0, 3, 4 and 7; the space between 3 and 4 is no word. */
    private val text = "one two"
    private val finder = WordSegmentFinder(text, WordIterator(text, 0, text.length, Locale.US))

    @Test
    fun boundariesNextToWhitespaceAreSkipped() {
        // From 0 the next boundary, 3, ends "one" and sits before the space, so the next word
        // start is 4.
        assertEquals(4, finder.nextStartBoundary(0))
        assertEquals(7, finder.nextEndBoundary(3))
        assertEquals(3, finder.previousEndBoundary(7))
        assertEquals(0, finder.previousStartBoundary(4))
    }

    @Test
    fun theEndsOfTheTextStartAndEndNoWord() {
        assertEquals(-1, finder.nextStartBoundary(4))
        assertEquals(-1, finder.previousEndBoundary(3))
    }
}
