/*
 * Shows the receipt for an in-car shop order, rebuilt from a Gson JSON string stored in the
 * fragment arguments by newInstance and parsed once, when first read, into a ShopInCarReceiptDto.
 * Order-level data (items, totals, loyalty points, order code, date, station map) is bound right
 * away in bindLoyalty and bindAmounts. The shared ReceiptViewModel then drives the rest: flows
 * collected against the view lifecycle toggle the email-validation banner, save PDFs, report
 * resent emails and show e-invoice text. Transaction LiveData later adjusts the payment rows and
 * may hide the loyalty card. The shared marker field lets a repeated map callback replace the pin.
 */
package com.alsaria.zap.shopincar.receipt

import android.os.Bundle
import com.alsaria.zap.utils.PrefixFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.DebouncedClickListener
import extensions.launchWhenResumed
import app.ui.showSnackbar
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.cstore.receipt.ReceiptViewModel
import com.alsaria.zap.databinding.FragmentReceiptBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.createFragmentArgument
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyDouble
import com.alsaria.zap.utils.formatDateTime
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.latLngZoomUpdate
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TimelineTransactionDto.PaymentSubMethod
import my.setel.client.model.store_orders.OrderDto
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions

/**
 * Receipt data reaches this fragment only as JSON in its arguments, so it must be created through
 * newInstance; any other instance has nothing to parse when the view is built.
 */
class ShopInCarReceiptFragment : BaseScreenFragment(R.layout.fragment_receipt) {
    private val binding: FragmentReceiptBinding by viewBinding(FragmentReceiptBinding::bind)

    override val viewModel: ReceiptViewModel by viewModels()

    /**
     * Built with the fragment itself at construction. The download button's openSavedPdf and the
     * documentFiles collector's launchCreateDocument both go through this one instance.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)

    /**
     * Receives the order's items, plus the plastic bag line when present, from bindLoyalty.
     */
    private val receiptAdapter = ShopInCarReceiptAdapter()

    /**
     * Written only by newInstance, as Gson JSON of the receipt, and read back by shopInCarReceipt.
     */
    private var shopInCarReceiptJson by createFragmentArgument<String>()

    /**
     * Parsed on first access and reused afterwards, so every later read sees one object rebuilt
     * from JSON, not the instance given to newInstance.
     */
    private val shopInCarReceipt by lazyNone {
        val gson = Gson()
        gson.fromJson(shopInCarReceiptJson, ShopInCarReceiptDto::class.java)
    }

    /**
     * Kept between map callbacks so that a second camera setup removes the old pin before adding a
     * new one, leaving exactly one station pin.
     */
    private var marker: Marker? = null

    /**
     * Falls back to an empty string when the order has no id. Download, resend and the live-chat
     * tag all use this value.
     */
    private val orderIdOrEmpty: String get() = shopInCarReceipt.orderDetails.orderId ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is attached whenever the dialog attaches, not when it is created, so a
        // dialog restored by the child fragment manager still reports verification. It is added
        // once, before super.onCreate restores that dialog.
        childFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            if (childFragment is EmailVerificationBottomSheetDialogFragment) {
                childFragment.setVerificationListener(
                    object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                        override fun onVerified() {
                            requireActivity().showSnackbar(
                                getString(EmailVerificationItem.Receipt.successMessageRes),
                                SnackbarType.SUCCESS
                            )
                        }
                    }
                )
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The root gets top padding from the bar insets and layoutContent gets bottom padding, so
        // the header clears the status bar and the content clears the navigation bar.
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

        // Debounced, so a quick double tap does not fire back twice.
        binding.imageClose.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default behaviour.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })

        binding.captionText.text = getString(R.string.receipt_shop_in_car_caption)

        binding.amountRow.itemList.run {
            adapter = receiptAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Each emission is a (valid, message) pair. When invalid, the warning banner shows the
        // message, or the default banner text if it is null, and the resend button is hidden. When
        // valid, the banner is hidden and resend is shown. flowWithLifecycle pauses collection
        // while the view is below STARTED.
        viewModel.getOrderStatus()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isValid, msg) ->
                binding.notificationEmailValidation.isVisible = !isValid
                binding.buttonResendEmailReceipt.isVisible = isValid
                if (!isValid) {
                    binding.notificationEmailValidation.showMessage(
                        NotificationStyle.Warning,
                        msg ?: getString(EmailVerificationItem.Receipt.bannerMessageRes),
                        onClick = { showEmailVerificationDialog() }
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.documentFiles.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each file list produced after downloadReceipt is passed to the helper, which
                // launches document creation.
                pdfSaveHelper.launchCreateDocument(this, it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-empty address counts as success and disables resend so the same receipt is not
        // sent again. A null or empty value shows the generic error instead.
        viewModel.emailSentFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { emailAddress ->
                if (!emailAddress.isNullOrEmpty()) {
                    binding.buttonResendEmailReceipt.isEnabled = false
                    requireActivity().showSnackbar(
                        getString(R.string.receipt_resend_sent_message, emailAddress),
                        SnackbarType.SUCCESS
                    )
                } else {
                    showErrorMessage(getString(R.string.error))
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs before the transaction observer is registered, so order-based values are in place
        // before transaction data may hide the loyalty card.
        bindLoyalty()

        // All transaction-driven binding depends on an order id. Without one, the fee and payment
        // rows keep their inflated state.
        shopInCarReceipt.orderDetails.orderId?.let {
            viewModel.loadOrderReceipt(it)
            viewModel.refreshAccount()

            // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed
            // and added again with a new view.
            viewModel.transactionsLiveData.observe(viewLifecycleOwner) { details ->
                if (details.isNotEmpty()) {
                    // Only the first CHARGE entry is used. If there is none, the list is ignored.
                    val chargeTransactionIndex =
                        details.indexOfFirst { transaction -> transaction.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
                    if (chargeTransactionIndex != -1) {
                    val transaction = details[chargeTransactionIndex]
                    // The badge state is read once, at delivery time. If the account is not loaded
                    // yet, it is null and neither id comparison matches it.
                    val currentAccount = viewModel.getAccountRepo().badgeState.value
                    // Example: circleId set, circleOwnerId "A", current account "B" gives
                    // hide=true and member=false. With current account "A", it gives hide=false
                    // and member=true. With no circleId and owner "A", a current "B" gives
                    // hide=false.
                    val shouldHideLoyalty =
                        (transaction.circleId != null && transaction.circleOwnerId != currentAccount?.accountId)
                    val isCircleMember = transaction.circleOwnerId != null && transaction.circleOwnerId == currentAccount?.accountId

                        // This only hides the card. A later emission never makes it visible again.
                        if (shouldHideLoyalty) {
                            binding.viewMesraReceipt.isGone = true
                        }

                        // The member name row is shown only when the current account matches
                        // circleOwnerId and a full name exists. The name is capitalised word by
                        // word.
                        if (isCircleMember && transaction.userFullName != null) {
                            binding.amountRow.dividerCircleMemberName.isVisible = true
                            binding.amountRow.layoutCircleMemberName.isVisible = true
                            binding.amountRow.circleMemberNameText.text =
                                getString(R.string.topup_receipt_member_label, transaction.userFullName?.let { name -> name.capitalizeWords() })
                        }

                        with(binding.feeRow) {
                            bindWalletVisibility(transaction, shouldHideLoyalty)
                            // A null walletBalance leaves the text null. Whether the row shows is
                            // decided by bindWalletVisibility.
                            walletBalanceText.text = transaction.walletBalance?.formatCurrencyDouble(PrefixFormat.WithoutSpace)
                            // The card mask appears only for card payments with last four digits,
                            // and only when loyalty is not hidden.
                            imageMask.isVisible = transaction.isCardPaymentMethodWithLastFourDigits() && !shouldHideLoyalty

                            val context = requireContext()
                            // The method label and the icon below both take shouldHideLoyalty, so
                            // a hidden-loyalty charge uses a different label and icon.
                            paymentMethodText.text = transaction.getPaymentMethodLabel(context, shouldHideLoyalty)
                            paymentSubmethodText.text = transaction.getPaymentSubmethodLabel(context)

                            paymentIcon.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    requireContext().resources,
                                    transaction.getReceiptIconRes(shouldHideLoyalty),
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Besides loyalty, this binds totals, order code, date, station map, help, items, buttons and
     * e-invoice text, then calls bindAmounts. Earned points add both sources and treat a missing
     * one as zero: 10 + null gives 10. Total points take receiverBalance alone when the first
     * balance is null, so it may stay null. Otherwise a null receiverBalance counts as zero: 100 +
     * null gives 100.
     */
    private fun bindLoyalty() {
        with(shopInCarReceipt.orderDetails) {
            val loyalty = loyaltyTransaction

            val earnedPoints = (loyalty?.petronas?.earnedPoints ?: BigDecimal.ZERO)
                .plus(loyalty?.setel?.amount ?: BigDecimal.ZERO)

            val totalPoints = run {
                val petronasBalance = loyalty?.petronas?.balance
                val setelReceiverBalance = loyalty?.setel?.receiverBalance
                if (petronasBalance == null) {
                    setelReceiverBalance
                } else {
                    petronasBalance.plus(setelReceiverBalance ?: BigDecimal.ZERO)
                }
            }

            with(binding.viewMesraReceipt) {
                setEarnedPoints(earnedPoints)
                setTotalPoints(totalPoints)

                setCardNumber(loyalty?.petronas?.cardNumber)

                val transactionId = loyalty?.petronas?.id

                // The click handler and the navigation collector exist only when the loyalty
                // transaction id is present.
                if (transactionId != null) {
                    setOnClick {
                        viewModel.loadLoyaltyTransaction(transactionId)
                    }

                    // Every emission of refreshEventsFlow while the view is at least started opens
                    // the details screen for this transactionId.
                    viewModel.refreshEventsFlow
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .onEach {
                            homeNavigationListener.openLoyaltyTransactionDetails(transactionId)
                        }.launchIn(viewLifecycleOwner.lifecycleScope)
                }
            }

            // The same formatted string fills both the grand total and total rows. A null amount
            // sets both texts to null.
            grandTotalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace).let { totalStr ->
                binding.amountRow.grandTotalText.text = totalStr
                binding.amountRow.totalText.text = totalStr
            }

            binding.amountRow.orderCodeLabel.text = getString(R.string.receipt_shop_in_car_order_id)
            binding.amountRow.orderCodeText.text = code

            // A null createdAt leaves the date text empty.
            createdAt?.formatDateTime().let { createdAtStr ->
                binding.amountRow.createdAtText.text = createdAtStr.orEmpty()
            }

            // The station section, name line and map appear only when the receipt carries a
            // station. Inside the block, it refers to that station.
            shopInCarReceipt.station?.let {
                binding.valueText.text = merchantOrStationName()
                binding.amountRow.stationNameText.text = it.name
                binding.amountRow.stationAddressText.text = it.address
                binding.amountRow.layoutStationDetails.isVisible = true

                // The drawable is used only for its height. For a 48 px pin, the map's bottom
                // padding is 24 + 30 = 54 px.
                val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_pin_station)
                context?.showMapFragment(
                    childFragmentManager,
                    R.id.mapContainer,
                    MapFragmentTag.StoreReceipt,
                ) {
                    setPadding(0, 0, 0, (markerIcon!!.intrinsicHeight / 2) + 30)
                    val googleMap = this
                    // Camera and marker work waits until the fragment is resumed. The camera
                    // centres on the station at zoom 15.
                    launchWhenResumed {
                        googleMap.moveCamera(it.latLng.latLngZoomUpdate(15f))
                        marker?.remove()
                        val icon = requireContext().iconFromResource(R.drawable.ic_pin_station)
                        marker = googleMap.addMarker(MarkerOptions().position(it.latLng).icon(icon))
                        // The watermark view is found by tag and dimmed to 0.3 alpha. If no view
                        // carries that tag, nothing changes.
                        binding.amountRow.mapContainer.findViewWithTag<View>("GoogleWatermark")?.alpha = 0.3f
                    }
                }
            }

            binding.textHelp.setOnClickListener(
                object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(v: View) {
                        openHelp()
                    }
                }
            )

            // Copied into a mutable list so the plastic bag line can be appended last. Null items
            // give an empty list.
            val items = (items ?: emptyList()).toMutableList()
            plasticBag?.let { items.add(it) }
            receiptAdapter.submitList(items)

            binding.buttonDownloadPdf.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    // Opens an already saved PDF when the helper reports success. Only otherwise
                    // is a download requested, and its file arrives through documentFiles.
                    if (!pdfSaveHelper.openSavedPdf(v.context)) {
                        viewModel.downloadReceipt("StoreOrder", orderIdOrEmpty, shopInCarReceipt.orderDetails.createdAt)
                    }
                }
            })

            binding.buttonResendEmailReceipt.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(v: View) {
                    // The outcome comes back through emailSentFlow, which updates this button.
                    viewModel.resendReceipt(orderIdOrEmpty)
                }
            })

            // The instruction text is set on every emission but is visible only while deliver2me
            // is true.
            viewModel.getEInvoiceInstructions()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { eInvoice ->
                    binding.textInvoiceInstruction.isVisible = eInvoice.deliver2me
                    binding.textInvoiceInstruction.text = getString(R.string.receipt_two_step_instructions)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Called after the with block, so the discount and subtotal rows are bound last.
        bindAmounts(shopInCarReceipt.orderDetails)
    }

    /**
     * Shown in childFragmentManager so the attach listener registered in onCreate picks up this
     * dialog, including after it is restored.
     */
    private fun showEmailVerificationDialog() {
        EmailVerificationBottomSheetDialogFragment.newInstance(item = EmailVerificationItem.Receipt)
            .show(childFragmentManager, null)
    }

    /**
     * The wallet balance group shows if any of three cases holds. WALLET_SETEL counts only while
     * loyalty is not hidden. SMARTPAY counts only outside a circle and with a balance; for
     * example, SMARTPAY with no circleId and a 12.50 balance shows the group. SUB_WALLET_BELIA
     * always counts.
     */
    private fun bindWalletVisibility(
        transaction: TimelineTransactionDto,
        shouldHideLoyalty: Boolean
    ) {
        val isWalletSetel = transaction.paymentSubmethod == PaymentSubMethod.WALLET_SETEL && !shouldHideLoyalty
        val isSmartPay = transaction.paymentSubmethod == PaymentSubMethod.SMARTPAY && transaction.circleId == null &&
            transaction.walletBalance != null
        val isWalletBelia = transaction.paymentSubmethod == PaymentSubMethod.SUB_WALLET_BELIA

        binding.feeRow.groupWalletBalance.isVisible = isWalletSetel || isSmartPay || isWalletBelia
    }

    /**
     * Null amounts count as zero. The subtotal and discount rows, with their divider, appear only
     * when both are above zero. For example, 20 and 3 show both rows, with the discount as a
     * negative 3. A zero discount hides all five views.
     */
    private fun bindAmounts(orderDetails: OrderDto) {
        val subTotalAmount = orderDetails.totalAmount ?: BigDecimal.ZERO
        val discountAmount = orderDetails.discountAmount ?: BigDecimal.ZERO

        val isVisible = subTotalAmount > BigDecimal.ZERO && discountAmount > BigDecimal.ZERO
        val visibility = if (isVisible) View.VISIBLE else View.GONE

        binding.amountRow.dividerItemListBottomSub.visibility = visibility
        binding.amountRow.textSubTotalAmountLabel.visibility = visibility
        binding.amountRow.textDiscountAmountLabel.visibility = visibility

        binding.amountRow.subTotalAmountText.apply {
            this.visibility = visibility
            text = subTotalAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }

        // negate the discount so it is shown as a deduction
        binding.amountRow.discountAmountText.apply {
            this.visibility = visibility
            text = discountAmount.negate().formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
    }

    /**
     * With no receipt id from the view model, a live chat opens, tagged with the receipt concierge
     * tag and this order id, which may be empty. Otherwise the receipt id is formatted into the
     * help page link, which opens in a mini app titled with the view-help string.
     */
    private fun openHelp() {
        val receiptId = viewModel.getReceiptId()
        if (receiptId == null) {
            navigationListener.startLiveChat(
                listOf(
                    ZendeskChatTag.APP_CONCIERGE_RECEIPT, ZendeskChatTag.ShopInCarTransaction(orderIdOrEmpty)
                )
            )
        } else {
            val url = String.format(
                "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s",
                receiptId
            )
            openMiniApp(
                MiniAppArgument(url = url, title = getString(R.string.receipt_view_help))
            )
        }
    }

    /**
     * The formatted station text built from stationName is used when the boolean flag checked
     * first is set or merchantName is null or empty. Otherwise merchantName is returned as is.
     */
    private fun merchantOrStationName(): String? {
        return when {
            shopInCarReceipt.orderDetails.isMesra || shopInCarReceipt.orderDetails.merchantName.isNullOrEmpty() -> {
                getString(R.string.receipt_shop_in_car_info, shopInCarReceipt.orderDetails.stationName)
            }

            else -> shopInCarReceipt.orderDetails.merchantName
        }
    }

    companion object {
        /**
         * The receipt is stored as Gson JSON and parsed back on first use, so it must survive a
         * Gson round trip.
         */
        fun newInstance(receipt: ShopInCarReceiptDto): ShopInCarReceiptFragment {
            val fragment = ShopInCarReceiptFragment()
            fragment.shopInCarReceiptJson = Gson().toJson(receipt)
            return fragment
        }
    }
}
