/*
 * Shows the receipt for a finished parking session: the session passed in as an argument fills the
 * summary, the single line item and the map pin. The view model loads the charge timeline, the
 * loyalty result, the email verification state and PDF documents, and each result is collected on
 * the view lifecycle and bound to its own part of the layout. The receipt button first tries to
 * open a PDF already saved by the save helper. Only when that fails does it ask the view model for
 * a download, whose document then comes back through the documents flow.
 */
package com.alsaria.zap.payments.parking

import com.alsaria.zap.utils.formatCurrencyDouble
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentPayParkingTransactionDetailBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.parking.onstreet.paymentsuccess.formatDaysHoursMinutes
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.createFragmentArgument
import com.alsaria.zap.utils.formatDigitsAsNumber
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import dev.chrisbanes.insetter.applyInsetter
import extensions.launchWhenResumed
import app.ui.showSnackbar
import java.math.BigDecimal
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.LoyaltyTransaction
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.Session
import my.setel.client.model.payments.TimelineTransactionDto
import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.model.BitmapDescriptorFactory
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions

class ParkingReceiptFragment : BaseScreenFragment(R.layout.fragment_pay_parking_transaction_detail) {
    private val binding by viewBinding(FragmentPayParkingTransactionDetailBinding::bind)
    override val viewModel: ParkingViewModel by viewModels()

    private val pdfSaveHelper = PdfSaveHelper(this)

    /**
     * Both arguments are set only in newInstance and are read in onViewCreated and in the click
     * handlers, so the fragment must be built through newInstance.
     */
    private var data: ResponseParkingUserSession by createFragmentArgument()
    private var referenceId: String by createFragmentArgument()

    private val adapter: ParkingReceiptAdapter by lazy { ParkingReceiptAdapter() }
    /**
     * Holds the last pin added, so a repeat of the resumed map block replaces the pin instead of
     * stacking a second one at the same spot.
     */
    private var stationMarker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup EmailVerification listener on attach, once and before super.onCreate restores a
        // sheet left open at recreation
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is EmailVerificationBottomSheetDialogFragment) {
                // The attach listener runs for every child fragment, so a sheet opened by
                // showEmailVerificationSheet and one restored after recreation both get this
                // listener.
                fragment.setVerificationListener(
                    object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                        override fun onVerified() {
                            // The snackbar is shown on the activity, so it can still be seen after
                            // the sheet closes.
                            requireActivity().showSnackbar(
                                getString(EmailVerificationItem.Receipt.successMessageRes),
                                SnackbarType.SUCCESS,
                            )
                        }
                    },
                )
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Setup window inset
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.layoutContent.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A saved PDF is opened directly. Otherwise a download is requested, and the document it
        // emits is handed to launchCreateDocument by the collector below.
        binding.primaryButton.setOnDebouncedClickListener {
            val openSavedPdf = pdfSaveHelper.openSavedPdf(it.context)
            if (!openSavedPdf) {
                viewModel.downloadReceipt("ParkingOrder", referenceId = referenceId)
            }
        }

        // Setup PDF creation flow
        viewModel
            .documents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { document ->
                pdfSaveHelper.launchCreateDocument(
                    this,
                    document,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                openHelp()
            }
        })

        // Bind Session
        val session = data.session
        // The heading carries the location name, not an amount; with no session, null is passed as
        // the format argument.
        binding.amountText.setText(getString(R.string.parking_transaction_complete_title, session?.locationName))

        with(binding.summaryBinding) {
            // The same final fees value feeds both textTwo and detailText8; when fees are missing
            // both get a null text.
            textTwo.setText(
                session?.finalFees?.let {
                    it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                },
            )

            detailText10.setText(
                session?.checkoutAt?.let { checkoutAt ->
                    DateUtils2.formatDateTime(checkoutAt, withSeconds = true)
                } ?: "",
            )
            detailText8.setText(
                session?.finalFees?.let {
                    it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                },
            )
            textSeven.setText(session?.id)
            layoutReferenceId.isVisible = true

            // Setup Receipt List
            listView.adapter = adapter

            // The duration text becomes the line item name, falling back to an empty string when
            // the session or its duration is missing.
            val duration =
                session?.duration?.let { duration ->
                    duration.formatDaysHoursMinutes(
                        resources = resources,
                    )
                }

            // Only the calendar day of check-in and check-out is compared. It picks a time-only
            // pattern with the first string resource when both fall on the same day, and a full
            // date and time pattern with the second resource otherwise.
            val isSameDay =
                DateUtils2.formatDate(session?.checkinAt, "yyyy-MM-dd") ==
                    DateUtils2.formatDate(session?.checkoutAt, "yyyy-MM-dd")
            val timeFormatter =
                if (isSameDay) "h:mm:ss a" else "d MMM yyyy, h:mm:ss a"
            val formatRes =
                if (isSameDay) {
                    R.string.receipt_parking_line_item_detail_one
                } else {
                    R.string.receipt_parking_line_item_detail_two
                }

            // The receipt list always holds exactly one row, whose amount falls back to zero when
            // fees are missing.
            adapter.submitList(
                listOf(
                    ItemParkingReceipt(
                        name = duration ?: "",
                        description =
                        getString(
                            formatRes,
                            DateUtils2.formatDate(session?.checkinAt, timeFormatter),
                            DateUtils2.formatDate(session?.checkoutAt, timeFormatter),
                        ),
                        amount = session?.finalFees ?: BigDecimal.ZERO,
                    ),
                ),
            )
        }

        // Setup map
        if (session != null) {
            showParkingLocation(session)
        }

        // The load is started before the collector is attached. Nulls are filtered out so
        // bindLoyalty only receives a loaded LoyaltyTransaction.
        viewModel.loadLoyaltyTransaction(referenceId)
        viewModel
            .emailValid
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loyaltyTransaction ->
                bindLoyalty(loyaltyTransaction)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        observeTimeline()

        binding.buttonResendTransactionDetail.setOnDebouncedClickListener {
            viewModel.resendReceipt(referenceId)
        }

        // Each emission carries an email. A null or empty value gives only a short toast. A real
        // address shows a success snackbar naming it and disables the resend button, so the
        // receipt cannot be resent again from this view.
        viewModel
            .uiEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                if (email.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), getString(R.string.zapgo_invoice_success), Toast.LENGTH_SHORT).show()
                } else {
                    requireActivity().showSnackbar(
                        message = getString(R.string.zapgo_invoice_success_sent, email),
                        type = SnackbarType.SUCCESS,
                    )
                    binding.buttonResendTransactionDetail.isEnabled = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The resend button and the warning banner are mutually exclusive. The banner shows the
        // emitted email text if present, otherwise the default receipt banner message, and tapping
        // it opens the verification sheet.
        viewModel
            .nameValid
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isVerified, email) ->
                binding.notificationEmailValidation.isVisible = !isVerified
                binding.buttonResendTransactionDetail.isVisible = isVerified
                if (!isVerified) {
                    binding.notificationEmailValidation.showMessage(
                        notificationType = NotificationStyle.Warning,
                        message = email ?: getString(EmailVerificationItem.Receipt.bannerMessageRes),
                        onClick = { showEmailVerificationSheet() },
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Refreshing the account is triggered after all collectors are attached, so its results
        // reach the observers above.
        viewModel.refreshAccount()
    }

    /**
     * With no value in emailValidFlow, live chat is started, tagged with the parking receipt tag
     * and this reference. Otherwise that value is substituted into the help page address and
     * opened as a mini app titled with the receipt summary string.
     */
    private fun openHelp() {
        val invoiceUrl = viewModel.emailValidFlow.value
        if (invoiceUrl == null) {
            navigationListener.startLiveChat(
                listOf(
                    ZendeskChatTag.APP_PARKING_RECEIPT,
                    ZendeskChatTag.ParkingTransaction(referenceId),
                ),
            )
        } else {
            val url =
                String.format(
                    "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s",
                    invoiceUrl,
                )
            val title = getString(R.string.receipt_summary_title)
            navigationListener.openMiniApp(
                MiniAppArgument(url, title),
            )
        }
    }

    /**
     * Latitude is read from index 0 and longitude from index 1 of the coordinate list. If either
     * is missing, the method returns early, so neither the map nor the station name and address
     * section is shown.
     */
    private fun showParkingLocation(session: Session) {
        val gpsCoordinates = session.locationGpsCoordinates
        val latitude = gpsCoordinates?.getOrNull(0) ?: return
        val longitude = session.locationGpsCoordinates?.getOrNull(1) ?: return
        val itemLatLng = LatLng(latitude.toDouble(), longitude.toDouble())

        val abcPin = ContextCompat.getDrawable(requireContext(), R.drawable.marker)
        context?.let { context ->
            context.showMapFragment(
                childFragmentManager,
                R.id.orderMapFragmentContainer,
                MapFragmentTag.FuelReceiptDetails,
            ) {
                // Bottom padding lifts the map centre above the pin. For a drawable 60 px high,
                // the padding is 60 / 2 + 30 = 60 px.
                setPadding(0, 0, 0, (abcPin!!.intrinsicHeight / 2) + 30)
                val map = this
                // Camera and marker updates wait until the fragment is resumed, so they run
                // against a map inside a visible view.
                launchWhenResumed {
                        // Update map
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(itemLatLng, 15f))

                        stationMarker?.remove()
                        stationMarker =
                            map.addMarker(
                                MarkerOptions().position(itemLatLng).icon(
                                    BitmapDescriptorFactory.fromResource(R.drawable.marker),
                                ),
                            )

                        // The watermark is looked up by its tag inside the summary frame and faded
                        // to 30% opacity; nothing happens if no view has that tag.
                        val watermarkView =
                            binding.summaryBinding.frameContainer
                                .findViewWithTag<View>("GoogleWatermark")
                        watermarkView?.alpha = 0.3f
                    }
            }
        }

        with(binding.summaryBinding) {
            detailText3.setText(session.locationName)
            detailText2.setText(session.locationAddress)
            layoutStationDetails.isVisible = true
        }
    }

    /**
     * Loading starts first, then the LiveData is observed with the view lifecycle owner, so
     * updates stop when the view is destroyed.
     */
    private fun observeTimeline() {
        viewModel.loadTransactions(referenceId)
        viewModel.transactions.observe(viewLifecycleOwner) { items ->
            bindTimeline(items)
        }
    }

    /**
     * Only the first entry of type CHARGE is used; an empty list or a list without a charge leaves
     * the footer untouched.
     */
    private fun bindTimeline(items: List<TimelineTransactionDto>) {
        if (items.isNotEmpty()) {
            with(binding.footerBinding) {
                val currentCharge = items.firstOrNull { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
                if (currentCharge != null) {
                    valueText.text =
                        when (currentCharge.paymentSubmethod) {
                            TimelineTransactionDto.PaymentSubMethod.MESRA_CARD -> {
                                val availableBalances =
                                    currentCharge.paymentMethodData
                                        ?.pointsBalance
                                        ?.toString()
                                        ?.formatDigitsAsNumber()
                                getString(R.string.txn_payment_mesra_available_balance, availableBalances ?: "")
                            }

                            else -> {
                                currentCharge.walletBalance?.let {
                                    it.toDouble().formatCurrencyDouble(PrefixFormat.WithoutSpace)
                                }
                            }
                        }
                    // The balance group is shown for WALLET_SETEL, or for MESRA_CARD only when a
                    // points balance exists; any other submethod hides it.
                    groupWalletBalance.isVisible =
                        currentCharge.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL ||
                        (
                            currentCharge.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.MESRA_CARD &&
                            currentCharge.paymentMethodData
                                ?.pointsBalance != null
                        )
                    imageMask.isVisible = currentCharge.isCardPaymentMethodWithLastFourDigits()
                    labelText.text =
                        currentCharge.getPaymentMethodLabel(
                            context = requireContext(),
                        )
                    footerText.text = currentCharge.getPaymentSubmethodLabel(requireContext())
                    secondImageView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            requireContext().resources,
                            currentCharge.getReceiptIconRes(),
                            null,
                        ),
                    )
                }
            }
        }
    }

    /**
     * The sheet is added without a tag to the child manager, where the attach listener from
     * onCreate gives it the verification callback.
     */
    private fun showEmailVerificationSheet() {
        EmailVerificationBottomSheetDialogFragment
            .Companion
            .newInstance(EmailVerificationItem.Receipt)
            .show(childFragmentManager, null)
    }

    /**
     * Only a SUCCESSFUL state fills in earned points, total balance and card reference, and makes
     * the view open the loyalty transaction details by id. Any other state hides the receipt view.
     */
    private fun bindLoyalty(loyaltyTransaction: LoyaltyTransaction) {
        val isSuccessful = loyaltyTransaction.state == TransactionDto.StatusEnum.SUCCESSFUL
        with(binding.receiptView) {
            if (isSuccessful) {
                setEarnedPoints(loyaltyTransaction.points)
                setTotalPoints(loyaltyTransaction.balanceAfter)
                setCardNumber(loyaltyTransaction.reference)
                setOnClick {
                    navigationListener.homeNavigationListener.openLoyaltyTransactionDetails(loyaltyTransaction.id)
                }
            } else {
                isVisible = false
            }
        }
    }

    companion object {
        /**
         * Stores the session and reference id through the argument delegates, so both are
         * available again when the fragment is recreated.
         */
        fun newInstance(
            receipt: ResponseParkingUserSession,
            referenceId: String,
        ) = ParkingReceiptFragment().apply {
            this.data = receipt
            this.referenceId = referenceId
        }
    }
}
