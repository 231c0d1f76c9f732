/*
 * Pairs display text with a single link for presentation, without Parcel support.
 */
package my.setel.client.model.rewards

data class BadgeEnrollmentActionPresentationModel(
    val displayText: String,
    val link: String
)
