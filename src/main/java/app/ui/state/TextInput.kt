/*
 * A text form entry whose value can change after creation.
 */
package app.ui.state

data class TextInput(
    override val key: String,
    val name: String?,
    var value: String,
    val description: String?,
    val hint: String?
) : FormItem() {
    /**
     * This is recomputed on each read, so an empty or whitespace-only value is invalid.
     */
    override val isValid: Boolean
        get() = value.isNotBlank()
}
