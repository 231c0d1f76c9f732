/*
 * Declares Retrofit calls that read and submit user feedback on one user-feedbacks path, told
 * apart by GET or POST.
 */
package my.setel.client.api.feedbacks

import my.setel.client.model.feedbacks.CreateUserFeedbackInput
import my.setel.client.model.feedbacks.UserFeedback

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbacksApi {

    /**
     * Filters by referenceId, which is always sent.
     */
    @GET("user-feedbacks")
    suspend fun getUserFeedbacks(
        @Query("referenceId") referenceId: String
    ): List<UserFeedback>

    /**
     * The response body is ignored, so only success or failure matters.
     */
    @POST("user-feedbacks")
    suspend fun sendUserFeedbacks(
        @Body createUserFeedbackInput: CreateUserFeedbackInput
    ): Unit
}
