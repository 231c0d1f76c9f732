package my.setel.client.api.experience

import my.setel.client.model.experience.PersonalisedNBADto
import my.setel.client.model.experience.UpdatePreferenceDto
import my.setel.client.model.experience.UserPreferencesResponseDto
import my.setel.client.model.experience.AlroVioDto
import my.setel.client.model.experience.CampaignEngagementInput
import domain.TopupConfig

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * All calls act for the current user; no user id is passed in a path or query.
 */
interface ExperienceApi {
    /**
     * Get a user's preferences
     *
     * @return [UserPreferencesResponseDto]
     */
    @GET("preferences")
    suspend fun getPreferences(): UserPreferencesResponseDto

    /**
     * Update user's preference
     *
     * @param updatePreferenceDto
     * @return [UserPreferencesResponseDto]
     */
    @PUT("preferences")
    suspend fun updatePreference(
        @Body updatePreferenceDto: UpdatePreferenceDto
    ): UserPreferencesResponseDto

    /**
     * User get NBA cards
     *
     * @param userCreatedAt User's creation date timestamp
     * @return [PersonalisedNBADto]
     */
    @GET("personalized-nba")
    suspend fun userGetNBACards(
        @Query("userCreatedAt") userCreatedAt: String
    ): PersonalisedNBADto

    /**
     * Get personalized video
     *
     * @param userCreatedAt User's creation date timestamp
     * @return [AlroVioDto]
     */
    @GET("personalized-video/homepage/onboarding")
    suspend fun userGetPersonalizedVideo(
        @Query("userCreatedAt") userCreatedAt: String
    ): AlroVioDto

    /**
     * Get the user's top-up configuration
     *
     * @return [TopupConfig]
     */
    @GET("personalized-topup")
    suspend fun userGetTopupConfig(): TopupConfig

    /**
     * Submit the decision of a campaign that the user was shown
     *
     * @param campaignEngagementInput
     */
    @POST("campaigns/engagements")
    suspend fun submitCampaignEngagement(
        @Body campaignEngagementInput: CampaignEngagementInput
    )
}
