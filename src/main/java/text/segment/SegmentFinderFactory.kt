/*
 * Picks a TextRunSegmentFinder on Android Q and later, else a BreakIterator-based finder over the
 * same text.
 */
package text.segment

import android.os.Build
import android.text.TextPaint

fun create(text: CharSequence, textPaint: TextPaint): SegmentFinder {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        TextRunSegmentFinder(text, textPaint)
    } else {
        BreakIteratorSegmentFinder(text)
    }
}
