/*
 * Represents the loyalty section as a failed load (noting an internet outage), loading, or a
 * loaded balance and card status.
 */
package app.dashboard.home

import my.setel.client.model.loyalty.StatusEnum

sealed class LoyaltyState {
    data class Error(
        val isInternetOutage: Boolean,
    ) : LoyaltyState()

    data object Loading : LoyaltyState()

    data class Success(
        val loyaltyTotalBalance: String? = "",
        val loyaltyCardStatus: StatusEnum? = null,
        val isRedemptionMaintenance: Boolean = false,
    ) : LoyaltyState() {
        /**
         * This is also true during redemption maintenance, whatever the status; a null status on
         * its own gives false.
         */
        val isCardFrozen: Boolean
            get() = loyaltyCardStatus == StatusEnum.FROZEN || loyaltyCardStatus == StatusEnum.TEMPORARILYFROZEN || isRedemptionMaintenance
    }
}
