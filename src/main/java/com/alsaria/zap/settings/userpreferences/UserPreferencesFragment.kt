/*
 * Hosts a Compose preferences screen inside a fragment and keeps it in sync with the view model.
 * onViewCreated collects three view-model flows and copies their values into Compose state fields,
 * which the screen reads so that each write triggers recomposition. User taps come back through
 * clickAction into handleMenu, which saves a preference, opens the one-tap fuel settings or shows
 * fuel options. onResume asks the view model to reload fuel options each time the fragment
 * resumes.
 */
package com.alsaria.zap.settings.userpreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.featureflags.FeatureFlag
import app.fuel.onetap.PersonalisedFuelViewModel
import preferencescreen.UserPreferencesScreen
import app.settings.SettingsOneTapFuel
import app.settings.SettingsFullTankLimit
import app.settings.SettingsLabel
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import theme.AppTheme
import app.ui.showSnackbar
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.OneTapFuelEvent
import com.alsaria.zap.model.experience.PreferenceKey
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal

class UserPreferencesFragment : BaseScreenFragment() {
    override val viewModel: PersonalisedFuelViewModel by viewModels()

    /**
     * Compose-observable state, written only by the flow collectors in onViewCreated and read
     * inside setContent. The switches default to true (enabled) until the first preference
     * emission arrives.
     */
    private var fuelingEnabled by mutableStateOf(true)
    private var topupEnabled by mutableStateOf(true)
    private var contentFeedEnabled by mutableStateOf(true)
    private var loading by mutableStateOf(false)
    /**
     * Stays null until fullTankAmount emits, and is passed to the screen as fullTankAmount.
     */
    private var fuelAmount by mutableStateOf<BigDecimal?>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it lives exactly as
        // long as the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // The view-model calls in this argument list run again on every recomposition, for
                // example after any of the state fields above changes.
                UserPreferencesScreen(
                    fuelingEnabled = fuelingEnabled,
                    topupEnabled = topupEnabled,
                    contentFeedEnabled = contentFeedEnabled,
                    loading = loading,
                    fullTankAmount = fuelAmount,
                    oneTapFuelingEnabled = viewModel.isOneTapFuelEnabled(),
                    fuellingPersonalisationEnabled = viewModel.personalisedFuelingEnabled,
                    fuellingFeatureEnabled = viewModel.checkFuelingFeature(),
                    contentFeedFeatureEnabled = viewModel.checkContentFeedFeature(),
                    topupPersonalisationEnabled = viewModel.topUpEnabled,
                    topupFeatureEnabled = viewModel.checkTopUpFeature(),
                    back = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    clickAction = { handleMenu(it) },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so fuel options are fetched again
        // whenever the fragment comes back to the foreground.
        viewModel.loadFuelOptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED. Because it
        // is launched in the view lifecycle scope, collection is cancelled when the view is
        // destroyed and restarts with a new view.
        viewModel.preferencesFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { userPreferences ->
                fuelingEnabled = userPreferences.personalisedFuellingPreference?.isEnabled() ?: true
                // As with fueling, a missing preference object counts as enabled, so null yields
                // true rather than hiding the switch state.
                topupEnabled = userPreferences.personalisedTopupPreference?.isEnabled() ?: true
                contentFeedEnabled =
                    userPreferences.personalisedContentFeedOnboardingPreference?.isEnabled() ?: true
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each boolean from eligibilityFlow is shown directly as the loading state.
        viewModel.eligibilityFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loading = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fullTankAmount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { fuelAmount = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Dispatches on the runtime type of the tapped item; unknown item types and unmatched switch
     * labels fall through to Unit and do nothing.
     */
    private fun handleMenu(menu: VisibleItem) {
        when (menu) {
            // Switch items save the toggled state of their preference.
            is SettingsSwitcher -> when (menu.data) {
                // The switch reports its new checked state, so the saved flag is its negation:
                // unchecking saves true (the preference is disabled).
                SettingsLabel.FuelPersonalisation ->
                    viewModel.savePreference(
                        key = PreferenceKey.PERSONALISED_FUELING,
                        value = menu.isChecked.not(),
                    )

                SettingsLabel.TopupPersonalisation ->
                    viewModel.savePreference(
                        key = PreferenceKey.PERSONALISED_TOPUP,
                        value = menu.isChecked.not(),
                    )

                SettingsLabel.OnboardingPersonalisation ->
                    viewModel.savePreference(
                        key = PreferenceKey.PERSONALISED_CONTENT_FEED_ONBOARDING,
                        value = menu.isChecked.not(),
                    )

                else -> Unit
            }

            is SettingsOneTapFuel -> {
                // The view event is tracked before navigateToOneTapFuelSettings runs its checks,
                // so it is recorded even when the snackbar blocks navigation.
                analyticManager.trackEventModel(OneTapFuelEvent.OneTapFuelView("more_tab"))
                navigateToOneTapFuelSettings()
            }

            is SettingsFullTankLimit ->
                navigationListener.navigator.showFuelOptions(viewModel.userFuelOptions)

            else -> Unit
        }
    }

    private fun navigateToOneTapFuelSettings() {
        // While isFuelEnabled is true, the method shows an error snackbar and returns without
        // navigating.
        if (viewModel.isFuelEnabled()) {
            requireActivity().showSnackbar(
                getString(R.string.one_tap_fuel_blocking_in_progress_fuelling),
                SnackbarType.ERROR,
            )
            return
        }

        // Navigation happens only when the flag config is non-null and its enabled field is true;
        // a null or false config leaves the user on this screen with no message.
        val variableConfig =
            featureManager.getValue(
                featureFlag = FeatureFlag.APP_RETAIL_FUEL_ORDER_ONE_TAP_REFUEL_ENABLED,
                clazz = OneTapFuelVariableConfig::class.java,
            )
        if (variableConfig?.enabled == true) {
            findNavController()
                .navigate(NavGraphHomeDirections.actionGlobalOneTapFuelSettingsFragment())
        }
    }
}
