package my.setel.client.model.rewards

import u5.c_2

data class GoalRemainingDurationResponseDto(
    @field:c_2("remainingDays")
    val remainingDays: Int,
    @field:c_2("isLinked")
    val isLinked: Boolean,
    @field:c_2("isCompleted")
    val isCompleted: Boolean
) {
    /**
     * True only when all three hold, e.g. remainingDays 0 hides the card even if linked.
     */
    val enableOfferCard: Boolean
        get() = remainingDays > 0 && !isCompleted && isLinked
}
