/*
 * Shows the user's one-time payment code as a CODE_128 barcode and a QR code, driven by flows from
 * view models shared across the activity. The purchase-state flow switches between the loading,
 * PIN prompt, error and code views. On success it draws the code and starts a ticker that
 * re-checks maintenance and reloads the station until the PIN changes or becomes invalid. A second
 * flow picks one notice above the code: payment maintenance, store-order outage, station outage,
 * an enabled banner, or the plain code hint. Screen brightness and the secure flag follow code
 * availability and the host-set hidden flag, and a second shared view model exchanges spacing
 * values that set the card's bottom margin.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnNextLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ui.setMargins
import app.ui.showSnackbar
import ui.startPulseAnimation
import com.google.android.material.color.MaterialColors
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.databinding.FragmentPayBarcodeQrcodeBinding
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.model.launchdarkly.PayInStoreOutageMessage
import com.alsaria.zap.model.launchdarkly.StoreOrdersOutageSettings
import com.alsaria.zap.pay.PayTabV2ViewModel
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import app.ui.DebouncedClickListener
import com.alsaria.zap.barcodefullscreen.BarcodeFullScreenBottomSheetDialogFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.tickerFlow
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.setel.client.model.stations.StationStatusEnum
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PayBarcodeQRCodeFragment : BaseScreenFragment(R.layout.fragment_pay_barcode_qrcode) {
    override val isScreenSecure: Boolean = true

    private val binding by viewBinding(FragmentPayBarcodeQrcodeBinding::bind)

    /**
     * Both view models are taken from the activity, so their state outlives this fragment's view
     * and is shared with other fragments of the same activity.
     */
    override val viewModel: PayTabViewModel by activityViewModels()

    private val payTabV2ViewModel: PayTabV2ViewModel by activityViewModels()

    /**
     * Holds the window brightness read when the view is created; every switch out of brightness
     * mode writes this value back. On Android this is often -1, which hands brightness back to the
     * system.
     */
    private var originalScreenBrightness: Float = 1f
    /**
     * Holds at most one refresh ticker. It is cancelled before a new one starts and from inside
     * its own tick once the PIN is changed or no longer valid. It runs in the view lifecycle
     * scope, so it also stops with the view.
     */
    private var refreshJob: Job? = null
    /**
     * Set only through applyHiddenState. While true, no path turns brightness mode on, and
     * onResume skips notifying the view model.
     */
    private var hidden = false
    /**
     * A one-unit margin hint shared by the barcode and QR encoders, so both images keep only a
     * narrow quiet zone.
     */
    private val barcodeHints = mapOf(EncodeHintType.MARGIN to 1)

    /**
     * Called by the host when it shows or hides this page, and ignored until the fragment is
     * added. The flag is assigned first so the onResume call below sees it. Un-hiding re-runs
     * onResume, so the view model gets onPayTabResumed as on a real resume. Brightness is raised
     * only when the page is visible and an otac is present.
     */
    fun applyHiddenState(isHidden: Boolean) {
        hidden = isHidden
        if (isAdded) {
            setBrightnessMode(!isHidden && !viewModel.otac.isNullOrEmpty())
            if (!isHidden) onResume()
        }
    }

    /**
     * Always leaves brightness mode and hides the subsidy, so a paused screen is never left at
     * full brightness or secured by this fragment.
     */
    override fun onPause() {
        super.onPause()
        setBrightnessMode(false)
        viewModel.hideFuelSubsidy()
    }

    override fun onResume() {
        super.onResume()
        if (!hidden) viewModel.onPayTabResumed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any collector below can raise brightness, so the value restored later is the
        // window's own setting.
        originalScreenBrightness = requireActivity().window.attributes.screenBrightness
        binding.apply {
            layoutOtp.setOnDebouncedClickListener { viewModel.clearPinError() }
            layoutReload.setOnDebouncedClickListener {
                viewModel.onRetryPurchase()
            }

            // Screens whose smallest width is 350 dp or less get 14 sp, others 15 sp; e.g. 320 dp
            // gives 14 sp and 411 dp gives 15 sp.
            textShowSetelCode.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (isSmallScreen()) {
                    14f
                } else {
                    15f
                },
            )
        }

        // Each purchase state shows one group of views. White background and black text are used
        // for success and loading; every other state gets gray100 and the theme's
        // colorOnPrimaryVariant.
        viewModel.purchaseState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { pinStatus ->
            val isLoading = pinStatus is PurchaseState.LoadingState
            binding.layoutLoading.apply {
                // The pulse runs only while loading and is cleared on every other state.
                if (isLoading) startPulseAnimation() else clearAnimation()
            }.isVisible = isLoading

            val isSuccess = pinStatus is PurchaseState.SuccessState
            val isError = pinStatus is PurchaseState.ErrorState
            binding.imageBarcode.isVisible = isSuccess
            binding.imageQrcode.isVisible = isSuccess
            // The PIN prompt appears only in the initial state and only while the current PIN
            // entry is not valid.
            binding.layoutOtp.isVisible = pinStatus is PurchaseState.InitialiseState && !viewModel.isPinEntryValid()
            binding.layoutReload.isVisible = isError
            binding.barcodeContainer.setBackgroundColor(
                if (isSuccess || pinStatus == PurchaseState.LoadingState) {
                    ResourcesCompat.getColor(resources, R.color.white, null)
                } else {
                    ResourcesCompat.getColor(resources, R.color.gray100, null)
                },
            )
            binding.textShowSetelCode.setTextColor(
                if (isSuccess || pinStatus == PurchaseState.LoadingState) {
                    ResourcesCompat.getColor(resources, R.color.black, null)
                } else {
                    MaterialColors.getColor(view, R.attr.colorOnPrimaryVariant)
                },
            )
            // The 200 ms pause comes after the code images are made visible and before refreshOtac
            // reads their width and height to encode.
            if (pinStatus is PurchaseState.SuccessState) {
                delay(200)
                refreshOtac(pinStatus.code, pinStatus.timeout)
            } else if (isError) {
                // A snackbar is shown for every ErrorState emission, alongside the reload view.
                requireActivity().showSnackbar(
                    getString(R.string.create_pin_error_general),
                    SnackbarType.ERROR,
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Precedence: payment maintenance first (a notice only when near a station, otherwise the
        // code hint). Next comes the store-order outage setting, then a station outage when near a
        // station, then an enabled banner, and finally the hint. E.g. near an INACTIVE station
        // with the banner enabled shows the outage message, not the banner.
        viewModel.maintenanceState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                when (data.paymentStatus) {
                    PaymentStatusEnum.MAINTENANCE -> {
                        if (viewModel.isNearStation()) {
                            showMaintenanceMessage(
                                data.paymentMaintenanceMessage,
                                data.currentStation,
                            )
                        } else {
                            showSetelCodeText()
                        }
                    }

                    else -> {
                        val outageSettings = data.storeOrdersOutageSettings

                        if (outageSettings.isMaintenance) {
                            showStoreOrdersOutage(settings = outageSettings)
                        } else {
                            val isNearStation = viewModel.isNearStation()
                            val payTabBanner = data.payTabBanner
                            when {
                                isNearStation &&
                                    data.stationStatusEnum in
                                    listOf(
                                        StationStatusEnum.COMING_SOON,
                                        StationStatusEnum.INACTIVE,
                                        StationStatusEnum.MAINTENANCE,
                                    ) -> {
                                    showOutageMessage(
                                        message = data.payInStoreOutageMessage,
                                        status = data.stationStatusEnum,
                                        station = data.currentStation,
                                    )
                                }

                                // isEnabled is compared with true, so a null value counts as
                                // disabled.
                                payTabBanner != null && payTabBanner.isEnabled == true -> {
                                    showBanner(payTabBanner)
                                }

                                else -> {
                                    showSetelCodeText()
                                }
                            }
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Brightness tracks whether an otac is available, but stays off while the host has this
        // page hidden.
        viewModel.otacAvailable
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { show ->
                setBrightnessMode(show && !hidden)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // True fetches the fuel subsidy and false hides it.
        viewModel.showFuelSubsidy
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { shouldRefresh ->
                if (shouldRefresh) {
                    viewModel.fetchFuelSubsidy()
                } else {
                    viewModel.hideFuelSubsidy()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Sums spacing from every source except MAINTENANCE_NOTICE, the height this fragment
        // reports itself. E.g. {MAINTENANCE_NOTICE: 80, other: 40} adds 40 px to the base bottom
        // margin.
        payTabV2ViewModel.extraSpacingState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { spacingMap ->
                val totalSpacing =
                    spacingMap
                        .filterKeys {
                            it != PayTabV2ViewModel.ExtraSpaceSource.MAINTENANCE_NOTICE
                        }.values
                        .sum()
                binding.cardSpacer.also {
                    // The margin is set at once only when the spacer is laid out with no layout
                    // pending; otherwise it waits for the next layout pass.
                    if (it.isLaidOut && !it.isLayoutRequested) {
                        it.setMargins(
                            bottom = it.resources.getDimensionPixelSize(R.dimen.pay_barcode_card_margin_bottom) + totalSpacing,
                        )
                        (it.parent as? View)?.post {
                            it.requestLayout()
                        }
                    } else {
                        // Each emission that arrives before layout applies the total it captured
                        // once, on the next layout.
                        it.doOnNextLayout { v ->
                            v.setMargins(
                                bottom = v.resources.getDimensionPixelSize(R.dimen.pay_barcode_card_margin_bottom) + totalSpacing,
                            )
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A missing description shows an empty message. Tapping the notice opens the card sheet with
     * the otac held at tap time.
     */
    private fun showBanner(banner: PayTabBanner) {
        val value = banner.description?.localizeMultilingual
        showNotification(NotificationStyle.Info, value ?: "") {
            PaymentWithCardTerusBottomSheetDialogFragment
                .newInstance(viewModel.otac)
                .show(childFragmentManager, "PaymentWithCardTerusBottomSheetDialogFragment")
        }
    }

    /**
     * Assigning attributes back to the window is what applies the change; with no activity
     * attached nothing happens.
     */
    private fun setMaxScreenBrightness() {
        activity?.apply {
            window.attributes =
                window.attributes.apply {
                    screenBrightness = 1f
                }
        }
    }

    private fun isSmallScreen() = resources.configuration.smallestScreenWidthDp <= 350

    private fun restoreScreenBrightness() {
        activity?.apply {
            window.attributes =
                window.attributes.apply {
                    screenBrightness = originalScreenBrightness
                }
        }
    }

    /**
     * Hides the code hint and adds a fresh one-shot layout listener each time, so the new notice
     * height is reported after it lays out. onClick is optional.
     */
    private fun showNotification(
        notificationType: NotificationStyle,
        message: String,
        onClick: ((String) -> Unit)? = null,
    ) {
        binding.textShowSetelCode.isGone = true
        binding.notificationMaintenance.run {
            addOnLayoutChangeListener(NotificationLayoutListener(this, this@PayBarcodeQRCodeFragment))
            showMessage(notificationType, message, null, onClick)
        }
    }

    /**
     * The secure flag and brightness are always switched together here, in both directions.
     */
    private fun setBrightnessMode(show: Boolean) {
        if (show) {
            setScreenSecure()
            setMaxScreenBrightness()
        } else {
            clearScreenSecure()
            restoreScreenBrightness()
        }
    }

    /**
     * Uses the localized label when present, otherwise the generic order-unavailable string.
     */
    private fun showStoreOrdersOutage(settings: StoreOrdersOutageSettings) {
        val outageMessage = settings.labelText?.localizeMultilingual ?: getString(R.string.order_not_available_message)
        showNotification(NotificationStyle.Warning, outageMessage)
    }

    /**
     * The check throws IllegalStateException for any code that is not exactly 16 characters. Click
     * listeners are replaced with ones holding the new code. The barcode is drawn in a post so the
     * view has a size. The QR bitmap is encoded on the Default dispatcher and set back on the main
     * thread, and the view is disabled and hidden for the sixteen-zero code.
     */
    private fun showCode(code: String) {
        check(code.length == 16) {
            "otac($code) is not valid"
        }
        binding.apply {
            imageBarcode.setOnClickListener(BarcodeClickListener(code = code))
            imageQrcode.setOnClickListener(QrCodeClickListener(code = code))

            imageBarcode.post {
                renderBarcode(imageBarcode, code)
            }
            imageQrcode.apply {
                isEnabled = code != "0000000000000000"
                isVisible = code != "0000000000000000"
            }.let { qrCodeView ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Encode the QR code off the main thread
                    try {
                        val bitmap =
                            withContext(Dispatchers.Default) {
                                BarcodeEncoder().encodeBitmap(
                                    code,
                                    BarcodeFormat.QR_CODE,
                                    qrCodeView.width,
                                    qrCodeView.height,
                                    barcodeHints,
                                )
                            }
                        qrCodeView.setImageBitmap(bitmap)
                    } catch (e: WriterException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Cancels any earlier ticker first, so only the latest code's ticker runs. The sixteen-zero
     * code is still shown but sends no analytics event and starts no ticker. The interval is the
     * timeout minus 10 seconds; e.g. a timeout of 60 ticks every 50 seconds.
     */
    private fun refreshOtac(
        code: String,
        timeout: Int,
    ) {
        refreshJob?.cancel()
        if (code != "0000000000000000") {
            analyticManager.trackEvent(
                EventName.STORE_ORDER_OTAC_REFRESH,
                mapOf(
                    EventParam.STATUS to EventValue.SUCCESS,
                    EventParam.ATTEMPT to (viewModel.attemptCount.toString()),
                ),
            )

            val refreshInterval = (timeout - 10).toDuration(DurationUnit.SECONDS)

            refreshJob =
                tickerFlow(refreshInterval)
                    .onEach {
                        // Each tick re-checks maintenance, then either resets the PIN and stops,
                        // stops because the entry is invalid, or reloads the station.
                        viewModel.checkPaymentMaintenance()
                        // Stop refreshing once the PIN has been changed
                        if (preferenceManager.getBoolean(
                                "KEY_CHANGE_PIN_SUCCESS",
                                false,
                            )
                        ) {
                            viewModel.resetPin()
                            refreshJob?.cancel()
                        } else if (!viewModel.isPinEntryValid()) {
                            refreshJob?.cancel()
                        } else {
                            viewModel.loadStation(viewModel.getStationId())
                        }
                    }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        showCode(code)
    }

    /**
     * The full-screen code sheet carries the tag that the pay tab looks it up by to dismiss it.
     */
    private fun showFullScreenCode(code: String) {
        // Uses the activity's fragment manager rather than this fragment's child manager.
        BarcodeFullScreenBottomSheetDialogFragment
            .newInstance(code)
            .show(requireActivity().supportFragmentManager, "BarcodeFullScreenBottomSheetDialogFragment")
    }

    /**
     * The reverse of showNotification: hides the notice and shows the code hint.
     */
    private fun showSetelCodeText() {
        binding.notificationMaintenance.isGone = true
        binding.textShowSetelCode.isVisible = true
    }

    private fun showMaintenanceMessage(
        message: PaymentMaintenanceMessage?,
        station: Station?,
    ) {
        // A null message leaves whatever notice or hint is already showing unchanged. The station
        // name is passed as the format argument.
        message?.let { it ->
            showNotification(
                NotificationStyle.Error,
                String.format(
                    it.messageFor(PaymentStatusEnum.MAINTENANCE, appLanguage).toString(),
                    station?.name,
                ),
            )
        }
    }

    private fun showOutageMessage(
        message: PayInStoreOutageMessage?,
        status: StationStatusEnum?,
        station: Station?,
    ) {
        // Nothing changes unless both station and message are present. COMING_SOON gets a warning
        // style and the other outage statuses an error style. The text is the message, a space,
        // then the station name.
        if (station == null || message == null) return
        showNotification(
            if (status == StationStatusEnum.COMING_SOON) {
                NotificationStyle.Warning
            } else {
                NotificationStyle.Error
            },
            "${message.getMessage(status, appLanguage)} ${station.name}",
        )
    }

    private fun renderBarcode(
        v: ImageView,
        code: String,
    ) {
        // A view with zero height is skipped, with no image and no brightness change.
        if (v.height > 0) {
            try {
                // If the code is all zeros, show placeholder image instead of barcode
                if (code == "0000000000000000") {
                    v.setImageResource(R.drawable.ic_new_dark_pay_success_barcode)
                } else {
                    val width = v.width
                    val height = v.height
                    v.setImageBitmap(
                        MultiFormatWriter()
                            .encode(code, BarcodeFormat.CODE_128, width, height, barcodeHints)
                            .let { BarcodeEncoder().createBitmap(it) },
                    )
                    // Maximum brightness is applied only after a real barcode is drawn, never for
                    // the placeholder image, and not while the host has this fragment hidden.
                    if (!hidden) setBrightnessMode(true)
                }
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Debounced to 800 ms. Taps in landscape are ignored; in portrait the activity is asked for
     * landscape before the full-screen sheet opens.
     */
    inner class BarcodeClickListener(
        private val code: String,
    ) : DebouncedClickListener(800) {
        override fun onDebouncedClick(view: View) {
            val currentOrientation = resources.configuration.orientation
            val isPortrait = currentOrientation == Configuration.ORIENTATION_PORTRAIT
            if (!isPortrait) {
                return
            }
            try {
                if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
                showFullScreenCode(code)
            } catch (e: WriterException) {
            }
        }
    }

    /**
     * Same behaviour as BarcodeClickListener, attached to the QR image.
     */
    inner class QrCodeClickListener(
        private val code: String,
    ) : DebouncedClickListener(800) {
        override fun onDebouncedClick(view: View) {
            val currentOrientation = resources.configuration.orientation
            val isPortrait = currentOrientation == Configuration.ORIENTATION_PORTRAIT
            if (!isPortrait) {
                return
            }
            try {
                if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                showFullScreenCode(code)
            } catch (e: WriterException) {
            }
        }
    }

    // Reports the notification's height once it has been laid out
    private class NotificationLayoutListener(
        private val notificationView: View,
        private val fragment: PayBarcodeQRCodeFragment,
    ) : View.OnLayoutChangeListener {
        /**
         * Removes itself before reporting, so each listener sends one height, under
         * MAINTENANCE_NOTICE. This fragment's own spacing sum leaves that source out.
         */
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            notificationView.removeOnLayoutChangeListener(this)
            fragment.payTabV2ViewModel.setExtraSpacing(
                PayTabV2ViewModel.ExtraSpaceSource.MAINTENANCE_NOTICE,
                notificationView.height,
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads all its state from the shared view models.
         */
        fun newInstance() = PayBarcodeQRCodeFragment()
    }
}
