/*
 * Sealed base of form entries, each exposing a key and a validity flag.
 */
package app.ui.state

sealed class FormItem {
    abstract val key: String
    abstract val isValid: Boolean
}
