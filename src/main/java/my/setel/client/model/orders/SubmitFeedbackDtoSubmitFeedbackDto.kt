/*
 * Holds a required integer rating and an optional comment, which Gson serializes under those
 * names.
 */
package my.setel.client.model.orders

import com.google.gson.annotations.SerializedName

data class SubmitFeedbackDtoSubmitFeedbackDto(
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("comment")
    val comment: String?
)
