package my.setel.client.model.zendesk

import u5.c_2

/**
 * Only id is required; unreadMessageCount is not set by the ticket keys and defaults to 0.
 */
data class SupportTicketModel(
    @c_2("id")
    val id: Long,
    @c_2("url")
    val url: String? = null,
    @c_2("created_at")
    val createdAt: String? = null,
    @c_2("updated_at")
    val updatedAt: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("subject")
    val subject: String? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("status")
    var status: String? = null,
    @c_2("from_messaging_channel")
    val fromMessagingChannel: Boolean? = null,
    @c_2("unreadMessageCount")
    var unreadMessageCount: Int = 0
) {
    enum class Status(
        val value: String
    ) {
        OPEN("open"),
        NEW("new"),
        CLOSED("closed"),
        SOLVED("solved");

        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Matches the exact lowercase wire string; any other text, including different case,
             * returns null.
             */
            fun fromValue(text: String): Status? {
                for (status in entries) {
                    if (status.value == text) {
                        return status
                    }
                }
                return null
            }
        }
    }

    /**
     * Compares the raw status string, so a null or unknown status counts as neither closed nor
     * solved.
     */
    val isClosed: Boolean
        get() = status == Status.CLOSED.value

    val isSolved: Boolean
        get() = status == Status.SOLVED.value
}
