/*
 * Declares member endpoints. readMember and createMember return a Call that does nothing until the
 * caller runs execute or enqueue, while the performance call suspends.
 */
package my.setel.client.api.rewards

import my.setel.client.model.rewards.CreateMemberInput
import my.setel.client.model.rewards.CreateMemberSuccess
import my.setel.client.model.rewards.RafPerformanceDto
import my.setel.client.model.rewards.ReadMemberSuccess

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MembersApi {

    /**
     * A Call can be run only once, so a retry needs clone(). A non-2xx reply does not throw but
     * comes back as a Response whose body is null.
     */
    @GET("members")
    @Headers("Content-Type:application/json")
    fun readMember(
        @Query("memberId") memberId: String
    ): Call<ReadMemberSuccess>

    @POST("members")
    @Headers("Content-Type:application/json")
    fun createMember(
        @Body createMemberInput: CreateMemberInput
    ): Call<CreateMemberSuccess>

    @GET("members/raf/performance")
    suspend fun getRAFCampaignUserPerformance(): RafPerformanceDto
}
