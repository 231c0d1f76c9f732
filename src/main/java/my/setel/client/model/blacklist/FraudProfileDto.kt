/*
 * Models a fraud profile whose restrictions decide which actions are blocked. Blocking checks
 * first keep only restrictions whose isBlocked() is true and then test their kind, while
 * hasRestrictions and hasUserChargeRestriction consider every restriction whatever its blocked
 * state.
 */
package my.setel.client.model.blacklist

import com.google.gson.annotations.SerializedName

data class FraudProfileDto(
    @SerializedName("status")
    val status: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("restrictions")
    val restrictions: List<RestrictionDto> = emptyList(),
) {
    /**
     * Recomputed on each access, so every blocking check reruns the filter over restrictions.
     */
    private val blockedRestrictions: List<RestrictionDto>
        get() = restrictions.filter { it.isBlocked() }

    val hasRestrictions: Boolean
        get() = restrictions.isNotEmpty()

    val hasUserChargeRestriction: Boolean
        get() = restrictions.any { it.isUserCharge() }

    fun isUserBlockedFromCharge(): Boolean =
        blockedRestrictions.any { it.isUserCharge() }

    fun isUserBlockedFromChargeOrDuitNow(): Boolean =
        blockedRestrictions.any { it.isUserCharge() || it.isUserChargeForDuitNow() }

    fun isUserBlockedFromChargeOrDuitNowTransfer(): Boolean =
        blockedRestrictions.any { it.isUserCharge() || it.isTypeDuitNowP2PTransferSend() }

    fun isUserBlockedFromTopup(): Boolean =
        blockedRestrictions.any { it.isUserTopup() }

    /**
     * True only when both checks hold, so a blocked charge alone or a blocked topup alone gives
     * false.
     */
    fun isUserBlockedFromTopupAndCharge(): Boolean =
        isUserBlockedFromTopup() && isUserBlockedFromCharge()
}
