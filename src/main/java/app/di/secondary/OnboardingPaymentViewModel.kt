/*
 * Decides which payment setup the onboarding screen shows and logs onboarding analytics. The
 * maintenance state and the feature flag are each read once, when the ViewModel is built, so later
 * changes to either do not affect this instance. `init` starts the onboarding timer, logs the
 * start view, and then publishes the chosen variant through `paymentSetup`. `onCleared` ends the
 * timer and stores the shown marker.
 */
package app.di.secondary

import app.featureflags.FeatureFlag
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.launchdarkly.OnboardingPaymentVariations
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import repository.MaintenanceRepository

@HiltViewModel
class OnboardingPaymentViewModel @Inject constructor(
    maintenanceRepo: MaintenanceRepository,
    featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val preferenceManager: PreferenceManager,
) : BaseViewModel() {

    /**
     * Reads one snapshot of the current state instead of collecting the flow.
     */
    private val maintenanceMode = maintenanceRepo.observeState().value.isPaymentsOrKiple
    /**
     * `CARD_WITH_TOPUP` is passed as the fallback value for the flag lookup.
     */
    private val paymentVariant = featureManager.getString(
        FeatureFlag.OnboardingPaymentSetup,
        OnboardingPaymentVariations.CARD_WITH_TOPUP,
    )

    /**
     * This is null only while the ViewModel is being built, because `init` sets the resolved
     * variant before any caller can read `paymentSetup`.
     */
    private val mutablePaymentSetup = MutableStateFlow<String?>(null)
    val paymentSetup = mutablePaymentSetup.asStateFlow()

    init {
        analyticManager.timeEvent(EventName.ONBOARDING_TIME_EVENT)
        analyticManager.trackEvent(EventName.ONBOARDING_START_VIEW)

        // Kotlin runs initialisers in declaration order, so the two properties that
        // `resolvePaymentSetup` reads are already set at this point.
        mutablePaymentSetup.value = resolvePaymentSetup()
    }

    /**
     * Maintenance mode wins over the flag. Only the two known variants log a flag event; any other
     * string maps to `DISABLE` and logs nothing. For example, with maintenance off and the variant
     * equal to `CARD_ONLY`, it logs the card-only event and returns `CARD_ONLY`.
     */
    private fun resolvePaymentSetup(): String =
        when {
            maintenanceMode ->
                OnboardingPaymentVariations.DISABLE

            paymentVariant == OnboardingPaymentVariations.CARD_ONLY -> {
                analyticManager.trackEvent(EventName.APP_FLAG_ACCOUNTS_ONBOARDING_PAYMENT_SETUP_CARD_ONLY)
                OnboardingPaymentVariations.CARD_ONLY
            }

            paymentVariant == OnboardingPaymentVariations.CARD_WITH_TOPUP -> {
                analyticManager.trackEvent(EventName.APP_FLAG_ACCOUNTS_ONBOARDING_PAYMENT_SETUP_WITH_TOPUP)
                OnboardingPaymentVariations.CARD_WITH_TOPUP
            }

            else ->
                OnboardingPaymentVariations.DISABLE
        }

    /**
     * Ends the timed event started in `init`, so the measured time covers the ViewModel's whole
     * lifetime. The shown marker is stored whichever variant was shown, including `DISABLE`.
     */
    override fun onCleared() {
        analyticManager.endTimedEvent(EventName.ONBOARDING_TIME_EVENT)

        preferenceManager.putAsString("KEY_ONBOARDING_SHOWN", true)

        super.onCleared()
    }
}
