/*
 * Being sealed, its implementers must sit in this module and package, and each one exposes
 * isVisible.
 */
package app.settings

sealed interface VisibleItem {
    val isVisible: Boolean
}
