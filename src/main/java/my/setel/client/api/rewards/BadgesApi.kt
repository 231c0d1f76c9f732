/*
 * Declares the badge endpoints: list the user's badges, read one, enroll in one, and upload a
 * verification as multipart form data.
 */
package my.setel.client.api.rewards

import my.setel.client.model.rewards.EnrollBadgeDYInputDto
import my.setel.client.model.rewards.ListUserBadgesResponse
import my.setel.client.model.rewards.SubmitVerificationResponseDto
import my.setel.client.model.rewards.UserBadgeDto

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BadgesApi {
    @GET("user-badges")
    suspend fun getBadgesList(): ListUserBadgesResponse

    /**
     * A null periodIndex is left out of the URL.
     */
    @GET("user-badges/{badgeId}")
    suspend fun getBadge(
        @Path("badgeId") badgeId: String,
        @Query("periodIndex") periodIndex: Int?
    ): UserBadgeDto

    /**
     * With no declared return type the call yields Unit, so only success matters, and a non-2xx
     * reply throws.
     */
    @PUT("badges/enrollment/{badgeId}")
    suspend fun enrollToBadge(
        @Path("badgeId") badgeId: String,
        @Body enrollBadgeDYInputDto: EnrollBadgeDYInputDto
    )

    /**
     * Each part in params carries its own name and content headers, so the caller builds every
     * form field and file. The parts are sent in list order.
     */
    @Multipart
    @POST("user-badges/{badgeId}/verifications")
    suspend fun verifyBadge(
        @Path("badgeId") badgeId: String,
        @Part params: List<MultipartBody.Part>
    ): SubmitVerificationResponseDto
}
