/*
 * Describes one quick reply option with its colors, defaulting to empty strings and transparent
 * colors.
 */
package zendesk.ui.android.conversation.quickreply

import android.graphics.Color

public data class QuickReplyOptionState(
    val id: String = "",
    val text: String = "",
    val color: Int = Color.TRANSPARENT,
    val backgroundColor: Int = Color.TRANSPARENT
)
