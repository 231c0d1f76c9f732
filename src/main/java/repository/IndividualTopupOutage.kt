package repository

import app.featureflags.FeatureFlag2
import my.setel.client.model.maintenance.ScheduleOutage

data class IndividualTopupOutage(
    val featureFlag: FeatureFlag2<Boolean>,
    var isOutage: Boolean = false,
    var scheduleOutage: ScheduleOutage? = null
) {
    val featureFlagState get() = featureFlag.key
    /**
     * True only when both offlineAt and onlineAt are present and not blank. A missing
     * scheduleOutage or one blank time gives false.
     */
    val hasScheduledOutage get() = !scheduleOutage?.offlineAt.isNullOrBlank() && !scheduleOutage?.onlineAt.isNullOrBlank()
    val isBoostOutage get() = featureFlag.key == FeatureFlag2.MaintenanceWalletTopupBoost.key
    val isCardterusOutage get() = featureFlag.key == FeatureFlag2.TopupCardterusOutage.key
    val isGrabpayOutage get() = featureFlag.key == FeatureFlag2.MaintenanceWalletTopupGrabpay.key
    val isShopeepayOutage get() = featureFlag.key == FeatureFlag2.MaintenanceWalletTopupShopeepay.key
    /**
     * The check is by key only, so an instance whose flag key is not in this list is never in an
     * outage state here, whatever isOutage holds.
     */
    val isInAnyOutageState
        get() = listOf(
            FeatureFlag2.TopupOnlineBankingOutage.key,
            FeatureFlag2.TopupCardterusOutage.key,
            FeatureFlag2.MaintenanceWalletTopupBoost.key,
            FeatureFlag2.MaintenanceWalletTopupGrabpay.key,
            FeatureFlag2.MaintenanceWalletTopupShopeepay.key
        ).contains(featureFlag.key)
}
