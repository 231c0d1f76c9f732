/*
 * Maps an enrollment action for display, preferring deepLink, then webLink, then an empty string.
 */
package my.setel.client.model.rewards

fun BadgeEnrollmentActionDto.toBadgeEnrollmentActionPresentationModel() =
    BadgeEnrollmentActionPresentationModel(
        displayText, deepLink ?: webLink ?: ""
    )
