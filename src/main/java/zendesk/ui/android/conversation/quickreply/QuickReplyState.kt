/*
 * Holds a list of quick reply options with one text color and one background color, empty and
 * transparent by default.
 */
package zendesk.ui.android.conversation.quickreply

import android.graphics.Color

public data class QuickReplyState(
    val quickReplyOptions: List<QuickReplyOption> = listOf(),
    val color: Int = Color.TRANSPARENT,
    val backgroundColor: Int = Color.TRANSPARENT
)
