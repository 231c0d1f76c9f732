package zendesk.core.ui.android.internal.model

/**
 * Which side of the conversation a message bubble belongs to: received (inbound) or sent by the
 * user (outbound).
 */
enum class MessageDirection {
    INBOUND,
    OUTBOUND,
}
