/*
 * Holds one user's preferences for fuelling, top-up and content feed onboarding, each optional,
 * with an id and creation and update times; toUserPreferences builds it from a response DTO.
 */
package app.model

import my.setel.client.model.experience.PersonalisedContentFeedPreference
import my.setel.client.model.experience.PersonalisedFuellingPreference
import my.setel.client.model.experience.PersonalisedTopupPreference
import java.util.Date

data class UserPreferences(
    val id: String,
    val personalisedFuellingPreference: PersonalisedFuellingPreference?,
    val personalisedTopupPreference: PersonalisedTopupPreference?,
    val personalisedContentFeedOnboardingPreference: PersonalisedContentFeedPreference?,
    val createdAt: Date,
    val updatedAt: Date,
)
