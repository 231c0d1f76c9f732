package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's goals.
 */
data class IndexGoalsSuccess(
    @SerializedName("items")
    val items: List<GoalDto?>? = null
)
