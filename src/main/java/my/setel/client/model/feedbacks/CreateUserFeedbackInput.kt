/*
 * Gson request body for submitting feedback; each property maps to its annotated JSON key, and
 * only feedback may be null.
 */
package my.setel.client.model.feedbacks

import com.google.gson.annotations.SerializedName

data class CreateUserFeedbackInput(
    @SerializedName("topic")
    val topic: FeedbackTopicEnum,
    @SerializedName("feedback")
    val feedback: String?,
    @SerializedName("npsRating")
    val npsRating: Int,
    @SerializedName("referenceId")
    val referenceId: String
)
