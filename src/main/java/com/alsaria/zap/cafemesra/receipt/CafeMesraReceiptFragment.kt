/*
 * Renders a receipt for a Cafe Mesra order that arrives as JSON. The order is parsed into an
 * OrderDto and bound once into the item list, discounts, loyalty points, merchant details and
 * station map. ReceiptViewModel then loads wallet transactions, feedback status and a multilingual
 * instruction, and each of its flows re-binds its own section whenever it emits. The JSON argument
 * must be set through newInstance before onViewCreated, because onViewCreated is the first place
 * that reads the order. All collectors run in the view's lifecycle scope, so they end with the
 * view.
 */
package com.alsaria.zap.cafemesra.receipt

import android.annotation.SuppressLint
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyDouble
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import theme.resolveColor
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.cafemesra.checkout.CafeMesraDiscountCodeAdapter
import com.alsaria.zap.cstore.receipt.ReceiptViewModel
import com.alsaria.zap.databinding.FragmentReceiptBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.createFragmentArgument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatDateTime
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.isPickedUp
import com.alsaria.zap.utils.latLngZoomUpdate
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.StationLocation
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.setOnDebouncedClickListener
import ui.clearFocusAndHideKeyboard
import extensions.launchWhenResumed
import ui.setMargins
import java.math.BigDecimal

class CafeMesraReceiptFragment : BaseScreenFragment(R.layout.fragment_receipt) {

    private val binding by viewBinding(FragmentReceiptBinding::bind)

    override val viewModel by viewModels<ReceiptViewModel>()

    /**
     * Holds the raw order JSON that newInstance sets; cafeMesraReceipt is the only reader.
     */
    private var cafeMesraReceiptJson by createFragmentArgument<String>()

    /**
     * Backs the item list attached in onViewCreated; bindOrderDetails submits the order's items to
     * it.
     */
    private val itemAdapter = ShopInCarReceiptAdapter(", ")
    /**
     * Backs the offer-title list; showDiscounts submits to it.
     */
    private val discountCodeAdapter = CafeMesraDiscountCodeAdapter()

    /**
     * Every order-based section reads this parsed OrderDto, so the JSON argument has to be present
     * by then.
     */
    private val cafeMesraReceipt by lazyNone { Gson().fromJson(cafeMesraReceiptJson, OrderDto::class.java) }

    /**
     * Kept so that showStationMap can remove the old marker before adding a new one, which leaves
     * at most one station marker on the map.
     */
    private var stationMarker: Marker? = null

    /**
     * Picks one of two support routes. If the view model has a receipt id, that id fills the %s in
     * the support URL, which opens as a mini app. Otherwise a live chat starts with the Cafe Mesra
     * receipt tag and a transaction tag that carries the order id, or an empty id when orderId is
     * null.
     */
    private fun openSupport() {
        viewModel.getReceiptId()?.let { receiptId ->
            val url = "https://support.example/login?utm_medium=mini&page_redirect=transaction/payment/%s"
                .format(receiptId)
            openMiniApp(
                MiniAppArgument(
                    url,
                    getString(R.string.miniapp_help_center_title),
                )
            )
        } ?: run {
            val tag = ZendeskChatTag.CafeMesraTransaction(cafeMesraReceipt.orderId.orEmpty())
            navigationListener.startLiveChat(
                listOf(
                    ZendeskChatTag.APP_CAFE_MESRA_RECEIPT,
                    tag
                )
            )
        }
    }

    /**
     * Computes the items subtotal as the order total minus the packaging charge. A packaging entry
     * in items takes precedence over the separate plasticBag field. For example, a total of 12.50
     * and a bag with priceWithTax 0.20 gives 12.30, and no bag gives 12.50. A null total counts as
     * zero, so a bag alone yields -0.20.
     */
    private fun calculateItemsTotal(order: OrderDto): BigDecimal {
        val orderTotalAmount = order.totalAmount ?: BigDecimal.ZERO

        val plasticBag = order.items?.find { it.isPackaging } ?: order.plasticBag

        return plasticBag?.let {
            orderTotalAmount.subtract(it.priceWithTax)
        } ?: orderTotalAmount
    }

    /**
     * Shows the wallet balance row for three submethods only: the Setel wallet when the account is
     * not shared, SmartPay when the payment is outside any circle and carries a balance, and the
     * Belia sub-wallet in every case. Every other submethod hides the row.
     */
    private fun updateWalletBalanceVisibility(
        transaction: TimelineTransactionDto,
        isShareAccount: Boolean
    ) {
        val showWallet = transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL &&
                !isShareAccount

        val isSmartpay = transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SMARTPAY &&
                transaction.circleId == null &&
                transaction.walletBalance != null

        val isBelia = transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SUB_WALLET_BELIA

        binding.feeRow.groupWalletBalance.isVisible = showWallet || isSmartpay || isBelia
    }

    /**
     * The comment box's touch listener does not call performClick, which is why the lint warning
     * is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindRatingSection(isRatingCompleted: Boolean?, shouldShow: Boolean) {
        binding.summaryRow.apply {
            // A null status hides the whole section and returns before viewSpace is touched or any
            // listener is wired.
            if (isRatingCompleted == null) {
                root.isVisible = false
                return
            }
            // The rating input and the completed layout are mutually exclusive, while shouldShow
            // alone decides whether the section appears at all.
            layoutRating.isVisible = !isRatingCompleted
            layoutRatingCompleted.isVisible = isRatingCompleted
            root.isVisible = shouldShow
        }

        binding.viewSpace.isVisible = shouldShow
        // Listeners are wired only when the section is shown. Each emission that shows it sets
        // them again, replacing the earlier ones.
        if (!shouldShow) {
            return
        }

        val summaryBinding = binding.summaryRow
        summaryBinding.sixthLabel.text = getString(R.string.shop_receipt_survey_7_msg)

        summaryBinding.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Runs on every progress change, programmatic ones included. It ticks haptically and
            // pushes the value to the view model, so the stored rating always matches the slider.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)

                summaryBinding.textRatingValue.text = progress.toString()
                viewModel.setRating(progress)
            }

            // The first touch reveals the value, the submit button and the comment box, and tints
            // the bar. It also records the current progress, so a tap without dragging still sets
            // a rating.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val context = requireContext()
                summaryBinding.slider.progressTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                summaryBinding.textSlideToRate.isVisible = false
                summaryBinding.textRatingValue.isVisible = true
                summaryBinding.buttonSubmitRating.isVisible = true
                summaryBinding.editTextCommentForm.isVisible = true
                if (seekBar != null) {
                    viewModel.setRating(seekBar.progress)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit

        })
        summaryBinding.editTextCommentForm.setOnFocusChangeListener { _, state ->
            if (state) {
                // Scrolls to the section's top so the focused comment box comes into view.
                binding.scrollView.smoothScrollTo(0, summaryBinding.root.y.toInt())
            }
        }
        summaryBinding.editTextCommentForm.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        // Repeated taps within 800 ms are ignored.
        summaryBinding.buttonReferFriend.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                homeNavigationListener.showReferFriend()
            }
        })
        // Hides the keyboard first, then waits 300 ms before submitting. The comment text is read
        // after that delay. Nothing is sent when orderId is null. The job runs in the view's
        // scope, so destroying the view during the delay cancels the submission.
        summaryBinding.buttonSubmitRating.setOnDebouncedClickListener {
            summaryBinding.editTextCommentForm.clearFocusAndHideKeyboard()
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            cafeMesraReceipt.orderId?.let { orderId ->
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(300.milliseconds)
                    viewModel.submitFeedback(
                        FeedbackTopicEnum.CAFE_MESRA,
                        orderId,
                        summaryBinding.editTextCommentForm.text.toString()
                    )
                }
            }
        }
    }

    /**
     * Only the first CHARGE transaction is used. An empty list or a list without a charge leaves
     * the wallet rows untouched.
     */
    private fun showWalletTransactions(transactions: List<TimelineTransactionDto>) {
        if (transactions.isEmpty()) return
        val index = transactions.indexOfFirst { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
        if (index == -1) return

        val walletTransaction = transactions[index]
        val currentAccount = viewModel.getAccountRepo().badgeState.value
        val currentAccountId = currentAccount?.accountId

        // Counts as shared when the payment belongs to a circle whose owner is not the current
        // account. For example, circleId set, owner "A" and current account "B" means shared.
        val isShareAccount = walletTransaction.circleId != null && walletTransaction.circleOwnerId != currentAccountId
        // The current account is the circle owner only when the owner id is non-null and equal to
        // it. Both flags can be false, but both can never be true.
        val isCircleOwner = walletTransaction.circleOwnerId != null && walletTransaction.circleOwnerId == currentAccountId

        // For shared accounts the Mesra points view is hidden, and nothing here shows it again.
        if (isShareAccount) binding.viewMesraReceipt.isVisible = false

        // Circle owners see which member paid on their behalf, with the name capitalized.
        if (isCircleOwner && walletTransaction.userFullName != null) {
            binding.amountRow.dividerCircleMemberName.isVisible = true
            binding.amountRow.layoutCircleMemberName.isVisible = true
            binding.amountRow.labelText.text = getString(
                R.string.topup_receipt_view_on_behalf_shared_wallet_title,
                walletTransaction.userFullName?.capitalizeWords()
            )
        }

        updateWalletBalanceVisibility(walletTransaction, isShareAccount)
        // The balance text is filled even when the row is hidden. A null balance leaves the text
        // empty.
        binding.feeRow.walletBalanceText.text =
            walletTransaction.walletBalance?.formatCurrencyDouble(PrefixFormat.WithoutSpace)
        // The card mask appears only for card payments with last four digits, and never for shared
        // accounts.
        binding.feeRow.imageMask.isVisible =
            walletTransaction.isCardPaymentMethodWithLastFourDigits() && !isShareAccount
        binding.feeRow.paymentMethodText.text =
            walletTransaction.getPaymentMethodLabel(requireContext(), isShareAccount)
        binding.feeRow.paymentSubmethodText.text =
            walletTransaction.getPaymentSubmethodLabel(requireContext())
        binding.feeRow.paymentIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                requireContext().resources,
                walletTransaction.getReceiptIconRes(isShareAccount),
                null
            )
        )
    }

    private fun showDiscounts(order: OrderDto) {
        binding.amountRow.apply {
            dividerItemListBottomSub.isVisible = true
            // The offer list is shown only when there are offer titles. submitList below receives
            // the same value, and a null value clears the list.
            recyclerViewDiscountCode.isVisible = !order.offerTitles.isNullOrEmpty()

            detailText1.apply {
                isVisible = true
                val discount = order.discountAmount
                // compareTo ignores scale, so 0.00 also counts as zero, which equals would not.
                // Zero or a missing amount is shown plainly, and any other value is shown in green
                // as a saving.
                if (discount == null || discount.compareTo(BigDecimal.ZERO) == 0) {
                    text = 0.0.formatCurrencyDouble(PrefixFormat.WithoutSpace)
                    setTextColor(resolveColor(R.attr.textSecondaryColor))
                } else {
                    text = getString(
                        R.string.my_summary_saving_amount_msg,
                        order.discountAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.systemTextColorGreen
                        )
                    )
                }
            }
            // This step sets only the visibility and colour of detailText2.
            detailText2.isVisible = true
            detailText2.setTextColor(
                detailText2.resolveColor(R.attr.textSecondaryColor)
            )
        }

        discountCodeAdapter.submitList(order.offerTitles)
    }

    /**
     * Without a station location no map fragment is shown. The map fragment is also skipped when
     * the marker drawable or the context is unavailable.
     */
    private fun showStationMap(stationLocation: StationLocation?) {
        stationLocation?.let {
            val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_map_marker)
            markerIcon?.let {
                context?.let { context ->
                    context.showMapFragment(
                        childFragmentManager,
                        R.id.mapFragment,
                        MapFragmentTag.StoreReceipt,
                    ) {
                        // The bottom padding is half the marker icon's height plus 30, so a 48 px
                        // icon gives 54 px.
                        setPadding(0, 0, 0, markerIcon.intrinsicHeight / 2 + 30)
                        val gmap = this
                        launchWhenResumed {
                            // Center on the station location
                            val location =
                                LatLng(stationLocation.latitude, stationLocation.longitude)
                            gmap.moveCamera(location.latLngZoomUpdate(15f))

                            // Removing the previous marker first keeps a repeated call from
                            // stacking markers.
                            stationMarker?.remove()
                            stationMarker = gmap.addMarker(
                                MarkerOptions().position(location).icon(
                                    requireContext().iconFromResource(R.drawable.ic_map_marker)
                                )
                            )

                            // Dims the map's watermark view, looked up by its tag, to 30% opacity
                            // when it exists.
                            binding.amountRow.contentFrame.findViewWithTag<View>("GoogleWatermark")
                                ?.alpha = 0.3f
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills every order-based section: loyalty, totals, merchant, map, items and discounts. It is
     * called once from onViewCreated.
     */
    private fun bindOrderDetails(order: OrderDto) {
        val earnedPetronasPoints =
            order.loyaltyTransaction?.petronas?.earnedPoints ?: BigDecimal.ZERO
        val earnedSetelPoints =
            order.loyaltyTransaction?.setel?.amount ?: BigDecimal.ZERO
        // Earned points are Petronas earned points plus the Setel amount, with a missing part
        // counted as zero.
        val earnedPoints = earnedPetronasPoints.add(earnedSetelPoints)
        val petronasBalance = order.loyaltyTransaction?.petronas?.balance
        val setelBalance = order.loyaltyTransaction?.setel?.receiverBalance
        // When the Petronas balance exists, the Setel balance (or zero) is added to it. Otherwise
        // the Setel balance is used alone and may be null. For example, 120 and 5 gives 125, null
        // and 5 gives 5, and 120 and null gives 120.
        val totalPoints = petronasBalance?.add(setelBalance ?: BigDecimal.ZERO) ?: setelBalance
        val cardNumber = order.loyaltyTransaction?.petronas?.cardNumber
        val merchantTransactionId = order.loyaltyTransaction?.petronas?.id

        binding.viewMesraReceipt.apply {
            setEarnedPoints(earnedPoints)
            setTotalPoints(totalPoints)
            setCardNumber(cardNumber)
            // The click handler and the refresh-event navigation are wired only when a Petronas
            // transaction id exists. Each refresh event then opens merchant details for that id
            // while the view is started.
            merchantTransactionId?.let {
                setOnClick {
                    viewModel.loadLoyaltyTransaction(it)
                }
                viewModel.refreshEventsFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .onEach {
                        homeNavigationListener.showMerchantDetails(merchantTransactionId)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }

        // The same grand total fills two rows. A null total leaves both rows empty.
        val totalAmount = order.grandTotalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

        binding.amountRow.detailText10.text = totalAmount
        binding.amountRow.detailText19.text = totalAmount

        binding.amountRow.detailText18.text = getString(R.string.token_generate_paid_text)
        binding.amountRow.detailText17.text =
            getString(R.string.shop_receipt_order_id_txt, order.code)

        // A missing creation time shows as empty text.
        binding.amountRow.detailText11.text = order.createdAt?.formatDateTime() ?: ""

        // Merchant Info
        binding.valueText.text = order.merchantName
        binding.amountRow.detailText14.text = order.storeName
        binding.amountRow.detailText13.text = order.storeAddress
        binding.amountRow.layoutStationDetails.isVisible = true

        // Show map section only if station location exists
        showStationMap(order.stationLocation)

        // Builds a new list from the items and appends plasticBag, so the order's own list is not
        // modified. The displayed rows include the bag, while the subtotal below excludes it.
        val items = order.items.orEmpty().toMutableList().apply {
            order.plasticBag?.let { add(it) }
        }

        binding.amountRow.detailText15.apply {
            isVisible = true
            // The subtotal comes from calculateItemsTotal, which takes the packaging charge out of
            // the order total.
            text = calculateItemsTotal(order).formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            setTextColor(binding.amountRow.detailText2.resolveColor(R.attr.textSecondaryColor))
        }
        binding.amountRow.detailText16.apply {
            isVisible = true
            setTextColor(binding.amountRow.detailText2.resolveColor(R.attr.textSecondaryColor))
        }
        showDiscounts(order)
        itemAdapter.submitList(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes the top inset as padding and the content takes the bottom inset, so the
        // header and the last rows avoid the system bars.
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
            override fun onDebouncedClick(v: View) {
                // Closing hands off to the activity's back dispatcher, so any registered back
                // callbacks run as usual.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
        binding.amountRow.gridView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            adapter = itemAdapter
            // With no item animator, newly submitted lists appear without change animations.
            itemAnimator = null
        }
        binding.amountRow.recyclerViewDiscountCode.apply {
            adapter = discountCodeAdapter
            itemAnimator = null
        }

        // Without an orderId, no feedback status or order receipt is requested.
        cafeMesraReceipt.orderId?.let {
            viewModel.loadFeedbackStatus(it)
            viewModel.loadOrderReceipt(it)
        }

        // Each emission of transactions re-binds the wallet and payment rows.
        viewModel.transactionsLiveData
            .asFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showWalletTransactions(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted pair gives the completed flag, which may be null, and whether the section
        // is shown.
        viewModel.getFeedbackVisibility()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isRatingCompleted, shouldShow) ->
                bindRatingSection(isRatingCompleted, shouldShow)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getMultilingualText()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { text ->
                val msg = text?.localizeMultilingual
                binding.textInvoiceInstruction.apply {
                    this.text = msg
                    // The instruction appears only when the message is not blank and the order
                    // counts as picked up.
                    isVisible = !msg.isNullOrBlank() && cafeMesraReceipt.isPickedUp()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                openSupport()
            }
        })

        // The PDF button is hidden, and a negative 4 dp top margin pulls the instruction up
        // against the view above it.
        binding.buttonDownloadPdf.isVisible = false
        binding.textInvoiceInstruction.setMargins(top = -4.dpToPx)

        // The order is bound last, after both adapters are attached, so the submitted lists go
        // straight into the attached lists.
        bindOrderDetails(cafeMesraReceipt)
    }

    companion object {
        /**
         * Sets the JSON argument on the new instance. It is the only place in this class that
         * gives the fragment its order.
         */
        fun newInstance(receiptJson: String) = CafeMesraReceiptFragment().apply {
            this.cafeMesraReceiptJson = receiptJson
        }
    }
}
