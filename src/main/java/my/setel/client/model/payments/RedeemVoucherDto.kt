/*
 * Carries a list of RuleDto entries under the JSON key rules.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class RedeemVoucherDto(
    @SerializedName("rules") val rules: List<RuleDto>
)
