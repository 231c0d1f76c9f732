/*
 * Carries the same type, bounds and labels as TierRequirementDto, plus a value field. It reuses
 * that class's TypeEnum, and so the same Gson string mapping.
 */
package my.setel.client.model.membership

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class UserTierProgressDto(
    @SerializedName("type")
    val type: TierRequirementDto.TypeEnum,
    @SerializedName("min")
    val min: BigDecimal,
    @SerializedName("unitLabel")
    val unitLabel: String,
    @SerializedName("titleLabel")
    val titleLabel: String,
    @SerializedName("max")
    val max: BigDecimal? = null,
    @SerializedName("value")
    val value: BigDecimal,
)
