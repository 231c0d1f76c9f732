package model

import androidx.annotation.DrawableRes

/**
 * One step of the one-tap fuel instructions: its title, description and icon.
 */
data class InstructionItem(
    val title: String,
    val description: String,
    @DrawableRes val iconRes: Int,
)
