/*
 * Describes a file to upload by its URI string, display name, size and MIME type.
 */
package app.conversation

data class Upload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String,
)
