package com.dorvobex.core.designsystem.component

/**
 * The texts of a BaseTextField. An empty text is not shown; a non-empty errorText puts the field
 * in its error state and shows instead of helpText.
 */
data class TextFieldComponents(
    val label: String,
    val placeholder: String = "",
    val hint: String = "",
    val helpText: String = "",
    val errorText: String = "",
)
