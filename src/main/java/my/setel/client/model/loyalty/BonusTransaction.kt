package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

/**
 * @param amount  amount
 * @param membershipTierTitle  membershipTierTitle
 * @param membershipPointMultiplier  membershipPointMultiplier
 * @param membershipIconPrimary  membershipIconPrimary
 * @param membershipIconDetails  membershipIconDetails
 * @param issuedBy  issuedBy
 * @param failureReason  failureReason
 * @param vendorFailureReason  vendorFailureReason
 */
data class BonusTransaction(
    @SerializedName("amount")
    val amount: Float? = null,
    @SerializedName("membershipTierTitle")
    val membershipTierTitle: String? = null,
    @SerializedName("membershipPointMultiplier")
    val membershipPointMultiplier: Float? = null,
    @SerializedName("membershipIconPrimary")
    val membershipIconPrimary: String? = null,
    @SerializedName("membershipIconDetails")
    val membershipIconDetails: String? = null,
    @SerializedName("issuedBy")
    val issuedBy: String? = null,
    @SerializedName("failureReason")
    val failureReason: String? = null,
    @SerializedName("vendorFailureReason")
    val vendorFailureReason: String? = null
)
