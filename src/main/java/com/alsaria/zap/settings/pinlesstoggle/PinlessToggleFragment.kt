/*
 * Shows the pinless payment settings as a Compose screen inside a fragment and sends switch taps
 * to the view model. The screen's values live in Compose state fields: onViewCreated seeds them
 * from stored preferences, and the view model's flows then overwrite them, so each change triggers
 * a recomposition. Turning the on-street parking switch on starts a PIN entry activity. A
 * successful PIN opens a destructive confirmation sheet, and a result from that sheet under its
 * request key calls setPinless(true), while turning the switch off calls setPinless(false)
 * directly.
 */
package com.alsaria.zap.settings.pinlesstoggle

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.settings.SettingsLabel
import app.settings.SettingsSwitcher
import app.settings.VisibleItem
import account.settings.PinlessSettingsViewModel
import account.settings.PinlessToggleScreen
import app.theme.SetelTheme
import app.ui.sheets.setDialogResultListener
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PinlessToggleFragment : BaseScreenFragment() {

    override val viewModel: PinlessSettingsViewModel by viewModels()
    /**
     * title, subtitle, pinlessEnabled, featureEnabled and loading are read inside setContent, so
     * writing one through its setter recomposes the screen; those setters are the only writers.
     */
    private val title = mutableStateOf("")
    private val subtitle = mutableStateOf("")
    private val pinlessEnabled = mutableStateOf(false)
    private val featureEnabled = mutableStateOf(false)
    private val loading = mutableStateOf(false)
    private val buttonText = mutableStateOf("")

    /**
     * Registration happens in a property initializer because the Activity Result API requires it
     * while the fragment is being created; every result goes to onPinInputResult.
     */
    private val pinInputLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPinInputResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is registered once per fragment in onCreate, not once per view, and the lambda
        // ignores the payload, so any result delivered under this key turns pinless on.
        setDialogResultListener(REQUEST_KEY_DISABLE_PASSCODE) { _ ->
            viewModel.setPinless(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SetelTheme {
                    // The screen's title argument takes subtitle and onStreetParkingTitle takes
                    // title; each disabled flag is the negation of its state, so a true state
                    // shows the item enabled, and showOnStreetParking follows loading.
                    PinlessToggleScreen(
                        title = subtitle.value,
                        onStreetParkingTitle = title.value,
                        isStorePurchaseDisabled = !featureEnabled.value,
                        isOnStreetParkingDisabled = !pinlessEnabled.value,
                        showOnStreetParking = loading.value,
                        onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        onItemClick = ::handleMenu
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These seed the switches before any flow emits; a missing preference reads as false, and
        // the seeded values stay until a flow delivers a non-null value.
        setToggleOn(preferenceManager.getBoolean(KEY_PINLESS_STORE_PURCHASE, false))
        setFeatureEnabled(appSharedPreference.isPinlessOnStreetParking())

        // flowWithLifecycle stops collecting when the view drops below STARTED and collects again
        // on return.
        viewModel.combinedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (subtitle, title, settings) ->
                setSubtitle(
                    subtitle?.takeIf { it.isNotBlank() }
                        ?: getString(R.string.LC_Pinless_ManagementNote)
                )
                setTitle(
                    title?.takeIf { it.isNotBlank() }
                        ?: getString(R.string.LC_PinlessPassOnStreetToggle)
                )
                // enabled is compared with true, so a null value counts as false.
                setLoading(settings.enabled == true)
                // disableMessage is read again on each emission, so the text follows
                // hitLimitSettings as it is at that moment.
                setButtonText(disableMessage)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The state flows hold null until a change succeeds; a StateFlow already drops repeated
        // equal values, so the toggle is only written when the state really flips.
        viewModel.pinlessFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::setToggleOn)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinlessStorePurchaseFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::setFeatureEnabled)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only SettingsSwitcher items are handled, and other item types are ignored. Fuel purchase
     * taps do nothing, and an unknown switcher label throws IllegalStateException through error.
     */
    private fun handleMenu(menu: VisibleItem) {
        if (menu is SettingsSwitcher) {
            when (menu.data) {
                SettingsLabel.PinlessFuelPurchase -> return
                is SettingsLabel.PinlessStorePurchase -> {
                    viewModel.setPinlessStorePurchase(menu.isChecked)
                }
                is SettingsLabel.PinlessOnStreetParking -> {
                    // Switching on writes nothing yet: the view model is called only after the PIN
                    // succeeds and the sheet returns a result, while switching off needs no PIN.
                    if (menu.isChecked) {
                        launchPinInput()
                    } else {
                        viewModel.setPinless(false)
                    }
                }
                else -> error("Unexpected: ${menu.data}")
            }
        }
    }

    private fun setTitle(value: String) {
        title.value = value
    }

    private fun setSubtitle(value: String) {
        subtitle.value = value
    }

    private fun setToggleOn(isOn: Boolean) {
        pinlessEnabled.value = isOn
    }

    private fun setFeatureEnabled(isEnabled: Boolean) {
        featureEnabled.value = isEnabled
    }

    private fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    private fun setButtonText(value: String) {
        buttonText.value = value
    }

    /**
     * The title and message format disableMessage into their string resources. Only a negative
     * button is set, and it carries REQUEST_KEY_DISABLE_PASSCODE, the key the listener from
     * onCreate waits on.
     */
    private fun showDisableDialog() {
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                title = getString(R.string.LC_Disable, disableMessage),
                message = getString(R.string.LC_DisableMessage, disableMessage)
            )
            .withDestructive(true)
            .withNegativeButton(
                text = getString(R.string.LC_Cancel),
                requestKey = REQUEST_KEY_DISABLE_PASSCODE
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    // A confirmed PIN leads to the confirmation sheet; a cancelled one resets the toggle.
    private fun onPinInputResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch {
                showDisableDialog()
            }
        } else {
            // Only local state changes here; the view model is not called, so the stored setting
            // stays as it was.
            setToggleOn(false)
        }
    }

    private fun launchPinInput() {
        val intent = PinInputActivity.newIntent(
            requireContext(),
            PinInputArgument.ParkingInputPin
        )
        pinInputLauncher.launch(intent)
        // Passing 0 for both animations starts the PIN activity without a transition, and this
        // call has to follow the launch; the method is deprecated on newer platform levels, hence
        // the suppression.
        @Suppress("DEPRECATION")
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * This is computed on every read: the localized description from hitLimitSettings, or the
     * LC_Parking string when any link of that chain is null.
     */
    private val disableMessage
        get() = viewModel.hitLimitSettings
            ?.description
            ?.localizeMultilingual
            ?: getString(R.string.LC_Parking)

    companion object {
        fun newInstance() = PinlessToggleFragment()
        private const val REQUEST_KEY_DISABLE_PASSCODE = "request_key_disable_passcode"
        // onViewCreated reads this preference key with false as the default.
        private const val KEY_PINLESS_STORE_PURCHASE = "KEY_PINLESS_STORE_PURCHASE"
    }
}
