@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.segment

import androidx.compose.ui.text.android.selection.WordIterator

/**
 * Returns the next word boundary from [offset], or [offset] itself when none is found.
 */
internal fun WordIterator.nextWordBoundary(offset: Int): Int {
    // Never returns -1: when the chosen lookup finds nothing, offset itself is returned.
    val result = if (isAfterPunctuation(nextBoundary(offset))) {
        getPunctuationEnd(offset)
    } else {
        getNextWordEndOnTwoWordBoundary(offset)
    }
    return if (result == -1) {
        offset
    } else {
        result
    }
}

/**
 * Returns the previous word boundary from [offset], or [offset] itself when none is found.
 */
internal fun WordIterator.previousWordBoundary(offset: Int): Int {
    // Same fallback as nextWordBoundary: a -1 result becomes offset.
    val result = if (isOnPunctuation(prevBoundary(offset))) {
        getPunctuationBeginning(offset)
    } else {
        getPrevWordBeginningOnTwoWordsBoundary(offset)
    }
    return if (result == -1) {
        offset
    } else {
        result
    }
}
