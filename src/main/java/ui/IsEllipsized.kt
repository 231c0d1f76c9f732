package ui

import android.widget.TextView

/**
 * True when the text view's laid-out text is cut short with an ellipsis on any line; false before
 * layout.
 */
val TextView.isEllipsized: Boolean
    get() {
        val textLayout = layout ?: return false
        return (0 until textLayout.lineCount).any { textLayout.getEllipsisCount(it) > 0 }
    }
