/*
 * Holds goal duration data read from JSON and derives whether the offer card is enabled.
 */
package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName

data class GoalRemainingDurationResponseDto(
    @field:SerializedName("remainingDays")
    val remainingDays: Int,
    @field:SerializedName("isLinked")
    val isLinked: Boolean,
    @field:SerializedName("isCompleted")
    val isCompleted: Boolean
) {
    /**
     * For example, 3 days, linked and not completed gives true, while 0 days gives false.
     */
    val enableOfferCard: Boolean
        get() = remainingDays > 0 && !isCompleted && isLinked
}
