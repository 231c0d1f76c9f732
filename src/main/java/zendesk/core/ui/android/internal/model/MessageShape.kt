package zendesk.core.ui.android.internal.model

/**
 * Where a message bubble sits in a run of consecutive bubbles of the same side: alone, or the
 * top, a middle or the bottom bubble of a group.
 */
enum class MessageShape {
    STANDALONE,
    GROUP_TOP,
    GROUP_MIDDLE,
    GROUP_BOTTOM,
}
