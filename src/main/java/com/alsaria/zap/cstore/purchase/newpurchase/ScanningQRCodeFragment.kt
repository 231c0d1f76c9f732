/*
 * Runs the QR payment scanning screen, where the live camera, a picked gallery image, a
 * deep-linked image URI and a manual text field all pass a code string to
 * NewPurchaseViewModel.onScanResult together with payTabViewModel.stateRestriction. Everything
 * after the scan is driven by flows from the view model, such as scan status, errors, banners, MFA
 * events, cooling period, restrictions and KYC. The fragment turns each one into a dialog, a
 * banner or an added fragment. Dialog buttons reply through request keys, which the listeners set
 * up in onCreate and onViewCreated turn back into view model calls. The camera permission result
 * sets the view model's busy flag, which shows or hides the settings overlay. isTorchOn mirrors
 * the torch, which is forced off whenever scanning pauses, the fragment is hidden or progress
 * changes.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.ClickDebounceListener
import app.blacklist.util.hasExpired
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticsVendor
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment
import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceSettings
import com.alsaria.zap.ewallet.PayWithQRAmountInputFragment
import com.alsaria.zap.ewallet.PayWithQRFailedFragment
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.home.HomeEffect
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.pay.PayTabV2ViewModel
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.ui.view.TopBarcodeView
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentScanningQrcodeBinding
import app.ui.sheets.dismissDialogByTag
import app.ui.sheets.setDialogResultListener
import ui.getScreenWidth
import extensions.hideKeyboard
import extensions.launchWhenResumed
import extensions.addFragment
import ui.setMargins
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Screen fragment that owns the barcode view, the torch state and the camera permission flow. Its
 * view model is scoped to the fragment, while both pay-tab view models are shared with the
 * activity.
 */
class ScanningQRCodeFragment : BaseScreenFragment(R.layout.fragment_scanning_qrcode) {

    companion object {

        /**
         * Takes no arguments, so every instance starts with the torch off and a camera request
         * pending.
         */
        fun newInstance(): ScanningQRCodeFragment {
            return ScanningQRCodeFragment()
        }
    }

    private val binding by viewBinding(FragmentScanningQrcodeBinding::bind)
    public override val viewModel by viewModels<NewPurchaseViewModel>()
    private val payTabViewModel by activityViewModels<PayTabViewModel>()
    private val payTabV2ViewModel by activityViewModels<PayTabV2ViewModel>()
    /**
     * Kept in step with the torch by toggleTorch only, and read there to decide whether a plain
     * toggle turns the torch on or off.
     */
    private var isTorchOn = false
    /**
     * Guards onResume against asking for the camera again and again. requestCameraPermission
     * clears it, and only openSettings sets it back, so a denial is asked about once until the
     * user has visited settings.
     */
    private var shouldRequestCamera = true

    /**
     * Gallery result handler that only acts on RESULT_OK and then decodes the picked image the
     * same way a deep-linked image URI is decoded.
     */
    internal val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result with no data URI is dropped without any error being shown.
            val imageUri = result.data?.data ?: return@registerForActivityResult
            decodeGalleryImage(imageUri)
        }
    }

    /**
     * Records the permission answer in analytics, then sets the busy flag. Busy is collected in
     * onViewCreated and controls the overlay through setFrameVisible.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        trackEvent(isGranted)
        if (isGranted) {
            // Granted: busy false hides the settings overlay, and the scan status prompt comes
            // back after the view model's delay.
            viewModel.setBusy(false)
            viewModel.showScanStatusAfterDelay()
        } else {
            // Denied: busy true shows the overlay with its go-to-settings button, and the scan
            // status stays hidden.
            viewModel.setBusy(true)
            viewModel.hideScanStatus()
        }
    }

    /**
     * Handles the return from trusted-device verification started elsewhere with this launcher. On
     * RESULT_OK it closes any open link sheet and, for DuitNow sources, resumes the interrupted
     * payment session.
     */
    internal val trustedDeviceLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Looks the sheet up by the same canonical name that showLinkTrustedDevice uses as its
            // tag, so a sheet opened by this fragment is the one that gets dismissed.
            childFragmentManager.findFragmentByTag(LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName)
                ?.let {
                    (it as? LinkTrustedDeviceBottomSheetFragment)?.dismiss()
                }
            // The typed getParcelableExtra exists only from API 33, so older devices read an
            // untyped Parcelable and cast it. A wrong type gives null there.
            val mfaSource = result.data?.let { data ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("extra_mfa_source", MfaSource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<Parcelable>("extra_mfa_source") as? MfaSource
                }
            }
            // Only the DuitNowQr and DuitNowP2P sources carry a code and a session response. Any
            // other source, or a missing extra, gives null here and ends the handler.
            val qrCode = when (mfaSource) {
                is MfaSource.DuitNowQr -> mfaSource.code
                is MfaSource.DuitNowP2P -> mfaSource.code
                else -> null
            }
            val duitNowSessionResponse = when (mfaSource) {
                is MfaSource.DuitNowQr -> mfaSource.duitNowSessionResponse
                is MfaSource.DuitNowP2P -> mfaSource.duitNowSessionResponse
                else -> null
            }
            // Both values must be present. The submission is deferred until the fragment is
            // resumed, because the activity result can arrive before that.
            if (qrCode != null && duitNowSessionResponse != null) {
                launchWhenResumed {
                    SubmitDuitNowSessionCoroutine(
                        this@ScanningQRCodeFragment,
                        qrCode,
                        duitNowSessionResponse,
                    )()
                }
            }
        }
    }

    /**
     * Continuous-decode callback attached in resumeScanning. Each decoded text goes straight to
     * the view model, and results with null text are ignored.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            result.text?.let {
                viewModel.onScanResult(qrTagValue = it, stateRestriction = payTabViewModel.stateRestriction)
            }
        }

        // Candidate result points are not used, so no viewfinder dots are drawn.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dismissing the ongoing-payment dialog without choosing another payment only restarts the
        // scan status prompt.
        setDialogResultListener(requestKey = "request_key_dismiss_another_payment") {
            viewModel.showScanStatusAfterDelay()
        }
        // "Make another payment" carries back the merchant info that showMerchantInfoDialog stored
        // with ongoingTransaction set to null. showMerchantInfoPrompt therefore skips the dialog
        // and opens the amount input.
        setDialogResultListener("request_key_make_another_payment") { bundle ->
            val merchantInfo = try {
                // Reading the parcelable may throw, for example on a bundle that cannot be
                // unparcelled. Such a failure gives null, and nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("merchant_info", ScanningQRStatus.ShowMerchantInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<ScanningQRStatus.ShowMerchantInfo>("merchant_info")
                }
            } catch (e: Exception) {
                null
            }
            merchantInfo?.run {
                showMerchantInfoPrompt(this)
            }
        }
    }

    /**
     * The torch is turned off before the scan status is hidden, so it does not stay lit while the
     * screen is covered.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            toggleTorch(shouldToggleOff = true)
        }
        handleVisibilityChange(hidden)
    }

    /**
     * Public so that a host can report visibility changes itself. It does nothing while the
     * fragment is detached, since the view model calls would then have no screen to act on.
     */
    fun handleVisibilityChange(hidden: Boolean) {
        if (!isAdded) return
        if (!hidden) {
            viewModel.showScanStatusAfterDelay()
        } else {
            viewModel.hideScanStatus()
        }
    }

    /**
     * Called with true and with false, and both calls turn the torch off, so a progress phase
     * always ends with the torch off.
     */
    override fun setProgressVisible(visible: Boolean) {
        toggleTorch(shouldToggleOff = true)
        binding.progressBar.isVisible = visible
    }

    override fun onPause() {
        super.onPause()
        // Hiding the status on pause pairs with onResume, which shows it again only when the
        // camera is allowed.
        viewModel.hideScanStatus()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because the user may grant or revoke access in settings. When
        // shouldRequestCamera is false and access is missing, nothing is done and the overlay
        // state from the last answer stays.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.setBusy(false)
            viewModel.showScanStatusAfterDelay()
        } else if (shouldRequestCamera) {
            requestCameraPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // shouldScan starts and stops the camera decoder, and pausing also forces the torch off.
        viewModel.shouldScan.asLiveData().observe(viewLifecycleOwner) { shouldScan ->
            if (shouldScan) {
                resumeScanning()
            } else {
                pauseScanning()
            }
        }
        // Each emission is a pair of an error flag and the status behind it. An error is tracked
        // as a failed scan prompt and then shown, while no error only hides the invalid-code text.
        viewModel.scanState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (showError, status) ->
                if (showError) {
                    analyticManager.trackEvent(
                        EventName.APP_PAYMENT_CHARGE_SCAN_PROMPT,
                        mapOf(EventParam.STATUS to EventValue.FALSE),
                        listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics),
                    )
                    showScanError(status)
                } else {
                    hideInvalidQrcodeView()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Messages from the view model are treated as deep-link URI strings and opened through the
        // home navigation listener.
        viewModel.message.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            navigationListener.homeNavigationListener.openDeepLink(Uri.parse(it))
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // A null cooling period is ignored, and so is one that hasExpired reports as over. Only an
        // active period opens the cooling period bottom sheet.
        viewModel.coolingPeriod.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { coolingPeriodDto ->
            coolingPeriodDto?.run {
                if (!hasExpired()) {
                    findNavController().navigate(
                        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(this),
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.retry.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                navigationListener.homeNavigationListener
                    .showDuitNowWalletChargeRestriction()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Null is skipped so that the overlay is not touched before the first permission answer
        // sets busy.
        viewModel.busy.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            setFrameVisible(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Lifts the gallery and torch icons above any extra space that the pay tab reserves. The
        // maintenance notice entry is left out of the sum. For example, a map of
        // MAINTENANCE_NOTICE at 40 plus two other sources at 16 and 24 adds 40 to the margin8
        // value.
        payTabV2ViewModel.extraSpacingState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { spacingMap ->
                val totalExtraSpacing = spacingMap
                    .filterKeys { it != PayTabV2ViewModel.ExtraSpaceSource.MAINTENANCE_NOTICE }
                    .values
                    .sum()

                val defaultSpacing = resources.getDimensionPixelSize(R.dimen.margin8)

                // Update gallery icon bottom margin
                binding.imageGallery.let { imageGallery ->
                    if (imageGallery.isLaidOut && !imageGallery.isLayoutRequested) {
                        // A view that is laid out and has no pending layout takes the margin now.
                        // Otherwise a one-shot listener applies it after the next layout, so the
                        // margin is not overwritten by a layout still in progress.
                        imageGallery.setMargins(bottom = defaultSpacing + totalExtraSpacing)
                    } else {
                        // Each emission that arrives before layout adds another one-shot listener.
                        // When layout runs, every such listener removes itself after applying its
                        // margin.
                        imageGallery.addOnLayoutChangeListener(defaultSpacing, totalExtraSpacing)
                    }
                }

                // Update left icon bottom margin
                binding.leftIcon.let { leftIcon ->
                    if (leftIcon.isLaidOut && !leftIcon.isLayoutRequested) {
                        leftIcon.setMargins(bottom = defaultSpacing + totalExtraSpacing)
                    } else {
                        leftIcon.addOnLayoutChangeListener(defaultSpacing, totalExtraSpacing)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The left icon is the torch button. The drawable level that toggleTorch sets switches its
        // on and off image.
        binding.leftIcon.setOnClickListener { toggleTorch() }
        // The 800 ms debounce stops a double tap from starting two gallery pickers.
        binding.imageGallery.setOnClickListener(ClickDebounceListener(800L) {
            openGallery()
        })
        // A feature flag controls the DuitNow label, and its visibility follows the flag live
        // while the view is started.
        featureManager.observeBoolean(FeatureFlag.PaymentQrPayDuitnowLogoFlag)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { visible ->
                binding.textDuitNow.isVisible = visible
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The settings button sits on the overlay that shows when camera permission is missing.
        binding.overlay.buttonGoToSetting.setOnClickListener(ClickDebounceListener(800L) {
            openSettings()
        })
        viewModel.scanningQrStatus
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleScanStatus)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Link-trusted-device events open the sheet on this screen. Every other MFA effect is
        // passed to the home navigation listener.
        viewModel.mfaEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            if (event is HomeEffect.ShowLinkTrustedDevice) {
                showLinkTrustedDevice(event.mfaSource)
            } else {
                navigationListener.homeNavigationListener.showHomeState(event)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only a true value shows the unavailable sheet, and closing it restarts the scan status
        // prompt. False and null do nothing.
        viewModel.payRestricted.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { restricted ->
                if (restricted) {
                    PayTemporarilyUnavailableBottomSheetDialogFragment.newInstance()
                        .setOnDismissCallback {
                            viewModel.showScanStatusAfterDelay()
                        }.show(childFragmentManager, null)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { scanBannerState ->
                handleBannerState(scanBannerState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Casts the host to HomeActivity, so this screen must be hosted there. The KYC feature
        // opens with its slide-from-bottom extra.
        viewModel.navigateToKyc.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as HomeActivity).showDynamicFeature(
                    DynamicFeature.KYC,
                    bundleOf("extra_slide_from_bottom" to true),
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.ixrerexVerificationEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Events that toStatusFragment cannot map to a fragment are dropped.
                val fragment = it.toStatusFragment()
                if (fragment != null) {
                    requireActivity().addFragment(fragment, addToBackStack = true)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A pay-tab deep link carrying an image URI is decoded like a gallery pick and then
        // cleared, so a later collection does not decode the same URI again.
        payTabViewModel.deepLink
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                decodeGalleryImage(it)
                payTabViewModel.setDeepLink(null)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both dismissing and cancelling the camera/verification dialog use this key. Either one
        // restarts the status prompt and closes the dialog.
        childFragmentManager.setFragmentResultListener(
            "request_key_cancel",
            this,
        ) { _, _ ->
            viewModel.showScanStatusAfterDelay()
            dismissDialogByTag()
        }

        // Bundles from the link-trusted-device sheet are handled only once the fragment is
        // resumed.
        childFragmentManager.setFragmentResultListener("request_link_trusted_device", this) { _, bundle ->
            launchWhenResumed {
                processLinkTrustedDeviceResult(bundle, this@ScanningQRCodeFragment)
            }
        }

        // "Verify now" in the dialog from showCameraPermissionDialog forwards to the view model
        // and closes the dialog.
        setDialogResultListener("request_key_verify_now_button") {
            viewModel.onVerifyNow()
            dismissDialogByTag()
        }
        // The help-centre button opens a fixed help page in a custom tab and closes the dialog.
        setDialogResultListener("request_key_visit_help_centre_button") {
            CustomTabsHelper.openUrl(
                activity = requireActivity(),
                url = "https://help.example/topics/24447227733517/duitnow_qr",
            )
            dismissDialogByTag()
        }
        // Both alignment calls either measure now or wait for the first layout, so the order
        // between them does not matter.
        alignSideButtons()
        alignLayoutViews()
    }

    /**
     * Called only when ongoingTransaction is non-null. It warns about payments still in progress
     * before another one is started.
     */
    private fun showMerchantInfoDialog(prompt: ScanningQRStatus.ShowMerchantInfo) {
        prompt.ongoingTransaction?.let { transaction ->
            val title = if (transaction.total == 1) {
                getString(
                    R.string.scanning_qr_code_fragment_single_in_progress_title,
                    transaction.total,
                )
            } else {
                getString(
                    R.string.scanning_qr_code_fragment_multi_in_progress_title,
                )
            }

            // The single-payment message shows the amount without a space after the currency
            // prefix, or an empty string when the amount is null, followed by the transaction
            // name.
            val message = if (transaction.total == 1) {
                getString(
                    R.string.scanning_qr_code_fragment_single_in_progress_message,
                    transaction.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace).orEmpty(),
                    transaction.name,
                )
            } else {
                getString(
                    R.string.scanning_qr_code_fragment_multi_in_progress_message,
                )
            }
            // The stored copy has ongoingTransaction cleared, so the make-another-payment listener
            // goes straight to amount input instead of showing this dialog again.
            AlertBottomSheetDialogFragment.newVerticalInstance(
                title = title,
                message = message,
            )
                .withCustomData(
                    bundleOf(
                        "merchant_info" to prompt.copy(ongoingTransaction = null),
                    ),
                )
                .withNegativeButton(
                    getString(R.string.scanning_qr_code_fragment_make_another_payment),
                    "request_key_make_another_payment",
                )
                .withDismissRequestKey("request_key_dismiss_another_payment")
                .show(childFragmentManager, AlertBottomSheetDialogFragment::class.java.simpleName)
        } ?: kotlin.run {
            // Reached only when ongoingTransaction is null, because show returns Unit and never
            // null.
            showMerchantInfoPrompt(prompt)
        }
    }

    /**
     * Turns an error status into the invalid-code message. Any status without its own text falls
     * back to the invalid-QR wording.
     */
    private fun showScanError(type: ScanningQRStatus) {
        val string = when (type) {
            ScanningQRStatus.MerchantInvalid -> getString(R.string.scanning_qr_code_fragment_warning_message_merchant_invalid)
            ScanningQRStatus.QRCodeInvalid -> getString(R.string.scanning_qr_code_fragment_warning_message_qr_code_invalid)
            is ScanningQRStatus.DuitNowTemporaryUnavailable -> {
                // Temporary DuitNow unavailability shows the failure screen through
                // handleScanStatus instead of the inline message, so it returns before
                // showErrorMessage.
                handleScanStatus(type)
                return
            }
            else -> getString(R.string.scanning_qr_code_fragment_warning_message_qr_code_invalid)
        }
        showErrorMessage(string)
    }

    /**
     * A banner replaces the description text. A null state or one not listed here hides the banner
     * and shows the description again.
     */
    private fun handleBannerState(scanBannerState: ScanBannerState?) {
        when (scanBannerState) {
            is ScanBannerState.DuitNow ->
                showBannerNotice(
                    notificationType = NotificationStyle.Warning,
                    message = scanBannerState.outage?.getMessage(requireContext()).orEmpty(),
                )
            is ScanBannerState.DuitNowP2pQrDisabled -> {
                // With a start and end pair the banner names the outage window. Without one it
                // uses the generic disabled text.
                val duitNowOutageMessage = scanBannerState.startEndDateTimeDisplayPair
                    ?.let { (startTime, endTime) ->
                        resources.getString(R.string.duitnow_p2p_disabled_banner_with_interval, startTime, endTime)
                    } ?: resources.getString(R.string.duitnow_p2p_disabled_banner)
                showBannerNotice(
                    notificationType = NotificationStyle.Warning,
                    message = duitNowOutageMessage,
                )
            }
            is ScanBannerState.CardTerusAcceptance ->
                showBannerNotice(
                    notificationType = NotificationStyle.Info,
                    message = scanBannerState.banner.description?.localizeMultilingual.orEmpty(),
                    onClick = {
                        PaymentWithCardTerusBottomSheetDialogFragment.newInstance()
                            .show(
                                childFragmentManager,
                                PaymentWithCardTerusBottomSheetDialogFragment::class.java.simpleName,
                            )
                    },
                )

            else -> {
                binding.textNotice.isVisible = false
                binding.textDescription.isVisible = true
            }
        }
    }

    /**
     * Hides the description so that the notice takes its place. The optional click action runs
     * with the message string as its receiver.
     */
    private fun showBannerNotice(
        notificationType: NotificationStyle,
        message: String,
        onClick: (String.() -> Unit)? = null,
    ) {
        binding.textDescription.isVisible = false
        binding.textNotice.showMessage(notificationType, message, null, onClick)
    }

    /**
     * When a sheet with this tag is already visible, a repeated MFA event is ignored. A sheet that
     * exists but is hidden is replaced by a new one.
     */
    private fun showLinkTrustedDevice(mfaSource: MfaSource) {
        childFragmentManager.findFragmentByTag(LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName)?.let {
            if (it.isVisible) return
        }
        LinkTrustedDeviceBottomSheetFragment.newInstance(
            linkTrustedDeviceSettings = LinkTrustedDeviceSettings.DefaultSettings,
            mfaSource = mfaSource,
        ).show(childFragmentManager, LinkTrustedDeviceBottomSheetFragment::class.java.canonicalName)
    }

    /**
     * Maps each status to a screen or dialog. Statuses not listed here are ignored, including
     * those that showScanError handles inline.
     */
    private fun handleScanStatus(scanningQRState: ScanningQRStatus) {
        when (scanningQRState) {
            is ScanningQRStatus.ScanFailed -> showFailure(
                errorTitle = resources.getString(scanningQRState.reason.titleResourceId),
                errorMessage = resources.getString(scanningQRState.reason.messageResourceId),
                failReason = PayWithQRFailedFragment.FailReason.DuitNowPayment(scanningQRState.reason),
            )

            is ScanningQRStatus.ScanTimeOut -> showFailure(
                errorTitle = null,
                errorMessage = getString(R.string.duitnow_scan_timeout_title),
                PayWithQRFailedFragment.FailReason.Normal,
            )

            is ScanningQRStatus.ShowMerchantInfo -> showMerchantInfoPrompt(scanningQRState)

            is ScanningQRStatus.DuitNowTemporaryUnavailable -> {
                showFailure(
                    errorTitle = getString(R.string.duitnow_retry_fail_payment_title),
                    errorMessage = getString(R.string.duitnow_retry_fail_payment_error),
                    failReason = PayWithQRFailedFragment.FailReason.DuitNowPayment(),
                )
            }

            is ScanningQRStatus.DuitNowP2pUnavailable -> {
                showFailure(
                    errorTitle = null,
                    errorMessage = null,
                    failReason = PayWithQRFailedFragment.FailReason.DuitNowP2pUnavailable,
                )
            }

            is ScanningQRStatus.VerifyAccountRequired -> {
                // This status opens the alert built by showCameraPermissionDialog, whose buttons
                // lead to verification or the help centre.
                showCameraPermissionDialog()
            }

            is ScanningQRStatus.ShowManualInputQR -> {
                setupManualEntry()
            }

            else -> Unit
        }
    }

    /**
     * Shows the hidden text field below the scan area. Each call sets a fresh editor listener that
     * replaces the old one.
     */
    private fun setupManualEntry() {
        val input: EditText = binding.input
        input.isVisible = true
        // The top offset is height40 plus margin24 plus 32 dp. With, say, 40 and 24 px resources
        // on a 1x screen that is 40 + 24 + 32 = 96 px.
        val totalHeight = input.resources.getDimensionPixelSize(R.dimen.height40) +
                input.resources.getDimensionPixelSize(R.dimen.margin24) + 32.dpToPx()
        input.setMargins(top = totalHeight)
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Blank input is not submitted, but the field is still cleared, the keyboard
                // hidden and the field hidden again.
                if (input.text.isNotEmpty()) {
                    viewModel.onScanResult(
                        qrTagValue = input.text.toString(),
                        stateRestriction = payTabViewModel.stateRestriction,
                    )
                }
                input.text.clear()
                requireActivity().hideKeyboard()
                input.isVisible = false
                // True marks the Done action as handled. Other actions return false and keep the
                // default IME behaviour.
                true
            } else {
                false
            }
        }
    }

    /**
     * Adds the failure screen on top of the activity with a back-stack entry, so Back returns to
     * the scanner. A null title or message is passed through as null.
     */
    private fun showFailure(errorTitle: String?, errorMessage: String?, failReason: PayWithQRFailedFragment.FailReason) {
        requireActivity().addFragment(
            PayWithQRFailedFragment.newInstance(
                errorMessage = errorMessage,
                errorTitle = errorTitle,
                failReason = failReason,
            ),
            addToBackStack = true,
        )
    }

    /**
     * Payments still in progress go to the warning dialog first. Otherwise the scan prompt is
     * tracked as successful and the amount input screen is added to the back stack.
     */
    private fun showMerchantInfoPrompt(scanningQRState: ScanningQRStatus.ShowMerchantInfo) {
        scanningQRState.ongoingTransaction?.run {
            showMerchantInfoDialog(scanningQRState)
            return
        }
        analyticManager.trackEvent(
            EventName.APP_PAYMENT_CHARGE_SCAN_PROMPT,
            mapOf(EventParam.STATUS to EventValue.TRUE),
            listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics),
        )
        requireActivity().addFragment(
            PayWithQRAmountInputFragment.newInstance(
                data = scanningQRState.data,
                showMfaSuccessBanner = scanningQRState.isShowLinkTrustedDeviceSuccess,
            ),
            addToBackStack = true,
        )
    }

    private fun hideInvalidQrcodeView() {
        binding.textInvalidQrcode.isVisible = false
    }

    /**
     * True means scanning is not allowed, which shows the overlay with the settings button. GONE
     * also frees the overlay's layout space.
     */
    private fun setFrameVisible(disallow: Boolean) {
        binding.overlay.root.visibility = if (disallow) View.VISIBLE else View.GONE
    }

    /**
     * Hides the scan status before showing the alert. Its buttons answer through the request-key
     * listeners set in onViewCreated.
     */
    private fun showCameraPermissionDialog() {
        viewModel.hideScanStatus()
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.scanning_qr_code_fragment_enable_camera_title),
            message = getString(R.string.scanning_qr_code_fragment_enable_camera_message),
        )
            .withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.ewallet_verification_required_icon)
            .withDismissRequestKey("request_key_cancel")
            .withCancelRequestKey("request_key_cancel")
            .withNegativeButton(
                text = getString(R.string.verify_now),
                requestKey = "request_key_verify_now_button",
            )
            .withPositiveButton(
                text = getString(R.string.scanning_qr_code_fragment_enable_camera_help_centre),
                requestKey = "request_key_visit_help_centre_button",
            )
            .show(
                childFragmentManager,
                AlertBottomSheetDialogFragment::class.java.simpleName,
            )
    }

    /**
     * Resumes the camera preview first, then restarts continuous decoding into barcodeCallback.
     */
    private fun resumeScanning() {
        with(getBarcodeView()) {
            resume()
            decodeContinuous(barcodeCallback)
        }
    }

    /**
     * Stops the preview and decoding, then forces the torch off, because the camera is released
     * while paused.
     */
    private fun pauseScanning() {
        with(getBarcodeView()) {
            pause()
            stopDecoding()
        }
        toggleTorch(shouldToggleOff = true)
    }

    /**
     * With shouldToggleOff the torch is always turned off. Otherwise the torch flips, and level 0
     * or 1 selects the icon image that matches the torch state.
     */
    private fun toggleTorch(shouldToggleOff: Boolean = false) {
        if (isTorchOn || shouldToggleOff) {
            binding.barcodeView.setTorchOff()
            binding.leftIcon.drawable.level = 0
            isTorchOn = false
        } else {
            binding.barcodeView.setTorchOn()
            binding.leftIcon.drawable.level = 1
            isTorchOn = true
        }
    }

    /**
     * Places the DuitNow label and the progress bar relative to the scan frame height. It waits
     * for the first layout when the container is not measured yet.
     */
    private fun alignLayoutViews() {
        binding.layoutAlignQrcode.let { container ->
            if (container.isLaidOut && !container.isLayoutRequested) {
                val availableSpace = resources.getDimensionPixelSize(R.dimen.height40)
                // With, say, a height40 of 40 px, a margin24 of 24 px and 1 px per dp, the label
                // margin is 40 + 24 + 8 = 72 px and the progress bar margin is 40 + 77 = 117 px.
                val normalSpacing = availableSpace + resources.getDimensionPixelSize(R.dimen.margin24) + 8.dpToPx()
                binding.textDuitNow.setMargins(top = normalSpacing)
                binding.progressBar.setMargins(top = availableSpace + 77.dpToPx())
            } else {
                container.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // Removed on the first call so that the margins are set once and later
                            // layouts do not trigger it again.
                            v.removeOnLayoutChangeListener(this)

                            val availableSpace = resources.getDimensionPixelSize(R.dimen.height40)
                            val normalSpacing = availableSpace + resources.getDimensionPixelSize(R.dimen.margin24) + 8.dpToPx()
                            binding.textDuitNow.setMargins(top = normalSpacing)
                            binding.progressBar.setMargins(top = availableSpace + 77.dpToPx())
                        }
                    },
                )
            }
        }
    }

    /**
     * Works out the horizontal space beside the two side buttons and sends it as
     * "side_button_drawn_action" to a listener on the parent fragment manager.
     */
    private fun alignSideButtons() {
        binding.imageGallery.let { icon ->
            if (icon.isLaidOut && !icon.isLayoutRequested) {
                val colWidth = 40.dpToPx()
                val gap = 24.dpToPx()
                // Screen width minus two icon widths, a 40 dp column and a 24 dp gap, capped at
                // 223 dp. At 1 px per dp with a 400 px screen and 48 px icons: 400 − (96 + 40 +
                // 24) = 240, capped to 223.
                val spaceLeft = (requireContext().getScreenWidth() - ((icon.width * 2) + colWidth + gap)).coerceAtMost(223.dpToPx())

                setFragmentResult("side_button_drawn_action", bundleOf("space_left" to spaceLeft))
            } else {
                icon.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int,
                        ) {
                            // One-shot listener that reads the icon width after the first layout,
                            // when it is no longer zero.
                            v.removeOnLayoutChangeListener(this)

                            val colWidth = 40.dpToPx()
                            val gap = 24.dpToPx()
                            val spaceLeft = (requireContext().getScreenWidth() - ((binding.imageGallery.width * 2) + colWidth + gap)).coerceAtMost(223.dpToPx())

                            setFragmentResult("side_button_drawn_action", bundleOf("space_left" to spaceLeft))
                        }
                    },
                )
            }
        }
    }

    /**
     * Unwraps the decorated barcode view. The cast throws if the layout holds any other view type.
     */
    private fun getBarcodeView() = binding.barcodeView.barcodeView as TopBarcodeView

    /**
     * Decodes QR codes from an image URI with ML Kit, using the same submit path as live scanning.
     * It returns early when detached or without a view, because the callbacks touch the view model
     * and the UI.
     */
    private fun decodeGalleryImage(uri: Uri) {
        if (!isAdded || view == null) return

        // fromFilePath throws when the URI cannot be read, and that case is reported as an invalid
        // QR code.
        val image = try {
            InputImage.fromFilePath(requireContext(), uri)
        } catch (e: Exception) {
            showScanError(ScanningQRStatus.QRCodeInvalid)
            return
        }
        // Only the QR format is looked for. enableAllPotentialBarcodes also reports codes that
        // were detected but not fully recognised.
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .enableAllPotentialBarcodes()
            .build()
        val scanner = BarcodeScanning.getClient(options)

        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                val qrCode = barcodes.firstOrNull { !it.rawValue.isNullOrEmpty() }?.rawValue
                if (qrCode != null) {
                    viewModel.onScanResult(
                        qrTagValue = qrCode,
                        stateRestriction = payTabViewModel.stateRestriction,
                    )
                } else {
                    showScanError(ScanningQRStatus.QRCodeInvalid)
                }
            }
            .addOnFailureListener {
                showScanError(ScanningQRStatus.QRCodeInvalid)
            }
            .addOnCompleteListener {
                // The complete listener runs after success or failure, so the scanner client is
                // closed once per decode.
                scanner.close()
            }
    }

    /**
     * Opens this app's system settings page. Setting shouldRequestCamera lets the next onResume
     * ask again if access is still missing when the user returns.
     */
    internal fun openSettings() {
        shouldRequestCamera = true
        val uri = Uri.parse("package:${requireContext().packageName}")
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(settingsIntent)
    }

    /**
     * The flag is cleared before the attach check, so a call while detached still uses up the one
     * request.
     */
    private fun requestCameraPermission() {
        shouldRequestCamera = false
        if (isAdded && view != null) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Launches an image picker on external media through galleryLauncher, which decodes the chosen
     * image.
     */
    private fun openGallery() {
        galleryLauncher.launch(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ).also {
                it.type = "image/*"
            },
        )
    }

    /**
     * Logs the camera permission answer as true or false.
     */
    private fun trackEvent(permissionGranted: Boolean) {
        analyticManager.trackEvent(
            EventName.APP_PAYMENT_CHARGE_SCAN_PERMISSION,
            mapOf(
                EventParam.STATUS to if (permissionGranted) EventValue.TRUE else EventValue.FALSE,
            ),
            listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics),
        )
    }

    // Applies the bottom margin once the view has been laid out
    private fun ImageView.addOnLayoutChangeListener(xSpacing: Int, ySpacing: Int) {
        // The same name as View's own method but with two Int parameters, so this call resolves to
        // the framework overload. The two spacings are summed into the bottom margin.
        addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing itself first keeps later layouts from adding the margin again.
                    v.removeOnLayoutChangeListener(this)

                    setMargins(bottom = xSpacing + ySpacing)
                }
            },
        )
    }
}
