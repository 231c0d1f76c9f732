/*
 * A form entry for a photo not yet supplied, so isValid is fixed at false.
 */
package app.ui.state

data class AddPhoto(
    override val key: String,
    val name: String,
    val description: String?,
    val sampleImageUrl: String?,
    val sampleImageDescription: String?
) : FormItem() {
    override val isValid: Boolean = false
}
