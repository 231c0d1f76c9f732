/*
 * Contract for reading a user's feedback for a reference id and for submitting new feedback with a
 * topic, optional text and an NPS rating.
 */
package repository

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.feedbacks.UserFeedback

interface FeedbackRepository {
    suspend fun getUserFeedbacks(referenceId: String): Either<DomainError, List<UserFeedback>>
    suspend fun submitFeedback(
        topic: FeedbackTopicEnum,
        feedback: String?,
        npsRating: Int,
        referenceId: String
    ): Either<DomainError, Unit>
}
