/*
 * Runs the one-tap fuel settings screen: an on/off toggle, Compose pickers for fuel amount, full
 * tank limit and fuel type, a fuel subsidy section, and a save button. User actions go to
 * OneTapFuelSettingsViewModel, and the screen draws its state from the view model's flows. All but
 * one of these flows are collected only while the view is at least STARTED; subsidy eligibility is
 * also collected while it is only CREATED. Turning the feature on or off goes through a PIN
 * screen, and the view model is changed only when that screen returns RESULT_OK. Bottom sheets
 * report back through fragment result keys registered in onCreate and setupViews.
 */
package com.alsaria.zap.settings.onetapfuel

import android.app.Activity
import com.alsaria.zap.utils.scaleToPlainString
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.DebouncedClickListener
import app.ui.binding.FragmentOneTapFuelSettingsBinding
import app.ui.sheets.setDialogResultListener
import app.ui.showSnackbar
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.SupportEvent
import com.alsaria.zap.fuel.fulltanklimit.FullTankLimitBottomSheetFragment
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMaximumAmount
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMinimumAmount
import com.alsaria.zap.fuel.purchase.select.OneTapFuelTypeSelectionLayout
import com.alsaria.zap.fuel.purchase.select.SelectFuelTypeFragment
import com.alsaria.zap.fuel.purchase.select.fuelamount.CustomFuelAmountInputFragment
import com.alsaria.zap.fuel.safetyinfo.dialog.SafetyReminderBottomSheetDialogFragment
import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberDetailsState
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.settings.onetapfuel.dialog.OneTapFuelInstructionBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class OneTapFuelSettingsFragment : BaseScreenFragment(R.layout.fragment_one_tap_fuel_settings) {

    /**
     * Bound to the view after it is created, so it is only usable between onViewCreated and view
     * destruction.
     */
    private val binding by viewBinding(FragmentOneTapFuelSettingsBinding::bind)
    override val viewModel: OneTapFuelSettingsViewModel by viewModels()

    private val args: OneTapFuelSettingsFragmentArgs by navArgs()
    /**
     * Read once from the navigation arguments. When true, a successful save pops back to
     * homeFragment instead of just this screen.
     */
    private val isFullTankLimitShown by lazy { args.isFromPumpSelection }
    /**
     * When true, a successful enable sends a fragment result to the activity instead of showing a
     * snackbar.
     */
    private val isFuelTypeVisible by lazy { args.isOneTapAutoEnable }

    /**
     * Set only after the user confirms leaving. The back handler then pops directly instead of
     * asking again.
     */
    private var isNavigatingBack: Boolean = false

    /**
     * Guard set while the enabledState observer writes the toggle, so that programmatic change
     * does not reach the view model again.
     */
    private var isSettingToggle: Boolean = false

    /**
     * Field initializers register before the fragment is created, as the Activity Result API
     * requires. A cancelled or failed PIN entry leaves the enabled state unchanged.
     */
    private val enablePinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.setOneTapFuelEnabled(true)
            }
        }

    /**
     * Same PIN screen as enablePinLauncher; the launcher used decides which value is written on
     * RESULT_OK.
     */
    private val disablePinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.setOneTapFuelEnabled(false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent by the negative button of the instruction sheet from showOneTapFuelInstructions.
        // The support event is tracked before the chat starts.
        setDialogResultListener("request_key_start_live_chat") {
            analyticManager.trackEventModel(
                SupportEvent.SupportChatStarted(
                    viewModel.getCurrentAccountId(),
                    "one_tap_fueling",
                ),
            )
            navigationListener.startLiveChat(ZendeskChatTag.APP_SETTINGS_ONE_TAP_REFUEL)
        }

        // Sent by the positive button of showLeaveConfirmation.
        setDialogResultListener("request_key_leave") {
            isNavigatingBack = true
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A local binding drives both Compose views. The footer's onShowHide callback goes through
        // the fragment's binding property instead.
        val binding = FragmentOneTapFuelSettingsBinding.inflate(inflater, container, false)
        // Keeps the composition alive until the view tree's lifecycle is destroyed, matching the
        // fragment view rather than the window attachment.
        binding.composeHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        binding.composeHeader.setContent {
            oneTapFuelSelectionLayout(
                onFuelAmountItemClick = { showCustomFuelAmountInput() },
                onFullTankItemClick = { handleFullTankLimit() },
                onFullTankInfoIconClick = { showFullTankLimitSheet() },
            )
        }

        binding.composeFooter.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        // The footer reports whether the fuel type selector should be shown, and the fragment
        // toggles the container to match.
        binding.composeFooter.setContent {
            OneTapFuelTypeSelectionLayout(
                onFuelTypeClick = { showFuelTypeSelector(it) },
                onShowHide = { show ->
                    this@OneTapFuelSettingsFragment.binding.containerSelectFuelType.isVisible = show
                },
            )
        }

        return binding.root
    }

    /**
     * Throttle for showFuelTypeSelector. While this job is active, further requests are ignored.
     */
    private var fuelTypesJob: Job? = null

    override fun onDestroy() {
        fuelTypesJob?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Ask for confirmation before leaving while there are unsaved changes
        onBackPressed {
            // The save button's enabled state comes from canSaveFlow and stands for unsaved
            // changes.
            if (binding.buttonSave.isEnabled && !isNavigatingBack) {
                showLeaveConfirmation()
            } else {
                findNavController().popBackStack()
            }
        }

        setupViews()
        observeViewModel()
    }

    /**
     * The first time it runs, this only shows the explanation sheet and records that it was seen.
     * On later runs it opens the fuel type selector, using the first emitted list, when the view
     * model reports litres without a fuel type.
     */
    private fun handleFullTankLimit() {
        if (!preferenceManager.getBoolean("KEY_FULL_TANK_LIMIT_SHOWN", false)) {
            preferenceManager.putBoolean("KEY_FULL_TANK_LIMIT_SHOWN", true)
            showFullTankLimitSheet()
        } else {
            /*
             * If it was already shown before, show the fuel type menu when needed
             */
            viewLifecycleOwner.lifecycleScope.launch {
                if (viewModel.isLitresWithoutFuelType()) {
                    val fuelTypes = viewModel.fuelTypes.first()
                    showFuelTypeSelector(fuelTypes)
                }
            }
        }
        // Runs right away on both paths, before the launched coroutine resumes.
        viewModel.refreshFullTankItem()
    }

    private fun handleSaveClicked() {
        // Asks for fresh validation, then waits below for the first non-null result rather than
        // reading a value that may still be stale.
        viewModel.updateValidationState()

        viewLifecycleOwner.lifecycleScope.launch {
            val isValid = viewModel.validationState.filterNotNull().first()
            if (!isValid) {
                // Invalid input shows the text from buildAmountErrorText. When neither flag is
                // set, that text is null and the snackbar gets an empty message.
                requireActivity().showSnackbar(
                    message = buildAmountErrorText(
                        viewModel.fuelAmountType.value,
                        viewModel.amountChangedFlow.value,
                        viewModel.fuelTypeChangedFlow.value
                    ) ?: "",
                    type = SnackbarType.ERROR,
                    anchorView = binding.frame,
                )
                return@launch
            }

            val isLoggedIn = viewModel.loggedInFlow.first()
            if (isLoggedIn) {
                // A logged-in user goes straight to the enabling PIN. Otherwise the safety
                // reminder sheet opens first, and the passcode listener in setupViews can start
                // the PIN later.
                launchPinActivity(true)
            } else {
                SafetyReminderBottomSheetDialogFragment.newInstance(null, true).show(
                    childFragmentManager,
                    SafetyReminderBottomSheetDialogFragment::class.java.canonicalName,
                )
            }
        }
    }

    /**
     * Builds the error text from the two required flags. For example, LITRES with the amount
     * required and the fuel type not required gives required_format filled with the litres label;
     * both required gives required_format_with_and with both labels; neither gives null.
     */
    private fun buildAmountErrorText(
        type: FuelAmountType,
        isFuelAmountRequired: Boolean,
        isFuelTypeRequired: Boolean,
    ): String? {
        val label =
            when (type) {
                FuelAmountType.RINGGIT -> getString(R.string.ringgit)
                FuelAmountType.LITRES -> getString(R.string.litres)
            }
        val fuelTypeLabel = getString(R.string.fuel_type)

        return when {
            !isFuelAmountRequired && isFuelTypeRequired ->
                getString(R.string.required_format, fuelTypeLabel)

            isFuelAmountRequired && !isFuelTypeRequired ->
                getString(R.string.required_format, label)

            isFuelAmountRequired && isFuelTypeRequired ->
                getString(R.string.required_format_with_and, label, fuelTypeLabel)

            else -> null
        }
    }

    private fun observeViewModel() {
        // Each collector runs in the view lifecycle scope and, through flowWithLifecycle, pauses
        // below STARTED unless a different state is given.
        viewModel
            .canSaveFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { canSave ->
                binding.buttonSave.isEnabled = canSave
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.infoTextFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.label.text = it.localizeMultilingual
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The toggle listener is attached in setupViews before this observer starts, so the guard
        // flag must surround the isChecked write.
        viewModel.enabledState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Setting isChecked here is marked so the checked listener from setupViews ignores
                // it. That listener is attached before this observer starts.
                isSettingToggle = true
                binding.toggle.isChecked = it
                isSettingToggle = false
                binding.containerOneTapFuelSettings.isVisible = it
                binding.buttonSave.isVisible = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The first value reports whether enabling succeeded, the second whether the fuel type is
        // restricted.
        viewModel.subsidyEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isOneTapFuelEnabled, isFuelTypeRequired) ->
                if (isOneTapFuelEnabled) {
                    if (isFuelTypeVisible) {
                        // Goes to the activity's fragment manager so a listener outside this
                        // screen gets the result.
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "request_key_confirm_change_auto_enable_amount",
                            Bundle.EMPTY,
                        )
                    } else {
                        val messageRes = if (isFuelTypeRequired) {
                            R.string.one_tap_auth_ready_with_restriction
                        } else {
                            R.string.one_tap_auth_ready_without_restriction
                        }
                        showSuccessSnackbar(messageRes)
                    }
                    if (isFullTankLimitShown) {
                        // Passing true also removes homeFragment itself from the back stack.
                        findNavController().popBackStack(R.id.homeFragment, true)
                    } else {
                        findNavController().popBackStack()
                    }
                } else {
                    // A failed enable turns the toggle and settings section back off through
                    // enabledState.
                    viewModel.setEnabledState(false)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission opens the PIN screen for disabling. Unchecking the toggle calls
        // refreshEventsFlowCollect instead of changing state directly.
        viewModel.refreshEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                launchPinActivity(false)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected from CREATED so an eligibility change triggers a refresh even while the screen
        // is stopped.
        viewModel.subsidyEligibleFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .onEach {
                if (it) {
                    viewModel.refresh()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.subsidyState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (subsidyState, subsidySectionEnabled) ->
                binding.sectionBinding.apply {
                    // The section shows as selected only when member details loaded successfully
                    // and the section is enabled.
                    val isSubsidySelected = subsidyState is FuelSubsidyMemberDetailsState.Success && subsidySectionEnabled
                    root.run {
                        setBackgroundResource(
                            R.drawable.background_white_ripple_top_left_top_right_rounded_12dp,
                        )
                        isSelected = isSubsidySelected
                    }
                    switcherSubsidyToggle.run {
                        // The old listener is removed before isChecked is written, so the
                        // programmatic write calls nothing.
                        setOnCheckedChangeListener(null)
                        isChecked = isSubsidySelected
                        setOnClickListener(
                            object : DebouncedClickListener(800L) {
                                override fun onDebouncedClick(view: View) {
                                    // A switch flips before its click listener runs, so isChecked
                                    // here is the state the user just chose. Repeated taps within
                                    // 800 ms are dropped.
                                    viewModel.setSubsidyLoading(isChecked)
                                    requireActivity().showSnackbar(
                                        if (isChecked) getString(R.string.fuel_subsidy_toast_switch_on) else getString(R.string.fuel_subsidy_toast_switch_off),
                                        SnackbarType.SUCCESS,
                                        anchorView = binding.frame,
                                    )
                                }
                            },
                        )
                    }
                    // The title is set from the state's own message for every state, including
                    // ones the when below ignores.
                    titleText.text = getString(subsidyState.messageResId)
                    when (subsidyState) {
                        is FuelSubsidyMemberDetailsState.Hidden,
                        is FuelSubsidyMemberDetailsState.Empty,
                            -> {
                            hideLoadingView()
                            root.isGone = true
                        }

                        is FuelSubsidyMemberDetailsState.NotAvailable -> {
                            hideLoadingView()
                            root.run {
                                isVisible = true
                                setOnClickListener(
                                    object : DebouncedClickListener(800L) {
                                        override fun onDebouncedClick(view: View) {
                                            // Tapping the dimmed section retries the lookup as a
                                            // manual retry.
                                            viewModel.refresh(isManualRetry = true)
                                        }
                                    },
                                )
                            }
                            switcherSubsidyToggle.run {
                                alpha = 0.4f
                                isChecked = false
                                isClickable = false
                            }
                            descriptionText.run {
                                text =
                                    getString(R.string.fuel_subsidy_purchase_not_available_description)
                                setTextColor(
                                    ContextCompat.getColor(context, R.color.black26),
                                )
                            }
                            imageInfo.isVisible = true
                        }

                        is FuelSubsidyMemberDetailsState.ManualRetry -> {
                            // Only this state leaves the loading animation running; every other
                            // handled state calls hideLoadingView. Clearing the root click
                            // listener stops the user from retrying again while this one is in
                            // progress.
                            animationView.run {
                                setAnimation(R.raw.loading_dot_red)
                                isVisible = true
                                playAnimation()
                            }
                            root.isVisible = true
                            root.setOnClickListener(null)
                            switcherSubsidyToggle.isGone = true
                            descriptionText.text = getString(R.string.fuel_subsidy_try_again)
                        }

                        is FuelSubsidyMemberDetailsState.Success -> {
                            hideLoadingView()
                            val subsidyMemberDetails = subsidyState.subsidyMemberDetails
                            root.run {
                                // Even on success, the whole section stays hidden unless the
                                // member is eligible.
                                isVisible = subsidyMemberDetails.isEligible
                                setOnClickListener(null)
                            }
                            switcherSubsidyToggle.run {
                                // Reverses the dimming, the disabled click and the hidden switch
                                // that other states may have left.
                                isVisible = true
                                isClickable = true
                                alpha = 1f
                            }
                            descriptionText.run {
                                text =
                                    getString(
                                        R.string.fuel_subsidy_amount_available,
                                        subsidyMemberDetails.availableQuotaInLitre.scaleToPlainString(3),
                                    )
                                setTextColor(ContextCompat.getColor(context, R.color.black26))
                            }
                            imageInfo.isGone = true
                        }

                        is FuelSubsidyMemberDetailsState.FuelTypeNotSupported -> {
                            hideLoadingView()
                            root.run {
                                isVisible = true
                                // The switch is hidden, and only the Success state shows it again.
                                switcherSubsidyToggle.isGone = true
                                descriptionText.run {
                                    text =
                                        getString(R.string.fuel_subsidy_fuel_type_not_supported)
                                    setTextColor(ContextCompat.getColor(context, R.color.black26))
                                }
                                imageInfo.isVisible = true
                            }
                        }

                        else -> Unit
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fuelTypeChangedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The same flow feeds the fuel type flag in buildAmountErrorText.
                binding.textFuelTypeRequired.isVisible = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun hideLoadingView() {
        binding.sectionBinding.animationView.run {
            isGone = true
            // Hides the view and also stops the animation so it does not keep running while
            // hidden.
            cancelAnimation()
        }
    }

    private fun showCustomFuelAmountInput() {
        val type = viewModel.fuelAmountType.value
        val fuelOptions = viewModel.userFuelOptions

        // In litres mode, a maximum full tank volume of zero would give an empty range, so nothing
        // opens. Ringgit mode opens regardless.
        if (type == FuelAmountType.LITRES && fuelOptions.maxFullTankVolume.signum() == 0) return

        CustomFuelAmountInputFragment.newInstance(
            fuelAmountType = type,
            fuelPurchaseMinimumAmount =
            FuelPurchaseMinimumAmount(
                amount = fuelOptions.minAmount,
                volume = fuelOptions.minVolume,
            ),
            fuelPurchaseMaximumAmount =
            FuelPurchaseMaximumAmount(
                amount = fuelOptions.maxAmount,
                volume = fuelOptions.maxFullTankVolume,
            ),
            isOneTapFuelSettings = true,
        ).show(childFragmentManager, CustomFuelAmountInputFragment::class.java.name)
    }

    private fun showFuelTypeSelector(fuelTypes: List<FuelType>) {
        // Example: a second tap 300 ms after the first finds the job still in its one-second delay
        // and returns.
        if (fuelTypesJob?.isActive == true) return

        fuelTypesJob = viewLifecycleOwner.lifecycleScope.launch {
            // Also skips the sheet if one with this tag is already showing.
            if (childFragmentManager.findFragmentByTag("SelectFuelTypeFragment") == null) {
                SelectFuelTypeFragment.newInstance(
                    fuelTypes,
                    isOneTapFuelSettings = true,
                ).show(childFragmentManager, "SelectFuelTypeFragment")
            }

            // Keeps the job active for a second after showing, which is what throttles repeated
            // calls.
            delay(1.seconds)
        }
    }

    private fun showFullTankLimitSheet() {
        val type = viewModel.fuelAmountType.value
        val tag = FullTankLimitBottomSheetFragment::class.java.name
        val fuelOptions = viewModel.userFuelOptions

        // Uses the same zero-volume guard as showCustomFuelAmountInput.
        if (type == FuelAmountType.LITRES && fuelOptions.maxFullTankVolume.signum() == 0) return

        FullTankLimitBottomSheetFragment
            .newInstance(
                fuelAmountType = type,
                userFuelOptions = viewModel.userFuelOptions,
                currentOneTapLimit = viewModel.getFullTankLimit(),
                source = "one_tap_fuelling",
            ).show(childFragmentManager, tag)
    }

    private fun showOneTapFuelInstructions() {
        OneTapFuelInstructionBottomSheetDialogFragment
            .newInstance()
            .withNegativeButton(
                getString(R.string.exit_live_chat_button),
                "request_key_start_live_chat",
            ).show(
                childFragmentManager,
                "OneTapFuelInstructionBottomSheetDialogFragment",
            )
    }

    /**
     * Both paths use the same PIN intent. Only the launcher differs, and it decides whether
     * RESULT_OK enables or disables the feature.
     */
    private fun launchPinActivity(isEnabled: Boolean) {
        val intent =
            PinInputActivity.newIntent(requireContext(), PinInputArgument.OneTapFuel)
        if (isEnabled) {
            enablePinLauncher.launch(intent)
        } else {
            disablePinLauncher.launch(intent)
        }
    }

    private fun showLeaveConfirmation() {
        // The dialog cannot be dismissed by tapping outside. The positive button sends
        // request_key_leave, which pops the screen. The negative button carries no request key
        // here.
        AlertBottomSheetDialogFragment
            .newHorizontalInstance(
                title = getString(R.string.cancel_auto_fueling_dialog_title),
                message = getString(R.string.enter_details_leave_dialog_description),
            ).withCancelable(false)
            .withNegativeButton(getString(R.string.dialog_button_cancel))
            .withPositiveButton(getString(R.string.confirm_button_wording), "request_key_leave")
            .let { dialog ->
                childFragmentManager
                    .beginTransaction()
                    .add(dialog, null)
                    .commitAllowingStateLoss()
            }
    }

    private fun setupViews() {
        // A child sheet, such as the safety reminder shown when not logged in, can send this key
        // to continue to the enabling PIN.
        childFragmentManager.setFragmentResultListener("request_key_show_passcode_input", this) { _, _ ->
            launchPinActivity(true)
        }
        setupToolbar(getString(R.string.auto_fueling))
        binding.imageHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    showOneTapFuelInstructions()
                }
            },
        )
        // Turning on only updates the view model's state. Turning off goes through
        // refreshEventsFlowCollect and the PIN path.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (isSettingToggle) return@setOnCheckedChangeListener
            if (isChecked) {
                viewModel.setEnabledState(true)
            } else {
                viewModel.refreshEventsFlowCollect()
            }
        }
        binding.buttonSave.run {
            // Debounced at 800 ms so a double tap cannot start two validations and PIN launches.
            setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        handleSaveClicked()
                    }
                },
            )
        }
    }

    companion object
}
