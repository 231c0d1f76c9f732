/*
 * Pairs one boolean feature flag with mutable outage state and an optional schedule. The computed
 * properties identify which top-up method the flag covers by comparing its key with specific
 * FeatureFlag keys.
 */
package repository

import app.featureflags.FeatureFlag
import my.setel.client.model.maintenance.ScheduleOutage

data class IndividualTopupOutage(
    val featureFlag: FeatureFlag<Boolean>,
    var isOutage: Boolean = false,
    var scheduleOutage: ScheduleOutage? = null
) {
    val featureFlagState get() = featureFlag.key
    /**
     * True only when both offlineAt and onlineAt are non-blank; a null schedule gives false.
     */
    val hasScheduledOutage get() = !scheduleOutage?.offlineAt.isNullOrBlank() && !scheduleOutage?.onlineAt.isNullOrBlank()
    val isBoostOutage get() = featureFlag.key == FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST.key
    val isCardterusOutage get() = featureFlag.key == FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE.key
    val isGrabpayOutage get() = featureFlag.key == FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key
    val isShopeepayOutage get() = featureFlag.key == FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE.key
    /**
     * Checks only that the key is one of the five listed outage flags; it ignores isOutage.
     */
    val isInAnyOutageState
        get() = listOf(
            FeatureFlag.TopupOnlineBankingOutage.key,
            FeatureFlag.APP_TOPUP_CARDTERUS_OUTAGE.key,
            FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_BOOST.key,
            FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_GRABPAY.key,
            FeatureFlag.APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE.key
        ).contains(featureFlag.key)
}
