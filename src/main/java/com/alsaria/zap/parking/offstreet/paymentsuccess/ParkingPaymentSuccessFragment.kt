/*
 * Shows the confirmation screen for a completed off-street parking payment, with a receipt card, a
 * location map, Mesra points progress and a rating form. The view model exposes flows that are
 * collected in onViewCreated under the view lifecycle; each emission updates the bound views. The
 * session flow drives the receipt header, the duration text, the one-row receipt list and the map.
 * Button clicks go back to the view model (resend, download, rating submit) or navigate to the
 * receipt, help centre or referral screens. The same Binding and marker field are shared by all
 * these callbacks, so every view access must happen while the view exists.
 */
package com.alsaria.zap.parking.offstreet.paymentsuccess

import android.content.Intent
import com.alsaria.zap.utils.navigateIfReachable
import android.content.res.ColorStateList
import android.net.Uri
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.Constants
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.payments.parking.ParkingReceiptAdapter
import com.alsaria.zap.payments.parking.ItemParkingReceipt
import com.alsaria.zap.payments.streetparking.BaseInAppReviewFragment
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.ui.view.MesraUnlockedPayload
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.DurationFormat
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.formatDateDefaultLocale
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.latLngZoomUpdate
import com.alsaria.zap.utils.playSound
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.splitDuration
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.setOnDebouncedClickListener
import databinding.FragmentParkingPaymentSuccessBinding
import app.ui.DebouncedClickListener
import dev.chrisbanes.insetter.applyInsetter
import app.ui.applyHeaderScrollColors
import androidx.core.view.updatePadding
import ui.clearFocusAndHideKeyboard
import extensions.fadeIn
import extensions.launchWhenResumed
import app.ui.showSnackbar
import extensions.slideInFromOffset
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.Session
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions
import app.receipt.toOffStreetParkingReceipt
import java.math.BigDecimal
import java.util.Locale

/**
 * Screen class; the base class supplies featureManager, navigationListener, openMiniApp and
 * showErrorMessage, and the two overrides tag in-app review events as off-street parking and pick
 * the flag that controls them.
 */
internal class ParkingPaymentSuccessFragment : BaseInAppReviewFragment(R.layout.fragment_parking_payment_success) {

    private val Binding: FragmentParkingPaymentSuccessBinding by viewBinding(FragmentParkingPaymentSuccessBinding::bind)

    private val Args: ParkingPaymentSuccessFragmentArgs by navArgs()
    override val viewModel: PaymentSuccessViewModel by viewModels()

    /**
     * Reads Args on first use only, so it is first resolved when a receipt is opened, after the
     * navigation arguments exist; it is the session id passed as the receipt reference id.
     */
    private val ReceiptSource by lazy { this.readReceiptSource() }
    private val ReceiptAdapter by lazy { this.createReceiptAdapter() }

    override fun ratingSource(): RatingEvent.RatingSource = RatingEvent.RatingSource.OFF_STREET_PARKING
    override fun ratingFlag(): FeatureFlag<InAppReviewRating> = FeatureFlag.APP_AFFILIATE_PARKING_IN_APP_REVIEW_RATING

    /**
     * Built while the fragment object is constructed, before any view exists; the download click
     * and the receipt-file flow both go through this one instance.
     */
    private val PdfSaveHelper: PdfSaveHelper = PdfSaveHelper(this)

    /**
     * Holds the last marker added to the map so that a later showLocation call removes it before
     * adding a new one, which keeps only one pin on the map.
     */
    private var Marker: Marker? = null

    /**
     * Wires insets, listeners and every view-model flow; every collector uses flowWithLifecycle on
     * the view lifecycle, so each stops when the view is destroyed and restarts with the next
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().playSound(R.raw.success_tone)

        Binding.setelHeaderView.getToolbar()?.setNavigationOnClickListener(::onBackClick)

        Binding.layoutScroll.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }
        // Starts the header in its unscrolled colours; onScrollChanged only switches on
        // transitions, so this initial state must be set here.
        updateHeaderShadow(onScrolled = false)

        setupRatingForm()

        Binding.layoutScroll.setOnScrollChangeListener(::onScrollChanged)

        Binding.setelHeaderView.setTextButtonClickListener(::onHelpClick)

        Binding.viewMesraPoints.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }

        // Null sessions are dropped, so the receipt card stays hidden until a real session
        // arrives; showSession may run more than once if the flow emits again.
        viewModel.session
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showSession)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        Binding.buttonResendReceipt.setOnDebouncedClickListener(onClick = ::onResendClick)

        // While submitting is true, the rating input is hidden and the completed layout is shown;
        // when false, the reverse holds.
        viewModel.isSubmitting
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isSubmitting ->
                Binding.pointsSummary.layoutRating.isVisible = !isSubmitting
                Binding.pointsSummary.layoutRatingCompleted.isVisible = isSubmitting
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.canSubmit
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { Binding.pointsSummary.buttonSubmitRating.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The comment box appears only for a low rating; when it is hidden, its focus and the
        // keyboard are also cleared so an invisible field keeps no input focus.
        viewModel.isLowRating
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isLowRating ->
                Binding.pointsSummary.editTextCommentForm.isVisible = isLowRating

                if (!isLowRating) {
                    Binding.pointsSummary.editTextCommentForm.clearFocusAndHideKeyboard()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A null or empty email is treated as a failed resend and shows the generic error; a real
        // address disables the resend button so the same receipt cannot be sent twice from this
        // screen.
        viewModel.receiptEmail
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                when {
                    email.isNullOrEmpty() -> {
                        showErrorMessage(getString(R.string.error_generic))
                    }

                    else -> {
                        Binding.buttonResendReceipt.isEnabled = false
                        requireActivity().showSnackbar(
                            message = getString(R.string.success_email, email),
                            type = SnackbarType.SUCCESS
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        Binding.buttonDownloadPdf.setOnDebouncedClickListener(onClick = ::onDownloadClick)

        // Each receipt document the view model emits is handed to the PDF helper, which starts the
        // create-document flow; this is the second half of onDownloadClick.
        viewModel.getReceiptFiles()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { document -> PdfSaveHelper.launchCreateDocument(this, document) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission is a pair of points state and loyalty tier; the view model's retry is
        // called both when no Mesra card exists and after the unlocked animation ends.
        viewModel.combinedMesraState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (state, loyaltyTier) ->
                when (state) {
                    MesraPointsState.NO_MESRA_CARD -> {
                        Binding.viewMesraPoints.showState(MesraPointsState.NO_MESRA_CARD)

                        viewModel.retry()
                    }

                    MesraPointsState.SUCCESS -> {
                        // With SUCCESS but an incomplete tier, this emission leaves the points
                        // view unchanged; the payload is set before showState so the state is
                        // shown with its data in place.
                        if (loyaltyTier.isComplete) {
                            Binding.viewMesraPoints.setPayload(
                                MesraUnlockedPayload(
                                    earnedPoints = viewModel.points,
                                    tierName = loyaltyTier.name,
                                    tierIcon = loyaltyTier.icon,
                                    onAnimationEnd = { viewModel.retry() },
                                    onTierInfoClick = {
                                        navigationListener.run {
                                            homeNavigationListener.showMembershipTiers(MembershipTierSource.PARKING_PAYMENT)
                                        }
                                    },
                                    isMesraMembershipTierEnabled = featureManager.isEnabled(
                                        FeatureFlag.APP_MEMBERSHIP_PAGE_ACCESS_CONTROL
                                    ),
                                )
                            )
                            Binding.viewMesraPoints.showState(state)
                        }
                    }

                    else -> {
                        Binding.viewMesraPoints.showState(state)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every retry signal replays the success Lottie animation from its start.
        viewModel.retrySignal
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { startSuccessAnimation() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Controls whether the whole points and rating summary block is visible.
        viewModel.orderCheck
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isShow ->
                Binding.pointsSummary.root.isVisible = isShow
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Fills the receipt header from one session: animates the card in, shows the action buttons,
     * hides the total and type rows, writes fees and checkout time, builds the single receipt row
     * and places the map.
     */
    private fun showSession(session: Session) {
        with(Binding) {
            startAnimateStationCard()
            buttonDownloadPdf.isVisible = true
            buttonResendReceipt.isVisible = true

            header.root.isVisible = true
            header.imagePaymentCompleted.isVisible = true
            header.layoutButton.isVisible = true
            header.viewLineTotal.isVisible = false
            header.layoutTotal.isVisible = false
            header.viewLineType.isVisible = false
            header.detailText9.text = getString(R.string.parking_receipt_title)
            // Both this field and detailText8 show the final fee; a null fee leaves the text null.
            header.textTwo.text = session.finalFees?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // The checkout time here uses Locale.US, while the row description below uses the
            // default locale.
            header.detailText10.text = session.checkoutAt?.formatDate("d MMM yyyy, h:mm a", Locale.US)
            header.detailText8.text = session.finalFees?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            header.listView.adapter = ReceiptAdapter

            header.frameLayoutMap.updatePadding(
                top = 4.dpToPx()
            )

            // The duration is split into four parts: first feeds the day plural and the other
            // three choose the text; a null duration leaves timeText null, so the row name becomes
            // empty.
            val timeText = session.duration?.splitDuration(DurationFormat.DAY)?.let { result ->
                val durationText = when {
                    // Branch order matters: second equal to 1 with a nonzero third falls through
                    // to the one_day case, and second equal to 0 with a nonzero third reaches the
                    // no_day case. For example, second 3 and third 15 pick the two_day plural,
                    // keyed by 15.
                    result.second == 0L && result.third == 0L -> {
                        getString(R.string.parking_duration_pass, result.fourth)
                    }

                    result.third == 0L && result.second > 0 -> {
                        resources.getQuantityString(
                            R.plurals.parking_duration_check_in_day,
                            result.second.toInt(),
                            result.second
                        )
                    }

                    result.second > 1 -> {
                        resources.getQuantityString(
                            R.plurals.parking_duration_check_two_day,
                            result.third.toInt(),
                            result.second,
                            result.third
                        )
                    }

                    result.second > 0 -> {
                        resources.getQuantityString(
                            R.plurals.parking_duration_check_one_day,
                            result.third.toInt(),
                            result.third
                        )
                    }

                    else -> {
                        resources.getQuantityString(
                            R.plurals.parking_duration_check_no_day,
                            result.third.toInt(),
                            result.third
                        )
                    }
                }
                val daysText = resources.getQuantityString(R.plurals.day, result.first.toInt(), result.first)
                // With no days, only the duration text is used. With days and both second and
                // third equal to 0, only the day text is used, so the pass text is dropped.
                // Otherwise the two are joined with a space.
                if (result.first == 0L) {
                    durationText
                } else {
                    if (result.second == 0L && result.third == 0L) {
                        daysText
                    } else {
                        "$daysText $durationText"
                    }
                }
            }
            // Dates are compared as default-locale yyyy-MM-dd strings. If check-in and checkout
            // fall on the same day, only times are shown with the detail title; otherwise full
            // dates are shown with the time title.
            val isSameDate =
                session.checkinAt.formatDateDefaultLocale("yyyy-MM-dd") == session.checkoutAt.formatDateDefaultLocale(
                    "yyyy-MM-dd"
                )
            val format = if (isSameDate) "h:mm a" else "d MMM yyyy, h:mm a"
            val resId = if (isSameDate) {
                R.string.parking_receipt_detail_title
            } else {
                R.string.parking_receipt_detail_time_title
            }

            val enterTime = session.checkinAt.formatDateDefaultLocale(format)
            val exitTime = session.checkoutAt.formatDateDefaultLocale(format)

            // The list always holds exactly one row; a missing fee is shown as zero rather than
            // leaving the amount out.
            ReceiptAdapter.submitList(
                listOf(
                    ItemParkingReceipt(
                        name = timeText.orEmpty(),
                        description = getString(resId, enterTime, exitTime),
                        amount = session.finalFees ?: BigDecimal.ZERO
                    )
                )
            )
            showLocation(session)
            // The receipt opens from the session captured by this call, so a later session
            // emission sets a new listener with the newer data.
            header.actionButton.setOnDebouncedClickListener { session.openReceipt(this@ParkingPaymentSuccessFragment, it) }
        }
    }

    /**
     * Fade and slide run at the same time: an 800 ms fade, and a 400 ms slide from an offset of
     * 200 to 0.
     */
    private fun startAnimateStationCard() {
        Binding.header.root.fadeIn(800)
        Binding.header.root.slideInFromOffset(200f, 0f, 400)
    }

    private fun readReceiptSource(): String {
        return Args.sessionId
    }

    private fun createReceiptAdapter(): ParkingReceiptAdapter {
        return ParkingReceiptAdapter()
    }

    /**
     * The help centre URL comes from a feature flag value; if the value or the article URL is
     * missing, live chat with the parking-success tag is opened instead.
     */
    private fun openHelpCentre() {
        val helpCentreUrl = featureManager.getValue(
            FeatureFlag.UseCasesHelpCentreUrl,
            clazz = SetelHelpCentreUrl::class.java
        )?.getArticleUrl(Constants.HelpCentreUseCase.AUTOMATED_PARKING_SUCCESS)

        if (helpCentreUrl == null) {
            navigationListener.startLiveChat(ZendeskChatTag.APP_PARKING_SUCCESS)
        } else {
            openMiniApp(
                MiniAppArgument(
                    url = helpCentreUrl,
                    title = getString(R.string.help_centre)
                )
            )
        }
    }

    private fun startSuccessAnimation() {
        Binding.animation.run {
            setAnimation(R.raw.loading_lottie_success)
            playAnimation()
        }
    }

    /**
     * Configures the rating form: title and hint, comment length and whitespace filters, seek bar
     * tracking, comment syncing and the submit and refer buttons.
     */
    private fun setupRatingForm() {
        with(Binding.pointsSummary) {
            labelSixth.text = getString(R.string.title_rate_us_to_improve)
            editTextCommentForm.hint = getString(R.string.hint_form_parking_rate_us)
            // Adds to the existing filters rather than replacing them, which caps comments at 250
            // characters.
            editTextCommentForm.filters += InputFilter.LengthFilter(250)
            // Returns an empty string to reject the typed text and null to accept it. A space
            // typed into an empty field is rejected. Once the current text has any leading or
            // trailing whitespace, any input with surrounding whitespace is rejected. Pasting "a
            // b" is accepted, because trimming it removes nothing.
            editTextCommentForm.filters += InputFilter { source, _, _, dest, _, _ ->
                val spaceSource = source.length - source.trim().length
                val spaceDest = dest.length - dest.trim().length

                return@InputFilter if (dest.isEmpty() && spaceSource > 0) {
                    // Prevent user add white space on the first with no current text
                    ""
                } else if (spaceSource > 0 && spaceDest > 0) {
                    // Prevent user add white space when white space is already exist
                    ""
                } else {
                    null
                }
            }
            buttonReferFriend.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("exampleapp://refer-friend")
                        )
                    )
                }
            })

            // Rating changes reach the view model on every progress change, including changes made
            // in code, because fromUser is not checked.
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                    seekbar?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    textRatingValue.text = progress.toString()
                    viewModel.setRating(progress)
                }

                // The first touch tints the bar, shows the value and submit button, and records
                // the current progress, so touching without dragging still sets a rating.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    Binding.pointsSummary.seekBar.progressTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.secondaryAccent)
                    )
                    Binding.pointsSummary.textSlideToRate.isVisible = false
                    Binding.pointsSummary.textRatingValue.isVisible = true
                    Binding.pointsSummary.buttonSubmitRating.isVisible = true

                    viewModel.setRating(seekBar?.progress ?: 0)
                }

                override fun onStopTrackingTouch(seekbar: SeekBar?) {
                }
            })

            editTextCommentForm.setOnFocusChangeListener(::onCommentFocusChanged)

            // Every keystroke pushes the full comment to the view model, which presumably drives
            // canSubmit; the submit click also sends the text separately.
            editTextCommentForm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setComment(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // This listener replaces the one set earlier on the same button, so a click opens
            // referral through the home navigation listener.
            buttonReferFriend.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    this@ParkingPaymentSuccessFragment.navigationListener.run {
                        homeNavigationListener.showReferFriend()
                    }
                }
            })
            buttonSubmitRating.setOnDebouncedClickListener(onClick = ::onSubmitRating)
        }
    }

    /**
     * Both the first and second coordinates must be present; otherwise the map, station name,
     * address and details layout are left unchanged. Index 0 becomes the first LatLng argument and
     * index 1 the second.
     */
    private fun showLocation(session: Session) {
        if (session.locationGpsCoordinates?.getOrNull(0) != null &&
            session.locationGpsCoordinates?.getOrNull(1) != null
        ) {
            val latLng = LatLng(
                session.locationGpsCoordinates?.get(0)!!.toDouble(),
                session.locationGpsCoordinates?.get(1)!!.toDouble()
            )

            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.marker_booking)!!

            context?.showMapFragment(
                childFragmentManager,
                R.id.map_holder,
                MapFragmentTag.FuelReceiptDetails,
            ) {
                    // The bottom padding, half the marker icon height plus 30, shifts the map's
                    // visible center up so the pin drawn above its point is not cropped at the
                    // bottom.
                    setPadding(0, 0, 0, icon.intrinsicHeight / 2 + 30)
                    val map = this
                    // Camera and marker changes wait until the fragment is resumed, so they run
                    // against a map that is attached and shown.
                    launchWhenResumed {
                        map.moveCamera(latLng.latLngZoomUpdate(15f))
                        Marker?.remove()
                        val markerOptions = MarkerOptions().position(latLng)
                        Marker = map.addMarker(
                            markerOptions.icon(
                                requireContext().iconFromResource(
                                    R.drawable.marker_booking
                                )
                            )
                        )

                        // Dims the map watermark view, if one with this tag exists, to 30%
                        // opacity.
                        Binding.header.frameLayoutMap.findViewWithTag<View>("GoogleWatermark")?.apply {
                            alpha = 0.3f
                        }
                    }
            }

            Binding.header.detailText3.text = session.locationName
            Binding.header.detailText2.text = session.locationAddress
            Binding.header.layoutStationDetails.isVisible = true
        }
    }

    private fun updateHeaderShadow(onScrolled: Boolean) {
        Binding.setelHeaderView.applyHeaderScrollColors(onScrolled)
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The header colour switches only when crossing the top. For example, scrolling from 0 to 40
     * sets scrolled, from 40 to 80 does nothing, and from 80 back to 0 clears it.
     */
    private fun onScrollChanged(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when {
            scrollY != 0 && oldScrollY == 0 -> updateHeaderShadow(onScrolled = true)
            scrollY == 0 && oldScrollY != 0 -> updateHeaderShadow(onScrolled = false)
        }
    }

    private fun onHelpClick(view: View) = openHelpCentre()

    private fun onResendClick(view: View) {
        viewModel.resendReceipt()
    }

    /**
     * If a saved PDF can be opened, it is shown and no new download starts; otherwise the view
     * model fetches it, and the getReceiptFiles collector saves it.
     */
    private fun onDownloadClick(view: View) {
        when {
            PdfSaveHelper.openSavedPdf(view.context) -> return
            else -> {
                viewModel.downloadReceipt()
            }
        }
    }

    /**
     * Focus is cleared first so the keyboard hides and onCommentFocusChanged scrolls back to the
     * top before the comment is submitted.
     */
    private fun onSubmitRating(buttonSubmitRating: View) {
        Binding.pointsSummary.editTextCommentForm.clearFocusAndHideKeyboard()

        buttonSubmitRating.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        viewModel.submitComment(Binding.pointsSummary.editTextCommentForm.text.toString())
    }

    /**
     * Scrolls so the comment field is near the top when it gains focus, using its y offset within
     * its parent, and returns to the top when focus is lost.
     */
    private fun onCommentFocusChanged(view: View, isFocused: Boolean) {
        if (isFocused) {
            Binding.layoutScroll.smoothScrollTo(0, view.y.toInt())
        } else {
            Binding.layoutScroll.smoothScrollTo(0, 0)
        }
    }

    /**
     * Wraps the session in a response object and opens a receipt screen; the compose-receipt flag
     * chooses between the global receipt destination with a converted receipt and the local
     * parking receipt destination with the raw data. Both paths pass the session id from the
     * arguments as the reference id.
     */
    private fun Session.openReceipt(
        fragment: ParkingPaymentSuccessFragment,
        view: View
    ) {
        val data = ResponseParkingUserSession(this)

        when {
            fragment.featureManager.isEnabled(FeatureFlag.APP_ANDROID_RECEIPT_COMPOSE) -> fragment.findNavController().navigateIfReachable(
                NavGraphHomeDirections.actionGlobalReceiptFragment(
                    receipt = data.toOffStreetParkingReceipt(
                        referenceId = fragment.ReceiptSource
                    )
                )
            )

            else -> fragment.findNavController().navigateIfReachable(
                ParkingPaymentSuccessFragmentDirections.actionParkingPaymentSuccessFragmentToParkingReceiptFragment(
                    data = data,
                    referenceId = fragment.ReceiptSource
                )
            )
        }
    }
}
