/*
 * Holds an Int text reference and an Int color that together describe a badge.
 */
package app.model2

data class BadgeStatus(
    val textRes: Int,
    val color: Int
)
