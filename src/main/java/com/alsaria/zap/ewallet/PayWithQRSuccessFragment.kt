/*
 * Shows the result screen after a QR payment: a receipt built from the scan response, loyalty
 * points, an optional fuel subsidy breakdown and a slider for rating the payment. onViewCreated
 * fills the receipt straight from the arguments, asks the view model for loyalty, subsidy and
 * transaction detail data, and collects those flows into views while the view lifecycle is at
 * least STARTED. The rating flag and slider value live in fields that are saved to and restored
 * from the instance state, and setupRating reads them. A cash payment swaps the card receipt for
 * cash layouts and shows a help tooltip instead of the success animation.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentPayWithQrSuccessBinding
import com.alsaria.zap.ewallet.model.LoyaltyInfoState
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdownPresentationModel
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import app.ui.applyScrollColors
import ui.clearFocusAndHideKeyboard
import ui.getScreenWidth
import extensions.launchWhenResumed
import ui.setMargins
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.QRCodeTransactionType
import my.setel.tooltip.Tooltip
import tooltip.TooltipSide
import tooltip.HorizontalAlignment
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds

internal class PayWithQRSuccessFragment :
    BaseScreenFragment(R.layout.fragment_pay_with_qr_success) {

    /**
     * The owner producer returns this fragment, so the view model is scoped to this fragment and
     * survives view recreation, not just config changes of one view.
     */
    override val viewModel: PayWithQRSuccessViewModel by viewModels(ownerProducer = { this })
    private val binding by viewBinding(FragmentPayWithQrSuccessBinding::bind)

    /**
     * These three values are kept through argument(), so they come back when the fragment is
     * recreated; newInstance is the only place that writes them.
     */
    private var payWithQRResponse: PayWithScanQRCodeResponse by argument()
    private var isSubsidyFuelling: Boolean by argument()

    private var isCashPayment: Boolean by argument()

    /**
     * True once this fragment instance has created a view, so a later onViewCreated is a view
     * recreation (the fragment kept its fields).
     */
    private var isViewRecreated: Boolean = false
    /**
     * Set from the feedbackSubmitted flow and saved to the bundle, so a completed rating still
     * shows the completed view after recreation.
     */
    private var isRatingCompleted: Boolean = false
    /**
     * Slider value picked by the user; -1 means nothing has been picked yet, and setupRating then
     * leaves the slider untouched.
     */
    private var currentRating: Int = -1

    /**
     * Only the two rating fields are saved here; everything else is rebuilt from the arguments and
     * the view model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_RATING_COMPLETED, isRatingCompleted)
        outState.putInt(KEY_CURRENT_RATING, currentRating)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is passed in as this, and handleBackPressed chooses how far to pop.
        onBackPressed { handleBackPressed(this) }

        binding.toolbar.setNavigationOnClickListener { onNavigateUp(it) }
        binding.toolbar.applyScrollColors(textViewHelp = binding.textHelp)

        // On the first view the fields still have their defaults, so they are read from the
        // bundle. On a later view of the same instance the fields are newer than any bundle and
        // are kept. This must run before setupRating at the receipt step, which reads both fields.
        if (!isViewRecreated) {
            isRatingCompleted = savedInstanceState?.getBoolean(KEY_IS_RATING_COMPLETED) ?: false
            currentRating = savedInstanceState?.getInt(KEY_CURRENT_RATING) ?: -1
        }

        // Cash payments point the user to the help button; other payments play the success animation.
        launchWhenResumed {
            // Cash waits 1500 ms and then anchors the tooltip to the help text, using the view
            // lifecycle owner; other payments wait 300 ms before playing the animation.
            if (isCashPayment) {
                delay(1500.milliseconds)
                launchWhenResumed {
                    Tooltip.createTooltip(
                        requireContext(),
                        getString(R.string.pay_with_qr_help_tooltip),
                        HorizontalAlignment.END,
                        TooltipSide.TOP,
                        false,
                        viewLifecycleOwner,
                        Int.MIN_VALUE,
                        padding = 12,
                        textGravity = Gravity.END,
                    ).show(
                        binding.textHelp,
                        context?.let { it.getScreenWidth() / 2 } ?: 0,
                        (-6).dpToPx,
                    )
                }
            } else {
                delay(300.milliseconds)
                launchWhenResumed { startSuccessAnimation() }
            }
        }

        // The detail button appears only when the transaction has a reference id, because
        // loadTransactionDetail needs it; without an id no listener is attached.
        val transactionId = payWithQRResponse.transaction.referenceId
        binding.btnPaymentDetail.isVisible = transactionId != null

        transactionId?.let {
            binding.btnPaymentDetail.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        // The result comes back through transactionEvents below, which opens the
                        // detail screen.
                        viewModel.loadTransactionDetail(
                            it,
                            payWithQRResponse.transaction.type,
                        )
                    }
                },
            )
        }

        binding.textHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.startLiveChat(ZendeskChatTag.STORE_SETEL_CODE)
                }
            },
        )

        // Show receipt layout
        binding.receiptView.apply {
            // A null amount leaves the text null, so the amount view is shown but empty.
            textReceiptAmount.text = payWithQRResponse.transaction.amount?.formatCurrencyDecimal(
                PrefixFormat.WithoutSpace,
            )
            textReceiptAmount.isVisible = true

            // Runs inside the receipt block but works on the rating layout; it needs the fields
            // restored above.
            setupRating()

            // Same uppercased id that the rating and submit steps use.
            tvTransactionId.text = referenceIdUpper
            tvDate.text = payWithQRResponse.transaction.createdAt?.formatDate(
                "d MMM yyyy, h:mm a",
                Locale.US,
            )
            textMerchantName.apply {
                text = payWithQRResponse.merchant?.merchantDisplayName.orEmpty()
                isVisible = true
            }

            // The message id row is only ever shown here, when the value is present; otherwise it
            // keeps its layout visibility.
            payWithQRResponse.transaction.paynetMsgId?.let {
                layoutDuitNowId.isVisible = true
                tvMessageId.text = it
            }
        }

        // Loyalty and subsidy data are requested only with a reference id. The loyaltyInfo flow
        // below is still collected either way, so its current value is handled even when nothing
        // was requested.
        payWithQRResponse.transaction.referenceId?.let { referenceId ->
            viewModel.loadLoyaltyInfo(referenceId)

            if (isSubsidyFuelling) {
                viewModel.loadFuelSubsidy(referenceId)
                // The breakdown flow is collected only for subsidy fuelling, so
                // showFuelSubsidyBreakdown and the two receipt builders it calls are reached only
                // in that case.
                viewModel.fuelSubsidyBreakdown
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .filterNotNull()
                    .onEach { breakdown ->
                        showFuelSubsidyBreakdown(breakdown)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
        // Every collector uses the view lifecycle scope, so a recreated view gets fresh collectors
        // and the old ones are cancelled with the old view.
        viewModel.loyaltyInfo
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loyaltyState ->
                handleLoyaltyState(loyaltyState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.transactionEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach {
                showReceiptItem(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Set last, so the next onViewCreated on this instance skips the bundle values.
        isViewRecreated = true
    }

    /**
     * Builds the shared receipt values from the response, then sends the display model to the cash
     * or card layout based on the isCashPayment argument.
     */
    private fun showFuelSubsidyBreakdown(breakdown: FuelSubsidyBreakdown) {
        val merchantName = payWithQRResponse.merchant?.name
        // Uppercased with the default locale, like referenceIdUpper, so both receipts show the
        // same form of id.
        val transactionId = payWithQRResponse.transaction.referenceId?.uppercase(Locale.getDefault())
        val transactionTime = payWithQRResponse.transaction.createdAt?.formatDate(
            "d MMM yyyy, h:mm a",
            Locale.US,
        )
        // The subsidised price is the price per litre that the user paid.
        val pricePerLiter = breakdown.subsidizedPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        if (isCashPayment) {
            showCashReceipt(
                breakdown.toDisplayModel(requireContext()),
                pricePerLiter,
                merchantName,
                transactionId,
                transactionTime,
            )
        } else {
            showFuelInfo(breakdown.toDisplayModel(requireContext()), pricePerLiter, merchantName)
        }
    }

    /**
     * Success fills the loyalty view only when the loyalty transaction state is SUCCESSFUL and
     * hides it otherwise. Failed hides that view and shows the error layout unless the error is
     * HIT_POINTS_CAP. Any other state leaves both views as they are.
     */
    private fun handleLoyaltyState(loyaltyState: LoyaltyInfoState) {
        if (loyaltyState is LoyaltyInfoState.Success) {
            with(binding.viewMesraReceipt) {
                if (loyaltyState.loyaltyTransaction.state == TransactionDto.StatusEnum.SUCCESSFUL) {
                    setEarnedPoints(loyaltyState.loyaltyTransaction.points)
                    setTotalPoints(loyaltyState.loyaltyTransaction.balanceAfter)
                    setCardNumber(loyaltyState.loyaltyTransaction.reference)
                    setOnClick { redeemPoints(loyaltyState) }
                } else {
                    isVisible = false
                }
            }
            // Return so the Failed check below is skipped.
            return
        }
        if (loyaltyState is LoyaltyInfoState.Failed) {
            binding.layoutLoyaltyError.root.isVisible =
                loyaltyState.errorType != LoyaltyInfoState.Failed.ErrorType.HIT_POINTS_CAP
            binding.viewMesraReceipt.isVisible = false
        }
    }

    /**
     * The cast holds only because this is called from the Success branch of
     * handleLoyaltyState.
     */
    private fun redeemPoints(loyaltyState: LoyaltyInfoState) {
        navigationListener.homeNavigationListener.showMerchantDetails(
            (loyaltyState as LoyaltyInfoState.Success).loyaltyTransaction.id
        )
    }

    /**
     * Card receipt for subsidy fuelling: the plain amount and merchant name are hidden and the
     * fuel layout replaces them. Each field comes from the presentation model, and the price per
     * litre is passed in already formatted.
     */
    private fun showFuelInfo(
        fuelSubsidyBreakdownPresentationModel: FuelSubsidyBreakdownPresentationModel,
        pricePerLiter: String,
        merchantName: String?,
    ) = with(binding.receiptView) {
        // 37 dp of top padding, the same value the cash receipt sets on this layout.
        layoutPayment.updatePadding(top = 37.dpToPx)
        layoutFuelInfo.isVisible = true
        textReceiptAmount.isVisible = false
        textMerchantName.isVisible = false

        tvStationName.text = merchantName

        // Reached only through the breakdown flow collected when isSubsidyFuelling is true, so in
        // practice this shows the merchant row.
        layoutMerchant.isVisible = isSubsidyFuelling

        tvBtnSavingOptions.setCompoundDrawablesWithIntrinsicBounds(
            fuelSubsidyBreakdownPresentationModel.fuelDrawable,
            null,
            null,
            null,
        )
        tvBtnSavingOptions.text = fuelSubsidyBreakdownPresentationModel.fuelName

        tvHeaderLiter.text = fuelSubsidyBreakdownPresentationModel.fuelTotalVolume
        tvHeaderFuelType.text = fuelSubsidyBreakdownPresentationModel.fuelType

        tvFuelTypeValue.text = fuelSubsidyBreakdownPresentationModel.fuelType
        tvLiterValue.text = fuelSubsidyBreakdownPresentationModel.fuelTotalVolume
        tvPricePerLiter.text = pricePerLiter
        tvFuelSaving.text = fuelSubsidyBreakdownPresentationModel.fuelSubsidyAmount

        // Only the visibility of the saving text depends on this flag; its text is set either way.
        tvFuelSaving.isVisible = fuelSubsidyBreakdownPresentationModel.showFuelSubsidyVolume

        tvTotalPayable.text = fuelSubsidyBreakdownPresentationModel.fuelAmount
        tvPricePumped.text = fuelSubsidyBreakdownPresentationModel.fuelTotalAmount

        // The market-price and subsidised-price rows are only ever made visible here; when the
        // flag is false they keep their layout visibility.
        if (fuelSubsidyBreakdownPresentationModel.hasPartialCalculation) {
            layoutFuelSubsidyMarketPrice.isVisible = true
            layoutFuelSubsidySubsidizedPrice.isVisible = true
            tvTopUpLabel.text = fuelSubsidyBreakdownPresentationModel.fuelTotalVolumeAtMarketPrice
            tvTopUp.text = fuelSubsidyBreakdownPresentationModel.fuelTotalAmountAtMarketPrice
            tvTopUpPaidBy.text = fuelSubsidyBreakdownPresentationModel.fuelTotalAmountAtSubsidisedPrice
            tvTopUpFuelSaving.text = fuelSubsidyBreakdownPresentationModel.fuelSubsidyAmount
        }
    }

    /**
     * Cash receipt: fills the cash layouts on the main binding, then changes the shared receipt
     * view into a refuel summary by hiding the amount, merchant, loyalty divider and card
     * transaction details.
     */
    private fun showCashReceipt(
        fuelSubsidyBreakdownPresentationModel: FuelSubsidyBreakdownPresentationModel,
        pricePerLiter: String,
        merchantName: String?,
        transactionId: String?,
        updatedAt: String?,
    ) {
        with(binding) {
            // Top margin goes to 0 dp for the cash layout.
            layoutCoordinator.setMargins(top = 0.dpToPx)
            layoutCashMerchant.isVisible = isSubsidyFuelling

            tvCashMerchantName.text = merchantName
            tvCashTransactionId.text = transactionId
            tvCashDate.text = updatedAt

            layoutCashTransactionDetails.isVisible = true
            tvCashFuelType.text = fuelSubsidyBreakdownPresentationModel.fuelType
            tvCashLiter.text = fuelSubsidyBreakdownPresentationModel.fuelTotalVolume
            tvCashPricePerLiter.text = pricePerLiter

            tvCashFuelSaving.text = fuelSubsidyBreakdownPresentationModel.fuelSubsidyAmount
            tvCashFuelSaving.isVisible = fuelSubsidyBreakdownPresentationModel.showFuelSubsidyVolume

            tvCashTotalPayable.text = fuelSubsidyBreakdownPresentationModel.fuelAmount
            tvCashPricePumped.text = fuelSubsidyBreakdownPresentationModel.fuelTotalAmount

            // Same partial-calculation rule as showFuelInfo, applied to the cash copies of the
            // rows.
            if (fuelSubsidyBreakdownPresentationModel.hasPartialCalculation) {
                layoutCashFuelSubsidyMarketPrice.isVisible = true
                layoutCashFuelSubsidySubsidizedPrice.isVisible = true
                tvCashTopUpLabel.text = fuelSubsidyBreakdownPresentationModel.fuelTotalVolumeAtMarketPrice
                tvCashTopUp.text = fuelSubsidyBreakdownPresentationModel.fuelTotalAmountAtMarketPrice
                tvCashTopUpPaidBy.text = fuelSubsidyBreakdownPresentationModel.fuelTotalAmountAtSubsidisedPrice
                tvCashTopUpFuelSaving.text = fuelSubsidyBreakdownPresentationModel.fuelSubsidyAmount
            }
        }

        binding.receiptView.apply {
            // The header is replaced with the refuel string, so the payment type no longer shows.
            tvPaymentTypeHeader.text = getString(R.string.receipt_myKad_refuel)
            layoutPayment.updatePadding(top = 37.dpToPx)
            layoutCashAmount.isVisible = true
            textReceiptAmount.isVisible = false
            textMerchantName.isVisible = false
            dividerMesraPoints.isVisible = false
            layoutTransactionDetails.isVisible = false

            tvPaySource.setCompoundDrawablesWithIntrinsicBounds(
                fuelSubsidyBreakdownPresentationModel.fuelDrawable,
                null,
                null,
                null,
            )
            tvPaySource.text = fuelSubsidyBreakdownPresentationModel.fuelName
            tvValueLiter.text = fuelSubsidyBreakdownPresentationModel.fuelTotalVolume
            tvValueFuelType.text = fuelSubsidyBreakdownPresentationModel.fuelType
            tvValueAmount.text = fuelSubsidyBreakdownPresentationModel.fuelAmount
        }
    }

    /**
     * If the amount input fragment is found by its canonical class name, the back stack is popped
     * inclusively to the entry with that same name, which also removes the amount step. Otherwise
     * only the top entry is popped. For example, a stack of scan, amount input, success with the
     * amount entry named that way goes back to scan.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        requireActivity().supportFragmentManager.findFragmentByTag(
            PayWithQRAmountInputFragment::class.java.canonicalName
        )?.let {
            requireActivity()
                .supportFragmentManager.popBackStack(
                    PayWithQRAmountInputFragment::class.java.canonicalName,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )
        } ?: let {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun onNavigateUp(view: View) {
        // Sends toolbar up through the activity dispatcher, so it takes the same path as the
        // system back handler registered in onViewCreated.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun startSuccessAnimation() {
        with(binding.successIcon) {
            setAnimation(R.raw.payment_success_anim)
            playAnimation()
        }
    }

    /**
     * Sets up the rating card. It is hidden without a reference id, shown as completed if the
     * restored flag says so, and otherwise wires up the slider, comment field, submit button and
     * the two feedback flows. When the id is empty but not null, the card is visible but nothing
     * is wired.
     */
    private fun setupRating() {
        val ratingContainer = binding.layoutQrRating

        ratingContainer.root.isVisible = referenceIdUpper != null
        if (referenceIdUpper.isNullOrEmpty()) {
            return
        }

        ratingContainer.buttonReferFriend.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.homeNavigationListener.showReferFriend()
                }
            },
        )

        // After a restored completion, the return also skips collecting the feedback flows for
        // this view.
        if (isRatingCompleted) {
            updateRatingView(completed = true)
            return
        }

        // Any type other than DUITNOW, including a null type, gets the general instructions.
        val instructions = when (payWithQRResponse.transactionType as QRCodeTransactionType?) {
            QRCodeTransactionType.DUITNOW -> R.string.ewallet_rating_instructions_duitnow
            else -> R.string.ewallet_rating_instructions
        }
        ratingContainer.tvInstructions.text = resources.getString(instructions)

        ratingContainer.mesraSeek.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // For example, sliding to 7 shows "7", stores 7 in currentRating for saving, and
                // passes 7 to the view model.
                override fun onProgressChanged(
                    seekbar: SeekBar?,
                    rating: Int,
                    fromUser: Boolean,
                ) {
                    seekbar!!.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    ratingContainer.textRatingValue.text = rating.toString()
                    currentRating = rating
                    viewModel.setRating(rating)
                }

                // The first touch tints the bar and shows the value and submit button. It also
                // reports the current progress, so a tap that doesn't move the thumb still records
                // a rating.
                override fun onStartTrackingTouch(seekbar: SeekBar?) {
                    ratingContainer.mesraSeek.progressTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary,
                            ),
                        )
                    ratingContainer.textSlideToRate.isVisible = false
                    ratingContainer.textRatingValue.isVisible = true
                    ratingContainer.buttonSubmitRating.isVisible = true
                    viewModel.setRating(seekbar!!.progress)
                }

                override fun onStopTrackingTouch(seekbar: SeekBar?) {
                }
            },
        )

        // A restored rating redraws the state that a touch would have shown. The listener is
        // already attached, so setting progress fires onProgressChanged when the value differs
        // from the current one, and that passes the rating to the view model again.
        if (currentRating != -1) {
            ratingContainer.mesraSeek.apply {
                progressTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                    )
                progress = currentRating
            }
            ratingContainer.textRatingValue.apply {
                isVisible = true
                text = currentRating.toString()
            }
            ratingContainer.textSlideToRate.isVisible = false
            ratingContainer.buttonSubmitRating.isVisible = true
        }

        ratingContainer.editTextCommentForm.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Scrolls so the rating card sits just below the toolbar; with the card at y 1200
                // and a 160 px toolbar, it scrolls to 1040.
                binding.scrollView.smoothScrollTo(
                    0,
                    ratingContainer.root.y.toInt() - binding.toolbar.height,
                )
            }
        }

        ratingContainer.buttonSubmitRating.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Focus is cleared before submitting, so the keyboard closes whatever the
                    // result is.
                    ratingContainer.editTextCommentForm.clearFocusAndHideKeyboard()
                    view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    // The uppercased id is non-null here because setupRating returned early for a
                    // null or empty id. A null transaction type is sent as DIRECT_MERCHANT.
                    viewModel.submitFeedback(
                        transactionId = referenceIdUpper!!,
                        transactionType = payWithQRResponse.transactionType ?: QRCodeTransactionType.DIRECT_MERCHANT,
                        feedback = ratingContainer.editTextCommentForm.text.toString(),
                    )
                }
            },
        )

        viewModel
            .showFeedbackPrompt
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { visible ->
                ratingContainer.editTextCommentForm.isVisible = visible
                // Hiding the comment field also drops its focus and the keyboard, so the keyboard
                // doesn't stay up for a hidden field.
                if (!visible) {
                    ratingContainer.editTextCommentForm.clearFocusAndHideKeyboard()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel
            .feedbackSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Stored before the view update so a save right after keeps the completed state;
                // false shows the rating layout again.
                isRatingCompleted = it
                updateRatingView(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Exactly one of the two layouts is visible at a time.
     */
    private fun updateRatingView(completed: Boolean) {
        with(binding.layoutQrRating) {
            layoutRating.isVisible = !completed
            layoutRatingCompleted.isVisible = completed
        }
    }

    /**
     * Called for each non-null transaction event and opens the detail screen with the receipt data
     * and the subsidy flag.
     */
    private fun showReceiptItem(receipt: ReceiptDestination.EWallet) {
        navigationListener.homeNavigationListener.showPayWithQRTransactionDetail(receipt.data, isSubsidyFuelling)
    }

    /**
     * Computed again from the argument on each read; null when the reference id is null, for
     * example "abc123" reads as "ABC123".
     */
    private val referenceIdUpper: String?
        get() = payWithQRResponse.transaction.referenceId?.uppercase(Locale.getDefault())

    companion object {
        // Bundle keys shared by onSaveInstanceState and the restore in onViewCreated.
        private const val KEY_IS_RATING_COMPLETED = "isRatingCompleted"
        private const val KEY_CURRENT_RATING = "currentRating"

        fun newInstance(
            payWithScanQRCodeResponse: PayWithScanQRCodeResponse,
            isSubsidyFuelling: Boolean,
        ): PayWithQRSuccessFragment =
            PayWithQRSuccessFragment().apply {
                this.payWithQRResponse = payWithScanQRCodeResponse
                this.isSubsidyFuelling = isSubsidyFuelling
                // This is set only here, from the response's payment method compared with
                // WalletType.CASH.serverName. It is kept in the arguments like the other
                // argument() properties.
                this.isCashPayment =
                    payWithScanQRCodeResponse.transaction.paymentMethod == WalletType.CASH.serverName
            }
    }
}
