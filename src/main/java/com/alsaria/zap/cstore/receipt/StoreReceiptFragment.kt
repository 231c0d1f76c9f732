/*
 * Shows the receipt for a store order: the order arrives as JSON in the fragment arguments, is
 * reloaded through ReceiptViewModel on every resume, and is rendered by bindReceipt whenever the
 * view model publishes a different receipt. A separate timeline stream fills the payment-method
 * and wallet-balance rows from the first CHARGE entry. Flows from the view model drive the
 * email-verification banner, PDF saving and the resend-email result, all collected only while the
 * view lifecycle is started. Clicks call back into the view model (download, resend, loyalty
 * lookup) or open chat or a help mini app. The map shows the station with a single marker.
 */
package com.alsaria.zap.cstore.receipt

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentReceiptBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyDouble
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.latLngZoomUpdate
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import dev.chrisbanes.insetter.applyInsetter
import extensions.launchWhenResumed
import app.ui.showSnackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.TimelineTransactionDto
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions

class StoreReceiptFragment : BaseScreenFragment(R.layout.fragment_receipt) {

    private val binding by viewBinding(FragmentReceiptBinding::bind)
    override val viewModel: ReceiptViewModel by viewModels()
    /**
     * Built once per fragment instance. It receives the files emitted by documentFiles and is
     * asked first whether a saved PDF can simply be reopened.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)
    /**
     * Holds the one station marker so that a rebind removes the old marker before adding a new
     * one.
     */
    private var stationMarker: Marker? = null
    private val receiptAdapter = StoreReceiptAdapter()
    /**
     * Tracks the current collector of refreshEventsFlow, so each rebind of the loyalty block
     * replaces it instead of stacking collectors.
     */
    private var loyaltyRefreshJob: Job? = null


    /**
     * Decodes the JSON written by newInstance under ARG_RECEIPT. It throws when the argument is
     * missing, and it is parsed at most once per fragment instance, with no locking.
     */
    private val receipt by lazy(LazyThreadSafetyMode.NONE) {
        val string = requireArguments().getString(ARG_RECEIPT)
            ?: throw IllegalStateException("arg_receipt param not passed")
        Gson().fromJson(string, StoreReceiptDto::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is attached whenever the sheet attaches as a child fragment. This also
        // covers a sheet restored by the fragment manager, which showEmailVerificationSheet never
        // touches. It is added once, before super.onCreate restores that sheet.
        childFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            if (childFragment is EmailVerificationBottomSheetDialogFragment) {
                childFragment.setVerificationListener(object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                    override fun onVerified() {
                        requireActivity().showSnackbar(
                            type = SnackbarType.SUCCESS,
                            message = getString(EmailVerificationItem.Receipt.successMessageRes),
                        )
                    }
                })
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the receipt is refreshed when the user
        // comes back. Identical results are filtered out in observeReceiptData.
        viewModel.loadStoreReceipt(receipt)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root gets top padding for the status bar, and the content gets bottom padding for
        // the navigation bar.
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

        binding.imageClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })

        // A null or empty descriptor falls back to the generic store title.
        binding.captionText.text = receipt.descriptor.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.cstore_title)

        binding.amountRow.recyclerViewItems.apply {
            adapter = receiptAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // Each emission is a pair of verified flag and optional banner text. Unverified users see
        // the warning banner and no resend button, and verified users see the reverse.
        viewModel.getOrderStatus()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isVerified, banner) ->
                binding.notificationEmailValidation.isVisible = !isVerified
                binding.buttonResendEmailReceipt.isVisible = isVerified

                if (!isVerified) {
                    // A null banner uses the default receipt banner string, and tapping the
                    // notification opens the verification sheet.
                    binding.notificationEmailValidation.showMessage(
                        notificationType = NotificationStyle.Warning,
                        message = banner ?: getString(EmailVerificationItem.Receipt.bannerMessageRes),
                    ) { showEmailVerificationSheet() }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.documentFiles
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each emitted document starts a create-document flow in the helper, using this
                // fragment as the host.
                pdfSaveHelper.launchCreateDocument(this, it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.emailSentFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when {
                    // A null or empty value means the resend failed. Otherwise the value is put
                    // into the success message.
                    it.isNullOrEmpty() -> showErrorMessage(getString(R.string.receipt_resend_error))

                    else -> {
                        // The resend button stays disabled for the rest of this view's life after
                        // one success, which blocks repeat sends.
                        binding.buttonResendEmailReceipt.isEnabled = false
                        requireActivity().showSnackbar(
                            type = SnackbarType.SUCCESS,
                            message = getString(R.string.temp_receipt_email_success_message, it),
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        observeReceiptData()
        // Refreshes the account, whose badgeState accountId is compared later against circle
        // owners and receipt users.
        viewModel.refreshAccount()
        viewModel.transactionsLiveData.observe(viewLifecycleOwner) {
            onTimelineChanged(it)
        }
    }

    /**
     * Without a receipt id the user goes to live chat, tagged with the order id, which is empty
     * when missing. With a receipt id a help mini app opens on the payment page for that id.
     */
    private fun openTransactionHelp() {

        when (val receiptId = viewModel.getReceiptId()) {
            null -> {
                val orderId = receipt.orderId.orEmpty()

                navigationListener.startLiveChat(
                    listOf(
                        ZendeskChatTag.STORE_RECEIPT_SUCCESS,
                        ZendeskChatTag.StoreOrderTransaction(orderId),
                    ),
                )
            }

            else -> {
                val url = "https://help.fuelwallet.example/login?utm_medium=mini&page_redirect=transaction/payment/%s".format(receiptId)
                MiniAppArgument(
                    url = url,
                    title = getString(R.string.cp_help),
                ).run { openMiniApp(this) }
            }
        }
    }

    private fun showEmailVerificationSheet() {
        EmailVerificationBottomSheetDialogFragment.newInstance(item = EmailVerificationItem.Receipt)
            .show(childFragmentManager, null)
    }

    /**
     * distinctUntilChanged skips a rebind when a reload from onResume yields an equal receipt.
     * This prevents resetting views, listeners and the map for no change.
     */
    private fun observeReceiptData() {
        viewModel.storeReceiptLiveData.distinctUntilChanged().observe(viewLifecycleOwner, Observer {
            bindReceipt(it)
        })
    }

    /**
     * An empty list, or a list with no CHARGE entry, leaves the payment rows as they are. Only the
     * first CHARGE entry is used.
     */
    private fun onTimelineChanged(list: List<TimelineTransactionDto>) {
        if (list.isEmpty()) return

        val index = list.indexOfFirst { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
        if (index == -1) return
        val timeline = list[index]

        val isBeliaMember = timeline.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SUB_WALLET_BELIA
        // A circle payment made by someone other than the circle owner
        val isSharedPayment = timeline.circleId?.let {
            // Also true when badgeState has no value yet, because a non-null owner id never equals
            // null.
            timeline.circleOwnerId != viewModel.getAccountRepo().badgeState.value?.accountId
        } ?: false

        // True only when the circle owner is the current account. A missing owner id counts as
        // false.
        val isGuestGroup = timeline.circleOwnerId?.let { it == viewModel.getAccountRepo().badgeState.value?.accountId } ?: false
        binding.feeRow.textWalletBalance.text =
            timeline.walletBalance?.formatCurrencyDouble(format = PrefixFormat.WithoutSpace)
        // && binds tighter than ||, so the balance shows for a wallet payment that is not shared,
        // for SMARTPAY, or for the sub-wallet member. For example, a shared WALLET_SETEL payment
        // hides it, but a shared SMARTPAY payment still shows it.
        val shouldShowBalance = timeline.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL &&
            !isSharedPayment ||
            timeline.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SMARTPAY ||
            isBeliaMember
        binding.feeRow.groupWalletBalance.isVisible = shouldShowBalance
        // This path only ever makes the member-name views visible. Nothing here hides them again.
        if (isGuestGroup && timeline.userFullName != null) {
            binding.amountRow.dividerCircleMemberName.isVisible = true
            binding.amountRow.layoutCircleMemberName.isVisible = true
            binding.amountRow.textCircleMemberName.text = getString(R.string.cp_guest_group_payment, timeline.userFullName)
        }

        if (isSharedPayment) {
            // A payer who is not the circle owner does not see the loyalty block.
            binding.viewMesraReceipt.isVisible = false
        }

        // The card mask appears only for a card payment that carries last-four digits and is not
        // shared. The label and icon helpers are also told whether the payment is shared.
        val shouldShowPaymentMethodImages = timeline.isCardPaymentMethodWithLastFourDigits() && !isSharedPayment
        binding.feeRow.imageMask.isVisible = shouldShowPaymentMethodImages
        binding.feeRow.textPaymentMethod.text = timeline.getPaymentMethodLabel(requireContext(), isSharedPayment)
        binding.feeRow.textPaymentSubmethod.text = timeline.getPaymentSubmethodLabel(requireContext())
        binding.feeRow.imagePaymentMethod.setImageDrawable(
            ResourcesCompat.getDrawable(
                requireContext().resources,
                timeline.getReceiptIconRes(isSharedPayment),
                null,
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindReceipt(p: StoreReceiptDto) {
        // A successful void shows the void tag in the error color. Any other receipt hides the
        // status label.
        if (p.isSuccessfulVoid) {
            binding.amountRow.textReceiptStatus.apply {
                isVisible = true
                text = getString(R.string.cp_void_tag)
                backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    R.color.cp_error,
                )
            }
        } else {
            binding.amountRow.textReceiptStatus.isVisible = false
        }

        // The loyalty block is skipped for a share-wallet payment whose receipt user is the
        // current account. For other receipts with loyalty data, the points and card number are
        // filled in.
        p.receipt.loyalty?.petronas?.let { loyaltyPetronas ->
            if ((p.receipt.paymentProvider == WalletType.getServerName(WalletType.SETEL_SHARE, true) && p.receipt.userId == viewModel.getAccountRepo().badgeState.value?.accountId)) return@let

            binding.viewMesraReceipt.apply {
                setEarnedPoints(loyaltyPetronas.earnedPoints)
                setTotalPoints(loyaltyPetronas.balance)
                setCardNumber(loyaltyPetronas.cardNumber)

                loyaltyPetronas.id?.let { loyaltyId ->
                    setOnClick {
                        viewModel.loadLoyaltyTransaction(loyaltyId)
                    }

                    // Cancels the collector from the previous bind before starting a new one.
                    // Without this, one refresh event would open the details screen once per past
                    // bind.
                    loyaltyRefreshJob?.cancel()
                    loyaltyRefreshJob = viewModel.refreshEventsFlow
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .onEach {
                            homeNavigationListener.openLoyaltyTransactionDetails(loyaltyId)
                        }
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                }
            }
        }

        // The total and paid rows get the same formatted value, and both stay blank when
        // totalAmount is null.
        val priceFormatted = p.receipt.totalAmount?.let {
            it.formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
            )
        }

        binding.amountRow.textTotalAmount.text = priceFormatted
        binding.amountRow.textPaidAmount.text = priceFormatted

        binding.amountRow.textTransactionId.text = p.receipt.posTransactionId
        binding.amountRow.textTransactionDate.text =
            p.receipt.txDate?.let { DateUtils2.formatDateTime(it) }.orEmpty()

        p.station?.let {
            binding.valueText.text = getString(R.string.cp_receipt_location_format, it.name)
            binding.amountRow.textStationName.text = it.name
            binding.amountRow.textStationAddress.text = it.address

            binding.amountRow.layoutStationDetails.isVisible = true

            // The same drawable is used for the marker icon. Its height is needed here to size the
            // map padding, and the !! throws if the resource cannot be loaded.
            val markerDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_ev_station_marker_locked
            )

            context?.let { ctx ->
                val markerHeight = markerDrawable!!.intrinsicHeight

                val marginBottom = 30

                ctx.showMapFragment(
                    childFragmentManager,
                    R.id.map_fragment,
                    MapFragmentTag.StoreReceipt,
                ) {
                    // The bottom padding is half the marker height plus 30 px, so a 100 px marker
                    // gives 80 px. This lifts the centered station above the bottom edge of the
                    // map.
                    setPadding(0, 0, 0, markerHeight / 2 + marginBottom)
                    val map = this
                    // Camera and marker work waits until resumed. The zoom is fixed at 15 and
                    // centered on the station.
                    launchWhenResumed {
                        map.moveCamera(it.latLng.latLngZoomUpdate(15f))
                        // Removes the marker from an earlier bind so the map never shows two
                        // station markers.
                        stationMarker?.remove()
                        val markerOptions = MarkerOptions().position(it.latLng)
                        stationMarker = map.addMarker(
                            markerOptions.icon(
                                requireContext().iconFromResource(R.drawable.ic_ev_station_marker_locked),
                            ),
                        )
                        binding.amountRow.layoutMap.findViewWithTag<View>("GoogleWatermark")?.let {
                            // Dims the map view tagged GoogleWatermark to 30% opacity when it is
                            // found.
                            it.alpha = 0.3f
                        }
                    }
                }
            }
        }

        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                openTransactionHelp()
            }
        }
        )

        // The list adapter is fed the products that the receipt converts itself into.
        receiptAdapter.submitList(p.toStoreProducts())
        binding.buttonDownloadPdf.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Reopens an already saved PDF when possible. Otherwise it requests a fresh
                // download for the order, and does nothing if the order id is null.
                if (!pdfSaveHelper.openSavedPdf(view.context)) {
                    p.orderId?.let { orderId -> viewModel.downloadReceipt("StoreOrder", orderId, p.receipt.createdAt) }
                }
            }
        }
        )

        binding.buttonResendEmailReceipt.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Does nothing when the receipt has no order id. A result comes back through
                // emailSentFlow.
                p.orderId?.let(viewModel::resendReceipt)
            }
        }
        )

        viewModel.getEInvoiceInstructions()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { setting ->
                binding.textInvoiceInstruction.isVisible = setting.cstore

                // Shows only the last six characters of the POS transaction id, so "ABC123456789"
                // gives "456789". Visibility follows the cstore flag of the setting.
                binding.textInvoiceInstruction.text = getString(R.string.received_at_your_verified_email, p.receipt.posTransactionId?.takeLast(6))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val ARG_RECEIPT = "arg_receipt"

        fun newInstance(
            receipt: StoreReceiptDto,
        ): StoreReceiptFragment =
            StoreReceiptFragment().apply {
                // The receipt is stored as a JSON string under the same key that the lazy receipt
                // property reads back with Gson.
                arguments = bundleOf(
                    ARG_RECEIPT to Gson().toJson(receipt),
                )
            }
    }
}
