/*
 * Shows an active on-street parking session after payment, with its countdown, location, amount
 * and vehicle, and offers to add time, change the payment method, top up or open a receipt. The
 * session comes from nav args in onCreate, as a Gson JSON string or as an object, and is kept in
 * parkingUserSession. Fragment-result listeners registered there take back a selected duration, a
 * renewed session or a loading flag and pass them to the view model. onViewCreated then collects
 * the view model's flows: the session flow fills the fixed fields, and uiState drives the
 * countdown and leaves the screen when time runs out. messageFlow and durationOptions decide when
 * the add-more-time sheet opens, guarded by the showExtendDuration flag, which listeners, click
 * handlers and collectors all share.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentParkingOnStreetPaymentSuccessBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragment
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.formatDateKl
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.playSound
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ParkingUserSession
import app.ui.DebouncedClickListener
import app.ui.showSnackbar
import java.math.BigDecimal
import java.util.Calendar
import kotlin.time.Duration.Companion.milliseconds

class ParkingOnStreetPaymentSuccessFragment :
    BaseScreenFragment(
        R.layout.fragment_parking_on_street_payment_success
    ) {

    companion object

    private val binding by viewBinding(FragmentParkingOnStreetPaymentSuccessBinding::bind)

    override val viewModel: ParkingOnStreetPaymentSuccessViewModel by viewModels()

    private val navArgs by navArgs<ParkingOnStreetPaymentSuccessFragmentArgs>()

    /**
     * Set once in onCreate, before any listener or view code reads it, and replaced whenever an
     * extend-session result brings a new session; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parkingUserSession: ParkingUserSession

    /**
     * Read from nav args and cleared once the snackbar shows, so a new view on the same fragment
     * instance does not replay the sound and snackbar.
     */
    private var shouldShowSuccessSnackbar = false
    /**
     * Arms the add-more-time sheet. It is set from nav args, by the Add More Time button or by a
     * retry result, and reset to false when the ShowAddMoreTime handler opens the sheet, so one
     * request opens at most one sheet.
     */
    private var showExtendDuration = false

    /**
     * Decides the back-press path in handleBackPressed and is passed on to the add-more-time
     * sheet.
     */
    private val source by lazy { navArgs.source }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The JSON string wins; only when it is null is the parcelable argument used, and that one
        // must then be non-null or the !! throws a NullPointerException.
        parkingUserSession = navArgs.parkingUserSessionString?.let {
            Gson().fromJson(it, ParkingUserSession::class.java)
        } ?: navArgs.parkingUserSession!!

        shouldShowSuccessSnackbar = navArgs.isShowPaymentSuccess
        showExtendDuration = navArgs.isShowExtendDurationBottomSheet

        // Listeners use this fragment as lifecycle owner, so results are delivered only while it
        // is at least STARTED and are dropped once it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "request_key_show_top_up",
            this
        ) { _, bundle ->
            val durationData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("bundle_key_duration_data", DurationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("bundle_key_duration_data") as? DurationData
            }
            // Stored even when null, so a result without duration data clears any earlier
            // selection.
            viewModel.selectedDuration = durationData

            // Only when tryNavigate returns true for this destination is it popped inclusively
            // before showTopUp navigates.
            if (findNavController().tryNavigate(R.id.parkingOnStreetPaymentSuccessFragment)) {
                findNavController().popBackStack(
                    R.id.parkingOnStreetPaymentSuccessFragment,
                    true,
                )
            }

            showTopUp()
        }

        parentFragmentManager.setFragmentResultListener(
            "request_key_show_more_time",
            this
        ) { _, bundle ->
            val selectedTopupSource = bundle.getSerializable("bundle_key_source") as? TopupSource
            // Uses the options loaded so far; if none are loaded, showAddMoreTime returns without
            // navigating.
            showAddMoreTime(
                parkingUserSession,
                viewModel.durationOptions.value,
                selectedTopupSource
            )
        }

        parentFragmentManager.setFragmentResultListener(
            "request_key_show_payment_method_selection",
            this
        ) { _, bundle ->
            val durationData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("bundle_key_duration_data", DurationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("bundle_key_duration_data") as? DurationData
            }
            viewModel.selectedDuration = durationData
            showChangePaymentMethod()
        }

        parentFragmentManager.setFragmentResultListener(
            "request_key_update_duration_selected",
            this
        ) { _, bundle ->
            val durationData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("bundle_key_duration_data", DurationData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("bundle_key_duration_data") as? DurationData
            }
            // Only records the selection; nothing is shown or navigated here.
            viewModel.selectedDuration = durationData
        }

        parentFragmentManager.setFragmentResultListener(
            "request_key_extend_session_parking_success",
            this
        ) { _, bundle ->
            val session = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("bundle_key_parking_user_session", ParkingUserSession::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("bundle_key_parking_user_session") as? ParkingUserSession
            }
            // A null session is ignored and the old one stays on screen; otherwise the fragment
            // copy and the view model are updated together, so later sheets open with the renewed
            // session.
            session?.let {
                parkingUserSession = it
                viewModel.updateParkingSession(it)
            }
        }

        // This flag stops the countdown collector from leaving the screen at zero while a payment
        // is loading.
        parentFragmentManager.setFragmentResultListener(
            "request_key_update_pay_loading_state",
            this
        ) { _, bundle ->
            viewModel.isPayLoading = bundle.getBoolean("bundle_key_pay_loading_state")
        }

        parentFragmentManager.setFragmentResultListener(
            "request_key_retry_parking",
            this
        ) { _, bundle ->
            showExtendDuration = bundle.getBoolean("bundle_key_show_extend_duration")
            viewModel.loadDurationOptions()
        }

        // Unlike the others, this listener sits on the activity's fragment manager, so it receives
        // results set at activity level.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_select_payment_method",
            this
        ) { _, _ ->
            if (findNavController().tryNavigate(R.id.parkingOnStreetPaymentSuccessFragment)) {
                findNavController().popBackStack(
                    R.id.parkingOnStreetPaymentSuccessFragment,
                    true,
                )
            }

            showChangePaymentMethod()
        }

        // Results set on childFragmentManager, where showChangePaymentMethod shows its sheet,
        // arrive here; the add-more-time sheet reopens only when options are already loaded.
        childFragmentManager.setFragmentResultListener(
            "request_select_wallet",
            this
        ) { _, _ ->
            if (viewModel.durationOptions.value.isNotEmpty()) {
                showAddMoreTime(parkingUserSession, viewModel.durationOptions.value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go to handleBackPressed, which gets the callback so the default path can
        // remove it.
        onBackPressed(::handleBackPressed)

        if (shouldShowSuccessSnackbar) {
            // Runs in the view's lifecycle scope: if the view is destroyed during the 400 ms
            // delay, the coroutine is cancelled before the flag is cleared, so the next view shows
            // the snackbar.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(400.milliseconds)

                shouldShowSuccessSnackbar = false

                requireContext().playSound(R.raw.success_pop)

                requireActivity().showSnackbar(
                    getString(
                        R.string.payment_successful_notify,
                        parkingUserSession.totalAmount?.formatCurrencyDecimal(
                            format = PrefixFormat.WithoutSpace,
                            precision = CurrencyPrecision.TwoDecimals
                        ),
                        parkingUserSession.formattedDuration?.formatLongDuration(resources).orEmpty()
                    ),
                    SnackbarType.SUCCESS
                )
            }
        }

        with(binding) {
            // Bottom inset padding on the scroll content and top inset padding on the header keep
            // content clear of the system bars.
            scrollContent.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
            headerView.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(top = true)
                }
            }

            headerView.setNavigationOnClickListener(::onBackNavClick)
            headerView.setTextButtonClickListener(::onHelpClick)

            // A future start time shows the banner and a null startAt hides it; the same check
            // runs again on each countdown tick, so the banner goes once the start time passes.
            notificationBannerEarlyParking.isVisible =
                parkingUserSession.startAt?.after(Calendar.getInstance().time) == true
            notificationBannerEarlyParking.setText(
                getString(
                    R.string.re_parking_will_start_text,
                    parkingUserSession.startAt.formatDateKl("h:mm a")
                )
            )

            // Both buttons use DebouncedClickListener with an 800 ms interval.
            buttonAddMoreTime.setOnClickListener(
                AddMoreTimeClickListener(800L)
            )
            // Cancel is shown only when the session had a receipt reference at view creation; its
            // click requests that receipt.
            cancelButton.isVisible = parkingUserSession.latestReceiptRefId != null
            cancelButton.setOnClickListener(
                ReceiptRefClickListener(800L)
            )

            // Each emitted session refreshes the fixed fields. The progress max is set here from
            // totalDurationInSeconds, and bindDuration sets progress from durationRemain, so both
            // are read in the same unit.
            viewModel.parkingSessionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    titleText.text = getString(
                        R.string.hour_parked_until_time,
                        it.formattedDuration?.formatLongDuration(resources),
                        it.endAt.formatDateKl("h:mm:ss a")
                    )

                    // A blank street name counts as absent, so the value shows only the location
                    // name and never a combined string with an empty part.
                    val streetName = it.street?.streetName?.takeIf { street -> street.isNotEmpty() }
                    valueText.text = streetName?.let { name ->
                        getString(R.string.street_address_street, it.parkingLocationName, name)
                    } ?: it.parkingLocationName

                    labelText.text = it.council?.councilName?.capitalizeWords()
                    progressIndicator.max = it.totalDurationInSeconds.toInt()

                    detailOne.text = it.totalAmount?.formatCurrencyDecimal(
                        format = PrefixFormat.WithoutSpace,
                        precision = CurrencyPrecision.TwoDecimals
                    )
                    detailFive.text = it.vehicleNumber

                    // Converting totalDuration here fills the countdown display from the session
                    // itself; later uiState ticks overwrite it.
                    it.totalDuration?.let { duration -> duration.toLong().toSessionDuration() }?.let { d ->
                        bindDuration(d)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // When both the tick and the session's totalDuration are null, filterNotNull drops the
            // emission and nothing is bound.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .map {
                    // Fall back to the session's total duration until a countdown value arrives
                    it ?: (parkingUserSession.totalDuration?.let { d ->
                        d.toLong().toSessionDuration()
                    })
                }
                .filterNotNull()
                .onEach {
                    bindDuration(it)

                    notificationBannerEarlyParking.isVisible =
                        parkingUserSession.startAt?.after(Calendar.getInstance().time) == true

                    // At zero or below, unless a payment is loading, the screen leaves: it pops
                    // itself inclusively when tryNavigate returns true, then pops the activity's
                    // fragment back stack. For example, durationRemain 0 with isPayLoading false
                    // exits; with isPayLoading true only the tick is bound.
                    if (it.durationRemain <= 0 && !viewModel.isPayLoading) {
                        if (findNavController().tryNavigate(R.id.parkingOnStreetPaymentSuccessFragment)) {
                            findNavController().popBackStack(
                                R.id.parkingOnStreetPaymentSuccessFragment,
                                true,
                            )
                        }

                        requireActivity().supportFragmentManager.popBackStack()
                    } else if (it.durationRemain == 30L) {
                        viewModel.refreshCompoundSession()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.durationOptions
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    // The button is shown only while there are duration options to offer.
                    buttonAddMoreTime.isVisible = it.isNotEmpty()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Both receipt kinds open through global actions; any other destination type is
            // ignored.
            viewModel.receiptFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { receipt ->
                    when (receipt) {
                        is ReceiptDestination.SetelReceiptData -> {
                            findNavController().navigateIfReachable(
                                NavGraphHomeDirections.actionGlobalReceiptFragment(receipt.data)
                            )
                        }

                        is ReceiptDestination.OnStreetParking -> {
                            findNavController().navigateIfReachable(
                                NavGraphHomeDirections.actionGlobalStreetParkingReceiptFragment(
                                    receipt.data,
                                    receipt.referenceId
                                )
                            )
                        }

                        else -> {}
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.messageFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { action ->
                    when (action) {
                        is SelectParkingLocationAction.ShowAddMoreTime -> {
                            val options = viewModel.durationOptions.value

                            // Needs both the armed flag and loaded options. The flag is cleared
                            // before navigating, so repeated ShowAddMoreTime messages do not
                            // reopen the sheet.
                            if (showExtendDuration && options.isNotEmpty()) {
                                showExtendDuration = false
                                showAddMoreTime(parkingUserSession, options)
                            }
                        }

                        is SelectParkingLocationAction.ShowWarningProcessingDialog -> {
                            showProcessingWarning(action.descriptionResId)
                        }

                        else -> {}
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        when (source) {
            Source.PARKING_DETAIL -> {
                // The refresh result is set on the parent manager before navigating, so its
                // listener gets it when it next starts.
                setFragmentResult("request_refresh_hourly_active_card", bundleOf())
                findNavController().navigateIfReachable(
                    ParkingOnStreetPaymentSuccessFragmentDirections
                        .actionParkingOnStreetPaymentSuccessFragmentToParkingOnStreetSetupPageFragment(
                            source = ParkingOnStreetSetupPageFragment.Source.PARKING_SUCCESS,
                        )
                )
            }

            // From the dashboard the whole on-street flow is dropped, and the dashboard is asked to
            // refresh the wallet balance.
            Source.DASHBOARD -> {
                findNavController().popBackStack(R.id.parkingOnStreetNavGraph, true)
                requireActivity().supportFragmentManager.setFragmentResult(
                    "request_key_show_dashboard",
                    bundleOf("bundle_key_refresh_wallet_balance" to true)
                )
            }

            else -> {
                // The callback is removed first; otherwise the dispatcher would call it again and
                // loop back into this method.
                callback.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Goes through the same dispatcher, so the toolbar arrow follows handleBackPressed exactly
     * like the system back.
     */
    private fun onBackNavClick(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onHelpClick(v: View) {
        // Opens the help content as a mini app titled with the help string.
        val argument = MiniAppArgument("https://help.example/", getString(R.string.help))
        argument.openMiniApp()
    }

    private fun showAddMoreTime(
        userSession: ParkingUserSession,
        options: List<DurationData>,
        topupSource: TopupSource? = null,
    ) {
        // With no options nothing can be offered, so neither the pop nor the navigation happens.
        if (options.isEmpty()) return

        // Anything above this screen is popped before the bottom sheet is pushed, so the sheet
        // stacks directly on this destination.
        findNavController().popBackStack(R.id.parkingOnStreetPaymentSuccessFragment, false)

        // checkInsufficientBalance is true only for PARKING_INSUFFICIENT_BALANCE; a null
        // reqReferenceId is passed as an empty string.
        findNavController().navigateIfReachable(
            ParkingOnStreetPaymentSuccessFragmentDirections.actionParkingOnStreetPaymentSuccessFragmentToParkingAddMoreTimeBottomSheetFragment(
                parkingUserSession = userSession,
                durations = options.toTypedArray(),
                currentDurationDataSelected = viewModel.selectedOrFirstDuration,
                checkInsufficientBalance = topupSource == TopupSource.PARKING_INSUFFICIENT_BALANCE,
                reqReferenceId = viewModel.reqReferenceId.orEmpty(),
                source = source,
            )
        )
    }

    private fun showChangePaymentMethod() {
        // The sheet lives in childFragmentManager, the same manager that the request_select_wallet
        // listener in onCreate watches.
        val fragment = SelectPaymentMethodBottomSheetFragment.newInstance(PassThroughSource.PARKING_CHANGE_PAYMENT)
        fragment.show(childFragmentManager, fragment::class.java.canonicalName)
    }

    private fun showProcessingWarning(@StringRes descriptionResId: Int) {
        findNavController().navigateIfReachable(
            NavGraphHomeDirections
                .actionGlobalParkingPaymentProcessingWarningBottomSheetFragment(
                    descriptionResId
                )
        )
    }

    /**
     * Called from the top-up result listener, after this destination may already have been popped.
     */
    private fun showTopUp() {
        findNavController().navigateIfReachable(
            NavGraphHomeDirections.actionGlobalTopupFragment(
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                TopupSource.PARKING
            )
        )
    }

    /**
     * Progress is durationRemain as an Int against the max from totalDurationInSeconds; for
     * example 1800 remaining of 3600 fills half the bar. The text shows hours, minutes and seconds
     * from the same SessionDuration.
     */
    private fun bindDuration(parkingDuration: SessionDuration) {
        binding.progressIndicator.progress = parkingDuration.durationRemain.toInt()
        binding.detailThree.text = getString(
            R.string.activity_time_duration,
            parkingDuration.formattedHours,
            parkingDuration.formattedMinutes,
            parkingDuration.formattedSeconds
        )
    }

    /**
     * DEFAULT, like any unmatched source, takes the plain back path in handleBackPressed.
     */
    enum class Source {
        DASHBOARD, PARKING_DETAIL, DEFAULT
    }

    private inner class AddMoreTimeClickListener(interval: Long) :
        DebouncedClickListener(interval) {
        /**
         * Arms the flag and reloads locations; the sheet opens later from the ShowAddMoreTime
         * branch of messageFlow if options are present.
         */
        override fun onDebouncedClick(view: View) {
            showExtendDuration = true
            viewModel.loadParkingLocations()
        }
    }

    private inner class ReceiptRefClickListener(interval: Long) :
        DebouncedClickListener(interval) {
        /**
         * Reads the current session, which a renewed session from an extend result may have
         * replaced since the button's visibility was set.
         */
        override fun onDebouncedClick(view: View) {
            viewModel.requestReceipt(parkingUserSession.latestReceiptRefId)
        }
    }
}
