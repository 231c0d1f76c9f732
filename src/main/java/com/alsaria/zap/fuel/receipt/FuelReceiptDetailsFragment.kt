/*
 * Displays a fuel purchase receipt: station, map marker, items and amounts, subsidy breakdown,
 * payment method, wallet balance, loyalty points, carbon emission and any unpaid (dunning) charge
 * with its transaction timeline. The receipt passed to newInstance is bound once in onViewCreated,
 * and the view model is then asked to show it. Its flows and live data feed later updates into
 * helpers that toggle views. Dunning state is handled in a fixed order: showTransactions, then
 * handleEmailContent, then updateDunning, so dunning can hide email buttons that the email step
 * had shown. Paying a dunning charge goes through a mini app launched for result, which refetches
 * the order on success.
 */
package com.alsaria.zap.fuel.receipt

import android.app.Activity
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.getPaymentMethodLabel
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.databinding.FragmentReceiptBinding
import carbon.CarbonEmissionDetails
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.pelraro.domain.CarbonEmissionUserStatus
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.fuel.purchase.getLocalizedName
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.miniapp.MiniAppActivity
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.miniapp.MiniAppSource
import com.alsaria.zap.miniapp.fromFuelSubsidySettings
import com.alsaria.zap.miniapp.fromUrlPair
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.bindFuelSubsidyQuota
import com.alsaria.zap.utils.bindPaymentBreakdownLayout
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatNumber
import ui.getScreenWidth
import com.alsaria.zap.utils.bindFuelSubsidyBreakdown
import com.alsaria.zap.utils.booleanArgument
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.toTitleCase
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.launchOnLifecycle
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.orders.ChargeStatusData
import my.setel.client.model.orders.FuelSubsidyPaymentData
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.UserDunningResponse
import org.norvevik.g.maps.model.BitmapDescriptorFactory
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions
import app.presentation.ReceiptProductPresentationModel
import zendesk.chat.VisitorPath
import java.math.BigDecimal

class FuelReceiptDetailsFragment : BaseScreenFragment(R.layout.fragment_receipt) {
    public override val viewModel: FuelReceiptDetailsViewModel by viewModels()
    internal val binding by viewBinding(FragmentReceiptBinding::bind)

    /**
     * Set by newInstance through an argument delegate, and replaced by each receiptFlow emission
     * so that later handlers read the newest order. onViewCreated dereferences it with !!, so the
     * fragment needs a non-null receipt when created.
     */
    private var receipt: ReceiptPresentationModel? by nullableArgument()
    /**
     * Together with the view model's isDunningPaymentSuccess, decides in updateDunning whether the
     * transaction timeline may be shown.
     */
    private var isDunningTransaction: Boolean by booleanArgument()
    /**
     * The back handler only sends the dunning mini app result when this is true.
     */
    internal var isFromDeeplink: Boolean by booleanArgument()

    private var productAdapter: ReceiptProductAdapter = ReceiptProductAdapter()

    /**
     * Holds the station pin so a repeated station emission can remove the old marker before adding
     * a new one, leaving a single pin on the map.
     */
    internal var mapMarker: Marker? = null

    /**
     * Empty until bindReceipt copies the receipt's order ID. The support chat tag, the dunning
     * checkout request and the email verification refetch all read this value.
     */
    internal var orderId = ""
    internal val pdfSaveHelper = PdfSaveHelper(this)
    /**
     * Lazy, so the account ID is read from the badge state when onViewCreated first attaches the
     * adapter, not when the fragment is built. The callback tracks a receipt action and opens the
     * manual charge sheet on the parent fragment manager.
     */
    internal val timelineAdapter by lazy {
        TimelineTransactionAdapter(viewModel.accountRepo.badgeState.value?.accountId) {
            analyticManager.trackEventModel(PaymentEvent.ReceiptAction("view_manual_charge"))
            ManualChargeBottomSheetDialogFragment.newInstance()
                .show(parentFragmentManager, ManualChargeBottomSheetDialogFragment::class.java.canonicalName)
        }
    }

    /**
     * Registered as a field so it exists before the fragment starts, which the Activity Result API
     * requires. Every mini app launched by launchMiniApp returns here.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = if (result.resultCode == Activity.RESULT_OK) result.data else null
            // Kept on the view model so updateDunning's showTimeline check still sees it after the
            // refetch.
            viewModel.isDunningPaymentSuccess = data?.getBooleanExtra("payment_dunning_success", false) ?: false
            if (viewModel.isDunningPaymentSuccess) {
                // A successful dunning payment reloads the order, so dunningState and receiptFlow
                // emit fresh data and the screen re-renders.
                receipt?.let { viewModel.fetchReceiptForOrder(it.orderId) }
            }
        }

    private var emailVerificationSheet: EmailVerificationBottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The sheet may be re-attached by the fragment manager after recreation, so the verified
        // listener is set on attach rather than only at creation; after verification the order
        // reloads to refresh the email state. It is added once, before super.onCreate restores
        // that sheet.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is EmailVerificationBottomSheetDialogFragment) {
                fragment.setVerificationListener { viewModel.fetchReceiptForOrder(orderId) }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root gets status bar padding on top and the scrolling content gets navigation bar
        // padding at the bottom, so neither edge draws under the system bars.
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

        binding.containerTransaction.rcvTransactions.adapter = timelineAdapter
        // showReceipt starts the view model's loading for this receipt. The flows observed below
        // deliver its results.
        viewModel.showReceipt(receipt!!)
        trackReceiptViewed()

        binding.imageClose.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Binds the static fields from the argument receipt. Station, dunning and carbon data
        // arrive later through the observers.
        bindReceipt(receipt!!)

        binding.buttonManageNotification.setOnDebouncedClickListener {
            homeNavigationListener.openNotificationSettings()
        }
        binding.buttonDownloadPdf.setOnDebouncedClickListener { viewModel.downloadPdf() }
        binding.textHelp.setOnDebouncedClickListener { openSupportChat() }

        binding.buttonResendEmailReceipt.setOnDebouncedClickListener {
            viewModel.resendReceipt()
        }

        binding.containerSummary.recyclerViewItems.apply {
            adapter = productAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        viewModel.stationLiveData.observe(viewLifecycleOwner) { station ->
            if (station != null) {
                showStationDetails(station)
            }
        }

        // Each file emitted for the PDF download is handed to the save helper, which asks where to
        // store it.
        viewModel.fileState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pdfSaveHelper.launchCreateDocument(this, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A null email means sending the receipt failed. Otherwise the resend button is disabled
        // so the same receipt is not sent twice.
        viewModel.emailLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                showErrorMessage(getString(R.string.fuel_sent_error))
            } else {
                binding.buttonResendEmailReceipt.isEnabled = false
                // The flag lives on the view model, so the success snackbar is shown once and not
                // again when the live data re-delivers its value after view recreation.
                val firstTimeClicked = viewModel.isFirstTimeSendClicked
                if (!firstTimeClicked) {
                    requireActivity().showSnackbar(
                        getString(R.string.fuel_sent, it),
                        SnackbarType.SUCCESS
                    )
                    viewModel.isFirstTimeSendClicked = true
                }
            }
        }

        // The checkout URL comes from requestCheckoutRedirect (dunning notice or help text). It
        // opens in a mini app launched for result, so the payment outcome reaches
        // activityResultLauncher.
        viewModel.requestCheckoutUrl
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (url, title) ->
                val customTitle = getString(R.string.tealium_support_receipt_title, title)
                launchMiniApp((url to customTitle).fromUrlPair(true, MiniAppSource.RECEIPT))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.carbonEmissionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The pair carries the emission details first and the fuel quantity second. A null
                // pair passes nulls, and bindCarbonEmission then returns early.
                bindCarbonEmission(it?.first, it?.second)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.dunningState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (transactions, transactionMore, itemDunning, emailContent, isEnableDunning) ->
                if (transactions.isNotEmpty()) {
                    showTransactions(transactions)
                    handleEmailContent(emailContent)
                    // Null entries in the extra transaction list are dropped before they reach the
                    // timeline adapter.
                    updateDunning(itemDunning, transactionMore.filterNotNull(), isEnableDunning)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only the stored receipt is updated here. Later handlers such as handleEmailContent and
        // updateDunning read it, but bindReceipt is not run again.
        viewModel.receiptFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { receipt = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        onBackPressed {
            // The handler removes itself before re-dispatching, so the dispatched back press
            // reaches the next handler instead of returning here.
            remove()
            if (binding.notificationDunning.isVisible && isFromDeeplink) {
                // The parent gets this result only when the unpaid notice is on screen and the
                // screen was opened from a deep link.
                setFragmentResult("start_dunning_mini_app_action", bundleOf())
            }
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun trackReceiptViewed() {
        analyticManager.trackAdjustEvent(AdjustEventToken.TOKEN_FUEL_RECEIPT_VIEWED)
    }

    private fun hideEmailValidation() {
        binding.notificationEmailValidation.isVisible = false
    }

    private fun showEmailValidationNotification() {
        binding.notificationEmailValidation.isVisible = true
    }

    private fun showResendEmailButton() {
        binding.buttonResendEmailReceipt.isVisible = true
    }

    private fun hideResendEmail() {
        binding.buttonResendEmailReceipt.isVisible = false
    }

    private fun showManageNotification() {
        binding.buttonManageNotification.isVisible = true
    }

    private fun hideManageNotification() {
        binding.buttonManageNotification.isVisible = false
    }

    private fun showTransactionList() {
        binding.containerTransaction.rcvTransactions.isVisible = true
        binding.containerTransaction.dividerTransaction.isVisible = true
        binding.containerTransaction.textMoreDetail.isVisible = true
    }

    /**
     * Every mini app opened from this screen goes through the result launcher, so a dunning
     * payment result is always read on return.
     */
    private fun launchMiniApp(miniAppArgument: MiniAppArgument) {
        val intent = MiniAppActivity.newIntent(requireActivity(), miniAppArgument)
        activityResultLauncher.launch(intent)
    }

    internal fun openSupportChat() {
        // With no reference, support is a live chat tagged with the receipt and this order, and
        // the visitor path carries the order ID. With a reference, the help centre opens in a mini
        // app on that transaction's page.
        val helpLink = viewModel.deepLinkReference
        if (helpLink == null) {
            navigationListener.startLiveChat(
                zendeskChatTags =
                listOf(
                    ZendeskChatTag.APP_FUEL_RECEIPT,
                    ZendeskChatTag.FuelOrderTransaction(
                        orderId
                    )
                ),
                visitorPath = VisitorPath.create(
                    "OrderId: ${receipt?.orderId}",
                    "https://admin.fuelapp.example/orders/${receipt?.orderId}"
                )
            )
        } else {
            // The reference fills the %s at the end of the redirect path.
            val url = String.format("https://help.fuelapp.example/login?utm_medium=mini&page_redirect=transaction/payment/%s", helpLink)
            val title = getString(R.string.support_title)
            MiniAppArgument(
                url,
                title,
            ).openMiniApp()
        }
    }

    internal fun openCarbonEmissionMiniApp() {
        // Builds an in-app deep link from the mini app and carbon emission types, with a source
        // query naming the receipt as the entry point.
        val uri =
            "setel://${Constants.DeepLinkType.MINIAPP.type}/${Constants.DeepLinkType.CARBON_EMISSION.type}?source=app_receipt"
        homeNavigationListener.openDeepLink(Uri.parse(uri))
    }

    /**
     * Draws the map with the station pin, then overwrites the order reference text that
     * bindReceipt set from the receipt's station name, using the station's own name.
     */
    private fun showStationDetails(station: Station) {
        val markerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker_fuel_shop)
        context?.let {
            it.showMapFragment(
                childFragmentManager,
                R.id.layout_map,
                MapFragmentTag.FuelReceiptDetails,
            ) {
                // The bottom map padding is half the marker drawable's height plus 30 px. For a 96
                // px tall marker that is 48 + 30 = 78 px.
                setPadding(0, 0, 0, (markerDrawable!!.intrinsicHeight / 2) + 30)
                val map = this
                // The marker is added inside a lifecycle launch from the map callback. The
                // previous marker is removed first.
                launchOnLifecycle {
                    mapMarker?.remove()
                    mapMarker = map.addMarker(
                        MarkerOptions().position(
                            LatLng(station.latitude, station.longitude)
                        ).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_fuel_shop))
                    )
                }
            }
        }

        binding.textViewReceiptOrderReference.text = getString(R.string.fuel_shop_order_id, station.name)
        binding.containerSummary.textItemStationName.text = station.name
        binding.containerSummary.textItemStationAddress.text = station.address
        binding.containerSummary.layoutStationDetails.isVisible = true
    }

    /**
     * Runs once from onViewCreated. It binds amounts, items, order ID, invoice hint and loyalty
     * points, and starts two collectors (e-invoice and loyalty transaction) tied to the view
     * lifecycle.
     */
    private fun bindReceipt(receipt: ReceiptPresentationModel) {
        orderId = receipt.orderId
        binding.textViewReceiptOrderReference.text = getString(R.string.fuel_shop_order_id, receipt.stationName)

        binding.containerSummary.apply {
            textPaymentStatus.run {
                // Only PROCESSING shows the status chip here. updateDunning later rewrites this
                // chip and may change PROCESSING to the unpaid text when a dunning record exists.
                when (receipt.chargeStatus) {
                    ChargeStatusData.ChargeStatus.PROCESSING -> {
                        text = getString(R.string.transaction_processing_frt)
                        backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.warning_9)
                        isVisible = true
                    }

                    else -> isVisible = false
                }
            }
            // totalAmount goes through its string form into BigDecimal before currency formatting.
            textPaidPrice.text = BigDecimal(receipt.totalAmount.toString()).formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            textItemPrice.text =
                if (receipt.isSubsidisedFuelOrder()) {
                    // For subsidised orders the item price is the user's own purchase amount. If
                    // the subsidy or that amount is null, the text becomes null.
                    receipt.fuelSubsidy?.userPurchaseAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                } else {
                    // Thousands separators are stripped before parsing, because the BigDecimal
                    // string constructor rejects commas. For example, "1,234.50" becomes 1234.50.
                    BigDecimal(receipt.fuelAmount.replace(",", ""))
                        .formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                }
            val circleData = receipt.circle
            // When the receipt has no circle, ownerId is null, so this is true whenever the
            // account ID is non-null. bindFuelSubsidy only uses it when hasCircle() is true.
            val isFamilyMemberPurchase =
                circleData?.ownerId != viewModel.accountRepo.badgeState.value?.accountId
            bindFuelSubsidy(
                receipt.fuelSubsidy,
                receipt.fuelSubsidyInfo,
                receipt.fuelSubsidyPaymentBreakdownData,
                receipt.hasCircle(),
                isFamilyMemberPurchase
            )
            val fuelType =
                receipt.findFuelTypeByGrade()?.getLocalizedName(
                    requireContext()
                ).orEmpty()
            val quantity = getString(R.string.fuel_shop_pay_quantity, fuelType, receipt.fuelQuantity)
            val customerVehicle =
                getString(R.string.fuel_shop_pay_customer_vehicles, receipt.vehicleName, receipt.vehiclePlateNumber)
            // Subsidised orders leave out the vehicle line on the product row.
            val customerVehicleValue = if (receipt.isSubsidisedFuelOrder()) null else customerVehicle
            val price =
                BigDecimal(
                    receipt.fuelAmount.replace(",", "")
                ).formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // The product list always has exactly one row. The subsidy data is attached to it only
            // for subsidised orders.
            val items =
                arrayListOf(
                    ReceiptProductPresentationModel(
                        quantity,
                        customerVehicleValue,
                        price,
                        receipt.fuelSubsidy.takeIf { receipt.isSubsidisedFuelOrder() }
                    )
                )
            productAdapter.submitList(items)
            textItemPriceFinal.text =
                if (receipt.isSubsidisedFuelOrder()) {
                    receipt.fuelSubsidy?.userPurchaseAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                } else {
                    BigDecimal(receipt.totalAmount.toString()).formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                }
            textOrderId.text = receipt.orderId

            // Shows the e-invoice hint when the setting enables it for fuel. It quotes the last
            // six characters of the order ID, so "ORD-12345678" shows "345678".
            viewModel.eInvoiceSetting.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                binding.textInvoiceInstruction.isVisible = it.fuel
                binding.textInvoiceInstruction.text = getString(R.string.submit_e_invoice_checking_order_id, receipt.orderId.takeLast(6))
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        binding.viewMesraReceipt.apply {
            setEarnedPoints(receipt.mesraPointsEarned)
            setTotalPoints(receipt.mesraBalance)
            setCardNumber(receipt.mesraCardNumber)

            // The loyalty view becomes tappable only when the receipt has a loyalty transaction
            // ID. A tap asks the view model for the transaction, and each transactionEventFlow
            // emission opens its details.
            val mesraReceipt = receipt.loyaltyTransactionId
            if (mesraReceipt != null) {
                setOnClick {
                    viewModel.fetchTransactionForReceipt()
                }
                viewModel.transactionEventFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .onEach {
                        homeNavigationListener
                            .openLoyaltyTransactionDetails(mesraReceipt)
                    }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    private fun bindFuelSubsidy(
        fuelSubsidy: FuelSubsidyPaymentData?,
        fuelSubsidyInfo: FuelSubsidyInfo?,
        fuelSubsidyPaymentBreakdownData: FuelSubsidyPaymentBreakdownData?,
        isFamilyWalletTransaction: Boolean,
        isFamilyWalletMember: Boolean
    ) {
        // Reduces to: show the subsidy unless this is a circle purchase made by the account that
        // owns the circle. A non-circle purchase always passes.
        val showSubsidy = !isFamilyWalletTransaction || (isFamilyWalletTransaction && isFamilyWalletMember)
        val hasSubsidyPayment = (fuelSubsidy != null) && showSubsidy
        val hasEPayment = (fuelSubsidyInfo != null) && showSubsidy

        with(binding.fuelSubsidyPaymentBreakdown) {
            // The breakdown card opens the subsidy mini app only when the feature flag returns
            // settings. Otherwise no click listener is set.
            featureManager.getValue(FeatureFlag.APP_FUEL_SUBSIDY, clazz = FuelSubsidySettings::class.java)?.let { settings ->
                root.setOnDebouncedClickListener {
                    settings.fromFuelSubsidySettings(appLanguage).openMiniApp()
                }
            }

            // The quota section is shown when either subsidy payment data or subsidy info exists
            // and showSubsidy allows it.
            bindFuelSubsidyQuota(
                resources,
                hasSubsidyPayment || hasEPayment,
                receipt?.fuelSubsidyOrderId.orEmpty(),
                receipt?.transactionCompletedAt,
                fuelSubsidy,
                fuelSubsidyInfo
            )
        }

        // The breakdown and the refuel/paid layouts are bound only when breakdown data exists.
        // Otherwise both keep their layout state.
        fuelSubsidyPaymentBreakdownData?.let {
            binding.layoutSubsidyBreakdown.bindFuelSubsidyBreakdown(
                this@FuelReceiptDetailsFragment.resources,
                hasSubsidyPayment || hasEPayment,
                it,
                receipt?.paymentMetaData?.lastFourDigits
            )

            // The compact layout is used when the screen width in pixels is at most the pixel
            // value of 360 dp. The font scale is passed so text size can be accounted for.
            binding.layoutRefuelAndPaidAmount.bindPaymentBreakdownLayout(hasSubsidyPayment || hasEPayment, it, requireContext().getScreenWidth() <= dpToPx(360), resources.configuration.fontScale)
        }
    }

    /**
     * Shown on the child fragment manager, so the attach listener registered in onCreate gives
     * this sheet its verification listener.
     */
    private fun showEmailVerificationSheet() {
        emailVerificationSheet = EmailVerificationBottomSheetDialogFragment.newInstance(
            EmailVerificationItem.Receipt
        )
        emailVerificationSheet?.show(childFragmentManager, null)
    }

    private fun showTransactions(transactions: List<TimelineTransactionDto>) {
        // Once a transaction has succeeded the first charge is shown, otherwise the latest charge
        val hasSucceededTransaction = transactions.any { it.status == TimelineTransactionDto.TimelineStatusEnum.SUCCEEDED }
        val chargeTransactionIndex = if (hasSucceededTransaction) {
            transactions.indexOfFirst { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
        } else {
            transactions.indexOfLast { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
        }
        // With no CHARGE entry the index is -1, and none of the payment-method views are bound.
        if (chargeTransactionIndex != -1) {
            val transactionData = transactions[chargeTransactionIndex]
            // A circle member is someone paying from a circle they do not own. The payer is the
            // circle owner viewing a charge that has an owner ID.
            val isCircleMember = (transactionData.circleId != null && transactionData.circleOwnerId != viewModel.accountRepo.badgeState.value?.accountId)
            val isCardlessSmartpay = (transactionData.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SMARTPAY && transactionData.paymentMethodData?.isVirtualCard == true)
            val isPayer = (transactionData.circleOwnerId != null && transactionData.circleOwnerId == viewModel.accountRepo.badgeState.value?.accountId)
            if (isCircleMember || isCardlessSmartpay) {
                // The loyalty points view is hidden for circle members and for smartpay without a
                // physical card. It is never shown again here.
                binding.viewMesraReceipt.isVisible = false
            }

            // The circle owner sees the name of the member who made the purchase.
            if (isPayer && transactionData.userFullName != null) {
                binding.containerSummary.dividerCircleMemberName.isVisible = true
                binding.containerSummary.layoutCircleMemberName.isVisible = true
                binding.containerSummary.textPayerName.text =
                    getString(R.string.fuel_shop_vehicle, transactionData.userFullName?.toTitleCase())
            }
            binding.containerTransaction.transactionWalletBalanceDetail.text = transactionData.walletBalance?.toBigDecimal()?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            bindWalletBalance(
                transaction = transactionData,
                isCircleMember = isCircleMember,
                isCardlessSmartpay = isCardlessSmartpay
            )
            // The card mask image appears only for card payments that have last four digits, and
            // never for circle members.
            binding.containerTransaction.imageMask.isGone = (!transactionData.isCardPaymentMethodWithLastFourDigits() || isCircleMember)
            binding.containerTransaction.transactionCardDetail.text = transactionData.getPaymentMethodLabel(requireContext(), isCircleMember, isCardlessSmartpay)
            binding.containerTransaction.transactionSubMethodDetail.text = transactionData.getPaymentSubmethodLabel(requireContext())
            binding.containerTransaction.transactionWalletPayment.setImageDrawable(
                ResourcesCompat.getDrawable(requireContext().resources, transactionData.getReceiptIconRes(isCircleMember, isCardlessSmartpay), null)
            )
        }
    }

    /**
     * The balance group is shown in three cases: the user's own wallet payment, a smartpay payment
     * with a card, no circle and a reported balance, or a youth sub-wallet payment. For example,
     * SMARTPAY with a physical card, no circle and balance 12.40 shows the group.
     */
    private fun bindWalletBalance(
        transaction: TimelineTransactionDto,
        isCircleMember: Boolean,
        isCardlessSmartpay: Boolean
    ) {
        val isSetelWalletSubmethod =
            transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL
        val isTransactionPayerUser = !isCircleMember

        // Only show wallet balance for the user's own transactions paid from their own wallet
        val showWalletBalance =
            isSetelWalletSubmethod && isTransactionPayerUser

        val hasSmartpayLeftoverBalance =
            !isCardlessSmartpay &&
                transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SMARTPAY &&
                transaction.circleId == null &&
                transaction.walletBalance != null
        val hasBeliaSubmethod =
            transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SUB_WALLET_BELIA

        binding.containerTransaction.groupWalletBalance.isGone =
            !(showWalletBalance || hasSmartpayLeftoverBalance || hasBeliaSubmethod)
    }

    private fun handleEmailContent(emailContent: Pair<Boolean, String?>) {
        val (shouldShowVerifyEmail, deliveryEmail) = emailContent
        // A PROCESSING charge counts as dunning here. Both branches below skip it, which leaves
        // only the final hides.
        val isDunning = receipt?.chargeStatus == ChargeStatusData.ChargeStatus.PROCESSING
        // A verified-email result (first value true) shows the manage and resend buttons, hides
        // the warning and returns early, so the hides at the end are skipped.
        if (shouldShowVerifyEmail && !isDunning) {
            hideEmailValidation()
            showManageNotification()
            showResendEmailButton()
            return
        }

        // A null receipt gives null, which is not false, so no warning is shown. Only
        // non-subsidised orders get the banner.
        if (receipt?.isSubsidisedFuelOrder() == false && !isDunning) {
            // The delivery email is shown when present. Otherwise the default receipt banner text
            // is used, and tapping the banner opens the verification sheet.
            val email = deliveryEmail ?: getString(EmailVerificationItem.Receipt.bannerMessageRes)
            binding.notificationEmailValidation.showMessage(
                NotificationStyle.Warning,
                email,
            ) {
                showEmailVerificationSheet()
            }
            showEmailValidationNotification()
        }
        // Reached in every case except the early return, so manage and resend stay hidden whenever
        // email is unverified or the charge is processing.
        hideManageNotification()
        hideResendEmail()
    }

    private fun updateDunning(itemDunning: UserDunningResponse?, timelineTransactions: List<TimelineTransactionDto>, isEnableDunning: Boolean) {
        val hasDunning = itemDunning != null
        // If the current account owned the circle behind an earlier dunning record, the unpaid
        // notice and help text stay hidden.
        val isPreviousDunningOwner = (viewModel.accountId == itemDunning?.circleOwnerId)
        val isDunningSetelSmartFeature = (receipt?.chargeStatus == ChargeStatusData.ChargeStatus.PROCESSING)
        val showTimeline =
            isDunningTransaction || viewModel.isDunningPaymentSuccess
        // The notice and the help text use the same three conditions and the same action: request
        // a checkout redirect, which arrives through requestCheckoutUrl.
        binding.notificationDunning.isVisible = hasDunning && !isPreviousDunningOwner && isEnableDunning
        binding.notificationDunning.setOnDebouncedClickListener {
            viewModel.requestCheckoutRedirect(orderId)
        }
        binding.helpText.isVisible = hasDunning && !isPreviousDunningOwner && isEnableDunning
        binding.helpText.setOnDebouncedClickListener {
            viewModel.requestCheckoutRedirect(orderId)
        }
        // The PDF download is hidden while the charge is still PROCESSING.
        binding.buttonDownloadPdf.isVisible = receipt?.chargeStatus != ChargeStatusData.ChargeStatus.PROCESSING
        binding.containerSummary.textPaymentStatus.run {
            if (isDunningSetelSmartFeature) {
                text =
                    getString(
                        if (hasDunning) {
                            R.string.dunning_unpaid
                        } else {
                            R.string.transaction_processing_frt
                        }
                    )
                backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.warning_9)
                isVisible = true
            } else {
                isVisible = false
            }
        }
        // An unpaid charge hides the manage and resend buttons even if handleEmailContent just
        // showed them.
        if (hasDunning) {
            hideManageNotification()
            hideResendEmail()
        }

        // The timeline appears only with more than one transaction, and only when the screen was
        // opened for a dunning transaction or after a successful dunning payment.
        if (showTimeline && timelineTransactions.size > 1) {
            showTransactionList()
            // The second argument is true while the list is collapsed. Tapping the toggle flips
            // the view model flag, resubmits with the new state and updates the label.
            timelineAdapter.submitNewItems(timelineTransactions, !viewModel.isShowAllTransactions)
            binding.containerTransaction.textMoreDetail.setOnDebouncedClickListener {
                viewModel.isShowAllTransactions = !viewModel.isShowAllTransactions
                timelineAdapter.submitNewItems(timelineTransactions, !viewModel.isShowAllTransactions)
                updateTransactionMore()
            }
        }
    }

    /**
     * Chooses the hide or show-more label and the up or down chevron from the view model flag.
     * Call it after changing that flag.
     */
    internal fun updateTransactionMore() {
        binding.containerTransaction.textMoreDetail.run {
            text = getString(if (viewModel.isShowAllTransactions) R.string.orders_details_hide_all else R.string.orders_details_show_more)
            setCompoundDrawablesWithIntrinsicBounds(
                /* left = */
                0,
                /* top = */
                0,
                /* right = */
                if (viewModel.isShowAllTransactions) {
                    R.drawable.ic_chevron_up
                } else {
                    R.drawable.ic_chevron_down
                },
                /* bottom = */
                0
            )
        }
    }

    private fun bindCarbonEmission(
        carbonEmissionDetails: CarbonEmissionDetails?,
        fuelQuantity: String?
    ) {
        // Null details leave both carbon sections as they are. Only a non-null value with tracking
        // off hides them.
        if (carbonEmissionDetails == null) {
            return
        }
        val inactiveUserCardView = binding.layoutReceiptCarbonFootprintOptoutSection
        val carbonEmissionView = binding.containerSummary.layoutReceiptCarbonFootprintOptinSection

        if (carbonEmissionDetails.showCarbonTracking) {
            // Inactive users see the opt-in card and active users see their emission figures. Both
            // action buttons open the carbon emission mini app.
            when (carbonEmissionDetails.userStatus) {
                CarbonEmissionUserStatus.INACTIVE -> {
                    inactiveUserCardView.root.isVisible = true
                    inactiveUserCardView.textAction.setOnDebouncedClickListener {
                        openCarbonEmissionMiniApp()
                    }
                }

                CarbonEmissionUserStatus.ACTIVE -> {
                    carbonEmissionView.root.isVisible = true
                    val fuelQuantityText = getString(R.string.fuel_shop_purchase_result_title, fuelQuantity)
                    carbonEmissionView.textUsage.text = fuelQuantityText
                    val carbonEmissionDescriptionText =
                        if ((carbonEmissionDetails.emissionAmount?.compareTo(BigDecimal.TEN) ?: 0) < 0) {
                            getString(
                                R.string.carbon_emission_screen_description,
                                carbonEmissionDetails.emissionAmount?.formatNumber(1) ?: 0
                            )
                        } else {
                            getString(
                                R.string.carbon_emission_screen_description,
                                carbonEmissionDetails.emissionAmount?.formatNumber(0) ?: 0
                            )
                        }
                    carbonEmissionView.textEmission.text = carbonEmissionDescriptionText
                    carbonEmissionView.textAction.setOnDebouncedClickListener {
                        openCarbonEmissionMiniApp()
                    }
                }
            }
        } else {
            carbonEmissionView.root.isVisible = false
            inactiveUserCardView.root.isVisible = false
        }
    }

    companion object {
        fun newInstance(
            receipt: ReceiptPresentationModel?,
            isDunningTransaction: Boolean? = false,
            isFromDeeplink: Boolean? = false
        ) = FuelReceiptDetailsFragment().apply {
            this.receipt = receipt
            this.isDunningTransaction = isDunningTransaction ?: false
            this.isFromDeeplink = isFromDeeplink ?: false
        }
    }
}
