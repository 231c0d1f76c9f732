/*
 * Holds the display values for one achievement's progress, including whether it has expired.
 */
package app.rewards.ui

data class AchievementProgress(
    val title: String?,
    val subtitle: String,
    val current: Int,
    val total: Int,
    val isExpired: Boolean,
)
