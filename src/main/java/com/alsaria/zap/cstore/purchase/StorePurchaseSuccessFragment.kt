/*
 * Shows the result screen after a convenience store purchase. It observes the view model's
 * receipt, fuel subsidy, fuel purchase, points and rating flows, and binds each one to its own
 * card in the layout. onViewCreated wires the toolbar, insets, scroll listener and receipt list,
 * then starts collectors scoped to the view lifecycle; observeFlows adds the rating and comment
 * card unless the payment is split. Each receipt emission renders the footer card and map, then
 * runs a one-time entry animation guarded by a flag held in the view model. Rating prompts lead to
 * requestAppReview, and the isSubmitRatingAttribute field decides whether the review outcome is
 * reported back to the view model.
 */
package com.alsaria.zap.cstore.purchase

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphCStoreDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.analytics.events.RatingEvent.RatingSource
import com.alsaria.zap.cstore.receipt.StoreReceiptAdapter
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.fuel.purchase.complete.HuaweiInAppReviewResult
import com.alsaria.zap.fuel.purchase.complete.InAppReviewEnum
import com.alsaria.zap.fuel.purchase.fromFuelTypeEnum
import com.alsaria.zap.fuel.purchase.getDisplayLabel
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.inappreview.InAppReviewSelection
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.iconFromResource
import org.norvevik.g.maps.model.MarkerOptions
import databinding.FragmentCstoreSuccessBinding
import ui.postAction
import app.ui.applyScrollColors
import ui.clearFocusAndHideKeyboard
import extensions.fadeIn
import extensions.launchWhenResumed
import extensions.slideInFromOffset
import ui.setMargins
import app.featureflags.FeatureFlag
import app.navigation.NavigationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.store_orders.FuelStoreOrderDto
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.utils.GlobalEnvSetting
import app.ui.sheets.dismissDialogByTag
import app.ui.sheets.setDialogResultListener

/**
 * Screen fragment over CStorePurchaseViewModel. Views are reached through binding, so they must
 * only be touched while the view exists, which is why every collector here is tied to
 * viewLifecycleOwner.
 */
class StorePurchaseSuccessFragment : BaseScreenFragment(R.layout.fragment_cstore_success) {
    companion object

    /**
     * View binding over the fragment's root view; it is read only from view callbacks and from
     * collectors scoped to the view lifecycle.
     */
    internal val binding by viewBinding(FragmentCstoreSuccessBinding::bind)

    override val viewModel: CStorePurchaseViewModel by viewModels()
    /**
     * Internal alias of viewModel, giving module-level code the same view model instance.
     */
    internal val vm: CStorePurchaseViewModel get() = viewModel

    /**
     * Internal view of homeNavigationListener typed as NavigationView; each read returns whatever
     * the base class currently holds.
     */
    internal val navigator: NavigationView
        get() = homeNavigationListener

    /**
     * One adapter for the receipt's product rows. It lives with the fragment and is reattached to
     * gridView each time the view is created.
     */
    private val receiptAdapter = StoreReceiptAdapter()

    /**
     * Map marker for the receipt's station. renderReceipt removes the previous one before adding a
     * new one, so a re-render does not leave duplicate markers.
     */
    internal var marker: Marker? = null

    /**
     * Collector of the e-invoice instruction flow. It is cancelled and replaced on each
     * renderReceipt call because its text depends on the current receipt.
     */
    private var eInvoiceJob: Job? = null

    /**
     * Collector of dealsState, started on each SUCCESS points state. Cancelling the old one first
     * keeps a single RatingPayloadCollector active.
     */
    private var dealsJob: Job? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires. The result code is mapped to HuaweiInAppReviewResult and is
     * always tracked.
     */
    private val reviewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val reviewResult = HuaweiInAppReviewResult.fromValue(result.resultCode)
            analyticManager.trackEventModel(RatingEvent.InAppRatingHuaweiStatus(reviewResult, RatingSource.CSTORE))
            val message = "Huawei In-App Review: ${reviewResult.name}"

            // The result is reported back only when the request came from the rating sheet's
            // submit button. A submitted rating or comment records NOW with true.
            if (isSubmitRatingAttribute) {
                val successResults =
                    listOf(HuaweiInAppReviewResult.RATING_SUBMITTED, HuaweiInAppReviewResult.COMMENT_SUBMITTED)
                if (reviewResult in successResults) {
                    viewModel.submitAppStoreRating(InAppReviewSelection.NOW.value, true)
                    return@registerForActivityResult
                }

                // USER_CANCELED is the only non-success result that stays silent. Any other result
                // logs the message with the result name and shows the generic error.
                if (reviewResult != HuaweiInAppReviewResult.USER_CANCELED) {
                    CrashReporter.logError("Fail to submit rating attribute from $message")
                    showErrorResource(R.string.error_message_generic)
                }
            }
        }

    /**
     * Set through requestAppReview before each review request. It is true only on the path started
     * from the rating sheet's submit button, so results from the reviewOption path are tracked but
     * not submitted.
     */
    private var isSubmitRatingAttribute = false

    /**
     * Pushes the toolbar below the status bar by setting its top margin to the system bar inset;
     * for example, a 24 px top inset gives a 24 px margin. The insets are returned unconsumed.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat) : WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.toolbar.setMargins(top = systemBarInsets.top)
        return insets
    }

    /**
     * Runs from a posted action in onViewCreated because toolbar.height is only known after
     * layout; read earlier, it would be 0 and the content would sit under the toolbar. Only the
     * top padding changes; the other three sides are kept.
     */
    private fun padContentToToolbar(toolbar: MaterialToolbar) {
        // Add top padding to content for toolbar height
        val toolbarHeight = toolbar.height
        binding.layoutMain.setPadding(
            binding.layoutMain.paddingLeft,
            toolbarHeight,
            binding.layoutMain.paddingRight,
            binding.layoutMain.paddingBottom
        )
    }

    /**
     * Stops the view model's fuel status polling before handing the press to the activity's back
     * dispatcher, so leaving by the toolbar arrow ends polling.
     */
    private fun onBackClicked(view: View) {
        viewModel.stopFuelStatusPolling()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Changes the toolbar only when the scroll crosses the top edge. For example, scrollY 120
     * after 0 elevates it, 0 after 40 flattens it, and 120 after 200 changes nothing, so the
     * toolbar is not restyled on every scroll step.
     */
    private fun onContentScrollChanged(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        when {
            // scrolled
            scrollY != 0 && oldScrollY == 0 -> setToolbarElevation(true)
            // scrolled to top
            scrollY == 0 && oldScrollY != 0 -> setToolbarElevation()
            else -> Unit // Do nothing
        }
    }

    /**
     * Sets the popper animation resource and plays it inside a launchWhenResumed block. The
     * returned Job lets callers cancel it, though the NO_MESRA_CARD branch discards it.
     */
    internal fun startSuccessAnimation(): Job {
        return launchWhenResumed {
            binding.loadingAnimation.setAnimation(R.raw.ugc_lottie_store_purchase_popper)
            binding.loadingAnimation.playAnimation()
        }
    }

    /**
     * Shows the fuel summary card for a store order that includes fuel. It is called for every
     * non-null fuelSubsidyBreakdown emission, so each call sets every field of the card again.
     */
    private fun bindFuelOrder(
        fuel: FuelStoreOrderDto,
        fuelSubsidyPaymentBreakdown: FuelSubsidyPaymentBreakdownData,
        fuelSubsidyInfo: FuelSubsidyInfo?
    ) {
        // Update popper animation view height
        (binding.loadingAnimation.layoutParams as FrameLayout.LayoutParams).apply {
            height = dpToPx(330)
        }

        val fuelOrder = binding.summaryCard
        fuelOrder.root.isVisible = true
        fuelOrder.animationInProgress.isVisible = true
        fuelOrder.animationInProgress.playAnimation()

        val fuelType = fuel.fuelGrade.fromFuelTypeEnum()
        // dateText receives the formatted total fuel amount, and amountText receives the pump id
        // with the fuel grade's display label.
        fuelOrder.dateText.text = getString(
            R.string.ugc_store_purchase_success_transaction_amount,
            fuelSubsidyPaymentBreakdown.totalFuelAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        )
        fuelOrder.amountText.text = getString(
            R.string.ugc_store_purchase_success_pump_fuel_type,
            fuel.pumpId, fuelType.getDisplayLabel()
        )

        // The Compose breakdown is visible only for subsidised store orders, but its content is
        // set either way. DisposeOnViewTreeLifecycleDestroyed disposes the composition when the
        // view tree lifecycle is destroyed, not when the view detaches.
        fuelOrder.composeView.isVisible = fuelSubsidyPaymentBreakdown.isSubsidisedStoreOrder
        fuelOrder.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FuelPaymentSuccessContent(fuelSubsidyPaymentBreakdown).RenderContent()
            }
        }

        // The status row appears whenever subsidy info is non-null. Only the three listed values
        // get a message; any other non-null value shows the row with empty text.
        fuelOrder.frameLayout.isVisible = fuelSubsidyInfo != null
        fuelOrder.statusText.text = when (fuelSubsidyInfo) {
            FuelSubsidyInfo.SUBSIDY_DISABLED -> getString(R.string.fuel_subsidy_status_subsidy_is_disabled)
            FuelSubsidyInfo.NO_QUOTA_LEFT -> getString(R.string.fuel_subsidy_status_no_quota_left)
            FuelSubsidyInfo.SYSTEM_UNAVAILABLE -> getString(R.string.fuel_subsidy_status_subsidy_is_unavailable)
            else -> ""
        }

        // The explanation sheet is shown on the parent fragment manager under its FRAGMENT_TAG.
        fuelOrder.imageInfo.setOnDebouncedClickListener { v ->
            val bottomSheet = FuelSubsidyExplanationBottomSheet()
            bottomSheet.show(parentFragmentManager, FuelSubsidyExplanationBottomSheet.FRAGMENT_TAG)
        }
    }

    /**
     * Binds the rating and comment card. For split payments it returns before making the card
     * visible, so none of these collectors or listeners are set up and the card keeps its inflated
     * visibility.
     */
    private fun observeFlows() {
        if (viewModel.isSplitPayment()) return

        binding.profileCard.root.isVisible = true

        viewModel.showComment
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { show ->
                binding.profileCard.editTextCommentForm.isVisible = show
                // Hiding the form also clears its focus and hides the keyboard, so the keyboard
                // does not stay up over a hidden field.
                if (show.not()) {
                    binding.profileCard.editTextCommentForm.clearFocusAndHideKeyboard()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The rating controls and the completed layout are always shown as opposites; submitted
        // true swaps in the completed layout.
        viewModel.underReview
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { submitted ->
                binding.profileCard.layoutRating.isVisible = !submitted
                binding.profileCard.layoutRatingCompleted.isVisible = submitted
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // NOT_SET is skipped. Any other value starts a review with isSubmitRatingAttribute false,
        // so its outcome is not submitted as a rating attribute.
        viewModel.reviewOption
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { reviewFlag ->
                if (reviewFlag == InAppReviewEnum.NOT_SET) return@onEach

                isSubmitRatingAttribute = false
                requestAppReview()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission tracks a prompt event and shows a new non-cancelable sheet. Every text
        // falls back to a string resource when the rating leaves it null.
        viewModel.inAppReviewRating
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { rating: InAppReviewRating ->
                analyticManager.trackEventModel(RatingEvent.InAppRatingPrompt(RatingSource.CSTORE))

                val title = rating.titleText?.localizeMultilingual ?: getString(R.string.ugc_in_app_review_dialog_title)
                val descriptionText = rating.descriptionText?.localizeMultilingual ?: getString(R.string.ugc_in_app_review_dialog_description)
                val requestKey = "request_key_in_app_review_StorePurchaseSuccessFragment"
                val submitButtonText = rating.actionButtonText?.localizeMultilingual ?: getString(R.string.ugc_in_app_review_dialog_submit_button)
                val maybeLaterRequestKey = "request_key_maybe_later_StorePurchaseSuccessFragment"
                val maybeLaterButtonText = rating.cancelButtonText?.localizeMultilingual ?: getString(R.string.ugc_in_app_review_dialog_maybe_later_button)
                val closeRequestKey = "request_key_close_StorePurchaseSuccessFragment"
                // Submit is wired as the negative button and maybe-later as the positive button.
                // Close, cancel and dismiss all share closeRequestKey, so any of them records
                // CLOSE.
                val dialog = AlertBottomSheetDialogFragment
                    .newInstance(
                        title = title,
                        message = descriptionText
                    )
                    .withIcon(R.drawable.ic_sheet_success)
                    .withHeaderType(HeaderType.CloseButton)
                    .withCancelable(false)
                    .withNegativeButton(
                        text = submitButtonText,
                        requestKey = requestKey
                    )
                    .withPositiveButton(
                        text = maybeLaterButtonText,
                        requestKey = maybeLaterRequestKey
                    )
                    .withCancelRequestKey(closeRequestKey)
                    .withDismissRequestKey(closeRequestKey)
                // commitAllowingStateLoss lets the sheet be added even after state has been saved,
                // at the cost of the sheet not being restored with that state.
                childFragmentManager.beginTransaction().add(dialog, null).commitAllowingStateLoss()

                // Only the submit path sets the flag and requests a review with true, so only it
                // reports the review outcome. Each of the three listeners then dismisses the
                // sheet.
                setDialogResultListener(requestKey) {
                    isSubmitRatingAttribute = true
                    requestAppReview(true)
                    dismissDialogByTag()
                }

                // Maybe later and close record LATER or CLOSE with false and do not request a
                // review.
                setDialogResultListener(maybeLaterRequestKey) {
                    viewModel.submitAppStoreRating(InAppReviewSelection.LATER.value, false)
                    dismissDialogByTag()
                }

                setDialogResultListener(closeRequestKey) {
                    viewModel.submitAppStoreRating(InAppReviewSelection.CLOSE.value, false)
                    dismissDialogByTag()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        val ratingLayout = binding.profileCard
        // Every progress value is forwarded to setRating as it changes; the start and stop of
        // tracking are ignored.
        ratingLayout.slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.setRating(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
        })
        // Opens the invite friend screen, passing true as its argument.
        ratingLayout.buttonReferFriend.setOnDebouncedClickListener { view ->
            findNavController()
                .navigate(
                    StorePurchaseSuccessFragmentDirections
                        .actionStorePurchaseSuccessFragmentToInviteFriendFragment(true)
                )
        }

        ratingLayout.actionButton.setOnDebouncedClickListener { view ->
            onSubmitClicked(view)
        }

        ratingLayout.editTextCommentForm.setOnFocusChangeListener { view, hasFocus -> onCommentFocusChanged(view, hasFocus) }
    }

    private fun onCommentFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Scroll to input view to view the input better
            binding.scrollView.smoothScrollTo(0, view.y.toInt())
        } else {
            // Scroll back to up
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * Clearing focus first triggers onCommentFocusChanged, which scrolls back to the top. The
     * field text, or an empty string when it is null, is submitted in the view lifecycle scope, so
     * the call is cancelled if the view is destroyed.
     */
    private fun onSubmitClicked(view: View) {
        binding.profileCard.editTextCommentForm.clearFocusAndHideKeyboard()
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.submitComment(binding.profileCard.editTextCommentForm.text?.toString().orEmpty())
        }
    }

    /**
     * Called with no argument at setup and when the content returns to the top, and with true once
     * the content scrolls away from it.
     */
    private fun setToolbarElevation(isElevated: Boolean = false) {
        // Update Toolbar
        binding.toolbar.applyScrollColors(isElevated, binding.textHelp)
    }

    /**
     * The flag is stored in the field first because the HMS result arrives later in reviewLauncher
     * and reads the field; the Play listeners read the parameter captured here. Branch order
     * matters: isGms wins, the HMS branch needs the feature flag, and everything else, including
     * HMS with the flag off, falls back to the in-app rating dialog.
     */
    private fun requestAppReview(isSubmitRatingAttribute: Boolean = false) {
        this.isSubmitRatingAttribute = isSubmitRatingAttribute
        when {
            GlobalEnvSetting.isGms() -> {
                // Google Play Store In-app Review
                val reviewManager = ReviewManagerFactory.create(requireContext())
                val requestFlow = reviewManager.requestReviewFlow()
                requestFlow.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We can get the ReviewInfo object
                        val reviewInfo = task.result
                        // The activity may be gone when the request completes; in that case the
                        // review flow is dropped without a message.
                        val hostActivity = activity ?: return@addOnCompleteListener
                        val flow = reviewManager.launchReviewFlow(hostActivity, reviewInfo)
                        // Reports only for requests from the rating sheet. Success records NOW
                        // with true; failure logs the exception if there is one and shows the
                        // generic error.
                        flow.addOnCompleteListener { flowResult ->
                            if (isSubmitRatingAttribute && flowResult.isSuccessful) {
                                viewModel.submitAppStoreRating(InAppReviewSelection.NOW.value, true)
                            } else if (isSubmitRatingAttribute && flowResult.isSuccessful.not()) {
                                flowResult.exception?.let { CrashReporter.logException(it) }
                                showErrorResource(R.string.error_message_generic)
                            }
                        }
                    } else if (isSubmitRatingAttribute) {
                        // There was some problem, log or handle the error code.
                        task.exception?.let { CrashReporter.logException(it) }
                        showErrorResource(R.string.error_message_generic)
                    }
                }
            }
            GlobalEnvSetting.isHms() && featureManager.getBoolean(FeatureFlag.APP_IN_APP_REVIEW_FUEL_RATING_HUAWEI) -> {
                // Huawei In App Review
                try {
                    val intent = Intent("com.huawei.appmarket.intent.action.guidecomment")
                    intent.setPackage("com.huawei.appmarket")
                    // If launching the app market intent throws, the exception is only logged,
                    // with no user message and no fallback dialog.
                    reviewLauncher.launch(intent)
                } catch (ex: Exception) {
                    CrashReporter.logException(ex)
                }
            }
            else -> {
                homeNavigationListener.showRatingDialog(RatingSource.CSTORE)
            }
        }
    }

    /**
     * Fills the footer card from a receipt and is called for every non-null receipt emission. An
     * empty product list returns before anything is touched, so the card stays as it was.
     */
    private fun renderReceipt(receipt: StoreReceiptDto) {
        val products = receipt.toStoreProducts()

        if (products.isEmpty()) return

        val footerLayout = binding.footerCard

        footerLayout.root.isVisible = true
        // Only a successfully voided receipt shows the status badge, tinted green with the voided
        // text.
        if (receipt.isSuccessfulVoid) {
            footerLayout.textReceiptStatus.apply {
                isVisible = true
                text = getString(R.string.payment_status_voided)
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_system)
            }
        } else {
            footerLayout.textReceiptStatus.isVisible = false
        }

        // Completed payments opened outside history get a completion title and a check image. For
        // example, a split payment shows the split total title, while a view from history shows
        // the plain total title.
        if (viewModel.paymentCompleted().value && viewModel.isFromHistory().not()) {
            footerLayout.textTotalTitle.text =
                if (viewModel.isSplitPayment()) getString(R.string.store_purchase_success_split_total)
                else getString(R.string.cstore_purchase_total_amount)
            footerLayout.imagePaymentCompleted.isVisible = true
        } else {
            footerLayout.textTotalTitle.text = getString(R.string.store_transaction_view_total)
        }
        footerLayout.textAmount.text =
            receipt.receipt.totalAmount?.let { it.formatCurrencyDecimal(PrefixFormat.WithoutSpace) }

        // Split payments show points and the paid label in place of the date and tax invoice
        // number.
        if (viewModel.isSplitPayment()) {
            footerLayout.textMesraRewardPoints.isVisible = viewModel.earnedPoints != null
            footerLayout.textMesraRewardPoints.text = getString(
                R.string.ugc_store_purchase_success_split_transaction_number,
                viewModel.earnedPoints
            )
            footerLayout.textReceiptDate.isVisible = false
            footerLayout.textTaxInvoiceNumberLabel.isVisible = false
            footerLayout.textTaxInvoiceNumber.isVisible = false
            footerLayout.textPaid.isVisible = true
        } else {
            footerLayout.textMesraRewardPoints.isVisible = false
            footerLayout.textReceiptDate.isVisible = true
            footerLayout.textReceiptDate.text = receipt.receipt.txDate?.formatDate(
                "d MMM yyyy, h:mm a"
            )
            footerLayout.textTaxInvoiceNumberLabel.isVisible = true
            footerLayout.textTaxInvoiceNumber.isVisible = true
            footerLayout.textTaxInvoiceNumber.text = receipt.receipt.posTransactionId
            footerLayout.textPaid.isVisible = false
        }

        // Split payments never show the station or map, even when the receipt carries a station.
        val station = if (viewModel.isSplitPayment()) null else receipt.station
        if (station != null) {
            footerLayout.textStationName.text = station.name
            footerLayout.textStationAddress.text = station.address
            footerLayout.layoutStationDetails.isVisible = true
            // The drawable is used only to size the map padding: half its intrinsic height plus
            // 30. For example, a drawable 48 tall gives 54.
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_cstore)
            context?.let {
                it.showMapFragment(
                    fragmentManager = childFragmentManager,
                    containerViewId = R.id.map,
                    tag = MapFragmentTag.StoreReceipt,
                    paddingTop = drawable!!.intrinsicHeight / 2 + 30,
                ) {
                    val map = this
                    // Marker work runs inside launchWhenResumed. The previous marker is removed
                    // before the new one is added, so repeated renders leave one marker.
                    launchWhenResumed {
                        marker?.remove()
                        marker = map.addMarker(
                            MarkerOptions().position(station.latLng)
                                .icon(requireContext().iconFromResource(R.drawable.ic_marker_cstore))
                        )
                    }
                }
            }
        }

        footerLayout.layoutButton.isVisible = true

        // The full receipt listener is built with the current receipt, so each render replaces it.
        footerLayout.buttonViewFullReceipt.setOnClickListener(PaymentHistoryClickListener(800L, this, receipt))

        // This is collected again on each receipt render. The new collector replaces the previous
        // one and is scoped to the view lifecycle.
        eInvoiceJob?.cancel()
        // The instruction shows only when the setting enables it for cstore. The text uses the
        // last six characters of the POS transaction id; for example, ABCD123456 gives 123456, and
        // an id shorter than six characters is used whole.
        eInvoiceJob = viewModel.eInvoiceInstruction
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { setting ->
                binding.textInvoiceInstruction.isVisible = setting.cstore
                binding.textInvoiceInstruction.text = getString(
                    R.string.payment_success_einvoice_instruction_body_text,
                    receipt.receipt.posTransactionId?.takeLast(6)
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        receiptAdapter.submitList(products)
    }

    /**
     * Content visibility comes from the view model flag before anything else, so a recreated view
     * shows the content at once without animating.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutContent.isVisible = viewModel.isContentShown()

        clearScreenSecure()

        binding.textHelp.setOnClickListener(ReceiptChatClickListener(800L, this))

        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout) { v, insets -> applyWindowInsets(v, insets) }

        // Adjust content padding for toolbar
        binding.toolbar.apply {
            postAction { padContentToToolbar(this) }
            setNavigationOnClickListener { onBackClicked(it) }
        }
        // Starts the toolbar in its flat state; the scroll listener elevates it later.
        setToolbarElevation()

        // Activate listener when content scroll change
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onContentScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })

        // Setup adapter
        binding.footerCard.gridView.apply {
            // The adapter is reattached on each view creation because the RecyclerView is new each
            // time, while receiptAdapter lives with the fragment.
            adapter = receiptAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        }

        // Each receipt renders the footer and then tries the entry animation, which runs at most
        // once per view model.
        viewModel.receipt.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { receipt ->
                renderReceipt(receipt)

                animateContentIn()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The emission is destructured as payment breakdown, store order and subsidy info, then
        // passed to bindFuelOrder in a different order.
        viewModel.fuelSubsidyBreakdown.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (fuelSubsidyPaymentBreakdown, fuelStoreOrder, fuelSubsidyInfo) ->
                bindFuelOrder(fuelStoreOrder, fuelSubsidyPaymentBreakdown, fuelSubsidyInfo)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.observeFuelPurchaseEvents()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { orderData ->
                when (val status = orderData.status) {
                    is FuelPurchaseState.Complete -> {
                        // Complete pops up to and including the pump list, then opens the fuel
                        // complete screen with the receipt, so back does not return into the
                        // purchase flow.
                        findNavController().apply {
                            popBackStack(R.id.navigation_pump_list, true)
                            val action = NavGraphHomeDirections.actionGlobalFuelCompleteFragment(
                                status.receipt,
                                true,
                            )
                            navigate(action)
                        }
                    }

                    is FuelPurchaseState.ZeroCompletionError -> {
                        // Fall back to the fuel purchase flow on zero completion
                        val action =
                            StorePurchaseSuccessFragmentDirections.actionStorePurchaseSuccessFragmentToNavGraphFuelPurchaseFlow(
                                orderId = orderData.orderId,
                                isZeroCompletion = true
                            )
                        findNavController().navigate(action)
                    }
                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.mesraPointsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    // On success, each tier emission shows the earned points (RatingPayloadCollector),
                    // and the success animation plays when they have counted up. Each SUCCESS state
                    // replaces the previous collector.
                    MesraPointsState.SUCCESS -> {
                        dealsJob?.cancel()
                        dealsJob = viewModel.dealsState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                            .onEach(RatingPayloadCollector(this@StorePurchaseSuccessFragment, state)::collect)
                            .launchIn(viewLifecycleOwner.lifecycleScope)
                    }

                    // Without a card, the points view shows that state and the success animation
                    // starts at once rather than after a count-up.
                    MesraPointsState.NO_MESRA_CARD -> {
                        binding.pointsView.showState(state, viewModel.isSplitPayment())
                        startSuccessAnimation()
                    }

                    else -> {
                        // Other states only update the points view; no animation is started for
                        // them here.
                        binding.pointsView.showState(state, viewModel.isSplitPayment())
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The footer's total rows are hidden on every view creation, and renderReceipt does not
        // show them again.
        binding.footerCard.textTotalAmount.isVisible = false
        binding.footerCard.textTotalAmountLabel.isVisible = false
        binding.footerCard.dividerTotalBottom.isVisible = false

        // Rating setup runs last, after the receipt, fuel and points collectors have been started.
        observeFlows()
    }

    /**
     * Runs after every receipt render but acts only once. The first receipt fades the content in
     * over 800 ms while sliding it from 200 to 0 in 400 ms, then sets the flag; a later receipt or
     * a recreated view finds the flag true and skips, since onViewCreated already made the content
     * visible.
     */
    private fun animateContentIn() {
        if (viewModel.isContentShown()) return

        // Fade in the content
        binding.layoutContent.fadeIn(800)

        // Slide up the content
        binding.layoutContent.slideInFromOffset(
            startOffset = 200f,
            endOffset = 0f,
            duration = 400
        )

        // Don't perform again
        viewModel.setContentShown(true)
    }
}
