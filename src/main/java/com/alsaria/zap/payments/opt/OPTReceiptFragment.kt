/*
 * Shows the receipt for one order whose response, reference id and optional reference type are set
 * as arguments by newInstance. On view creation it binds the amount, date, tax, products and
 * station map, then asks the view model for the loyalty transaction, payment timeline and account.
 * It collects the view model's streams for the rest of the screen: loyalty points, PDF files to
 * save, resend results and the email-verification state. The referenceType argument decides which
 * download, resend and date variant is used. The marker field is shared across map camera moves so
 * that only one station marker exists.
 */
package com.alsaria.zap.payments.opt

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyDouble
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentPayOptTransactionDetailBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatDateTime
import com.alsaria.zap.utils.formatDigitsAsNumber
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import dev.chrisbanes.insetter.applyInsetter
import extensions.launchWhenResumed
import app.ui.showSnackbar
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.LoyaltyTransaction
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.payments.IndexTransactionsDto.ReferenceType
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.StationOPTDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TimelineTransactionDto.PaymentSubMethod.MESRA_CARD
import my.setel.client.model.payments.TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL
import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.BitmapDescriptorFactory
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions

/**
 * Receipt screen that reads data, referenceId and referenceType from its arguments. Its view model
 * supplies the loaded loyalty, timeline, PDF, resend and loading results that the screen renders.
 */
class OPTReceiptFragment : BaseScreenFragment(R.layout.fragment_pay_opt_transaction_detail) {

    private val binding by viewBinding(FragmentPayOptTransactionDetailBinding::bind)

    /**
     * Holds the station marker added by moveMapCamera, so each later camera move removes the
     * previous marker before adding the new one.
     */
    private var marker: Marker? = null
    private var data: OPTReceiptResponse by argument()
    private var referenceId: String by argument()
    /**
     * A null referenceType is treated like any type other than POS_CDS: Invenco download, OPT
     * resend and the recut date string.
     */
    private var referenceType: ReferenceType? by nullableArgument()
    /**
     * Built when the fragment is constructed. The download button stops early when
     * shouldRequestPermission returns true, and each documentFiles emission is handed to it to
     * create the file.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)

    override val viewModel: OptReceiptViewModel by viewModels()

    /**
     * Lazy, so data is first read in onViewCreated after newInstance has set it; the pump number
     * is then fixed for the adapter's lifetime.
     */
    private val adapter by lazy { OPTReceiptAdapter(data.referenceMeta.pumpNumber) }

    // Without an order id the help center cannot be deep-linked, so live chat is opened instead.
    private fun openHelpCenter() {
        // orderId is read from the view model's current value at click time, not observed, so a
        // click before it is set falls back to live chat tagged with the referenceId argument.
        viewModel.orderId.value?.let {
            // The order id fills the single %s placeholder in the help-center redirect path.
            val url = String.format(
                "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s",
                it,
            )
            val title = getString(R.string.title_help_center)
            navigationListener.openMiniApp(
                MiniAppArgument(
                    url = url,
                    title = title,
                ),
            )
        } ?: run {
            navigationListener.startLiveChat(ZendeskChatTag.InvencoTransaction(referenceId))
        }
    }

    private fun showEmailVerificationSheet() {
        EmailVerificationBottomSheetDialogFragment.newInstance(EmailVerificationItem.Receipt)
            .show(childFragmentManager, null)
    }

    /**
     * Fills the payment footer from the first CHARGE entry only. An empty list, or one with no
     * CHARGE entry, leaves the footer as laid out.
     */
    private fun bindTimeline(timeLineList: List<TimelineTransactionDto>) {
        if (timeLineList.isEmpty()) return
        binding.includedFooter.apply {
            val chargeTimeLine = timeLineList.firstOrNull { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }

            chargeTimeLine?.let { charge ->
                valueText.text = if (charge.paymentSubmethod == MESRA_CARD) {
                    (charge.paymentMethodData?.pointsBalance?.toString()?.formatDigitsAsNumber() ?: "")
                        .let { getString(R.string.pay_via_loyalty_pts, it) }
                } else {
                    // For a non-loyalty charge with no wallet balance, the text is set to null.
                    charge.walletBalance?.let {
                        it.formatCurrencyDouble(PrefixFormat.WithoutSpace)
                    }
                }

                // && binds tighter than ||, so the row shows for any WALLET_SETEL charge and for
                // MESRA_CARD only with a points balance. For example, MESRA_CARD with a null
                // balance hides the row, although valueText was filled with an empty number.
                groupWalletBalance.visibility = if (charge.paymentSubmethod == WALLET_SETEL ||
                    charge.paymentSubmethod == MESRA_CARD &&
                    charge.paymentMethodData?.pointsBalance != null
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The mask image appears only when the charge is a card payment that carries
                // last-four digits.
                imageMask.visibility = if (charge.isCardPaymentMethodWithLastFourDigits()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                labelText.text = charge.getPaymentMethodLabel(requireContext())
                footerText.text = charge.getPaymentSubmethodLabel(requireContext())
                secondImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        requireContext().resources,
                        charge.getReceiptIconRes(),
                        null,
                    ),
                )
            }
        }
    }

    /**
     * Runs on every non-null loyaltyTransactionState emission. Only a SUCCESSFUL transaction fills
     * the points, card and tap action; any other state hides the whole receipt view.
     */
    private fun bindLoyalty(loyaltyTransaction: LoyaltyTransaction) {
        binding.receiptView.apply {
            if (loyaltyTransaction.state == TransactionDto.StatusEnum.SUCCESSFUL) {
                setEarnedPoints(loyaltyTransaction.points)
                setTotalPoints(loyaltyTransaction.balanceAfter)
                setCardNumber(loyaltyTransaction.reference)
                setOnClick {
                    onLoyaltyTapped(loyaltyTransaction)
                }
            } else {
                isVisible = false
            }
        }
    }

    private fun onLoyaltyTapped(loyaltyTransaction: LoyaltyTransaction) {
        navigationListener.homeNavigationListener.openLoyaltyTransactionDetails(
            loyaltyTransaction.id,
        )
    }

    /**
     * Hosts the map in the map_station_location container, then fills the station name and address
     * block and makes it visible.
     */
    private fun showStation(station: StationOPTDto) {
        val latLng = LatLng(station.latitude, station.longitude)
        // The fuel icon drawable is loaded only to size the map's bottom padding.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_step_fuel_active)
        context?.let { context ->
            context.showMapFragment(
                childFragmentManager,
                R.id.map_station_location,
                MapFragmentTag.FuelReceiptDetails,
            ) {
                // The padding is set before the camera move is queued. For an icon 60 px tall, the
                // bottom padding is 60 / 2 + 30 = 60 px.
                setPadding(0, 0, 0, drawable!!.intrinsicHeight / 2 + 30)
                moveMapCamera(latLng, R.drawable.ic_step_fuel_active, this)
            }
        }

        with(binding.includedStatus) {
            textView9.text = station.name
            textView8.text = station.address
            layoutStationDetails.isVisible = true
        }
    }

    /**
     * Deferred with launchWhenResumed, so the camera move, marker swap and watermark dimming run
     * while the fragment is resumed.
     */
    private fun moveMapCamera(latLng: LatLng, icon: Int, map: ExtensionMap) {
        launchWhenResumed {
            with(map) {
                moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                // Removing before adding keeps exactly one marker when the map callback runs more
                // than once.
                marker?.remove()
                marker = addMarker(
                    MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(icon)),
                )
                // A view found by this tag under the status frame is dimmed to 0.3 alpha; if no
                // view is found, nothing changes.
                binding.includedStatus.frameLayout.findViewWithTag<View>("GoogleWatermark")?.alpha = 0.3f
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered once, before super.onCreate, so that any verification sheet attached to
        // childFragmentManager gets the listener, including one the system restores after
        // recreation rather than one opened by showEmailVerificationSheet.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is EmailVerificationBottomSheetDialogFragment) {
                fragment.setVerificationListener(
                    object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                        // Only a success snackbar is shown here. The banner and resend button are
                        // driven by loadingState, not by this callback.
                        override fun onVerified() {
                            requireActivity().showSnackbar(
                                message = getString(
                                    EmailVerificationItem.Receipt.successMessageRes,
                                ),
                                type = SnackbarType.SUCCESS,
                            )
                        }
                    },
                )
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Every view-model stream is collected with flowWithLifecycle on the view lifecycle, so
     * collection pauses below STARTED and ends when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes top padding for the system bars, and the content below takes bottom
        // padding, so neither sits under the bars.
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

        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            primaryButton.setOnDebouncedClickListener {
                if (pdfSaveHelper.shouldRequestPermission(it.context)) {
                    return@setOnDebouncedClickListener
                }
                // Only POS_CDS downloads as PosCdsOrder; null or any other type downloads as
                // InvencoOrder, both keyed by the referenceId argument.
                if (referenceType == ReferenceType.POS_CDS) {
                    viewModel.downloadReceipt("PosCdsOrder", referenceId)
                } else {
                    viewModel.downloadReceipt("InvencoOrder", referenceId)
                }
            }
            // Each emitted PDF starts a document-creation request through pdfSaveHelper, tied to
            // this fragment.
            viewModel.documentFiles
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { pdf -> pdfSaveHelper.launchCreateDocument(this@OPTReceiptFragment, pdf) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                openHelpCenter()
            }
        })

        with(binding) {
            // The station name falls back from data.station to referenceMeta.stationName, then to
            // an empty string, before being placed into the chosen date string.
            val dateResourceId = if (referenceType == ReferenceType.POS_CDS) {
                R.string.pos_receipt_date
            } else {
                R.string.recut_date
            }

            dateText.text = getString(
                dateResourceId,
                data.station?.name ?: data.referenceMeta.stationName ?: "",
            )

            includedStatus.apply {
                textView2.text = data.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                // A missing creation time shows as empty text.
                textView16.text = data.createdAt?.formatDateTime() ?: ""
                textView14.text = data.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                textView12.text = data.tax
                recyclerView.adapter = adapter
            }
            // Products are submitted after the adapter is attached, using the same lazily created
            // adapter.
            adapter.submitList(data.products)

            // Without a station, the map is never created and the station details block keeps its
            // layout visibility.
            data.station?.let {
                showStation(it)
            }

            // The loyalty lookup uses the response's own referenceId and is skipped when it is
            // null, while the timeline and resend use the referenceId argument.
            data.referenceId?.let { viewModel.loadTransaction(it) }

            // filterNotNull skips the empty initial state, so bindLoyalty only ever sees a loaded
            // transaction.
            viewModel.loyaltyTransactionState
                .filterNotNull()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { transaction ->
                    bindLoyalty(transaction)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            observeTimeline()

            // As with downloads, only POS_CDS uses the POS resend; every other type, including
            // null, uses the OPT resend.
            buttonResendEmailReceipt.setOnDebouncedClickListener {
                if (referenceType == ReferenceType.POS_CDS) viewModel.resendPosReceipt(referenceId) else viewModel.resendOptReceipt(
                    referenceId,
                )
            }

            // A non-empty value is shown in the success message and disables the button, so the
            // receipt cannot be resent from this view. A null or empty value shows the send error
            // instead.
            viewModel.resendEmail.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    if (!it.isNullOrEmpty()) {
                        buttonResendEmailReceipt.isEnabled = false
                        requireActivity().showSnackbar(
                            message = getString(R.string.resend_sent_message, it),
                            type = SnackbarType.SUCCESS,
                        )
                    } else {
                        showErrorMessage(getString(R.string.txt_send_error))
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each emission is a pair. When loading is not finished, the resend button is hidden
            // and a warning banner is shown, using the emitted message or the default verification
            // text, whose tap opens the verification sheet.
            viewModel.loadingState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { (isLoadingFinished, message) ->
                    notificationEmailValidation.isGone = isLoadingFinished
                    buttonResendEmailReceipt.isVisible = isLoadingFinished
                    if (!isLoadingFinished) {
                        notificationEmailValidation.showMessage(
                            notificationType = NotificationStyle.Warning,
                            message = message ?: getString(
                                EmailVerificationItem.Receipt.bannerMessageRes,
                            ),
                            onClick = { showEmailVerificationSheet() },
                        )
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Requested after all collectors are registered.
        viewModel.refreshAccount()
    }

    /**
     * The load is requested before observing. LiveData hands its latest value to a new active
     * observer, so a result that arrives first is still bound.
     */
    private fun observeTimeline() {
        viewModel.loadTimeline(referenceId)

        viewModel.timelineLiveData.observe(viewLifecycleOwner) { timeLineList ->
            bindTimeline(timeLineList)
        }
    }

    companion object {
        /**
         * Sets all three arguments on the new instance; data and referenceId must be present
         * before onViewCreated reads them.
         */
        fun newInstance(optOrder: ReceiptDestination.OPTOrder) = OPTReceiptFragment().apply {
            data = optOrder.data
            referenceId = optOrder.referenceId
            referenceType = optOrder.referenceType
        }
    }
}
