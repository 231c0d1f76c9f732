/*
 * Exposes the restriction description text held in a feature flag, picking the flag from the entry
 * point stored in saved state. The flow drops nulls, so collectors receive only text.
 */
package com.alsaria.zap.payments

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.savedStateOptionalValue
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class RestrictedPaymentErrorViewModel @Inject constructor(
    featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * May be absent from the SavedStateHandle; the else branch then picks the top-up description
     * flag.
     */
    private var source by handle.savedStateOptionalValue<RestrictedPaymentErrorFragment.Source>()

    // Each entry point shows its own restriction description
    private val feature
        get() = when (source) {
            RestrictedPaymentErrorFragment.Source.SHOP_IN_CAR -> FeatureFlag.PaymentFraudProfileRestrictionDescriptionFlag
            RestrictedPaymentErrorFragment.Source.CAFE_MESRA -> FeatureFlag.CafeMesraFraudProfileDescription
            else -> FeatureFlag.APP_RISK_CONTROL_FRAUD_PROFILE_TOPUP_RESTRICTION_DESCRIPTION
        }

    /**
     * The flag is chosen once, while this property initializes, so source must be declared above
     * it; an empty MultilingualText is the fallback.
     */
    val contentFlow: Flow<MultilingualText> = featureManager.observeValue(
        featureFlag = feature,
        fallback = MultilingualText(),
        javaClazz = MultilingualText::class.java,
    ).filterNotNull()
}
