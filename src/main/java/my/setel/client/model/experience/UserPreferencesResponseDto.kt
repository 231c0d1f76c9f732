/*
 * Gson-mapped user preference response with a required userId and timestamps, plus optional
 * fuelling, top-up and content-feed onboarding preferences. Their JSON keys, set by
 * SerializedName, differ from the Kotlin property names.
 */
package my.setel.client.model.experience

import java.util.Date
import com.google.gson.annotations.SerializedName

data class UserPreferencesResponseDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("personalisedFuelling")
    val personalisedFuellingPreference: PersonalisedFuellingPreference? = null,
    @SerializedName("personalisedTopup")
    val personalisedTopupPreference: PersonalisedTopupPreference? = null,
    @SerializedName("personalisedContentFeedOnboarding")
    val personalisedContentFeedOnboardingPreference: PersonalisedContentFeedPreference? = null,
    @SerializedName("createdAt")
    val createdAt: Date,
    @SerializedName("updatedAt")
    val updatedAt: Date
)
