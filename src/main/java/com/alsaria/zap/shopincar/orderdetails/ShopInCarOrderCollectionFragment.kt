/*
 * Shows the details of one shop-in-car order and keeps them current as the order changes. The
 * order is read once from a JSON fragment argument and used to fill the parts that do not change:
 * items, vehicle, waiting area and payment method. renderOrder then draws the status-dependent
 * parts, first from that argument and again on each emission of the view model's order flow. Each
 * status branch sets the header texts, the cancel button, the progress stage and the header
 * transitions. The submitted and acknowledged branches go through scheduleDelivery, which may
 * start a Timer that later reveals the mark-as-delivered button. Confirmation dialogs report back
 * through request keys registered in onCreate, and a true value on orderCheckFlow closes the
 * screen with a cancelled result.
 */
package com.alsaria.zap.shopincar.orderdetails

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.databinding.FragmentShopInCarOrderCollectionBinding
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.shopincar.catalogue.ShopInCarDealsBottomSheetFragment
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.isAcknowledged
import com.alsaria.zap.utils.isAwaitingAction
import com.alsaria.zap.utils.isCancelSuccess
import com.alsaria.zap.utils.isFinished
import com.alsaria.zap.utils.isOrderSubmitted
import com.alsaria.zap.utils.isPickedUp
import com.alsaria.zap.utils.localizedName
import com.alsaria.zap.utils.needsFeedback
import com.alsaria.zap.utils.toTitleCase
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import dev.chrisbanes.insetter.Insetter
import fade.FadeBuilder
import imagetransition.ImageTransitionBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import motion.TransitionTimings
import my.setel.client.model.payments.SubWalletSettings
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.StoreItemDto
import my.setel.client.model.stores.CatalogueItemDiscount
import app.ui.sheets.setDialogResultListener
import transitionset.ChangeBoundsBuilder
import transitionset.TransitionSetBuilder
import ui.clearFocusAndHideKeyboard
import ui.loadImage
import com.alsaria.zap.utils.setOnDebouncedClickListener
import app.ui.showSnackbar
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Timer
import java.util.TimerTask
import kotlin.time.Duration.Companion.milliseconds

class ShopInCarOrderCollectionFragment : BaseScreenFragment(R.layout.fragment_shop_in_car_order_collection) {

    /**
     * Selects the progress-bar look in setStage. NEW makes the first indicator indeterminate.
     * IN_PROGRESS fills the first indicator to 100 and makes the second indeterminate. COMPLETED
     * hides the whole progress layout.
     */
    private enum class OrderStage {
        NEW, IN_PROGRESS, COMPLETED
    }

    private val binding by viewBinding(FragmentShopInCarOrderCollectionBinding::bind)

    override val viewModel: ShopInCarOrderCollectionViewModel by viewModels()

    private val itemAdapter = ShopInCarOrderDetailsItemAdapter()

    /**
     * The order as a JSON string, held by the argument delegate. It is parsed only through the
     * lazy order property below.
     */
    private var orderDtoJson: String by argument()

    /**
     * The pending timer that reveals the mark-as-delivered button. scheduleDelivery replaces it,
     * and onStop and animateToCompleted cancel it.
     */
    private var deliveryTimer: Timer? = null

    /**
     * Parsed with Gson on first access, and the same instance is returned afterwards. It therefore
     * always reflects the argument, not later flow updates. renderOrder's own order parameter
     * shadows it, but bindVehicle, bindPaymentMethod and showInProgressHeader read this field.
     */
    private val order: OrderDto by lazyNone { Gson().fromJson(orderDtoJson, OrderDto::class.java) }

    /**
     * Set from each order that renderOrder draws. The submit-rating button reads it, and nothing
     * is submitted while it is null.
     */
    private var orderId: String? = null
    /**
     * The packaging line that drives the plastic-bag row and the subtotal. It is set at view
     * creation, overwritten with plasticBag on every flow emission, and then replaced by
     * renderOrder when the order's items contain a packaging entry.
     */
    private var packagingItem: StoreItemDto? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key matches the negative button of the dialog built in setupDeliveredButton.
        // Confirming that dialog makes the view model track an order view.
        setDialogResultListener("request_key_mark_as_received") {
            viewModel.trackOrderView(order)
        }
        // This key matches the negative (destructive) button in setupCancelButton. Confirming asks
        // the view model to check the order, and a true result on orderCheckFlow then closes the
        // screen.
        setDialogResultListener("request_key_cancel_order") {
            // Without an order id there is nothing to check, so the result is ignored.
            val orderId = order.orderId ?: return@setDialogResultListener
            viewModel.checkOrder(orderId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticManager.trackEventModel(StoreEvent.ViewOrderDetails(order.orderId))

        // Pads the toolbar by the system-bar top inset, so that its content sits below the status
        // bar.
        Insetter.builder().setOnApplyInsetsListener { _, insets, _ ->
            binding.toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        }.applyToView(binding.layoutRoot)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.recyclerViewItems.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = itemAdapter
        }
        // The first list hides every packaging item. renderOrder later replaces this list using a
        // different filter, which drops the item whose id matches viewModel.getStoreItem().
        itemAdapter.submitList(order.items?.filter { !it.isPackaging } ?: emptyList())

        binding.textOrderNumber.text = getString(R.string.label_order_with_code, order.code)

        bindVehicle()

        bindWaitingArea()

        setupCancelButton()

        bindPaymentMethod(order.paymentProvider)

        binding.buttonChat.setOnDebouncedClickListener {
            navigationListener.startLiveChat(ZendeskChatTag.APP_CONCIERGE_VIEW_ORDER)
        }

        // For each emission, packagingItem is set from plasticBag before renderOrder runs, so the
        // subtotal and bag row use the newest value. A null emission clears packagingItem, and
        // renderOrder then returns without changing anything.
        viewModel.getOrderFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            packagingItem = it?.plasticBag
            renderOrder(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only true values get through. The result is posted on the activity's fragment manager
        // before navigating up, so the previous screen can receive it. The snackbar is shown on
        // the activity so it is still visible after this fragment is popped.
        viewModel.orderCheckFlow.filter { it }.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            requireActivity().supportFragmentManager.setFragmentResult(
                "request_key_order_cancelled_by_user",
                Bundle.EMPTY,
            )
            findNavController().navigateUp()
            requireActivity().showSnackbar(getString(R.string.label_ic_order_has_been_cancelled))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED. This
        // synchronous render from the argument therefore runs before any flow emission. A
        // packaging item in items takes precedence over the order's plasticBag.
        packagingItem = order.items?.find { it.isPackaging } ?: order.plasticBag
        renderOrder(order)
    }

    private fun bindVehicle() {
        // With a vehicle whose details are complete, the full vehicle card is shown. Otherwise
        // only the plain vehicleNumber text is shown.
        if (order.vehicle != null && order.isVehicleDetailsComplete()) {
            setVehicleVisible()
            binding.textPlateNumber.text = order.vehicle?.plateNumber
            val color = order.vehicle?.color?.type?.toTitleCase()
            val model = order.vehicle?.model?.name
            val vehicleType = order.vehicle?.type
            val brandLogo = order.vehicle?.brand?.logo
            var vehicleIcon: Any? = brandLogo
            binding.textVehicleModel.apply {
                // With a model the label combines colour and model. With a null or blank model
                // only the title-cased colour is shown.
                text = if (!model.isNullOrBlank()) {
                    context.getString(R.string.label_vehicle_color_model, color, model)
                } else {
                    color
                }
            }
            // A brand logo is shown in its own colours, so the tint and the circular background
            // are cleared.
            if (!brandLogo.isNullOrEmpty()) {
                binding.imageVehicleBrand.imageTintList = null
                binding.imageVehicleBrand.background = null
            } else {
                // Without a brand logo, fall back to the tinted icon of the vehicle type
                binding.imageVehicleBrand.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.vehicle_icon_tint)
                binding.imageVehicleBrand.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_vehicle_icon, null)
                // An unrecognised or null vehicle type falls back to the CAR drawable.
                vehicleIcon = ResourcesCompat.getDrawable(
                    resources,
                    (VehicleType.fromString(vehicleType) ?: VehicleType.CAR).drawableResId,
                    null,
                )
            }
            // Glide loads whichever value vehicleIcon holds: the logo value or the fallback
            // Drawable.
            Glide.with(requireContext()).load(vehicleIcon).centerInside().into(binding.imageVehicleBrand)
            return
        }
        // Fallback when vehicle details are missing or incomplete.
        binding.textVehicleNumber.text = order.vehicleNumber
        setVehicleVisible(false)
    }

    private fun bindWaitingArea() {
        // With no waiting area, the parking text and its separator keep their layout-defined
        // visibility.
        order.waitingArea?.let { waitingArea ->
            binding.textParking.isVisible = true
            binding.viewParkingBottomSeparator.isVisible = true
            binding.textParking.text = waitingArea.localizedName(requireContext())
        }
    }

    private fun setupCancelButton() {
        binding.buttonCancelOrder.setOnDebouncedClickListener {
            // The negative button carries the destructive cancel action and the request key. The
            // positive button only closes the dialog, so nothing is sent back for it.
            val dialog = AlertBottomSheetDialogFragment.newVerticalInstance(
                title = getString(R.string.label_cancel_order),
                message = getString(R.string.label_confirmation_cancel_order),
            ).withDestructive(true).withNegativeButton(
                text = getString(R.string.action_cancel_order),
                requestKey = "request_key_cancel_order",
            )
            dialog.withPositiveButton(
                text = getString(R.string.action_take_me_back),
            ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
        }
    }

    private fun setupDeliveredButton(order: OrderDto?) {
        // Nothing is bound for a missing order or order id.
        if (order == null) return
        if (order.orderId == null) return

        // The layout is shown only while the order is awaiting action, but the click listener is
        // attached either way.
        binding.layoutMarkAsDelivered.isVisible = order.isAwaitingAction()
        binding.buttonMarkAsDelivered.setOnDebouncedClickListener {
            val dialog = AlertBottomSheetDialogFragment.newVerticalInstance(
                title = getString(R.string.label_delivered_poppop_title),
                message = getString(R.string.label_delivered_poppop_note),
            ).withNegativeButton(
                text = getString(R.string.label_delivered_poppop_button_cancel),
                requestKey = "request_key_mark_as_received",
            )
            dialog.withPositiveButton(
                text = getString(R.string.action_take_me_back),
            ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
        }
    }

    private fun setRatingVisible(shouldShowRate: Boolean) {
        val ratingBinding = binding.layoutRating
        // The card also stays visible when the completed (thank-you) layout is already showing.
        // This keeps the thank-you state on screen after feedback is no longer needed.
        ratingBinding.root.isVisible = shouldShowRate || ratingBinding.layoutRatingCompleted.isVisible
        if (shouldShowRate) {
            ratingBinding.textTitle.text = getString(R.string.label_rate_your_order)

            ratingBinding.seekBarRating.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekbar: SeekBar?, rating: Int, fromUser: Boolean) {
                    seekbar!!.performHapticFeedback(4)
                    binding.layoutRating.textRatingValue.text = rating.toString()
                    viewModel.setRating(rating)
                }

                override fun onStartTrackingTouch(seekbar: SeekBar?) {
                    // On the first touch the bar turns orange, the hint gives way to the value and
                    // the submit button appears. The current progress is also recorded, so a
                    // rating is set even if the thumb never moves.
                    binding.layoutRating.seekBarRating.progressTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.orange),
                    )
                    binding.layoutRating.textSlideToRate.isGone = true
                    binding.layoutRating.textRatingValue.isVisible = true
                    binding.layoutRating.buttonSubmitRating.isVisible = true
                    viewModel.setRating(seekbar!!.progress)
                }

                override fun onStopTrackingTouch(seekbar: SeekBar?) {}
            })

            ratingBinding.editTextCommentForm.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Scrolls so that the top of the rating card sits just under the toolbar. For
                    // example, with the card at y = 1200 and a toolbar 160 px tall, the target is
                    // 1040.
                    binding.layoutScroll.smoothScrollTo(
                        0,
                        binding.layoutRating.root.y.toInt() - binding.toolbar.height,
                    )
                }
            }

            ratingBinding.buttonReferFriend.setOnDebouncedClickListener {
                homeNavigationListener.shopInCarNavigator().showReferFriend()
            }

            ratingBinding.buttonSubmitRating.setOnDebouncedClickListener {
                binding.layoutRating.editTextCommentForm.clearFocusAndHideKeyboard()
                it.performHapticFeedback(3)
                // The keyboard is hidden first, and the submit runs 300 ms later on the view
                // lifecycle scope. It sends orderId and the typed comment.
                orderId?.let { id ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(300.milliseconds)
                        viewModel.submitFeedback(
                            id,
                            binding.layoutRating.editTextCommentForm.text.toString(),
                        )
                    }
                }
            }

            // The comment field follows reasonRequired. Hiding it also clears focus and hides the
            // keyboard, so no keyboard stays open for a field that is gone.
            viewModel.reasonRequired.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isVisible ->
                ratingBinding.editTextCommentForm.isVisible = isVisible
                if (isVisible.not()) {
                    ratingBinding.editTextCommentForm.clearFocusAndHideKeyboard()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // When submitted is true, the rating form is swapped for the completed layout.
            viewModel.submitted.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isThankYouFeedbackMode ->
                ratingBinding.layoutRating.isVisible = isThankYouFeedbackMode.not()
                ratingBinding.layoutRatingCompleted.isVisible = isThankYouFeedbackMode
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun setPaymentVisible(shouldShowPayment: Boolean) {
        binding.textPaymentMethodLabel.isVisible = shouldShowPayment
        binding.imageWalletType.isVisible = shouldShowPayment
        binding.textWalletType.isVisible = shouldShowPayment
    }

    private fun bindPlasticBag(shouldShowPlasticBag: Boolean) {
        binding.textPlasticBagLabel.isVisible = shouldShowPlasticBag
        binding.textPlasticBagAmount.isVisible = shouldShowPlasticBag
        // A null packaging item or price leaves the amount text null.
        binding.textPlasticBagAmount.text = packagingItem?.priceWithTax?.let {
            it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
    }

    private fun showDeals(discounts: List<CatalogueItemDiscount>) {
        ShopInCarDealsBottomSheetFragment.newInstance(
            discounts = discounts,
        )
            .show(childFragmentManager, "ShopInCarDealsBottomSheetFragment")
    }

    /**
     * Subtotal equals totalAmount, taken as zero when null, minus the packaging priceWithTax. For
     * example, a total of 25.50 with a bag at 0.20 gives 25.30. Without a packaging item the total
     * is returned as it is.
     */
    private fun calculateSubtotal(order: OrderDto): BigDecimal {
        val orderAmount = order.totalAmount ?: BigDecimal.ZERO
        packagingItem?.let {
            return orderAmount.subtract(it.priceWithTax)
        }
        return orderAmount
    }

    private fun bindDiscounts(order: OrderDto, shouldShowDiscount: Boolean) {
        binding.textDiscountLabel.isVisible = shouldShowDiscount
        // The label opens the deals sheet only when the order carries a discounts list.
        order.discounts?.let {
            binding.textDiscountLabel.setOnDebouncedClickListener { _ -> showDeals(it) }
        }

        binding.textDiscountAmount.isVisible = shouldShowDiscount
        // The amount is negated for display, so a discount of 3.00 appears as a negative value.
        binding.textDiscountAmount.text = order.discountAmount?.negate()?.let {
            it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
    }

    private fun renderOrder(order: OrderDto?) {
        if (order == null) return

        // imageFinalStatus is made visible only by the terminal branches and hidden by
        // showInProgressHeader. The rating card is therefore refreshed only after a completed,
        // picked-up or cancelled state has been drawn.
        if (binding.imageFinalStatus.isVisible) {
            setRatingVisible(shouldShowRate = order.needsFeedback())
        }

        orderId = order.orderId

        // The field keeps its previous value when this order has no packaging item.
        order.items?.find { it.isPackaging }?.let {
            // Only update when this order contains a packaging item
            packagingItem = it
        }
        bindPlasticBag(shouldShowPlasticBag = packagingItem != null)

        binding.textOrderSubtotal.text = calculateSubtotal(order).formatCurrencyDecimal(PrefixFormat.WithoutSpace)

        // Order Summary
        binding.textTotal.text =
            order.grandTotalAmount?.let {
                it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            }
        // compareTo is used because BigDecimal.equals also compares scale: 0.00 does not equal
        // ZERO, but compareTo returns 0. The discount row appears only for an amount above zero.
        bindDiscounts(order, (order.discountAmount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0)
        // These visibilities are reset on every render. The cancelled branch hides payment details
        // and chat again, and the receipt button stays hidden until a receipt arrives.
        binding.layoutPaymentDetails.isVisible = true

        binding.buttonChat.isVisible = true
        binding.buttonShowFullReceipt.isGone = true

        binding.textInvoiceInstruction.isVisible = viewModel.isDeliverToMe()

        // Drops the item whose id matches the view model's store item. With no store item, no id
        // matches and every item is kept.
        val items = order.items?.filterNot { it.itemId == viewModel.getStoreItem()?.itemId } ?: emptyList()
        itemAdapter.submitList(items)
        // The first predicate that matches decides the branch, so the order of these checks
        // matters.
        when {
            order.isOrderSubmitted() -> {
                setCancelVisible(false)
                // scheduleDelivery also shows the in-progress header and sets the IN_PROGRESS
                // stage. It may start the timer for the mark-as-delivered button.
                scheduleDelivery(order)

                binding.textOrderHeading.text = getString(R.string.label_awaiting_confirmation)
                binding.textOrderDescription.text = getString(R.string.label_awaiting_confirmation_subtitle)
            }

            order.isAcknowledged() -> {
                setCancelVisible(false)
                scheduleDelivery(order)

                binding.textOrderHeading.text = getString(R.string.label_in_progress)
                binding.textOrderDescription.text = getString(R.string.label_in_progress_subtitle)
            }

            order.isCancelSuccess() -> {
                setCancelVisible(false)
                // animateToCompleted cancels any pending delivery timer and hides the
                // mark-as-delivered layout before running the transition.
                animateToCompleted()

                binding.imageFinalStatus.apply {
                    isVisible = true
                    setImageResource(R.drawable.ic_cancelled_filled)
                }

                binding.textOrderHeading.text = getString(R.string.label_cancelled)
                binding.textOrderDescription.text = getString(R.string.label_cancelled_subtitle)

                binding.layoutPaymentDetails.isGone = true
                binding.buttonChat.isGone = true
            }

            order.isPickedUp() -> {
                setCancelVisible(false)
                // The rating card is shown only after the completion transition has ended.
                animateToCompleted {
                    setRatingVisible(order.needsFeedback())
                }

                binding.imageFinalStatus.apply {
                    isVisible = true
                    setImageResource(R.drawable.ic_ready_filled)
                }

                binding.textOrderHeading.text = getString(R.string.label_ready_for_pickup)
                binding.textOrderDescription.text = getString(R.string.label_ready_for_pickup_subtitle)

                // Asks for the receipt, and a non-null receiptState value reveals the full-receipt
                // button, which opens that receipt.
                viewModel.showReceipt(order)

                viewModel.receiptState.observe(viewLifecycleOwner) { receipt ->
                    receipt?.let { validReceipt ->
                        binding.buttonShowFullReceipt.isVisible = true

                        binding.buttonShowFullReceipt.setOnDebouncedClickListener {
                            homeNavigationListener.shopInCarNavigator().showShopInCarReceipt(validReceipt)
                        }
                    }
                }
            }

            order.isFinished() -> {
                setCancelVisible(false)
                animateToCompleted()

                binding.imageFinalStatus.apply {
                    isVisible = true
                    setImageResource(R.drawable.ic_order_delivered_filled)
                }

                binding.textOrderHeading.text = getString(R.string.label_delivered)
                binding.textOrderDescription.text = getString(R.string.label_order_completed)
            }

            else -> {
                // The remaining state is the only branch that shows the cancel button. It uses the
                // NEW stage with an indeterminate first indicator.
                setCancelVisible(true)
                showInProgressHeader()
                setStage(OrderStage.NEW)

                binding.textOrderHeading.text = getString(R.string.label_in_transit)
                binding.textOrderDescription.text = getString(R.string.label_in_transit_subtitle)
            }
        }
    }

    override fun onStop() {
        // Stops a pending reveal of the mark-as-delivered button once the fragment stops.
        deliveryTimer?.cancel()
        super.onStop()
    }

    companion object

    private fun bindPaymentMethod(paymentProvider: String?) {
        // The provider string is compared with each WalletType serverName. Any unmatched provider
        // hides the payment rows.
        when {
            paymentProvider == WalletType.SETEL.serverName -> {
                setPaymentVisible(true)
                binding.imageWalletType.setImageResource(R.drawable.ic_setel_wallet)
                binding.textWalletType.text = getString(WalletType.SETEL.displayName)
            }

            paymentProvider == WalletType.SETEL_SHARE.serverName -> {
                setPaymentVisible(true)
                binding.imageWalletType.setImageResource(WalletType.SETEL_SHARE.paymentIcon)
                binding.textWalletType.text = getString(WalletType.SETEL_SHARE.displayName)
            }

            paymentProvider == WalletType.SUB_WALLET.serverName -> {
                setPaymentVisible(true)
                // The sub-wallet icon and name come from a feature flag value, with a default
                // SubWalletSettings instance.
                val subWalletSettings = featureManager.getValue(
                    FeatureFlag.PaymentMethodSubwalletsFlag,
                    SubWalletSettings(),
                    SubWalletSettings::class.java,
                )
                binding.imageWalletType.loadImage(subWalletSettings?.walletIcon)
                binding.textWalletType.text = subWalletSettings?.name
            }

            paymentProvider == "card" -> {
                // Reads the payment metadata from the argument order, not from the order being
                // rendered.
                val cardBrand = order.paymentMetaData?.cardBrand
                val lastFourCardDigits = order.paymentMetaData?.lastFourDigits
                setPaymentVisible(true)
                binding.textWalletType.text = lastFourCardDigits

                // The rows stay visible only for a VISA or MASTERCARD brand together with the last
                // four digits. Any other brand, or missing data, hides them again.
                if (cardBrand != null && lastFourCardDigits != null) {
                    when (cardBrand) {
                        "VISA" -> {
                            binding.imageWalletType.setImageResource(
                                WalletType.VISA_CARD.receiptIcon,
                            )
                        }

                        "MASTERCARD" -> {
                            binding.imageWalletType.setImageResource(
                                WalletType.MASTER_CARD.receiptIcon,
                            )
                        }

                        else -> {
                            setPaymentVisible(false)
                        }
                    }
                } else {
                    setPaymentVisible(false)
                }
            }

            else -> {
                setPaymentVisible(false)
            }
        }
    }

    private fun setCancelVisible(shouldShowCancelOrder: Boolean) {
        // The cancel button and the bottom spacer are never shown together.
        binding.buttonCancelOrder.isVisible = shouldShowCancelOrder
        binding.viewBottomSpacing.isGone = shouldShowCancelOrder
    }

    private fun setStage(stage: OrderStage) {
        // For example, IN_PROGRESS shows a first indicator fixed at 100 and an indeterminate
        // second indicator. NEW shows an indeterminate first indicator and a second indicator at
        // 0.
        if (stage == OrderStage.COMPLETED) {
            binding.layoutProgressBar.isGone = true
        } else {
            binding.layoutProgressBar.isVisible = true
            binding.progressIndicatorFirst.apply {
                isGone = true
                isIndeterminate = stage == OrderStage.NEW
                isVisible = true
                progress = if (stage == OrderStage.IN_PROGRESS) 100 else 0
            }
            binding.progressIndicatorSecond.apply {
                isGone = true
                isIndeterminate = stage == OrderStage.IN_PROGRESS
                isVisible = true
                progress = 0
            }
        }
    }

    private fun setVehicleVisible(isShow: Boolean = true) {
        // The plain vehicle number and the vehicle card are mutually exclusive.
        binding.textVehicleNumber.isVisible = isShow.not()
        binding.textVehicleDetailsTitle.isVisible = isShow
        binding.layoutSelectVehicle.isVisible = isShow
    }

    private fun showInProgressHeader() {
        val rootSet = TransitionSetBuilder()
        val changeBounds = ChangeBoundsBuilder()
        // Bounds changes are animated for the whole root but not for the header's children. The
        // transition is begun before the views change, so the changes below are animated.
        changeBounds.transition.excludeChildren(binding.layoutHeader, true)
        rootSet.transition.addTransition(changeBounds.transition)
        rootSet.applyTiming(TransitionTimings.quick())
        TransitionManager.beginDelayedTransition(binding.layoutRoot, rootSet.transition)

        binding.imageFinalStatus.isGone = true
        binding.imageShopInCar.isVisible = true
        // An order containing any cooking-gas item gets the frying image. Others get the bag
        // image.
        val imageId = if (order.items?.any { item -> item.isCookingGas } == true) {
            R.drawable.forecourt_collection_frying
        } else {
            R.drawable.ic_shop_in_car_bag_status
        }
        binding.imageShopInCar.setImageResource(imageId)

        // Restores the tall header. animateToCompleted shrinks it to toolbar_height_short.
        binding.viewHeaderBackground.updateLayoutParams {
            height = resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        }
    }

    private fun animateToCompleted(doOnAnimationEnd: (() -> Unit)? = null) {
        // Any pending delivery timer is cancelled, so the mark-as-delivered button cannot reappear
        // after completion.
        deliveryTimer?.cancel()

        binding.layoutMarkAsDelivered.isGone = true

        val root = binding.layoutRoot

        val rootSet = TransitionSetBuilder()

        val headerSet = TransitionSetBuilder()
        // The header set fades out the bag image and the progress bar. At the same time it runs a
        // status set that first fades in the final status image and then runs the image transition
        // on both images.
        headerSet.transition.setOrdering(TransitionSet.ORDERING_TOGETHER)

        val fadeOut = FadeBuilder(Fade.OUT)
        fadeOut.transition.addTarget(binding.imageShopInCar)
        fadeOut.transition.addTarget(binding.layoutProgressBar)
        headerSet.transition.addTransition(fadeOut.transition)

        val statusSet = TransitionSetBuilder()
        statusSet.transition.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)

        val fadeIn = FadeBuilder(Fade.IN)
        fadeIn.transition.addTarget(binding.imageFinalStatus)
        statusSet.transition.addTransition(fadeIn.transition)

        val imageTransition = ImageTransitionBuilder()
        imageTransition.transition.addTarget(binding.imageShopInCar)
        imageTransition.transition.addTarget(binding.imageFinalStatus)
        statusSet.transition.addTransition(imageTransition.transition)
        statusSet.applyTiming(TransitionTimings.quick())

        headerSet.transition.addTransition(statusSet.transition)
        headerSet.applyTiming(TransitionTimings.standard())

        rootSet.transition.addTransition(headerSet.transition)
        with(rootSet) {
            // The optional callback runs when the whole root transition ends, for example to show
            // the rating card.
            transition.addTransitionListener(onEnd = {
                doOnAnimationEnd?.invoke()
            })
        }

        // Begun before hiding the image, hiding the progress bar and shrinking the header, so all
        // of these changes animate.
        TransitionManager.beginDelayedTransition(root, rootSet.transition)
        binding.imageShopInCar.isGone = true

        setStage(OrderStage.COMPLETED)

        binding.viewHeaderBackground.updateLayoutParams {
            height = resources.getDimensionPixelOffset(R.dimen.toolbar_height_short)
        }
    }

    // Shows the mark-as-delivered button once the configured delay after acknowledgement has passed
    private fun scheduleDelivery(order: OrderDto?) {
        // The in-progress header and stage are applied even when the acknowledged time is missing.
        showInProgressHeader()

        setStage(OrderStage.IN_PROGRESS)
        // Without an acknowledged completion time, no button and no timer are set up.
        val acknowledgedTime = order?.states?.acknowledged?.completed?.toInstant() ?: return

        // The wait in seconds comes from a feature flag, with a default of 120.
        val duration = featureManager.getInt(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_MARK_AS_RECEIVED, 120).toLong()

        // For example, acknowledged at 10:00:00 with a 120 s wait and the time now 10:03:00. Now
        // minus 120 s is 10:01:00, which is after the acknowledged time, so the button is set up
        // at once.
        if (Instant.now().minus(duration, ChronoUnit.SECONDS).isAfter(acknowledgedTime)) {
            setupDeliveredButton(order)
            return
        }

        // The previous timer is cancelled so that repeated renders do not stack several reveals.
        deliveryTimer?.cancel()
        val timer = Timer()
        // Milliseconds left until the acknowledged time plus the wait. At 10:01:30 in the example
        // above, this is 30000.
        val delay = acknowledgedTime.plus(duration, ChronoUnit.SECONDS).toEpochMilli() - System.currentTimeMillis()
        val task = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's own thread. Launching in lifecycleScope
                // with launchWhenStarted runs the UI work in the fragment's lifecycle scope once
                // the fragment is started.
                lifecycleScope.launchWhenStarted {
                    setupDeliveredButton(order)
                }
                // After its single task the timer is cancelled, which ends its thread.
                timer.cancel()
            }
        }
        timer.schedule(task, delay)
        // Only the timer is kept. onStop and animateToCompleted cancel it so a pending show does
        // not fire after the screen stops or the order completes.
        deliveryTimer = timer
    }
}
