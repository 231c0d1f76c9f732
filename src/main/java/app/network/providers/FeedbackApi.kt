package app.network.providers

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.feedbacks.UserFeedback

interface FeedbackApi {
    suspend fun getUserFeedbacks(
        referenceId : String
    ): Either<DomainError, List<UserFeedback>>
    /**
     * Feedback text may be null; the rating and reference id are always required.
     */
    suspend fun submitFeedback(
        topic: FeedbackTopicEnum,
        feedback: String?,
        npsRating: Int,
        referenceId: String
    ): Either<DomainError, Unit>
}
