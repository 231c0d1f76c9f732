/*
 * Holds the inputs that decide whether redeeming is possible and derives the redeem flags from
 * them on each read.
 */
package com.alsaria.zap.deals.main

import my.setel.client.model.loyalty.StatusEnum

class RedeemButtonState(
    private val isRedemptionMaintenance: Boolean = false,
    val mesraLinkingBannerType: MesraLinkingBannerType? = null,
    private val cardStatus: StatusEnum? = null,
) {
    /**
     * Redeeming needs no maintenance and a card status of ACTIVE or ISSUED; a null cardStatus
     * gives false.
     */
    val isRedeemable: Boolean
        get() = !isRedemptionMaintenance && listOf(StatusEnum.ACTIVE, StatusEnum.ISSUED).contains(cardStatus)

    /**
     * Stricter than isRedeemable: an ISSUED card is redeemable but not active.
     */
    val isCardActive: Boolean
        get() = !isRedemptionMaintenance && cardStatus == StatusEnum.ACTIVE

    /**
     * Equality compares all three constructor values, including the private ones, and hashCode
     * mixes the same three so equal states hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemButtonState) return false

        if (isRedemptionMaintenance != other.isRedemptionMaintenance) return false
        if (mesraLinkingBannerType != other.mesraLinkingBannerType) return false
        if (cardStatus != other.cardStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isRedemptionMaintenance.hashCode()
        result = 31 * result + (mesraLinkingBannerType?.hashCode() ?: 0)
        result = 31 * result + (cardStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RedeemButton(isRedemptionMaintenance=$isRedemptionMaintenance, mesraLinkingBannerType=$mesraLinkingBannerType, cardStatus=$cardStatus)"
}
