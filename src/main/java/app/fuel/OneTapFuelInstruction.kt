/*
 * Immutable value pairing a step label and description with an image resource id.
 */
package app.fuel

internal data class OneTapFuelInstruction(
    val step: String,
    val description: String,
    val imageRes: Int,
)
