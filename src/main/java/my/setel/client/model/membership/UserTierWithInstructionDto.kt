/*
 * Holds a user's current membership tier as parsed by Gson, along with progress toward its
 * requirements and the tier's instructions.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by key and skips this constructor, so the defaults apply only when Kotlin code
 * builds it, and absent JSON keys can leave non-null fields null.
 */
data class UserTierWithInstructionDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("currentTier")
    val currentTier: TierDto,
    @SerializedName("currentTierHeader")
    val currentTierHeader: String = "",
    @SerializedName("appliedAt")
    val appliedAt: String,
    @SerializedName("expiredAt")
    val expiredAt: String? = null,
    @SerializedName("requirementsProgress")
    val requirementsProgress: List<UserTierProgressDto>,
    @SerializedName("instructions")
    val instructions: List<InstructionDto>,
    @SerializedName("congratulationsMessage")
    val congratulationsMessage: String? = null,
)
