/*
 * Gson model pairing an illustration URL with a nullable list of benefits.
 */
package app.kyc.benefit

import com.google.gson.annotations.SerializedName

data class KycBenefitList(
    @SerializedName("illustration_url") val illustrationUrl: String? = null,
    @SerializedName("benefits") val benefits: List<KycBenefit>? = null,
)
