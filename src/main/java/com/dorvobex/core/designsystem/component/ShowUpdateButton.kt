/*
 * Holds a button label with the action run on press.
 */
package com.dorvobex.core.designsystem.component

data class ShowUpdateButton(val text: String, val onClick: () -> Unit)
