/*
 * Holds per-service maintenance flags and an optional announcement, plus derived groupings that
 * answer whether any of several related services is down.
 */
package repository

import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedString

data class MaintenanceState(
    val isGlobalLocker: Boolean = false,
    val isPayments: Boolean = false,
    val isRewards: Boolean = false,
    val isKiple: Boolean = false,
    val isLoyalty: Boolean = false,
    val isCardTrend: Boolean = false,
    val isRedeemLoyalty: Boolean = false,
    val isOrders: Boolean = false,
    val isStoreOrders: Boolean = false,
    val isVendors: Boolean = false,
    val isVendorSapura: Boolean = false,
    val isVendorSentinel: Boolean = false,
    val isVendorSetel: Boolean = false,
    val isStations: Boolean = false,
    val isTopupCard: Boolean = false,
    val isTopupBank: Boolean = false,
    val announcement: MaintenanceAnnouncement? = null
) {
    /**
     * These groupings are getters, so each read recomputes them from this instance's flags.
     */
    val isPaymentsOrKiple: Boolean
        get() = isPayments || isKiple
    val isLoyaltyOrCardTrend: Boolean
        get() = isLoyalty || isCardTrend
    val isAnyTransactionServiceDown: Boolean
        get() = isPayments || isOrders || isVendors || isKiple

    /**
     * Computed once in the initializer and kept out of the constructor, so it is excluded from
     * equals and copy but recomputed for each copied instance. It is true when the default text
     * has visible characters or the locale map has entries; text "  " with an empty map gives
     * false.
     */
    val hasAnnouncement: Boolean = !announcement?.text.isNullOrBlank() || !announcement?.localeTexts.isNullOrEmpty()

    /**
     * Prefers the locale map's entry and falls back to the default text when there is no map or
     * the lookup yields null.
     */
    fun getAnnouncementText(appLanguage: AppLanguage): String? {
        return announcement?.localeTexts
            ?.getLocalizedString(appLanguage)
            ?: announcement?.text
    }
}
