/*
 * Holds one dialog button's text, optional ButtonType, destructive, loading and enabled flags, and
 * click handler.
 */
package com.dorvobex.core.designsystem.component

data class DialogButton(
    val text: String,
    val type: ButtonType? = null,
    val isDestructive: Boolean = false,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val onClick: () -> Unit
)
