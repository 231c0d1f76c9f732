/*
 * Common contract for messages that expose a nullable state string.
 */
package my.setel.client.model.variables

interface AppMessage {
    val state: String?
}
