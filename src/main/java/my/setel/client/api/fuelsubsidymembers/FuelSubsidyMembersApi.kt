/*
 * Declares one Retrofit endpoint that fetches subsidy member details, with the user id URL-encoded
 * into the path.
 */
package my.setel.client.api.fuelsubsidymembers

import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface FuelSubsidyMembersApi {
    @GET("subsidy-members/v2/{userId}")
    suspend fun memberDetailsV2(@Path("userId") userId: kotlin.String): MemberDetailsResponse
}
