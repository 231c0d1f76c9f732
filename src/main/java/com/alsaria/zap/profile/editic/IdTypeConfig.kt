package com.alsaria.zap.profile.editic

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

/**
 * How the number field of one identity type is typed and shown: its keyboard, display
 * transformation, longest accepted length and placeholder.
 */
data class IdTypeConfig(
    val keyboardType: KeyboardType,
    val visualTransformation: VisualTransformation,
    val maxLength: Int,
    @StringRes val placeholderResId: Int,
)
