/*
 * Shows the outcome screen for a finished EV charging session: a receipt with a price breakdown
 * and station map, a loyalty-points banner, a carbon-footprint card and a rating form.
 * onViewCreated sets up insets, back and close navigation and header scroll colours.
 * onViewCreatedFlows then collects the view model's flows, each tied to the view lifecycle. Every
 * non-null session is passed to bindSession and also starts carbon tracking, whose result returns
 * through emissions to updateCarbonCard. The points flow drives updateMesraPoints, which can ask
 * the view model for a close event; that event comes back through close and plays the success
 * animation. Rating, comment, PDF and resend actions are forwarded to the view model, and their
 * results return through the enabled, documentFiles and emailMessage flows.
 */
package com.alsaria.zap.ev.session.complete

import android.content.res.ColorStateList
import com.alsaria.zap.utils.DurationFormat
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import carbon.CarbonEmissionDetails
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.pelraro.domain.CarbonEmissionUserStatus
import com.alsaria.zap.databinding.FragmentEvChargingPaymentSuccessBinding
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.payments.ev.EVReceiptAdapter
import com.alsaria.zap.payments.ev.ItemEVReceipt
import com.alsaria.zap.payments.streetparking.BaseInAppReviewFragment
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.ui.view.MesraUnlockedPayload
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.Quadruple
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.latLngZoomUpdate
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.toDecimalString
import com.alsaria.zap.utils.splitDuration
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.featureflags.FeatureFlag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.ev_charging.PriceComponent
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions
import app.roaming.RoamingFeeCopy
import app.roaming.RoamingFeeFormatter
import app.ui.DebouncedClickListener
import app.ui.applyHeaderScrollColors
import ui.clearFocusAndHideKeyboard
import extensions.fadeIn
import extensions.launchOnLifecycle
import app.ui.showSnackbar
import extensions.slideInFromOffset
import android.net.Uri
import java.math.BigDecimal
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

/**
 * Passes the layout to BaseInAppReviewFragment and overrides ratingSource and ratingFlag.
 * featureManager, homeNavigationListener, navigationListener, appLanguage and openMiniApp are used
 * here but are not declared in this class.
 */
internal class ChargingCompleteFragment :
    BaseInAppReviewFragment(
        R.layout.fragment_ev_charging_payment_success,
    ) {
    /**
     * Bound through the viewBinding delegate and read only from view callbacks and from collectors
     * launched in the view lifecycle scope.
     */
    private val binding: FragmentEvChargingPaymentSuccessBinding by viewBinding(
        FragmentEvChargingPaymentSuccessBinding::bind,
    )

    /**
     * Marks in-app review rating events from this screen as coming from EV charging.
     */
    override fun ratingSource(): RatingEvent.RatingSource = RatingEvent.RatingSource.EV_CHARGING

    /**
     * Feature flag whose InAppReviewRating value configures the in-app review for EV charging.
     */
    override fun ratingFlag(): FeatureFlag<InAppReviewRating> = FeatureFlag.APP_IN_APP_REVIEW_EV_CHARGIN_RATING

    /**
     * Holds the current station pin so that onMapReady can remove it before adding a new one.
     * Binding the session again therefore leaves a single pin on the map.
     */
    private var evStationMarker: Marker? = null

    override val viewModel: EvSessionCompleteViewModel by viewModels()

    /**
     * Kept in the fragment arguments through the argument delegate and written by newInstance. It
     * is used for carbon tracking, receipt download and resend, and the transaction details
     * screen.
     */
    private var sessionId: String by argument()

    private var readEvChargingSessionSuccess: ReadEvChargingSessionSuccess? by nullableArgument()

    /**
     * Created when the fragment is constructed. onDownloadPdf uses it for the permission check,
     * and the documentFiles collector uses it to start saving the document.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)
    /**
     * Created lazily and reused across bindSession calls. Each submitList call replaces the whole
     * list of receipt rows.
     */
    private val receiptAdapter by lazy { EVReceiptAdapter() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Adds bottom padding to the root for the combined navigation-bar and status-bar insets.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }
        // System back goes straight to the dashboard, the same as the header's close button.
        onBackPressed {
            homeNavigationListener.showDashboard()
        }

        binding.setelHeaderView.setNavigationOnClickListener(::onCloseClick)
        // Sets the resting, unscrolled header colours before the user has scrolled.
        setHeaderScrolled()

        binding.nestedScrollView.setOnScrollChangeListener(::onScrollChanged)
        binding.setelHeaderView.setTextButtonClickListener(::onHelpClick)
        // Gives the Mesra points view a top margin from the same insets so it sits below the
        // status bar.
        binding.viewMesraPoints.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }

        onViewCreatedFlows()

        setupRatingSection()
    }

    // region MesraPointsSection

    private fun updateMesraPoints(
        mesraPointsState: MesraPointsState,
        loyaltyTier: LoyaltyTier,
    ) {
        // NO_MESRA_CARD shows its state and requests the close event at once. SUCCESS changes the
        // view only when the loyalty tier is complete, and then the close event waits until the
        // unlock animation ends. Every other state is shown as is, without a close event.
        when (mesraPointsState) {
            MesraPointsState.NO_MESRA_CARD -> {
                binding.viewMesraPoints.showState(MesraPointsState.NO_MESRA_CARD)
                viewModel.emitCloseEvent()
            }

            MesraPointsState.SUCCESS -> {
                if (loyaltyTier.isComplete) {
                    // The payload carries the view model's earned points and the tier's name and
                    // icon. Its tier-info callback opens the membership upgrade with the
                    // PARKING_PAYMENT source.
                    binding.viewMesraPoints.setPayload(
                        MesraUnlockedPayload(
                            earnedPoints = viewModel.mesraPoints,
                            tierName = loyaltyTier.name,
                            tierIcon = loyaltyTier.icon,
                            onAnimationEnd = { viewModel.emitCloseEvent() },
                            onTierInfoClick = {
                                homeNavigationListener
                                    .showMembershipUpgrade(MembershipTierSource.PARKING_PAYMENT)
                            },
                            isMesraMembershipTierEnabled = featureManager.isEnabled(FeatureFlag.APP_MEMBERSHIP_PAGE_ACCESS_CONTROL),
                        ),
                    )
                    binding.viewMesraPoints.showState(mesraPointsState)
                }
            }

            else -> {
                binding.viewMesraPoints.showState(mesraPointsState)
            }
        }
    }

    // endregion

    // region RatingSection
    private fun setupRatingSection() {
        // While isLoading is true the rating controls are hidden and the completed layout is
        // shown; when it is false the reverse holds.
        with(viewModel) {
            isLoading
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    binding.layoutRatingSection.layoutRating.isVisible = !it
                    binding.layoutRatingSection.layoutRatingCompleted.isVisible = it
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        binding.layoutRatingSection.seekBarRating.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekbar: SeekBar?,
                    rating: Int,
                    fromUser: Boolean,
                ) {
                    // Plays a tick on every progress change. fromUser is not checked, so changes
                    // made in code also tick.
                    seekbar!!.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    binding.layoutRatingSection.textRatingValue.text = rating.toString()
                    // Every change updates both the visible number and the view model's rating.
                    viewModel.setRating(rating)
                }

                override fun onStartTrackingTouch(seekbar: SeekBar?) {
                    // On the first touch the progress turns sky blue, the prompt is swapped for
                    // the value text and the submit button appears. The current progress is
                    // recorded so that a tap without a drag still sets a rating.
                    binding.layoutRatingSection.seekBarRating
                        .setProgressTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.sky_blue_600,
                                ),
                            ),
                        )
                    binding.layoutRatingSection.textSlideToRate.isVisible = false
                    binding.layoutRatingSection.textRatingValue.isVisible = true
                    binding.layoutRatingSection.buttonSubmitRating.isVisible = true
                    viewModel.setRating(seekbar!!.progress)
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                }
            },
        )
        // button
        binding.layoutRatingSection.buttonReferFriend.setOnClickListener(
            object : DebouncedClickListener(800L) {
                // Debounced by 800 to avoid opening the referral hub twice.
                override fun onDebouncedClick(view: View) {
                    homeNavigationListener.showReferralHub()
                }
            },
        )
        // input
        binding.layoutRatingSection.editTextCommentForm.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    // Sends the full current text to the view model after every edit.
                    viewModel.setComment(editable.toString())
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                ) {
                }
            },
        )

        binding.layoutRatingSection.buttonSubmitRating.setOnDebouncedClickListener(onClick = ::onSubmitComment)

        binding.layoutRatingSection.textRatingTitle.text = getString(R.string.ev_charging_rating_title)
        binding.layoutRatingSection.editTextCommentForm.hint = getString(R.string.ev_charging_rating_comment_hint)

        // The LengthFilter stops typed or pasted text from growing the comment past 250
        // characters.
        val maxLength = 250
        binding.layoutRatingSection.editTextCommentForm.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    private fun onSubmitComment(view: View) {
        // Closes the keyboard and plays a tap before the delayed submit.
        binding.layoutRatingSection.editTextCommentForm.clearFocusAndHideKeyboard()
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        // Waits 300 ms, then submits the text as it reads at that moment. Destroying the view
        // during the wait cancels this coroutine, so nothing is sent.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300.milliseconds)
            viewModel.submitFeedback(binding.layoutRatingSection.editTextCommentForm.text.toString())
        }
    }

    // endregion

    private fun setHeaderScrolled(onScrolled: Boolean = false) {
        // The default of false applies the resting header colours.
        binding.setelHeaderView.applyHeaderScrollColors(onScrolled)
    }

    /**
     * Runs for every non-null session emission, and again each time collection restarts. Each run
     * re-animates the card, rebuilds the receipt rows, refreshes the map and re-attaches the click
     * listeners with the latest session.
     */
    private fun bindSession(session: ReadEvChargingSessionSuccess) =
        with(binding) {
            animateDetailsCard()

            buttonDownloadPdf.isVisible = true
            buttonResendReceipt.isVisible = true
            layoutReceipt.root.isVisible = true
            layoutReceipt.imagePaymentCompleted.isVisible = true
            layoutReceipt.layoutButton.isVisible = true
            // The headline amount and the total both show invoice.totalCost. A null invoice leaves
            // both texts empty.
            layoutReceipt.textPaymentStatus.text = getString(R.string.payment_success_text_charged)
            layoutReceipt.textAmount.text =
                session.invoice
                    ?.totalCost
                    ?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // Dates are formatted in the US locale, so month names and AM/PM do not follow the
            // device language.
            layoutReceipt.textDateTime.text = session.endedAt?.formatDate("d MMM yyyy, h:mm a", Locale.US)
            layoutReceipt.textTotal.text =
                session.invoice
                    ?.totalCost
                    ?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            layoutReceipt.recyclerViewReceipt.adapter = receiptAdapter
            layoutReceipt.textStartTime.text = session.startedAt?.formatDate("d MMM yyyy, h:mm:ss a", Locale.US)
            layoutReceipt.textEndTime.text = session.endedAt?.formatDate("d MMM yyyy, h:mm:ss a", Locale.US)
            layoutReceipt.textConnector.text = session.connectorName
            layoutReceipt.textOperator.text = session.station?.operator
            layoutReceipt.textChargingPoint.text = session.chargingPointLabel
            layoutReceipt.textSessionId.text = session.id

            val disclaimer =
                when (session.disclaimerFlag) {
                    ReadEvChargingSessionSuccess.DisclaimerFlag.TIME_BASED -> {
                        getString(
                            R.string.ev_charging_disclaimer_time_based,
                        )
                    }

                    ReadEvChargingSessionSuccess.DisclaimerFlag.ENERGY_TIME -> {
                        getString(R.string.ev_charging_disclaimer_energy_time)
                    }

                    else -> {
                        null
                    }
                }
            layoutReceipt.textDisclaimer.text = disclaimer
            layoutReceipt.textDisclaimer.isVisible = !layoutReceipt.textDisclaimer.text.isNullOrBlank()

            // roaming fee
            val roamingFeeCopy =
                featureManager
                    .getValue(FeatureFlag.APP_EV_CHARGING_ROAMING_FEE_COPY, clazz = RoamingFeeCopy::class.java)
                    ?.title
                    ?.let { it.getLocalizedText(appLanguage) }
                    ?.takeIf { it.isNotBlank() }
            val roamingFeeSummary = session.station?.roamingFee?.let { RoamingFeeFormatter.summarize(it) }
            // The service fee, divider and subtotal rows are made visible only when there is both
            // a label and a fee summary. This code never hides them again.
            if (roamingFeeCopy != null && roamingFeeSummary != null) {
                layoutReceipt.viewLineServiceFee.isVisible = true
                layoutReceipt.layoutServiceFee.isVisible = true
                layoutReceipt.layoutSubtotal.isVisible = true
                layoutReceipt.textServiceFeeLabel.text = "$roamingFeeCopy ($roamingFeeSummary)"
                layoutReceipt.textServiceFee.text =
                    session.serviceFee?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                layoutReceipt.textSubtotal.text =
                    session.invoiceAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            }

            // build receipt items
            val items = mutableListOf<ItemEVReceipt>()
            val flatComponents =
                session.priceComponents
                    ?.filter { it.pricingType == PriceComponent.PricingType.FLAT }
            val flatFee = session.invoice?.totalFixedCost ?: BigDecimal.ZERO
            // The starting-fee row appears when the fixed cost is above zero, with null counted as
            // zero, or when any FLAT components exist.
            if (flatFee > BigDecimal.ZERO || !flatComponents.isNullOrEmpty()) {
                items +=
                    ItemEVReceipt(
                        name = getString(R.string.ev_receipt_starting_fee),
                        priceComponents = flatComponents,
                    )
            }
            // An energy row appears only when totalEnergy is present. Its label shows the energy
            // to three decimals, with ENERGY components under it.
            session.invoice?.totalEnergy?.let { energy ->
                val energyComponents =
                    session.priceComponents
                        ?.filter { it.pricingType == PriceComponent.PricingType.ENERGY }
                items +=
                    ItemEVReceipt(
                        name = getString(R.string.ev_receipt_energy_components, energy.toDecimalString(3)),
                        priceComponents = energyComponents,
                    )
            }
            // The charging-time row is added whenever an invoice exists. Seconds are multiplied by
            // 1000 before splitDuration, so 3725 s becomes 3,725,000.
            session.invoice?.let { invoice ->
                val totalTimeInSeconds = invoice.totalTimeInSeconds
                val chargingTimeComponents =
                    session.priceComponents
                        ?.filter { it.pricingType == PriceComponent.PricingType.TIME }
                val durationText = formatDuration((totalTimeInSeconds * 1000).splitDuration(DurationFormat.DAY))
                items +=
                    ItemEVReceipt(
                        name = durationText.orEmpty(),
                        priceComponents = chargingTimeComponents,
                    )
            }
            session.invoice?.let { invoice ->
                val idleTimeSeconds = invoice.totalIdleTimeInSeconds
                val idleFee = invoice.totalIdleFeeCost ?: BigDecimal.ZERO
                // Idle time is listed only when both the idle seconds and the idle fee are above
                // zero, with a null fee counted as zero. Its duration goes in idleTime while the
                // name stays the fixed label.
                if (idleTimeSeconds > 0L && idleFee > BigDecimal.ZERO) {
                    val idleTimeComponents =
                        session.priceComponents
                            ?.filter { it.pricingType == PriceComponent.PricingType.PARKING_TIME }
                    val idleDuration = (idleTimeSeconds * 1000).splitDuration(DurationFormat.DAY)
                    val durationLabel = getString(R.string.ev_receipt_idle_by_time)
                    items +=
                        ItemEVReceipt(
                            name = durationLabel,
                            priceComponents = idleTimeComponents,
                            idleTime = formatDuration(idleDuration).orEmpty(),
                        )
                }
            }
            // When there are no price components at all, a billing-rate row is added after any
            // rows above. Its text is empty if the billing rate is missing.
            if (session.priceComponents.isNullOrEmpty()) {
                val billingRateText = session.invoice?.billingRate.orEmpty()
                items +=
                    ItemEVReceipt(
                        name = billingRateText,
                    )
            }
            receiptAdapter.submitList(items)

            // station
            updateStationMap(session)

            // The listener captures this session, so the details screen always receives the most
            // recently bound one.
            layoutReceipt.buttonViewDetails.setOnDebouncedClickListener { view -> onViewTransactionClick(session, view) }
            buttonDownloadPdf.setOnDebouncedClickListener(onClick = ::onDownloadPdf)
            buttonResendReceipt.setOnDebouncedClickListener(onClick = ::onResendReceipt)
        }

    /**
     * Parts are read as days, hours, minutes and seconds. A null input returns null. The time text
     * shows seconds only when hours and minutes are both zero, hours, minutes and seconds when
     * hours are above zero, and minutes and seconds otherwise.
     */
    private fun formatDuration(duration: Quadruple<Long, Long, Long, Long>?): String? {
        duration ?: return null
        val days = duration.first
        val hours = duration.second
        val minutes = duration.third
        val seconds = duration.fourth
        val time =
            if (minutes == 0L && hours == 0L) {
                getString(R.string.charging_duration_seconds, seconds)
            } else if (hours > 0L) {
                getString(R.string.charging_duration_hours_minutes_seconds, hours, minutes, seconds)
            } else {
                getString(R.string.charging_duration_minutes_seconds, minutes, seconds)
            }
        // The plural form is chosen by days.toInt(), and days itself is passed as the format
        // argument.
        val dayText = resources.getQuantityString(R.plurals.charging_duration_days, days.toInt(), days)
        // With zero days the time text is used alone. For example, (0, 0, 3, 5) gives the
        // minutes-and-seconds string.
        if (days == 0L) {
            return time
        }
        // Whole days with no hours or minutes return only the day text, dropping any seconds. For
        // example, (1, 0, 0, 40) gives just the one-day text.
        if (hours == 0L && minutes == 0L) {
            return dayText
        }
        // Otherwise the day text and time text are joined by a space. For example, (2, 1, 0, 0)
        // gives the two-day text followed by the hours, minutes and seconds text.
        return "$dayText $time"
    }

    private fun onViewTransactionClick(
        session: ReadEvChargingSessionSuccess,
        view: View,
    ) {
        // A missing transactionId is passed as an empty string.
        homeNavigationListener.showEVChargingTransaction(
            session,
            sessionId,
            transactionId = session.transactionId.orEmpty(),
        )
    }

    private fun onDownloadPdf(view: View) {
        val context = view.context
        // Stops when the helper reports that a permission must be requested first. Otherwise the
        // download is requested, and the file returns through documentFiles.
        if (pdfSaveHelper.shouldRequestPermission(context)) return
        viewModel.downloadReceipt(sessionId, "EVChargingOrder")
    }

    private fun onResendReceipt(view: View) {
        // The confirmation returns through emailMessage, which shows a snackbar and disables this
        // button.
        viewModel.resendReceipt(sessionId)
    }

    // region MapSection
    private fun updateStationMap(session: ReadEvChargingSessionSuccess) {
        // A missing latitude or longitude returns early, so the station name, address and details
        // block are also left unfilled.
        val latitude = session.station?.latitude ?: return
        val longitude = session.station?.longitude ?: return
        val latLng = LatLng(latitude, longitude)

        val iconId = R.drawable.ic_pin_ev_default
        val drawable = ContextCompat.getDrawable(requireContext(), iconId)
        // The map is shown only while the fragment still has a context.
        context?.let {
            it.showMapFragment(
                childFragmentManager,
                R.id.figureElementMap,
                MapFragmentTag.FuelReceiptDetails,
            ) {
                // Bottom padding is half the pin's intrinsic height plus 30. For example, a 96 px
                // pin gives 78.
                setPadding(0, 0, 0, (drawable!!.intrinsicHeight / 2) + 30)
                onMapReady(latLng, iconId, this)
            }
        }

        binding.layoutReceipt.textStationName.text = session.station?.name
        binding.layoutReceipt.textStationAddress.text = session.station?.address
        binding.layoutReceipt.layoutStationDetails.isVisible = true
    }

    private fun onMapReady(
        stationLatLng: LatLng,
        iconId: Int,
        map: ExtensionMap,
    ) {
        // Runs on the view lifecycle. It centres the camera on the station at zoom 15 and replaces
        // any previous pin. The view tagged GoogleWatermark inside layoutMap, if present, is
        // dimmed to 30% opacity.
        viewLifecycleOwner.launchOnLifecycle {
            map.moveCamera(
                stationLatLng.latLngZoomUpdate(15f),
            )

            evStationMarker?.remove()
            evStationMarker =
                map.addMarker(
                    MarkerOptions()
                        .position(stationLatLng)
                        .icon(
                            requireContext().iconFromResource(
                                iconId,
                            ),
                        ),
                )

            binding.layoutReceipt.layoutMap
                .findViewWithTag<View>("GoogleWatermark")
                ?.alpha = 0.3f
        }
    }

    // endregion

    // collects data
    private fun onViewCreatedFlows() =
        with(viewModel) {
            // Each collector runs only while the view lifecycle is at least STARTED, and restarts
            // when the view returns to that state.
            session
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    bindSession(it)
                    // The carbon result for this session and its usage returns through emissions.
                    viewModel.trackCarbonEmission(this@ChargingCompleteFragment.sessionId, it.usage)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each emission is a pair of points state and loyalty tier.
            points
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { (state, loyaltyTier) ->
                    updateMesraPoints(state, loyaltyTier)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Close events come from updateMesraPoints and play the charging-success animation.
            close
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    playSuccessAnimation()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // A null emission becomes two nulls, which updateCarbonCard ignores.
            emissions
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    updateCarbonCard(it?.first, it?.second)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Hiding the comment field also drops its focus and closes the keyboard.
            showMessage
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isVisible ->
                    binding.layoutRatingSection.editTextCommentForm.isVisible = isVisible
                    if (!isVisible) {
                        binding.layoutRatingSection.editTextCommentForm.clearFocusAndHideKeyboard()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each pair sets whether the submit button is enabled and whether it shows a loading
            // state.
            enabled
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { (isEnabled, isSubmitting) ->
                    val button = binding.layoutRatingSection.buttonSubmitRating
                    button.isEnabled = isEnabled
                    if (isSubmitting) {
                        button.showLoading()
                    } else {
                        button.hideLoading()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each emitted document is handed to the PDF helper to start saving.
            documentFiles()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    pdfSaveHelper.launchCreateDocument(this@ChargingCompleteFragment, it)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            emailMessage
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { email ->
                    val message = getString(R.string.receipt_resent_to_email, email)
                    requireActivity().showSnackbar(message, SnackbarType.SUCCESS)
                    // After a successful resend the resend button stays disabled.
                    binding.buttonResendReceipt.isEnabled = false
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

    private fun animateDetailsCard() {
        // Fades in over 800 while sliding from an offset of 200 to 0 over 400.
        binding.layoutReceipt.root.fadeIn(800)
        binding.layoutReceipt.root.slideInFromOffset(200f, 0f, 400)
    }

    private fun playSuccessAnimation() {
        binding.animationView.setAnimation(R.raw.charging_success)
        binding.animationView.playAnimation()
    }

    private fun updateCarbonCard(
        carbonEmissionDetails: CarbonEmissionDetails?,
        usage: Float?,
    ) {
        // Null details leave the card unchanged. Otherwise showCarbonTracking alone decides
        // whether the card is visible.
        val details = carbonEmissionDetails ?: return
        if (details.showCarbonTracking) {
            binding.carbonFootprintTrackCard.isVisible = true
            binding.carbonFootprintTrackCard.apply {
                when (details.userStatus) {
                    // Inactive users see activation text and an activate action, with no title.
                    CarbonEmissionUserStatus.INACTIVE -> {
                        setDescription(R.string.carbon_emission_activate_description)
                        setActionText(R.string.activate)
                        setTitle(null)
                    }

                    CarbonEmissionUserStatus.ACTIVE -> {
                        // usage goes through its string form, so 12.3f becomes BigDecimal("12.3")
                        // rather than the float's exact binary value, and is then shown to three
                        // decimals.
                        setDescription(
                            getString(
                                R.string.carbon_emission_active_description,
                                BigDecimal(usage.toString()).toDecimalString(3),
                            ),
                        )
                        setActionText(R.string.view_details)
                        setTitle(getString(R.string.points), R.style.TextAppearance_Dialog, R.attr.cyan_300)
                        // Below 10 kg the saving is shown with one decimal, and from 10 up it is
                        // rounded. A null emissionAmount compares as 0, so it takes the one-decimal
                        // branch and shows 0.
                        if ((details.emissionAmount?.compareTo(BigDecimal.TEN) ?: 0) < 0) {
                            val kg =
                                details
                                    .emissionAmount
                                    ?.toDecimalString(1) ?: 0
                            setDescriptionHeader(getString(R.string.save_kg_carbon_emission, kg))
                        } else {
                            val kg =
                                details
                                    .emissionAmount
                                    ?.toDecimalString(0)
                                    ?: 0
                            setDescriptionHeader(getString(R.string.save_kg_carbon_emission, kg))
                        }
                    }
                }
                // The action is set whenever the card is shown, whatever the status, and it opens
                // the carbon mini app.
                setOnActionListener(::onCarbonActionClick)
            }
        } else {
            binding.carbonFootprintTrackCard.isVisible = false
        }
    }

    private fun onCarbonActionClick(view: View) {
        openPelraRoMiniApp()
    }

    private fun openPelraRoMiniApp() {
        homeNavigationListener.openDeepLink(
            Uri.parse(
                "myapp://" + Constants.DeepLinkType.MINIAPP.type + "/" +
                    Constants.DeepLinkType.CARBON_EMISSION.type +
                    "?source=session_completion",
            ),
        )
    }

    private fun openHelpCentre() {
        // Reads the help-centre URL set from a feature flag and picks the EV charging receipt
        // article. If the config or the article is missing, it falls back to live chat tagged
        // APP_PARKING_SUCCESS. Otherwise it opens the article in a mini app titled with the
        // help-centre string.
        val remote =
            featureManager.getValue(
                FeatureFlag.UseCasesHelpCentreUrl,
                clazz = SetelHelpCentreUrl::class.java,
            )
        val url = remote?.getArticleUrl(Constants.HelpCentreUseCase.EV_CHARGING_RECEIPT)

        if (url == null) {
            navigationListener.startLiveChat(ZendeskChatTag.APP_PARKING_SUCCESS)

            return
        }
        openMiniApp(
            MiniAppArgument(
                url = url,
                title = getString(R.string.dashboard_help_centre),
            ),
        )
    }

    // region ViewListeners

    private fun onCloseClick(v: View) {
        homeNavigationListener.showDashboard()
    }

    private fun onScrollChanged(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        lastScrollX: Int,
        lastScrollY: Int,
    ) {
        // Acts only on crossings of the top edge. Going from 0 to 40 applies the scrolled colours,
        // 40 to 80 changes nothing, and 80 to 0 restores the resting colours.
        if (scrollY != 0 && lastScrollY == 0) {
            setHeaderScrolled(true)
        } else if (scrollY == 0 && lastScrollY != 0) {
            setHeaderScrolled()
        }
    }

    // endregion

    private fun onHelpClick(view: View) {
        openHelpCentre()
    }

    companion object {
        /**
         * Writes both arguments through their delegates before the fragment is attached. The
         * session defaults to null.
         */
        fun newInstance(
            sessionId: String,
            readEvChargingSessionSuccess: ReadEvChargingSessionSuccess? = null,
        ): ChargingCompleteFragment =
            ChargingCompleteFragment().apply {
                this.sessionId = sessionId
                this.readEvChargingSessionSuccess = readEvChargingSessionSuccess
            }
    }
}
