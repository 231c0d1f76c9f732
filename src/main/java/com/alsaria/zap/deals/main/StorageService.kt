/*
 * Gives the Mesra tab one place for two point limits read from a feature flag and for three
 * preference entries. Nothing is cached here: every getter asks FeatureManager or
 * PreferenceManager again on each access, so a value written through a setter is what the matching
 * getter returns next.
 */
package com.alsaria.zap.deals.main

import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import javax.inject.Inject

/**
 * The Mesra tab's stored values: the linking banner's point limits (from the linking banner flag)
 * and the flags the tab keeps in the preferences.
 */
class StorageService @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val featureManager: FeatureManager,
) {
    /**
     * Fetched again on each access. When it yields null, both limits below are null too, and
     * callers must handle that.
     */
    private val linkingBannerSettings: MesraLinkingBannerSettings?
        get() = featureManager.getValue(FeatureFlag.MesraLinkingBanner, null, MesraLinkingBannerSettings::class.java)

    val maxPointsToShowLinkPhysical: Int?
        get() = linkingBannerSettings?.maxPointsToShowLinkPhysical

    val maxPointsToShowActivateScanNPay: Int?
        get() = linkingBannerSettings?.maxPointsToShowActivateScanNPay

    /**
     * False until setIsMesraLinkingBannerDismissed has stored a value.
     */
    val isMesraLinkingBannerDismissed: Boolean
        get() = preferenceManager.getBoolean(KEY_MESRA_LINKING_BANNER_DISMISSED, false)

    fun setIsMesraLinkingBannerDismissed(dismissed: Boolean) {
        preferenceManager.putBoolean(KEY_MESRA_LINKING_BANNER_DISMISSED, dismissed)
    }

    /**
     * False until a value is written through setIsPromoActiveStatus.
     */
    val isPromoActiveStatus: Boolean
        get() = preferenceManager.getBoolean(KEY_PROMO_ACTIVE_STATUS, false)

    /** Writing stores the promo status that [isPromoActiveStatus] reads. */
    var setIsPromoActiveStatus: Boolean
        get() = isPromoActiveStatus
        set(value) = preferenceManager.putBoolean(KEY_PROMO_ACTIVE_STATUS, value)

    /**
     * Returns the string that myPointDashboardShown last stored; this flag is kept as text, not as
     * a boolean.
     */
    val isMyPointDashboardShown: String
        get() = preferenceManager.getString(KEY_MY_POINT_DASHBOARD_SHOWN)

    fun myPointDashboardShown(isShow: String) {
        preferenceManager.putAsString(KEY_MY_POINT_DASHBOARD_SHOWN, isShow)
    }

    /**
     * Renaming a key leaves values already stored under the old key unread.
     */
    private companion object {
        const val KEY_MESRA_LINKING_BANNER_DISMISSED = "KEY_MESRA_LINKING_BANNER_DISMISSED"
        const val KEY_PROMO_ACTIVE_STATUS = "KEY_PROMO_ACTIVE_STATUS"
        const val KEY_MY_POINT_DASHBOARD_SHOWN = "KEY_MY_POINT_DASHBOARD_SHOWN"
    }
}
