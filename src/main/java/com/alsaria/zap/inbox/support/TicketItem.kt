package com.alsaria.zap.inbox.support

/**
 * The rows of the support tab's ticket list: a support ticket or a loading placeholder.
 */
sealed class TicketItem {
    data class TicketModel(
        val id: Long,
        val subject: String? = null,
        val updatedAt: String? = null,
        val isClosed: Boolean = false,
        val unreadMessageCount: Int = 0,
    ) : TicketItem()

    data class Loading(val animate: Boolean = true) : TicketItem()
}
