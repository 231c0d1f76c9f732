package my.setel.client.model.experience

import java.util.Date
import u5.c_2

/**
 * userId and both timestamps are non-null; each personalised preference may be absent.
 */
data class UserPreferencesResponseDto(
    @c_2("userId")
    val userId: String,
    @c_2("personalisedFuelling")
    val personalisedFuellingPreference: PersonalisedFuellingPreference? = null,
    @c_2("personalisedTopup")
    val personalisedTopupPreference: PersonalisedTopupPreference? = null,
    @c_2("personalisedContentFeedOnboarding")
    val personalisedContentFeedOnboardingPreference: PersonalisedContentFeedPreference? = null,
    @c_2("createdAt")
    val createdAt: Date,
    @c_2("updatedAt")
    val updatedAt: Date
)
