/*
 * Shows the security settings screen as Compose content inside a fragment and routes its taps to
 * PIN entry, biometric enrollment or navigation. The fingerprint toggle's shown value lives in
 * enabledState, a Compose state read inside setContent, so assigning it redraws the screen. It is
 * seeded in onCreateView, re-read in onResume, and changed by the result callbacks or the
 * immediate-disable branch. onViewCreated forwards the view model's notices and errors to the
 * navigator for the view's lifetime, then replays a pending change-PIN deep link through
 * onUiAction.
 */
package com.alsaria.zap.settings.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.settings.SettingsItem
import app.settings.SettingsLabel
import app.settings.SettingsLockAccount
import app.settings.SettingsMenu
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import app.settings.security.SecurityScreen
import app.settings.security.SecurityViewModel
import theme.AppTheme
import com.alsaria.zap.Constants
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import extensions.hideKeyboard

class SecurityFragment : BaseScreenFragment() {

    override val viewModel: SecurityViewModel by viewModels()

    /**
     * Set by newInstance and reset once the change-PIN link has been acted on, so the link is not
     * handled again afterwards.
     */
    private var deepLinkType: String by argument()

    /**
     * Read inside the composition, so each write recomposes SecurityScreen with the new toggle
     * value.
     */
    private var enabledState by mutableStateOf(false)

    /**
     * All three launchers are registered as property initializers, before the fragment is created,
     * as registerForActivityResult requires.
     */
    private val changePasscodeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Only a successful PIN entry moves on to requesting an OTP; a cancel does
                // nothing.
                viewModel.requestOtp()
            }
        }
    private val pinSetupLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The switch turns on only after PIN confirmation returns OK, not when it is
                // tapped.
                enabledState = true
            }
        }
    private val disableFingerprintLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                enabledState = false
                // Disabling runs only after the PIN check succeeds, with "more_tab" as the source.
                biometricHelper.disableBiometric("more_tab")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection when it returns to that state.
        viewModel.notices
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigationListener.navigator.showNotice(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errors
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The keyboard is hidden first so it does not cover the error.
                requireActivity().hideKeyboard()
                navigationListener.navigator.showError(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A pending change-PIN deep link is handled once, then cleared
        if (deepLinkType == Constants.DeepLinkType.CHANGE_PIN.type) {
            // Uses the same path as a tap, so the feature check in onUiAction still decides
            // between PIN entry and OTP.
            onUiAction(SettingsMenu(SettingsItem.ChangePIN))
            deepLinkType = ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Seeded before composition so the first frame shows the stored setting.
        enabledState = biometricHelper.isFingerprintEnabled()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val isEnabled = enabledState
                    // Availability and the flag are read again on each recomposition and are not
                    // kept in state.
                    val isAvailable = biometricHelper.isFingerprintAvailable()
                    val isFeatureEnabled = featureManager.getBoolean(FeatureFlag.APP_RISK_CONTROL_KILL_SWITCH_ENABLED)
                    SecurityScreen(isEnabled, isAvailable, isFeatureEnabled, onBackClick = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }, onItemClick = { onUiAction(it) })
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up changes made outside this screen, such as after biometricHelper.enroll returns.
        enabledState = biometricHelper.isFingerprintEnabled()
    }

    fun onUiAction(item: VisibleItem) {
        when (item) {
            is SettingsMenu -> {
                when (item.data) {
                    SettingsItem.ChangePIN -> {
                        // Feature on: the PIN screen opens and OTP follows only on RESULT_OK.
                        // Feature off: OTP is requested at once.
                        if (viewModel.isFeatureEnabled()) {
                            val ctx = requireContext()
                            val intent = PinInputActivity.newIntent(
                                ctx,
                                PinInputArgument.ChangePasscode,
                            )
                            changePasscodeLauncher.launch(intent)
                            // Passing 0, 0 turns off the transition animation into the PIN screen.
                            requireActivity().overridePendingTransition(0, 0)
                        } else {
                            viewModel.requestOtp()
                        }
                    }
                    SettingsItem.RequirePIN -> navigationListener.navigator.openRequirePin()
                    else -> {
                        // Only ChangePIN and RequirePIN are expected among menu items; anything
                        // else throws.
                        throw IllegalStateException("Unexpected: ${item.data}")
                    }
                }
            }
            is SettingsLockAccount -> navigationListener.navigator.openLockAccount()
            is SettingsSwitcher -> when (item.data) {
                SettingsLabel.EnableFingerprint -> {
                    // isChecked is the current state, so a tap asks for its opposite. Example:
                    // isChecked=false gives isEnabled=true, leading to enrollment when none exists
                    // or to PIN setup otherwise.
                    val isEnabled = !item.isChecked
                    // Returns without action if the fragment is not attached.
                    val activity = activity ?: return
                    if (isEnabled && !biometricHelper.isEnrolled()) {
                        // enabledState is not changed here; onResume re-reads it after enrollment.
                        biometricHelper.enroll(activity)
                    } else if (isEnabled) {
                        val intent = PinInputActivity.newIntent(activity, PinInputArgument.SecuritySettings(source = "more_tab"))
                        pinSetupLauncher.launch(intent)
                    } else if (featureManager.getBoolean(FeatureFlag.APP_ACCOUNT_SECURITY_BIOMETRICS_PREFERENCE_VERIFICATION_ENABLED)) {
                        val intent = PinInputActivity.newIntent(activity, PinInputArgument.DisableFingerprint)
                        disableFingerprintLauncher.launch(intent)
                    } else {
                        // Without the verification flag, the switch turns off at once with no PIN
                        // check.
                        enabledState = false
                        biometricHelper.disableBiometric("more_tab")
                    }
                }
                else -> {
                    throw IllegalStateException("Unexpected: ${item.data}")
                }
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * An empty deepLinkType means no deep link is handled when the view is created.
         */
        fun newInstance(deepLinkType: String = ""): SecurityFragment {
            return SecurityFragment().apply {
                this.deepLinkType = deepLinkType
            }
        }
    }
}
