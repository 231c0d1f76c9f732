/*
 * Turns a user preferences response DTO into UserPreferences, passing each field through
 * unchanged, with the DTO's userId becoming the id.
 */
package app.model

import my.setel.client.model.experience.UserPreferencesResponseDto

fun UserPreferencesResponseDto.toUserPreferences(): UserPreferences = UserPreferences(
    id = userId,
    personalisedFuellingPreference = personalisedFuellingPreference,
    personalisedTopupPreference = personalisedTopupPreference,
    personalisedContentFeedOnboardingPreference = personalisedContentFeedOnboardingPreference,
    createdAt = createdAt,
    updatedAt = updatedAt,
)
