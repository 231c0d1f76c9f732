package app.textinput

/**
 * An operation applied to a [TextFieldBuffer].
 */
interface EditCommand {
    /**
     * Works on the given buffer and returns nothing.
     */
    fun apply(buffer: TextFieldBuffer)
}
