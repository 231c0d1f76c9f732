/*
 * Declares goal endpoints: one reads the remaining duration for a campaign's goals, and one lists
 * the user's goals under optional filters.
 */
package my.setel.client.api.rewards

import java.util.Date

import my.setel.client.model.rewards.GoalRemainingDurationResponseDto
import my.setel.client.model.rewards.IndexGoalsSuccess

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface GoalsApi {

    @GET("goals/remaining/duration/{campaignId}")
    @Headers("Content-Type:application/json")
    suspend fun getGoalRemainingDuration(
        @Path("campaignId") campaignId: String
    ): GoalRemainingDurationResponseDto

    /**
     * Every filter defaults to null, and null query values are left out, so a bare call sends no
     * filters. Date values become query text through whatever string converter Retrofit is set up
     * with.
     */
    @GET("goals")
    @Headers("Content-Type:application/json")
    suspend fun indexMyGoals(
        @Query("campaignId") campaignId: String? = null,
        @Query("memberId") memberId: String? = null,
        @Query("memberType") memberType: String? = null,
        @Query("createdDateFrom") createdDateFrom: Date? = null,
        @Query("createdDateTo") createdDateTo: Date? = null,
        @Query("updatedDateFrom") updatedDateFrom: Date? = null,
        @Query("updatedDateTo") updatedDateTo: Date? = null
    ): IndexGoalsSuccess
}
