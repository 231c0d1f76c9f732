/*
 * Passes feedback reads and submissions straight to the feedback API, each on the background
 * dispatcher, and returns the API's results, DomainError failures included, unchanged.
 */
package repository

import app.dispatch.DispatcherProvider
import app.network.providers.FeedbackApi
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import javax.inject.Inject
import kotlinx.coroutines.withContext
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.feedbacks.UserFeedback

class FeedbackRepositoryImpl @Inject constructor(
    private val feedbacksService: FeedbackApi,
    private val dispatchersProvider: DispatcherProvider
) : FeedbackRepository {

    override suspend fun getUserFeedbacks(referenceId: String): Either<DomainError, List<UserFeedback>> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            feedbacksService.getUserFeedbacks(referenceId)
        }

    /**
     * Arguments go to the API in the order given, a null feedback is passed through so a rating
     * can be sent without text, and the rating is not range-checked here.
     */
    override suspend fun submitFeedback(topic: FeedbackTopicEnum, feedback: String?, npsRating: Int, referenceId: String): Either<DomainError, Unit> =
        withContext(dispatchersProvider.backgroundDispatcher) {
            feedbacksService.submitFeedback(topic, feedback, npsRating, referenceId)
        }
}
