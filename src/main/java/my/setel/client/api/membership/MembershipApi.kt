/*
 * Declares six Retrofit GET endpoints for membership data: the caller's current tier, progress and
 * banner details, the full tier list, tips and collection instructions. Each call suspends, and
 * its JSON body is converted into the returned DTO.
 */
package my.setel.client.api.membership

import my.setel.client.model.membership.HowToCollectDto
import my.setel.client.model.membership.TierDto
import my.setel.client.model.membership.TierRewardsBannerDTO
import my.setel.client.model.membership.TipsDto
import my.setel.client.model.membership.UserTierWithInstructionDto
import retrofit2.http.GET

interface MembershipApi {

    @GET("user/tier")
    suspend fun getCurrentUserTier(): TierDto

    @GET("user/tier/progress")
    suspend fun getCurrentProgress(): UserTierWithInstructionDto

    @GET("user/tier/details")
    suspend fun getRewardsBannerTierDetails(): TierRewardsBannerDTO

    @GET("tiers")
    suspend fun getAllTiers(): List<TierDto>

    @GET("info/tips")
    suspend fun getTips(): List<TipsDto>

    @GET("info/how-to-collect")
    suspend fun getHowToCollect(): HowToCollectDto
}
