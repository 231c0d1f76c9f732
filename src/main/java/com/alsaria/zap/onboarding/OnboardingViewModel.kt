/*
 * Chooses the onboarding payment setup from maintenance mode and a feature-flag variation, and
 * publishes the choice once through a state flow. Init starts a timed onboarding event and sets
 * the state; onCleared ends that event and marks onboarding as shown in preferences.
 */
package com.alsaria.zap.onboarding

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.launchdarkly.OnboardingPaymentVariations
import repository.MaintenanceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import base.BaseViewModel

@HiltViewModel
class OnboardingViewModel @Inject constructor(
  maintenanceRepo: MaintenanceRepository,
  featureManager: FeatureManager,
  private val analyticManager: AnalyticManager,
  private val preferenceManager: PreferenceManager
) : BaseViewModel() {
  /**
   * Snapshot of the current value only; later maintenance changes are not observed.
   */
  private val maintenanceMode = maintenanceRepo.state.value.isMaintenanceMode

  private val paymentVariation = featureManager.getVariation(
    FeatureFlag.OnboardingPayment, OnboardingPaymentVariations.CARD_WITH_TOPUP
  )

  /**
   * Null until init runs; after init it always holds DISABLE, CARD_ONLY or CARD_WITH_TOPUP.
   */
  private val mutableState = MutableStateFlow<String?>(null)
  val state = mutableState.asStateFlow()

  init {
    analyticManager.timeEvent(EventName.ONBOARDING_TIME_EVENT)
    analyticManager.trackEvent(EventName.ONBOARDING_START_VIEW)

    // Maintenance is checked first, so it wins over any flag variation: CARD_ONLY during
    // maintenance still yields DISABLE and sends no flag event.
    when {
      maintenanceMode -> {
        mutableState.value = OnboardingPaymentVariations.DISABLE
      }

      paymentVariation == OnboardingPaymentVariations.CARD_ONLY -> {
        analyticManager.trackEvent(EventName.APP_FLAG_ACCOUNTS_ONBOARDING_PAYMENT_SETUP_CARD_ONLY)
        mutableState.value = paymentVariation
      }

      paymentVariation == OnboardingPaymentVariations.CARD_WITH_TOPUP -> {
        analyticManager.trackEvent(EventName.APP_FLAG_ACCOUNTS_ONBOARDING_PAYMENT_SETUP_WITH_TOPUP)
        mutableState.value = paymentVariation
      }

      else -> {
        mutableState.value = OnboardingPaymentVariations.DISABLE
      }
    }
  }

  override fun onCleared() {
    analyticManager.endTimedEvent(EventName.ONBOARDING_TIME_EVENT)
    // Written on every clear, whether or not onboarding finished.
    preferenceManager.putBoolean("KEY_ONBOARDING_SHOWN", true)
    super.onCleared()
  }
}
