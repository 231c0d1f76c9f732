package app.textinput

import androidx.compose.ui.text.Q_2
import androidx.compose.ui.text.TextRange

/**
 * Computes the new selection range after a text replacement.
 */
internal object SelectionAdjuster {
    @JvmStatic
    fun adjust(
        originalRange: Long,
        replaceStart: Int,
        replaceEnd: Int,
        insertedTextLength: Int,
    ): Long {
        var selectionStart = TextRange.l(originalRange)
        var selectionEnd = TextRange.k(originalRange)
        // The replaced range lies entirely after the selection.
        if (selectionEnd < replaceStart) {
            return originalRange
        }
        if (selectionStart <= replaceStart && replaceEnd <= selectionEnd) {
            // The selection encloses the replaced range.
            val changeInCharCount = insertedTextLength - (replaceEnd - replaceStart)
            // A collapsed cursor moves past the inserted text; otherwise only the end moves.
            // Example: cursor 3..3, inserting 2 chars at 3..3, gives 5..5.
            if (selectionStart == selectionEnd) {
                selectionStart += changeInCharCount
            }
            selectionEnd += changeInCharCount
        } else if (selectionStart > replaceStart && selectionEnd < replaceEnd) {
            // The replaced range encloses the selection: collapse it after the insertion.
            selectionStart = replaceStart + insertedTextLength
            selectionEnd = selectionStart
        } else if (selectionStart < replaceEnd) {
            if (replaceStart < selectionStart) {
                // The replaced range overlaps the start of the selection.
                selectionStart = replaceStart + insertedTextLength
                // Example: selection 2..6 with 1..4 replaced by 1 char gives start 2 and end 6 + 1
                // - 3 = 4.
                selectionEnd += insertedTextLength - (replaceEnd - replaceStart)
            } else {
                // The replaced range overlaps the end of the selection.
                selectionEnd = replaceStart
            }
        } else {
            // The replaced range lies entirely before the selection.
            val changeInCharCount = insertedTextLength - (replaceEnd - replaceStart)
            // Example: selection 5..7 with 1..3 replaced by 4 chars shifts both ends by +2, to
            // 7..9.
            selectionStart += changeInCharCount
            selectionEnd += changeInCharCount
        }
        return Q_2.b(selectionStart, selectionEnd)
    }
}
