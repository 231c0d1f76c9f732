package my.setel.client.model.feedbacks

import u5.c_2

/**
 * Request body for submitting feedback; only feedback may be null, and every field is written
 * under the name given in its annotation.
 */
data class CreateUserFeedbackInput(
    @c_2("topic")
    val topic: FeedbackTopicEnum,
    @c_2("feedback")
    val feedback: String?,
    @c_2("npsRating")
    val npsRating: Int,
    @c_2("referenceId")
    val referenceId: String
)
