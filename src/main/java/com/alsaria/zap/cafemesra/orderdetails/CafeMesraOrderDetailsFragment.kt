/*
 * Shows one store order and its live status. The order arrives as a JSON string when the screen is
 * created and is parsed once; its id, payment provider and card data come from that parsed copy.
 * The view model polls the order while the screen is resumed. Each order it emits goes to
 * bindOrder, which fills the store, item, bag, discount, payment and total rows, then picks one
 * status branch that sets the header image and height, the progress stage and the status texts. A
 * picked-up order can show a rating form whose slider and comment are passed to the view model.
 * Confirming receipt opens a bottom sheet whose result refreshes the order.
 */
package com.alsaria.zap.cafemesra.orderdetails

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyDouble
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import theme.resolveColor
import com.google.gson.Gson
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.checkout.CafeMesraDiscountCodeAdapter
import com.alsaria.zap.databinding.FragmentCafeMesraOrderDetailsBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.CafeMesraCancellationSettings
import com.alsaria.zap.model.launchdarkly.TitleDescription
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.isAcknowledged
import com.alsaria.zap.utils.isCancelSuccess
import com.alsaria.zap.utils.isHoldAmountFailed
import com.alsaria.zap.utils.isPickedUp
import com.alsaria.zap.utils.isReady
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.navigateWithGoogleMaps
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.ui.sheets.setDialogResultListener
import app.ui.DebouncedClickListener
import androidx.core.view.updatePadding
import ui.clearFocusAndHideKeyboard
import ui.loadImage
import app.featureflags.FeatureFlag
import my.setel.client.model.payments.SubWalletSettings
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.StoreItemDto
import java.math.BigDecimal
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class CafeMesraOrderDetailsFragment : BaseScreenFragment(R.layout.fragment_cafe_mesra_order_details) {

    companion object {
        /**
         * Stores the order JSON that parseOrder reads on first access to order. The fragment has
         * no other way to receive the order.
         */
        fun newInstance(orderDetails: String): CafeMesraOrderDetailsFragment {
            return CafeMesraOrderDetailsFragment().apply {
                this.orderDetails = orderDetails
            }
        }
    }

    private var pollTask: TimerTask? = null

    private val binding by viewBinding(FragmentCafeMesraOrderDetailsBinding::bind)

    override val viewModel: OrderDetailsViewModel by viewModels()

    /**
     * Parsed once, on first use, from orderDetails. Every later read returns the same object, so
     * this copy never reflects updates from polling; the view model's flows carry those.
     */
    private val order by lazyNone { parseOrder() }

    private var orderDetails: String? by nullableArgument()

    private val itemAdapter = CafeMesraOrderDetailsItemAdapter()

    private val discountCodeAdapter = CafeMesraDiscountCodeAdapter()

    /**
     * Exposes the same view model instance the fragment itself uses.
     */
    fun provideViewModel(): OrderDetailsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the request key passed to withPositiveButton in showMarkAsReceived.
        // It is registered in onCreate so the result still arrives after the view is recreated.
        setDialogResultListener("request_key_mark_as_picked_up", ::onPickedUpResult)
    }

    override fun onPause() {
        // Stopped here and started again in onResume, so polling only runs while the screen is in
        // the foreground.
        viewModel.cancelPolling()
        super.onPause()
    }

    override fun onResume() {
        // Without an orderId no polling starts, and only the parsed argument is ever shown.
        order.orderId?.let { viewModel.startPolling(it) }
        super.onResume()
    }

    override fun onStop() {
        pollTask?.cancel()
        // The wallet is refreshed only when the order was paid from the SETEL wallet; other
        // providers leave it untouched.
        if (order.paymentProvider == WalletType.SETEL.serverName) {
            viewModel.refreshWallet()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root takes the top inset and the scroll view the bottom inset, so content clears
        // both the status bar and the navigation bar.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.layoutScrollView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener(::onNavigateUp)
        binding.recyclerOne.apply {
            adapter = itemAdapter
            // Animations are off, so rows are replaced without flicker when polling resubmits the
            // same lists.
            itemAnimator = null
        }
        binding.recyclerViewDiscountCode.apply {
            adapter = discountCodeAdapter
            itemAnimator = null
        }
        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                val helpUrl = featureManager.getString(FeatureFlag.HelpCenterUrl, "https://help.example/")
                openMiniApp(MiniAppArgument(helpUrl, getString(R.string.label_help), null, null, true))
            }
        })

        // Each emission is a pair of the order and whether the rating card should be shown.
        // flowWithLifecycle stops collecting when the view falls below STARTED and resumes with
        // the latest value, which runs bindOrder again.
        viewModel.orderWithFlag
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (order, showRatingCard) ->
                bindOrder(order, showRatingCard)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Once feedback exists, the completed-rating layout replaces the rating form inside the
        // same included section.
        viewModel.feedbacksPresent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { feedbacksPresent ->
                binding.includedSection.layoutRating.isVisible = !feedbacksPresent
                binding.includedSection.layoutRatingCompleted.isVisible = feedbacksPresent
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.cancellationMessage
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { message ->
                binding.caption02.text = message?.localizeMultilingual
                // The caption is hidden when the message is null or its localized text is blank.
                binding.caption02.isVisible = !binding.caption02.text.isNullOrBlank()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onNavigateUp(view: View) {
        // Goes through the back dispatcher, so any registered back callbacks still run.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun parseOrder(): OrderDto {
        return Gson().fromJson(orderDetails, OrderDto::class.java)
    }

    private fun onPickedUpResult(bundle: Bundle) {
        // Reads the same order_id key that showMarkAsReceived puts into the dialog's custom data.
        // A bundle without it is ignored.
        val orderId = bundle.getString("order_id") ?: return
        viewModel.refreshOrder(orderId)
    }

    /**
     * Used by the terminal branches (cancelled, hold failed, picked up). It hides the receipt
     * button, the status image and the progress bar. Header height: completed with rating card is
     * 340dp, completed without it is 190dp, anything else is 220dp.
     */
    private fun updateHeaderHeight(isOrderCompleted: Boolean = false, showRatingCard: Boolean = false) {
        pollTask?.cancel()
        binding.layoutMarkAsReceived.isVisible = false
        binding.imageCafeMesra.isVisible = false
        setProgressStage(Stage.COMPLETED)
        binding.viewHeaderBackground.updateLayoutParams<ViewGroup.LayoutParams> {
            height = if (isOrderCompleted && showRatingCard) {
                dpToPx(340)
            } else if (isOrderCompleted) {
                dpToPx(190)
            } else {
                dpToPx(220)
            }
        }
    }

    /**
     * Used by the non-terminal branches. It shows the large status image and a 360dp header. The
     * receipt button appears only when showMarkAsReceived is true and order has an orderId;
     * otherwise it is hidden.
     */
    private fun showStatusImage(image: Int, order: OrderDto? = null, showMarkAsReceived: Boolean = false) {
        if (showMarkAsReceived) {
            showMarkAsReceived(order)
        } else {
            binding.layoutMarkAsReceived.isVisible = false
        }
        binding.imageFinalStatus.isVisible = false
        binding.imageCafeMesra.isVisible = true
        binding.imageCafeMesra.setImageResource(image)
        binding.viewHeaderBackground.updateLayoutParams<ViewGroup.LayoutParams> {
            height = dpToPx(360)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showRatingSection(shouldShow: Boolean) {
        // When hidden, the listeners below are left unset.
        val section = binding.includedSection
        section.root.isVisible = shouldShow
        if (!shouldShow) {
            return
        }

        section.sixthLabel.text = getString(R.string.cafe_mesra_title_rate_driver)
        section.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Called for user drags and programmatic changes alike, so every change of value is
            // forwarded to the view model, not only the final one.
            override fun onProgressChanged(seekbar: SeekBar?, rating: Int, fromUser: Boolean) {
                seekbar?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                section.textRatingValue.text = "$rating"
                viewModel.setRating(rating)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                // The first touch reveals the value, comment box and submit button. It also
                // records the current progress, so a tap that never moves the thumb still sets a
                // rating.
                section.slider.progressTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_link_lighter))
                section.textSlideToRate.isVisible = false
                section.textRatingValue.isVisible = true
                section.buttonSubmitRating.isVisible = true
                section.editTextCommentForm.isVisible = true
                p0?.apply { viewModel.setRating(progress) }
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                // ignore
            }
        })
        section.editTextCommentForm.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Scrolls so the rating section sits just below the toolbar. The offset is the
                // section's y minus the toolbar height.
                binding.layoutScrollView.smoothScrollTo(0, section.root.y.toInt() - binding.toolbar.height)
            }
        }
        // Keeps the scroll view from taking over drags that start inside the comment box until the
        // finger lifts. Returning false lets the EditText still handle the event itself.
        section.editTextCommentForm.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return@setOnTouchListener false
        }
        section.buttonReferFriend.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.homeNavigationListener.showReferFriend()
            }
        })
        section.buttonSubmitRating.setOnDebouncedClickListener {
            section.editTextCommentForm.clearFocusAndHideKeyboard()
            it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // Nothing is sent when the parsed order has no id. The request waits 300 ms after the
            // keyboard is hidden and is cancelled if the view is destroyed first. It sends
            // whatever text the comment box holds at that moment.
            order.orderId?.let { id ->
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(300.milliseconds)
                    viewModel.submitFeedback(id, section.editTextCommentForm.text.toString())
                }
            }
        }
    }

    private fun bindDiscount(order: OrderDto?) {
        binding.headline.apply {
            // A null order or a null discountAmount counts as zero.
            if ((order?.discountAmount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 0) {
                text = 0.0.formatCurrencyDouble(PrefixFormat.WithoutSpace)
                setTextColor(resolveColor(R.attr.textColorPrimary))
            } else {
                // A non-zero discount is formatted into the discount label and shown in green.
                text = getString(
                    R.string.cafe_mesra_label_with_discount,
                    order?.discountAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                )
                setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            }
        }
        // The code list is hidden when offerTitles is null or empty. Submitting null to the
        // adapter clears it.
        binding.recyclerViewDiscountCode.isVisible = !order?.offerTitles.isNullOrEmpty()
        discountCodeAdapter.submitList(order?.offerTitles)
    }

    private fun showMarkAsReceived(order: OrderDto?) {
        // Without an orderId the layout keeps its current visibility and no listener is set.
        val orderId = order?.orderId ?: return
        binding.layoutMarkAsReceived.isVisible = true
        binding.buttonMarkAsReceived.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                AlertBottomSheetDialogFragment.newVerticalInstance(
                    getString(R.string.cafe_mesra_dialog_title_mark_picked_up),
                    getString(R.string.cafe_mesra_dialog_content_mark_picked_up)
                ).withCustomData(bundleOf("order_id" to orderId))
                    .withNegativeButton(getString(R.string.cafe_mesra_btn_cancel))
                    .withPositiveButton(
                        getString(R.string.cafe_mesra_btn_confirm),
                        "request_key_mark_as_picked_up"
                    )
                    .show(childFragmentManager, "AlertBottomSheetDialogFragment")
            }
        })
    }

    private fun setPaymentRowsVisible(visible: Boolean) {
        binding.textPaymentMethodLabel.isVisible = visible
        binding.imageWalletType.isVisible = visible
        binding.textWalletType.isVisible = visible
    }

    private fun calculatePayableTotal(order: OrderDto): BigDecimal {
        // A missing totalAmount starts from zero, so the result can come out negative when only a
        // bag price is known.
        var total = order.totalAmount ?: BigDecimal.ZERO
        // The packaging item is not part of the payable total
        val bag = order.items?.firstOrNull { it.isPackaging } ?: order.plasticBag
        bag?.let {
            total -= it.priceWithTax
        }
        return total
    }

    private fun bindPlasticBag(plasticBag: StoreItemDto?) {
        // The label and price are shown together, and only when a bag was found.
        binding.textPlasticBagLabel.isVisible = plasticBag != null
        binding.caption14.apply {
            isVisible = plasticBag != null
            text = plasticBag?.priceWithTax?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
    }

    private fun bindOrder(order: OrderDto?, showRatingCard: Boolean) {
        // Null emissions leave the screen as it is.
        if (order == null) {
            return
        }

        binding.textOrderId.text = getString(R.string.cafe_mesra_label_order_id, order.code)

        bindStoreInfo(order)

        // Computed once and shared by the bag row, and by the item filter below, so the bag never
        // appears in both places.
        val plasticBag = order.items?.firstOrNull { it.isPackaging } ?: order.plasticBag
        bindPlasticBag(plasticBag)

        bindDiscount(order)

        bindPaymentMethod(order.paymentProvider)

        // caption09 shows the total without the bag. caption17 shows grandTotalAmount as received.
        binding.caption09.text = calculatePayableTotal(order).formatCurrencyDecimal(PrefixFormat.WithoutSpace)

        binding.caption17.text = order.grandTotalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

        // Set visible on every bind, because the hold-failed branch hides it and a later status
        // must bring it back.
        binding.layoutPaymentDetails.isVisible = true
        // Items whose itemId equals the bag's itemId are dropped. When no bag exists, this also
        // drops items whose itemId is null, since both sides are null.
        itemAdapter.submitList(order.items?.filter { it.itemId != plasticBag?.itemId } ?: emptyList())

        // Checks run in this order and the first match wins, so an order that satisfies several
        // predicates is shown with the earliest one.
        when {
            order.isAcknowledged() -> {
                showStatusImage(R.drawable.ic_order_confirmed)
                setProgressStage(Stage.IN_PROGRESS)
                // Remote title and description override the bundled strings only when each
                // localized value is non-blank. A missing flag value falls back to both strings.
                val title = featureManager.getValue(
                    FeatureFlag.CafeMesraAcknowledgedStatusInfo,
                    null,
                    TitleDescription::class.java
                )
                binding.textOrderStatusTitle.text =
                    title?.title?.localizeString?.takeIf { it.isNotBlank() } ?: getString(R.string.cafe_mesra_acknowledged_title)
                binding.textOrderStatusDescription.text =
                    title?.description?.localizeString?.takeIf { it.isNotBlank() } ?: getString(R.string.cafe_mesra_acknowledged_content)
            }

            order.isReady() -> {
                // This is the only branch that offers the receipt button, and it passes the order
                // so the dialog can carry its id.
                showStatusImage(R.drawable.ic_order_ready, order, true)
                setProgressStage(Stage.IN_PROGRESS)
                val title = featureManager.getValue(
                    FeatureFlag.CafeMesraReadyStatusInfo,
                    null,
                    TitleDescription::class.java
                )
                binding.textOrderStatusTitle.text =
                    title?.title?.localizeString?.takeIf { it.isNotBlank() } ?: getString(R.string.cafe_mesra_ready_title)
                binding.textOrderStatusDescription.text =
                    title?.description?.localizeString?.takeIf { it.isNotBlank() } ?: getString(R.string.cafe_mesra_ready_content)
            }

            order.isCancelSuccess() -> {
                updateHeaderHeight()
                binding.imageFinalStatus.apply {
                    isVisible = true
                    setImageResource(R.drawable.ic_cancel_success)
                }
                binding.textOrderStatusTitle.text = getString(R.string.cafe_mesra_cancel_successful)
                // The reason text is used only when the setting is enabled and a reason's key
                // matches the order's cancellation reason type with non-blank text. Otherwise the
                // generic cancel text is shown.
                val cancellationMessage =
                    featureManager.getValue(FeatureFlag.CafeMesraCancellationReason, null, CafeMesraCancellationSettings::class.java)
                if (cancellationMessage?.enable == true) {
                    val message = cancellationMessage.reasons?.firstOrNull { it.key == order.cancellationDetails?.cancellationReasonType }
                    binding.textOrderStatusDescription.text = message?.description?.localizeString?.takeIf { it.isNotBlank() } ?: getString(R.string.cafe_mesra_cancel_content)
                } else {
                    binding.textOrderStatusDescription.text = getString(R.string.cafe_mesra_cancel_content)
                }
            }

            order.isHoldAmountFailed() -> {
                updateHeaderHeight()
                binding.imageFinalStatus.apply {
                    isVisible = true
                    setImageResource(R.drawable.ic_cancel_success)
                }
                binding.textOrderStatusTitle.text = getString(R.string.cafe_mesra_order_failed_label)
                binding.textOrderStatusDescription.text = getString(R.string.cafe_mesra_order_failed_desc)
                // Payment details are hidden only in this branch. bindOrder re-shows them on the
                // next bind.
                binding.layoutPaymentDetails.isVisible = false
            }

            order.isPickedUp() -> {
                // The header height and the rating section both follow showRatingCard, so the
                // 340dp header only appears when the form is shown.
                updateHeaderHeight(true, showRatingCard)
                showRatingSection(showRatingCard)
                playCompletionAnimation()
                binding.imageOrderCompleted.isVisible = true
                binding.cardOrderStatus.updatePadding(top = dpToPx(45))
                binding.textOrderStatusTitle.apply {
                    text = getString(R.string.cafe_mesra_completed_label)
                    updatePadding(top = dpToPx(20))
                }
                binding.textOrderStatusDescription.isVisible = false
                binding.textOrderId.updatePadding(top = dpToPx(8), bottom = dpToPx(40))
            }

            else -> {
                // Any status not matched above is treated as newly placed: an indeterminate first
                // progress bar and the in-progress texts.
                showStatusImage(R.drawable.ic_order_bag)
                setProgressStage(Stage.NEW)
                binding.textOrderStatusTitle.text = getString(R.string.cafe_mesra_in_progress_label)
                binding.textOrderStatusDescription.text = getString(R.string.cafe_mesra_in_progress_desc)
            }
        }
    }

    private fun playCompletionAnimation() {
        binding.animation.apply {
            setAnimation(R.raw.success_animation)
            playAnimation()
        }
    }

    private fun bindStoreInfo(order: OrderDto) {
        binding.caption11.text = order.storeName.orEmpty()
        binding.textStoreAddress.text = order.storeAddress.orEmpty()
        // The directions listener is set only when a station location exists. Without one, the
        // link keeps whatever listener it already had.
        order.stationLocation?.let { location ->
            binding.textGetDirection.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        requireContext().navigateWithGoogleMaps(location.latitude, location.longitude)
                    }
                }
            )
        }
    }

    private fun setProgressStage(stage: Stage) {
        // COMPLETED only hides the bar group and leaves both bars as they were.
        if (stage == Stage.COMPLETED) {
            binding.layoutProgressBar.isVisible = false
            return
        }

        binding.layoutProgressBar.isVisible = true

        // NEW: the first bar runs indeterminate and the second is empty. IN_PROGRESS: the first
        // bar is full at 100 and the second runs indeterminate. Each bar is hidden before its mode
        // is switched and then shown again.
        binding.progressOne.apply {
            isVisible = false
            isIndeterminate = (stage == Stage.NEW)
            isVisible = true
            progress = if (stage == Stage.IN_PROGRESS) 100 else 0
        }

        binding.progressTwo.apply {
            isVisible = false
            isIndeterminate = (stage == Stage.IN_PROGRESS)
            isVisible = true
            progress = 0
        }
    }

    private enum class Stage { NEW, IN_PROGRESS, COMPLETED }

    private fun bindPaymentMethod(paymentProvider: String?) {
        when {
            paymentProvider == WalletType.SETEL.serverName -> {
                setPaymentRowsVisible(true)
                binding.imageWalletType.setImageResource(R.drawable.ic_main_wallet)
                binding.textWalletType.text = getString(WalletType.SETEL.displayName)
            }

            paymentProvider == WalletType.SETEL_SHARE.serverName -> {
                setPaymentRowsVisible(true)
                binding.imageWalletType.setImageResource(WalletType.SETEL_SHARE.paymentIcon)
                binding.textWalletType.text = getString(WalletType.SETEL_SHARE.displayName)
            }

            // Icon and name come from the sub-wallet feature value, with an empty
            // SubWalletSettings as the default.
            paymentProvider == WalletType.SUB_WALLET.serverName -> {
                setPaymentRowsVisible(true)
                val subWallet = featureManager.getValue(
                    FeatureFlag.PaymentMethodSubwalletsFlag,
                    SubWalletSettings(),
                    SubWalletSettings::class.java
                )
                binding.imageWalletType.loadImage(subWallet?.walletIcon)
                binding.textWalletType.text = subWallet?.name
            }

            paymentProvider == "card" -> {
                // Card brand and digits come from the parsed argument order, not the order being
                // bound, so they stay as they were when the screen opened.
                val cardBrand = order.paymentMetaData?.cardBrand
                val cardLastDigits = order.paymentMetaData?.lastFourDigits
                setPaymentRowsVisible(true)
                binding.textWalletType.text = cardLastDigits
                // The last four digits are the row text. The icon is picked only for VISA or
                // MASTERCARD with digits present. Any other brand, or missing digits, hides the
                // whole payment row.
                when {
                    cardBrand == "VISA" && cardLastDigits != null -> {
                        binding.imageWalletType.setImageResource(WalletType.VISA_CARD.receiptIcon)
                    }

                    cardBrand == "MASTERCARD" && cardLastDigits != null -> {
                        binding.imageWalletType.setImageResource(WalletType.MASTER_CARD.receiptIcon)
                    }

                    else -> setPaymentRowsVisible(false)
                }
            }

            else -> setPaymentRowsVisible(false)
        }
    }
}
