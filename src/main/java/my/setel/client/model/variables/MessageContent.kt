/*
 * AppMessage holding a string map of message texts.
 */
package my.setel.client.model.variables

import java.util.HashMap

data class MessageContent(
    override val state: String?,
    val message: HashMap<String, String>?
) : AppMessage {
    /**
     * An empty map or empty state still counts as on.
     */
    fun isFlagOn(): Boolean = state != null && message != null
}
