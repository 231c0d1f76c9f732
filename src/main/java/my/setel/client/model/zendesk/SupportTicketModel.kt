/*
 * Gson-mapped support ticket whose status is kept as a raw string; the nested Status enum lists
 * the known values, and isClosed and isSolved compare that string against them.
 */
package my.setel.client.model.zendesk

import com.google.gson.annotations.SerializedName

data class SupportTicketModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("from_messaging_channel")
    val fromMessagingChannel: Boolean? = null,
    @SerializedName("unreadMessageCount")
    var unreadMessageCount: Int = 0
) {
    enum class Status(
        val value: String
    ) {
        OPEN("open"),
        NEW("new"),
        CLOSED("closed"),
        SOLVED("solved");

        /**
         * Returns the wire value, so string templates print "open" rather than OPEN.
         */
        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Scans the entries in order and returns null for unknown text; matching is exact, so
             * "Open" also gives null.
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
     * Only the exact lowercase "closed" counts, and a null status is neither closed nor solved.
     */
    val isClosed: Boolean
        get() = status == Status.CLOSED.value

    val isSolved: Boolean
        get() = status == Status.SOLVED.value
}
