/*
 * Finds cursor positions with TextPaint.getTextRunCursor over the whole text, giving the base
 * class the preceding and following boundaries it combines into segments.
 */
package text.segment

import android.graphics.Paint
import android.text.TextPaint

/**
 * [BoundarySegmentFinder] that uses [TextPaint.getTextRunCursor] to determine boundary locations.
 */
class TextRunSegmentFinder(
    private val text: CharSequence,
    private val textPaint: TextPaint
) : BoundarySegmentFinder() {

    override fun preceding(offset: Int): Int {
        // Context covers the whole text with the run direction fixed to left-to-right;
        // CURSOR_BEFORE asks for the cursor position before offset.
        return textPaint.getTextRunCursor(
            text,
            // contextStart
            0,
            // contextEnd
            text.length,
            // isRTL
            false,
            // offset
            offset,
            Paint.CURSOR_BEFORE)
    }

    override fun following(offset: Int): Int {
        return textPaint.getTextRunCursor(
            text,
            // contextStart
            0,
            // contextEnd
            text.length,
            // isRTL
            false,
            // offset
            offset,
            Paint.CURSOR_AFTER)
    }
}
