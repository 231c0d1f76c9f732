/*
 * Runs the DuitNow ID settings screen: view model state events fill in the phone number, a status
 * badge and notices, and a header button opens a three-item menu of actions. Changing the ID or
 * linking first shows a confirmation sheet, unlinking goes straight on, and every path ends in a
 * PIN screen. The option the user picked is kept in selectedMenuContent until the PIN result
 * arrives, and that option decides which view model call runs. A 30-second job opens the progress
 * screen unless a state event or hidden progress cancels it first.
 */
package com.alsaria.zap.settings.duitnow.id

import android.app.Activity
import com.alsaria.zap.utils.navigateIfReachable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentDuitnowIdBinding
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.settings.duitnow.id.DuitNowViewModel.DuitNowEvent
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.BadgeType
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.MoneyFormatter
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.ProxyStatus
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import app.ui.DebouncedClickListener
import app.ui.showSnackbar
import kotlin.time.Duration.Companion.seconds

class DuitNowIdFragment : BaseScreenFragment(R.layout.fragment_duitnow_id) {

    companion object {
        fun newInstance() = DuitNowIdFragment()
    }

    override val viewModel by viewModels<DuitNowViewModel>()
    private val binding by viewBinding(FragmentDuitnowIdBinding::bind)
    /**
     * Holds the last option picked from the menu or set by the notice tap; stays null until then,
     * and the PIN result reads it to choose the view model call.
     */
    private var selectedMenuContent: BottomSheetMenuContent? = null
    /**
     * Holds the latest confirmation sheet so that setProgressVisible can dismiss it.
     */
    private var confirmationDialog: ConfirmationBottomSheetDialogFragment? = null
    /**
     * Holds the 30-second timeout job; a cancelled job stays in this field and is not cleared.
     */
    private var stateJob: Job? = null

    /**
     * The view model loads once when it is created; a view made again (back from another screen)
     * loads anew, since uiState replays no event to the new collector.
     */
    private var shouldLoadData = false

    /**
     * Removes all whitespace from the displayed phone number; for example, text reading "12 345
     * 6789" gives "123456789".
     */
    private val digitsOnly get() = binding.actionText.text.toString().filterNot { it.isWhitespace() }

    private fun observeState() {
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
            stateJob?.cancel()

            when (state) {
                is DuitNowEvent.Maintenance -> bindLinkedData(state)
                is DuitNowEvent.SetelLinked -> bindMaintenanceData(state)
                is DuitNowEvent.NonSetelLinked -> findNavController().navigateIfReachable(
                    DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberFragment()
                )

                is DuitNowEvent.DisableSuccess -> {
                    requireActivity().showSnackbar(getString(R.string.duit_now_change_id_success_message), SnackbarType.SUCCESS)
                    updateToggleState(isEnabled = false, isTemporarily = true)
                }

                is DuitNowEvent.EnableSuccess -> {
                    requireActivity().showSnackbar(getString(R.string.duit_now_link_id_success_message), SnackbarType.SUCCESS)
                    updateToggleState(isEnabled = true, isTemporarily = false)
                }
                is DuitNowEvent.UnlinkSuccess -> findNavController().navigateIfReachable(
                    DuitNowIdFragmentDirections.actionDuitNowIdFragmentToUnlinkSuccessFragment(state.mobileNumber)
                )
                is DuitNowEvent.StillProcessing -> navigateToProgressScreen()
                is DuitNowEvent.Error -> showError(state.errorCode)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Fires when a confirmation sheet is accepted; the option saved from the menu stays in
        // place for the PIN result.
        setDialogResultListener("confirm_action") {
            launchPinInput()
        }

        setMenuResultListener { content, _ ->
            selectedMenuContent = content
            when (content) {
                // Cancel leaves the saved selection set to cancelOption, so a later PIN result
                // would make no call.
                cancelOption -> Unit
                changeOption -> showUnlinkConfirmation()
                linkOption -> showLinkConfirmation()
                else -> launchPinInput()
            }
        }
    }

    /**
     * Shows the number and the maintenance notice, using the start/end pair when the event has one
     * and fallback text when it does not. It then marks the badge disabled with no temporary
     * notice and hides the header button, so the menu cannot be opened.
     */
    private fun bindLinkedData(userData: DuitNowViewModel.DuitNowEvent.Maintenance) {
        binding.actionText.setText(MoneyFormatter.formatPhoneNumber(userData.mobileNumber))

        binding.notificationUnderMaintenance.apply {
            isVisible = true
            val startEndDateTime = userData.startEndDateTimeDisplayPair
            val text = if (startEndDateTime != null) {
                resources.getString(R.string.duit_now_maintenance_message, startEndDateTime.first, startEndDateTime.second)
            } else {
                this.resources.getString(R.string.duit_now_maintenance_fallback)
            }
            setText(text)
        }

        updateToggleState(isEnabled = false, isTemporarily = false)

        binding.header.getButtonIcon()?.isGone = true
    }

    /**
     * The badge reads enabled only for ACTIVE, and the temporary notice shows only for SUSPENDED.
     * SUSPENDED_BY_BANK shows the maintenance notice and hides the header button.
     */
    private fun bindMaintenanceData(userData: DuitNowViewModel.DuitNowEvent.SetelLinked) {
        binding.actionText.setText(MoneyFormatter.formatPhoneNumber(userData.mobileNumber))

        val proxyStatusIsSuspended = userData.proxyStatus == ProxyStatus.SUSPENDED_BY_BANK
        binding.notificationUnderMaintenance.isVisible = proxyStatusIsSuspended
        binding.header.getButtonIcon()?.isVisible = !proxyStatusIsSuspended
        updateToggleState(
            isEnabled = userData.proxyStatus == ProxyStatus.ACTIVE,
            isTemporarily = userData.proxyStatus == ProxyStatus.SUSPENDED,
        )
    }

    private fun showUnlinkConfirmation() {
        val message = getString(R.string.profile_duit_now_id_change_description, digitsOnly)
        val title = getString(R.string.duit_now_change_id_title)
        val positiveText = getString(R.string.update)
        confirmationDialog = ConfirmationBottomSheetDialogFragment.newInstance(
            title = title,
            description = message,
            action = positiveText,
        ).also { it.show(childFragmentManager, "ConfirmationBottomSheetDialogFragment") }
    }

    private val pinOption = BottomSheetMenuContent.Resource(R.string.duit_now_unlink_id, true)
    private val changeOption = BottomSheetMenuContent.Resource(R.string.duit_now_modify_id)
    private val linkOption = BottomSheetMenuContent.Resource(R.string.duit_now_link_id)
    private val cancelOption = BottomSheetMenuContent.Resource(R.string.cancel)

    private fun buildMenuOptions(isDuitNowIdEnabled: Boolean): List<BottomSheetMenuContent> {
        // Always three items: unlink first, then change when enabled or link when not, then
        // cancel.
        return listOf(pinOption, if (isDuitNowIdEnabled) changeOption else linkOption, cancelOption)
    }

    private fun showMenu(isDuitNowIdEnabled: Boolean) {
        MenuBottomSheetDialogFragment()
            .withItems((buildMenuOptions(isDuitNowIdEnabled)))
            .show(childFragmentManager, "MenuBottomSheetDialogFragment")
    }

    /**
     * A null code gives a generic error snackbar; any other code is passed to the failure screen.
     */
    private fun showError(errorCode: String?) {
        if (errorCode == null) {
            requireActivity().showSnackbar(
                getString(R.string.duit_now_link_failed_default_message),
                SnackbarType.ERROR,
            )
        } else {
            findNavController().navigate(DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberFailedFragment(errorCode))
        }
    }

    private fun launchPinInput() {
        // open PIN input
        val intent = PinInputActivity.newIntent(requireContext(), PinInputArgument.DuitNowNadRequest)
        pinLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer because activity result callbacks must be registered
     * before the fragment is created.
     */
    private val pinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result without the confirmed-PIN extra throws IllegalStateException.
            val pin = result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN") ?: error("missing pin")

            // A null selection or cancelOption makes no call.
            when (selectedMenuContent) {
                changeOption -> viewModel.disableDuitNow(pin)
                pinOption -> viewModel.unlinkDuitNow(pin)
                linkOption -> viewModel.enableDuitNow(pin)
                else -> Unit
            }
        }
    }

    private fun navigateToProgressScreen() {
        findNavController().navigate(DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberProgressFragment())
    }

    private fun showLinkConfirmation() {
        val message = getString(R.string.link_duit_now_id_description_setel_app, digitsOnly)
        val title = getString(R.string.link_duit_now_id_title)
        val text = getString(R.string.link_with_setel_button)
        confirmationDialog = ConfirmationBottomSheetDialogFragment.newInstance(
            title = title,
            description = message,
            action = text,
        ).also { it.show(childFragmentManager, "ConfirmationBottomSheetDialogFragment") }
    }

    /**
     * Because flowWithLifecycle collects the cold flow again each time the view reaches STARTED,
     * the 30-second delay starts over after the screen returns from the background.
     */
    private fun startCollectingState() {
        stateJob?.cancel()

        // Opens the progress screen after 30 seconds unless a state event cancels this job first
        stateJob = flow {
            delay(30.seconds)
            emit(Unit)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            navigateToProgressScreen()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each call replaces the header button listener, and the menu it opens uses the isEnabled
     * value from this call. DisableSuccess, for example, leaves a disabled badge, the temporary
     * notice and a menu that offers link.
     */
    private fun updateToggleState(isEnabled: Boolean, isTemporarily: Boolean) = with(binding) {
        badge.apply {
            isVisible = true
            type = if (isEnabled) BadgeType.ENABLED else BadgeType.DISABLED
        }

        header.getButtonIcon()?.setOnClickListener(object : DebouncedClickListener(800) {
            public override fun onDebouncedClick(view: View) {
                showMenu(isEnabled)
            }
        })

        notificationOne.apply {
            isVisible = isTemporarily
            setOnClickListener(
                object : DebouncedClickListener(800) {
                    public override fun onDebouncedClick(view: View) {
                        // Tapping the temporary notice picks link and skips the menu and
                        // confirmation, so a successful PIN calls enableDuitNow.
                        selectedMenuContent = linkOption
                        launchPinInput()
                    }
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        startCollectingState()
        observeState()
        // On the first view creation the flag is false, so no load happens here; every later view
        // creation calls loadSettings.
        if (shouldLoadData) viewModel.loadSettings()
        shouldLoadData = true
    }

    private fun setupViews() {
        binding.header.getToolbar()?.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.textLearnMore.setOnClickListener(
            object : DebouncedClickListener(800) {
                public override fun onDebouncedClick(view: View) {
                    CustomTabsHelper.openUrl(
                        requireActivity(),
                        "https://help.payments.example/topics/24447227733517/duitnow_nad",
                    )
                }
            },
        )
    }

    override fun setProgressVisible(visible: Boolean) {
        // The let block returns Unit, so the elvis starts a timer only when no job has been stored
        // yet. Hiding progress cancels the stored job; showing it does not restart a job already
        // cancelled by a state event.
        stateJob?.let {
            if (!visible) {
                it.cancel()
            }
        } ?: startCollectingState()
        // The confirmation sheet is dismissed whenever progress is shown or hidden.
        confirmationDialog?.dismiss()
        showProgress(visible, null)
    }
}
