/*
 * Shows which device is trusted for the account and lets the user link, unlink or review pending
 * link requests. The view model's userDevices flow drives renderUserDevices, which switches the
 * screen between an unlinked state with a link button and a linked state with device details, an
 * activation time and a list of pending requests. The combinedDevices flow separately controls the
 * description text. Linking and unlinking both go through PIN entry, launched with activity result
 * launchers whose results show a snackbar. Unlinking runs as a chain: header menu, then
 * confirmation sheet, then PIN entry, then onUnlinkResult.
 */
package com.alsaria.zap.auth.trusteddevice

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentTrustedDeviceBinding
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.getDeviceName
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.model.description.Default as DefaultDescription
import app.model.description.DynamicDescription
import app.model.description.HideDescription
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.DeviceMetadata
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum
import my.setel.client.model.accounts.TrustDeviceTypeEnum
import my.setel.client.model.accounts.UserDevicesResponse
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener

class TrustedDeviceFragment : BaseScreenFragment(R.layout.fragment_trusted_device) {
    private val binding by viewBinding(FragmentTrustedDeviceBinding::bind)

    override val viewModel: TrustedDeviceViewModel by viewModels()

    /**
     * Kept as a fragment field, so the same adapter is attached again on each linked render and
     * after the view is recreated. Taps on pending items go to onPendingRequest.
     */
    private val pendingDevicesAdapter = TrustedPendingDeviceListAdapter(isPendingList = true, onItemClicked = ::onPendingRequest)

    /**
     * The menu's results are matched against these two instances in onCreate, so they must be the
     * same values passed to the menu sheet.
     */
    private val unlinkMenuResource = BottomSheetMenuContent.Resource(R.string.txt_trusted_device_title_remove, isDestructive = true)
    private val linkMenuResource = BottomSheetMenuContent.Resource(R.string.txt_trusted_device_title_authorized)
    private val menuResources = listOf(unlinkMenuResource, linkMenuResource)

    /**
     * Holds the running history collector so that a later linked render can cancel it before
     * starting a new one.
     */
    private var devicesHistoryJob: Job? = null

    /**
     * Registered during property initialisation so that registration happens before the fragment
     * is created, which the Activity Result API requires.
     */
    private val linkDeviceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onLinkResult)
    private val unlinkDeviceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onUnlinkResult)

    private fun onLinkResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            showSuccessSnackbar(R.string.message_device_linked)
        }
    }

    /**
     * Only RESULT_OK counts as success. A cancelled PIN entry leaves the view model untouched and
     * shows nothing.
     */
    private fun onUnlinkResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.recordCheckTime()
            showSuccessSnackbar(R.string.message_device_unlinked)
        }
    }

    /**
     * Shared by link and unlink. The pending transition override is called right after launch so
     * that it applies to the PIN activity just started, which opens with no animation.
     */
    private fun launchPinInput(pinInput: ActivityResultLauncher<Intent>, intent: Intent) {
        pinInput.launch(intent)
        @Suppress("DEPRECATION")
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun showUnlinkConfirmation() {
        // The request key is attached to the negative button, and onCreate listens for that same
        // key to start PIN entry for unlinking.
        AlertBottomSheetDialogFragment
            .newHorizontalInstance(
                title = getString(R.string.label_dialog_linked_device_unlink_title),
                message = getString(R.string.label_dialog_linked_device_unlink_message),
            )
            .withDestructive(true)
            .withNegativeButton(
                text = getString(R.string.label_cta_cancel),
                requestKey = "REQUEST_UNLINK_TRUSTED_DEVICE",
            )
            .withPositiveButton(getString(R.string.label_cta_go_back))
            .show(
                childFragmentManager,
                "AlertBottomSheetDialogFragment",
            )
    }

    /**
     * Opens the history screen for the tapped pending request.
     */
    private fun onPendingRequest(trustedDeviceHistory: ItemTrustedDeviceHistory) {
        navigationListener.homeNavigationListener.showTrustedDeviceHistory(trustedDeviceHistory, false)
    }

    private fun renderUserDevices(userDevices: UserDevicesResponse) {
        // A null or empty device list means no trusted device is linked. The header menu is
        // disabled and only the link button and its PIN flow are offered.
        if (userDevices.data.isNullOrEmpty()) {
            with(binding) {
                headerView.setIconButtonEnabled(false)
                imageView.setBackgroundResource(R.drawable.appointment_image_error_network)

                buttonLinkDevice.isVisible = true
                // Setting the listener again on each render replaces the previous one, so repeated
                // renders never stack clicks.
                buttonLinkDevice.setOnDebouncedClickListener {
                    val intent = PinInputActivity.newIntent(requireContext(), PinInputArgument.LinkTrustedDevice())
                    launchPinInput(linkDeviceLauncher, intent)
                }

                textLinkDescriptionLinked.isVisible = false
                divider.isVisible = false
                textActivationTime.isVisible = false
                textActivationInfo.isVisible = false
            }
        } else {
            // Only the first entry's metadata JSON string is parsed. The resulting deviceId is
            // compared with this phone's id to decide whether this phone is the trusted one.
            val device = Gson().fromJson(userDevices.data?.firstOrNull()?.deviceMetadata, DeviceMetadata::class.java)
            val isTrustedDevice = device?.deviceId == viewModel.deviceMetadataHeader.androidDeviceId
            with(binding) {
                // When the stored device is another phone, its name, model and OS replace the
                // local values. For example, osName null and osVersion "14" gives " 14".
                if (device != null && !isTrustedDevice) {
                    feeView.text = device?.deviceName
                    noteView.text = device?.phoneModel
                    balanceView.text = "${device?.osName ?: ""} ${device?.osVersion ?: ""}"
                }
                imageView.setBackgroundResource(R.drawable.appointment_zap_127)

                // The menu opens on click in every linked state, but the icon is enabled only when
                // this phone is the trusted device.
                headerView.setIconButtonEnabled(isTrustedDevice)
                headerView.setIconButtonClickListener {
                    with(MenuBottomSheetDialogFragment.newInstance()) {
                        withItems(menuResources).show(childFragmentManager, "MenuBottomSheetDialogFragment")
                    }
                }
                buttonLinkDevice.isVisible = false

                textLinkDescriptionLinked.isVisible = true
                divider.isVisible = true
                textActivationTime.isVisible = true
                textActivationInfo.isVisible = true
                // The activation time comes from the last entry, unlike the device details, which
                // come from the first. The pattern gives a day without a leading zero and a
                // 12-hour clock with an AM/PM marker.
                textActivationInfo.text =
                    DateUtils2.formatDate(userDevices.data?.lastOrNull()?.trustedStartAt, "d MMM yyyy, h:mm a")

                with(listPendingDevices) {
                    adapter = pendingDevicesAdapter
                    // With the item animator off, list updates from submitList do not animate.
                    itemAnimator = null
                }

                // This collector restarts, replacing the previous one, each time a non-empty
                // device list is rendered. flowWithLifecycle pauses it below STARTED, and
                // distinctUntilChanged skips re-submitting an equal history list.
                devicesHistoryJob?.cancel()
                devicesHistoryJob = viewModel.devicesHistory
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .distinctUntilChanged()
                    .onEach { trustedDeviceHistories ->
                        // Only unexpired pending link requests are listed
                        val pendingListTrustedDevice = trustedDeviceHistories.filter {
                            // A missing expiredIn counts as 0 and is dropped. For example, a
                            // PENDING DEVICE_LINKING item with expiredIn 30 is kept, while the
                            // same item with expiredIn null is not.
                            it?.status == StatusEnum.PENDING && (it.expiredIn ?: 0L) > 0L && it.type == TrustDeviceTypeEnum.DEVICE_LINKING
                        }
                        // The header and the list are hidden together when nothing is pending. An
                        // empty list is still submitted so that the adapter clears.
                        textPendingDevices.isVisible = pendingListTrustedDevice.isNotEmpty()
                        listPendingDevices.isVisible = pendingListTrustedDevice.isNotEmpty()
                        pendingDevicesAdapter.submitList(pendingListTrustedDevice)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so each listener is set once per fragment instance, not once per
        // view.
        setDialogResultListener("REQUEST_UNLINK_TRUSTED_DEVICE") {
            launchPinInput(
                unlinkDeviceLauncher,
                PinInputActivity.newIntent(requireContext(), PinInputArgument.UnLinkTrustedDevice()),
            )
        }

        // Any menu item other than the two known resources is ignored.
        setMenuResultListener { menuResource, _ ->
            when (menuResource) {
                unlinkMenuResource -> {
                    showUnlinkConfirmation()
                }

                linkMenuResource -> {
                    // The second menu entry leaves this screen for the trusted device list rather
                    // than starting a PIN flow.
                    navigationListener.homeNavigationListener.showTrustedDeviceListScreen()
                }

                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Back navigation goes through the activity's dispatcher, so any registered back
            // callbacks still run.
            headerView.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            // These show this device until renderUserDevices sees a different trusted device. The
            // device metadata header holds no model or OS, so they are read from the build.
            feeView.text = getDeviceName(requireContext())
            noteView.text = Build.MODEL
            balanceView.text = "Android ${Build.VERSION.RELEASE}"

            // Opens the trusted device help page in a custom tab.
            primaryButton.setOnDebouncedClickListener {
                CustomTabsHelper.openUrl(
                    requireActivity(),
                    "https://help.example/topics/24447195655181/trusted_device",
                )
            }

            // This flow has no distinctUntilChanged, so every emission re-renders the whole screen
            // and restarts the history collector.
            viewModel.userDevices
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { renderUserDevices(userDevices = it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.combinedDevices
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    // The text is hidden only for HideDescription. Any other type not handled
                    // below stays visible and keeps its previous text.
                    textLinkDescription.isVisible = it !is HideDescription
                    when (it) {
                        DefaultDescription -> textLinkDescription.text = getString(com.alsaria.core.localization.R.string.txt_trusted_device_description)

                        is DynamicDescription -> {
                            // A dynamic description falls back to the default string when either
                            // the description or its localized value is null.
                            textLinkDescription.text = it.description?.localizeMultilingual ?: getString(com.alsaria.core.localization.R.string.txt_trusted_device_description)
                        }

                        else -> Unit
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = TrustedDeviceFragment()
    }
}
