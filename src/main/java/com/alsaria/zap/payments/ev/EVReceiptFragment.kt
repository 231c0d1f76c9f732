/*
 * Shows the receipt for one EV charging session, built from the session passed in as an argument
 * and then kept in step with view model flows. onViewCreated fills the static receipt rows and
 * starts every collector. The loyalty pair chooses between the normal receipt and the refund
 * layout. The timeline state drives the payment method, charge breakdown, outstanding-payment
 * (dunning) banner and email banner, and the actions state sets which buttons are visible.
 * Outstanding payments go through a mini app opened for result, and a successful result is stored
 * on the view model and triggers a receipt refresh.
 */
package com.alsaria.zap.payments.ev

import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.formatCurrencyDouble
import com.alsaria.zap.utils.DurationFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import carbon.CarbonEmissionDetails
import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.pelraro.domain.CarbonEmissionUserStatus
import com.alsaria.zap.fuel.receipt.ManualChargeBottomSheetDialogFragment
import com.alsaria.zap.fuel.receipt.TimelineTransactionAdapter
import com.alsaria.zap.miniapp.MiniAppActivity
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.miniapp.MiniAppSource
import com.alsaria.zap.miniapp.fromUrlPair
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.MapFragmentTag
import com.alsaria.zap.utils.Quadruple
import com.alsaria.zap.utils.showMapFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.formatNumber
import com.alsaria.zap.utils.splitDuration
import com.alsaria.zap.utils.formatDigitsAsNumber
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentPayEvTransactionDetailBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.launchOnLifecycle
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.LoyaltyTransaction
import my.setel.client.model.ev_charging.DurationInSecondsPrecision
import my.setel.client.model.ev_charging.EvChargingTransactionsDto
import my.setel.client.model.ev_charging.PriceComponent
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.UserDunningResponse
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.BitmapDescriptorFactory
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.Marker
import org.norvevik.g.maps.model.MarkerOptions
import app.roaming.RoamingFeeCopy
import app.roaming.RoamingFeeFormatter
import android.net.Uri
import java.math.BigDecimal
import java.util.Locale

/**
 * Receipt screen for a finished EV charging session. It reads all of its input from fragment
 * arguments, so create it through newInstance.
 */
class EVReceiptFragment : BaseScreenFragment(R.layout.fragment_pay_ev_transaction_detail) {

    /**
     * Binding for the receipt layout. It is only valid between view creation and view destruction,
     * so every use sits in view callbacks or collectors tied to the view lifecycle.
     */
    internal val binding by viewBinding(FragmentPayEvTransactionDetailBinding::bind)

    override val viewModel: EVReceiptViewModel by viewModels()

    /**
     * Created at construction so it exists before any PDF save is started. It receives the
     * fragment and later saves the file that the pdfFile flow emits.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)

    /**
     * The session shown on screen. It starts as the argument and is replaced whenever
     * sessionEvents emits. Views already filled in onViewCreated are not redrawn then; only later
     * reads see the new value.
     */
    private var data: ReadEvChargingSessionSuccess by argument()

    private var referenceId: String by argument()

    /**
     * Identifies the payment or refund entry to show. A blank value sends help requests to live
     * chat instead of the help centre page.
     */
    private var transactionId: String by argument()

    /**
     * When true, the payment timeline may be shown even before a dunning payment has succeeded
     * (see showDunningInfo).
     */
    private var isDunningTransaction: Boolean by argument()

    private var isFromDeeplink: Boolean by argument()

    private var isRefundTransaction: Boolean by argument()

    /**
     * Lazy because its constructor reads viewModel.currentUserId, which must not be touched before
     * the fragment is attached.
     */
    private val transactionAdapter by lazy { createTransactionAdapter() }

    private val receiptAdapter by lazy { createReceiptAdapter() }

    /**
     * The single marker on the station map. onMapReady removes the old marker before adding a new
     * one, so repeated map callbacks never stack markers.
     */
    internal var chargingStationMarker: Marker? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED. It is used only to open the dunning payment mini app, and its
     * result goes to onDunningResult.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onDunningResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Child fragments are hooked on attach so a recreated email verification sheet gets its
        // verified callback again. The hook is added once, before super.onCreate restores that sheet.
        childFragmentManager.addFragmentOnAttachListener(::onChildFragmentAttached)
        super.onCreate(savedInstanceState)
    }

    /**
     * Sets up the screen in a fixed order. It first fills the receipt rows from the session
     * argument, then attaches collectors, and then calls checkPaymentStatus and loadCarbonEmission
     * so their results reach collectors that already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the root takes top padding and only the scrolling content takes bottom padding, so
        // status bar and navigation bar insets are not applied twice.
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
        // Pushes the refund argument into the view model before any state is collected, so
        // loyaltyPairState and receiptActionsState start from the right mode.
        viewModel.setRefundTransaction(isRefundTransaction)

        binding.layoutPaymentMethod.rcvTransactions.adapter = transactionAdapter

        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)
        binding.buttonDownloadPdf.setOnDebouncedClickListener(::onDownloadPdfClicked)
        binding.buttonResendTransactionDetail.setOnDebouncedClickListener(::onResendTransactionClicked)
        binding.buttonViewOriginalReceipt.setOnDebouncedClickListener(::onViewOriginalReceiptClicked)

        // Starts the session load whose results come back through sessionEvents.
        viewModel.loadSession()

        // Switches the whole layout by refund mode. In refund mode the refund panel is built from
        // the timeline list held at that moment. In normal mode the station receipt is restored
        // and the loyalty block is filled only when a loyalty transaction exists.
        viewModel.loyaltyPairState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isRefund, loyalty) ->
                when (isRefund) {
                    true -> showRefundDetails(viewModel.timelineUiState.value.first)
                    false -> {
                        showStationOnly()
                        if (loyalty != null) {
                            showMesraPoints(loyalty)
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pdfFile.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { file -> pdfSaveHelper.launchCreateDocument(this, file) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Uses an 800 ms debounce so a double tap opens the help centre or chat only once.
        binding.textHelp.setOnDebouncedClickListener(800L) { openHelpCenter() }
        binding.textSubtitle.text = getString(R.string.ev_receipt_station_subtitle, data.station?.name)

        val receiptDetail = binding.layoutReceiptDetail
        // Amount paid and total start from the invoice total cost. showChargeBreakdown or
        // showTotalUsage may overwrite both later.
        receiptDetail.textAmountPaid.text = data.invoice?.totalCost?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        receiptDetail.textDateTime.text = data.endedAt?.formatDate() ?: ""
        receiptDetail.textTotalAmount.text = data.invoice?.totalCost?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        receiptDetail.textConnector.text = data.connectorName
        receiptDetail.textOperator.text = data.station?.operator
        receiptDetail.textChargingPoint.text = data.chargingPointLabel
        receiptDetail.textSessionId.text = data.id
        receiptDetail.textStartTime.text = data.startedAt?.formatDate("d MMM yyyy, h:mm:ss a", Locale.US)
        receiptDetail.textEndTime.text = data.endedAt?.formatDate("d MMM yyyy, h:mm:ss a", Locale.US)

        // A roaming service fee row is shown only when the feature flag gives a title that is
        // non-blank in the app language and the station has a roaming fee. Otherwise the fee,
        // subtotal and divider stay as the layout defines them.
        val serviceFeeConfig = featureManager.getValue(FeatureFlag.APP_EV_CHARGING_ROAMING_FEE_COPY, clazz = RoamingFeeCopy::class.java)
        val serviceFeeLabel = serviceFeeConfig?.title?.let { it.getLocalizedText(appLanguage) }?.takeUnless { it.isBlank() }
        val roamingFee = data.station?.roamingFee?.let { RoamingFeeFormatter.summarize(it) }
        if (serviceFeeLabel != null && roamingFee != null) {
            receiptDetail.viewLineServiceFee.isVisible = true
            receiptDetail.layoutServiceFee.isVisible = true
            receiptDetail.layoutSubtotal.isVisible = true
            // The row label joins the localized title with the fee summary in brackets, for
            // example "Service fee (summary)".
            receiptDetail.textServiceFee.text = "$serviceFeeLabel ($roamingFee)"
        }

        receiptDetail.rvReceiptItems.adapter = receiptAdapter

        val disclaimer = receiptDetail.textDisclaimer
        // Only the time-based and the energy-plus-time flags have disclaimer text. Any other flag,
        // or no flag, gives null, and the line below then hides the view.
        disclaimer.text = when (data.disclaimerFlag) {
            ReadEvChargingSessionSuccess.DisclaimerFlag.TIME_BASED -> getString(R.string.ev_receipt_disclaimer_time_based)
            ReadEvChargingSessionSuccess.DisclaimerFlag.ENERGY_TIME -> getString(R.string.ev_receipt_disclaimer_energy_time)
            else -> null
        }
        disclaimer.isVisible = !disclaimer.text.isNullOrBlank()

        // Builds the price breakdown rows in this order: flat fee, energy, time, idle fee, then a
        // billing-rate fallback. Each row carries only the price components whose pricing type
        // matches it.
        val items = ArrayList<ItemEVReceipt>()
        val flatComponents = data.priceComponents?.filter { it.pricingType == PriceComponent.PricingType.FLAT }
        val totalFixedCost = data.invoice?.totalFixedCost ?: BigDecimal.ZERO
        // A flat fee row appears when the invoice has a positive fixed cost, or when any FLAT
        // component exists even with a zero cost.
        if (totalFixedCost > BigDecimal.ZERO || !flatComponents.isNullOrEmpty()) {
            items.add(ItemEVReceipt(getString(R.string.ev_receipt_flat_fee), priceComponents = flatComponents))
        }
        // The energy row appears only when the invoice reports total energy. formatNumber is
        // called with 3 for the kWh figure.
        data.invoice?.totalEnergy?.let { totalEnergy ->
            val energyComponents = data.priceComponents?.filter { it.pricingType == PriceComponent.PricingType.ENERGY }
            items.add(
                ItemEVReceipt(getString(R.string.ev_receipt_energy, totalEnergy.formatNumber(3)), priceComponents = energyComponents)
            )
        }
        // A time row is always added when an invoice exists, even for zero seconds. In that case
        // formatDuration falls into its seconds-only branch.
        data.invoice?.let { invoice ->
            val totalTimeInSeconds = invoice.totalTimeInSeconds
            val timeComponents = data.priceComponents?.filter { it.pricingType == PriceComponent.PricingType.TIME }
            // Seconds are multiplied by 1000 so splitDuration receives milliseconds. For example,
            // 3725 s becomes 3,725,000 ms, which is split into day, hour, minute and second parts.
            val duration = formatDuration((totalTimeInSeconds * 1000).splitDuration(DurationFormat.DAY)) ?: ""
            items.add(ItemEVReceipt(duration, priceComponents = timeComponents))
        }
        data.invoice?.let { invoice ->
            val totalIdleTimeInSeconds = invoice.totalIdleTimeInSeconds
            val totalIdleFeeCost = data.invoice?.totalIdleFeeCost ?: BigDecimal.ZERO
            // The idle fee row needs both idle time and a fee. Idle minutes with a zero fee, or a
            // fee with zero idle time, add no row.
            if (totalIdleTimeInSeconds > 0L && totalIdleFeeCost > BigDecimal.ZERO) {
                val parkingComponents =
                    data.priceComponents?.filter { it.pricingType == PriceComponent.PricingType.PARKING_TIME }
                val idleDuration = (totalIdleTimeInSeconds * 1000).splitDuration(DurationFormat.DAY)
                val title = getString(R.string.ev_receipt_idle_fee)
                items.add(
                    ItemEVReceipt(
                        title,
                        priceComponents = parkingComponents,
                        idleTime = formatDuration(idleDuration) ?: ""
                    )
                )
            }
        }
        // With no price components at all, a single row shows only the billing rate text, or an
        // empty string when the invoice has none.
        if (data.priceComponents.isNullOrEmpty()) {
            items.add(ItemEVReceipt(data.invoice?.billingRate ?: ""))
        }
        // The list can only be empty when there is no invoice, price components exist, and none of
        // them is FLAT. In that case showTotalUsage builds a single row from the session's display
        // usage instead.
        if (items.isNotEmpty()) {
            receiptAdapter.submitList(items)
        } else {
            showTotalUsage()
        }

        // Returns early without showing station details when coordinates are missing.
        showStationLocation(data)
        // Binds the resend button to onResendClicked, which sends the receipt email for
        // referenceId.
        binding.buttonResendTransactionDetail.setOnDebouncedClickListener(::onResendClicked)

        // After a resend succeeds, a snackbar names the target email and the resend button is
        // disabled, so the same view instance cannot send the receipt twice.
        viewModel.resendEmailEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                val message = getString(R.string.ev_receipt_sent_to_email, email)
                requireActivity().showSnackbar(message, SnackbarType.SUCCESS)
                binding.buttonResendTransactionDetail.isEnabled = false
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pair holds the carbon details and the session usage. A null state passes nulls,
        // which showCarbonEmission ignores.
        viewModel.carbonEmissionState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { carbonEmission -> showCarbonEmission(carbonEmission?.first, carbonEmission?.second) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-null checkout URL opens the dunning payment mini app for result. The station name
        // goes into the title, and the app is opened from the receipt source.
        viewModel.referenceIdEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .filterNotNull()
            .onEach { url ->
                val title = getString(R.string.ev_receipt_dunning_payment_title, data.station?.name)
                launchMiniApp((url to title).fromUrlPair(true, MiniAppSource.RECEIPT))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.sessionEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { session -> data = session }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Renders every timeline-driven part from one state. The refund flag is read from the
        // current loyalty state rather than collected, so this block uses whatever refund mode is
        // set when the timeline emits.
        viewModel.timelineUiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (paymentTimelines, captureResults, dunning, emailContent, isEnableDunning) ->
                val timelines = captureResults.filterNotNull()
                val isRefund = viewModel.loyaltyPairState.value.first
                showPaymentMethod(paymentTimelines, isRefund)
                showChargeBreakdown(timelines.firstOrNull { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE })
                showDunningInfo(timelines, dunning, isEnableDunning)
                showEmailValidation(emailContent, dunning != null, isRefund)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Triggers the timeline and dunning state load. It runs again when email verification
        // completes (onDunningNotificationClicked).
        viewModel.checkPaymentStatus()
        val id = data.id
        // Carbon emission needs a session id, so sessions without one show no carbon section.
        if (id != null) {
            viewModel.loadCarbonEmission(id, data.usage)
        }

        // Button visibility comes from a separate combined state, so buttons update independently
        // of the timeline rendering.
        viewModel.receiptActionsState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isVerified, isDunning, isEnableDunning, isRefund, isCircleOwner) ->
                updateButtons(isVerified, isDunning, isEnableDunning, isRefund, isCircleOwner)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The adapter gets the current user id to tell the user's own entries apart, and gets a
     * callback for the manual charge action.
     */
    private fun createTransactionAdapter() =
        TimelineTransactionAdapter(viewModel.currentUserId, ::onManualChargeClicked)

    private fun createReceiptAdapter() = EVReceiptAdapter()

    /**
     * Logs the analytics event, then opens the manual charge sheet on the parent fragment manager,
     * tagged with the sheet's canonical class name.
     */
    private fun onManualChargeClicked() {
        analyticManager.trackEventModel(PaymentEvent.ReceiptAction("view_manual_charge"))
        val dialog = ManualChargeBottomSheetDialogFragment.newInstance()
        dialog.show(parentFragmentManager, ManualChargeBottomSheetDialogFragment::class.java.canonicalName)
    }

    private fun onDunningResult(result: ActivityResult) {
        // Only a successful payment result carries the dunning flag
        val intent = result.takeIf { it.resultCode == Activity.RESULT_OK }?.data
        // A cancelled result, a missing intent or a missing extra all leave the flag false. The
        // flag is kept on the view model, where showDunningInfo reads it to allow the timeline.
        viewModel.isDunningPaymentSuccess = intent?.getBooleanExtra("payment_dunning_success", false) ?: false
        // The receipt is reloaded only after a successful dunning payment, so the new timeline and
        // status replace the outstanding state.
        if (viewModel.isDunningPaymentSuccess) {
            viewModel.refreshReceipt(referenceId)
        }
    }

    /**
     * Leaves refund mode. loyaltyPairState and receiptActionsState then switch the screen back to
     * the original receipt.
     */
    private fun onViewOriginalReceiptClicked(view: View) {
        viewModel.setRefundTransaction(false)
    }

    private fun onResendClicked(view: View) {
        viewModel.resendReceipt(referenceId)
    }

    private fun onResendTransactionClicked(view: View) {
        viewModel.resendReceipt(referenceId)
    }

    private fun onDownloadPdfClicked(view: View) {
        // When storage permission still has to be requested, the helper handles it and the
        // download waits for another tap. Otherwise the view model produces the file, which the
        // pdfFile collector hands to the helper.
        if (pdfSaveHelper.shouldRequestPermission(view.context)) return
        viewModel.downloadReceipt(referenceId, "EVChargingOrder")
    }

    private fun onNavigateBack(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Only the email verification sheet gets a listener. Its verified callback re-checks payment
     * status.
     */
    private fun initEmailVerificationCallback(fragment: Fragment) {
        if (fragment is EmailVerificationBottomSheetDialogFragment) {
            fragment.setVerificationListener(::onDunningNotificationClicked)
        }
    }

    /**
     * Runs for every child attached to childFragmentManager, including sheets restored after
     * recreation, as registered in onCreate.
     */
    private fun onChildFragmentAttached(fm: FragmentManager, fragment: Fragment) {
        initEmailVerificationCallback(fragment)
    }

    private fun onDunningNotificationClicked() {
        viewModel.checkPaymentStatus()
    }

    private fun onLoyaltyClicked(pointsEntity: LoyaltyTransaction) {
        homeNavigationListener.openLoyaltyTransactionDetails(pointsEntity.id)
    }

    /**
     * Opens the carbon emission mini app through an in-app deep link whose source query marks the
     * receipt as the entry point.
     */
    internal fun onHelpClicked() {
        val source =
            "app://${Constants.DeepLinkType.MINIAPP.type}/${Constants.DeepLinkType.CARBON_EMISSION.type}?source=app_receipt"
        homeNavigationListener.openDeepLink(Uri.parse(source))
    }

    /**
     * With no transaction id, live chat opens with receipt and reference tags and the method
     * returns. Otherwise the help centre opens as a web mini app with the transaction id put into
     * the page redirect path.
     */
    internal fun openHelpCenter() {
        if (transactionId.isBlank()) {
            navigationListener.startLiveChat(
                listOf(ZendeskChatTag.APP_EV_CHARGING_RECEIPT, ZendeskChatTag.EVChargingTransaction(referenceId))
            )
            return
        }
        val url = String.format(
            "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s",
            transactionId
        )
        val title = getString(R.string.help_centre)
        MiniAppArgument(url, title, isNative = false).openMiniApp()
    }

    /**
     * Shown on childFragmentManager so that, after recreation, the attach listener from onCreate
     * reconnects its verified callback.
     */
    private fun showEmailVerification() {
        val emailVerificationBottomSheetFragment =
            EmailVerificationBottomSheetDialogFragment.newInstance(EmailVerificationItem.Receipt)
        emailVerificationBottomSheetFragment.show(childFragmentManager, null)
    }

    /**
     * The first item of emailContent is whether the email is verified. The second is an optional
     * banner message that falls back to the receipt banner text.
     */
    private fun showEmailValidation(emailContent: Pair<Boolean, String?>, isDunning: Boolean, isRefund: Boolean) {
        val isVerified = emailContent.first
        val message = emailContent.second
        // The banner is visible only for an unverified email on a receipt that is neither
        // outstanding nor a refund.
        binding.notificationEmailValidation.isVisible = !isVerified && !isDunning && !isRefund
        // The message and tap action are also set for outstanding receipts, even though the banner
        // stays hidden for them.
        if (!isVerified && !isRefund) {
            binding.notificationEmailValidation.showMessage(
                NotificationStyle.Warning,
                message ?: getString(EmailVerificationItem.Receipt.bannerMessageRes)
            ) { showEmailVerification() }
        }
    }

    /**
     * Does nothing on null details, so earlier visibility stays as it is. With tracking on, an
     * INACTIVE user sees the opt-out prompt and an ACTIVE user sees usage and emission. Every
     * other case hides both sections.
     */
    private fun showCarbonEmission(carbonEmissionDetails: CarbonEmissionDetails?, usage: Float?) {
        if (carbonEmissionDetails == null) return
        val optOutSection = binding.layoutReceiptCarbonFootprintOptoutSection
        val optInSection = binding.layoutReceiptDetail.layoutReceiptCarbonFootprintOptinSection
        // Each matched status returns right after showing its section, so the hide lines at the
        // end run only when tracking is off or the status matches neither case.
        if (carbonEmissionDetails.showCarbonTracking) {
            when (carbonEmissionDetails.userStatus) {
                CarbonEmissionUserStatus.INACTIVE -> {
                    optOutSection.root.isVisible = true
                    optOutSection.textAction.setOnDebouncedClickListener(800L) { onHelpClicked() }
                    return
                }
                CarbonEmissionUserStatus.ACTIVE -> {
                    optInSection.root.isVisible = true
                    optInSection.textUsage.text =
                        getString(R.string.ev_receipt_energy_usage, usage?.let { BigDecimal(it.toString()).formatNumber(3) } ?: "")
                    val emission = carbonEmissionDetails.emissionAmount
                    // Emissions below ten get formatNumber(1) and those of ten or more get
                    // formatNumber(0). A null amount compares as 0, takes the second branch and
                    // shows 0.
                    val emissionText = if ((emission?.compareTo(BigDecimal.TEN) ?: 0) < 0) {
                        getString(R.string.ev_receipt_carbon_emission, carbonEmissionDetails.emissionAmount?.formatNumber(1) ?: 0)
                    } else {
                        getString(R.string.ev_receipt_carbon_emission, carbonEmissionDetails.emissionAmount?.formatNumber(0) ?: 0)
                    }
                    optInSection.textEmission.text = emissionText
                    optInSection.textAction.setOnDebouncedClickListener(800L) { onHelpClicked() }
                    return
                }
            }
        }
        optOutSection.root.isVisible = false
        optInSection.root.isVisible = false
    }

    /**
     * Maps the action state to button visibility. Outstanding and refund receipts hide resend and
     * download. Pay now needs an outstanding receipt, dunning enabled, a user who is not the
     * circle owner, and no refund.
     */
    private fun updateButtons(
        isVerified: Boolean,
        isDunning: Boolean,
        isEnableDunning: Boolean,
        isRefund: Boolean,
        isCircleOwner: Boolean
    ) {
        // Resend also needs a verified email, because the receipt is sent to that address.
        binding.buttonResendTransactionDetail.isVisible = isVerified && !isDunning && !isRefund
        binding.buttonDownloadPdf.isVisible = !isDunning && !isRefund
        binding.buttonPayNowEvCharging.isVisible = isDunning && !isCircleOwner && isEnableDunning && !isRefund
        // View original receipt is offered only in refund mode, and it leaves that mode via
        // onViewOriginalReceiptClicked.
        binding.buttonViewOriginalReceipt.isVisible = isRefund
    }

    /**
     * Fallback receipt with no invoice. Amounts come from the session amount and a single row is
     * built from the display usage. Energy values go through String to BigDecimal so the number
     * shown matches its decimal text.
     */
    private fun showTotalUsage() {
        val receiptDetail = binding.layoutReceiptDetail
        receiptDetail.textAmountPaid.text = data.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        receiptDetail.textTotalAmount.text = data.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        var totalDuration = formatDurationPrecision(data.displayTotalUsage?.duration)
        val subTotalDuration = formatDurationPrecision(data.displaySubTotalUsage?.duration)
        val totalEnergy = if (data.displayTotalUsage?.energy != null) {
            getString(R.string.ev_receipt_energy, BigDecimal(data.displayTotalUsage?.energy.toString()).formatNumber(3))
        } else {
            null
        }
        var subTotalEnergy: String? = null
        if (data.displaySubTotalUsage?.energy != null) {
            subTotalEnergy =
                getString(R.string.ev_receipt_energy, BigDecimal(data.displaySubTotalUsage?.energy.toString()).formatNumber(3))
        }
        var billingRate = ""
        // The row label and billing rate text depend on which totals exist. With both, the label
        // is "energy + duration" and the rate is plain. With only duration, the rate gets the
        // subtotal energy on a new line. With only energy, the label is the energy and the rate
        // gets the subtotal duration. With neither, both are empty.
        if (totalDuration != null && totalEnergy != null) {
            totalDuration = "$totalEnergy + $totalDuration"
            billingRate = data.billingRate ?: ""
        } else if (totalDuration != null) {
            billingRate = "${data.billingRate}\n$subTotalEnergy"
        } else if (totalEnergy != null) {
            billingRate = "${data.billingRate}\n$subTotalDuration"
            totalDuration = totalEnergy
        } else {
            totalDuration = ""
            billingRate = ""
        }
        // The row amount is the session invoice amount, or zero when it is absent.
        receiptAdapter.submitList(
            listOf(ItemEVReceipt(totalDuration, billingRate, data.invoiceAmount ?: BigDecimal.ZERO))
        )
    }

    /**
     * A non-wallet session with an amount equal to zero (compareTo, so 0.00 counts) skips the
     * timeline. Only card sessions get a label and a brand icon here. Other providers leave the
     * section unchanged.
     */
    private fun showPaymentMethod(transactions: List<TimelineTransactionDto>, isRefund: Boolean) {
        if (data.paymentProvider != "wallet" && data.amount?.compareTo(BigDecimal.ZERO) == 0) {
            if (data.paymentProvider == "card") {
                val paymentMethod = binding.layoutPaymentMethod
                paymentMethod.textPaymentMethod.text = getString(R.string.ev_receipt_payment_card)
                val cardBrand = data.paymentMetaData?.cardBrand
                // Only "visa" and "mc" brands set an icon. Any other brand keeps the card label
                // with the layout's default icon.
                if (cardBrand == "visa") {
                    paymentMethod.imagePaymentMethod.setImageDrawable(
                        ResourcesCompat.getDrawable(requireContext().resources, WalletType.VISA_CARD.receiptIcon, null)
                    )
                    return
                }
                if (cardBrand == "mc") {
                    paymentMethod.imagePaymentMethod.setImageDrawable(
                        ResourcesCompat.getDrawable(requireContext().resources, WalletType.MASTER_CARD.receiptIcon, null)
                    )
                }
            }
            return
        }
        showPaymentMethodFromTimeline(transactions, isRefund)
    }

    /**
     * Picks one timeline entry to describe the payment method. When the list is empty, only a
     * zero-cost invoice gets the wallet label and icon.
     */
    private fun showPaymentMethodFromTimeline(transactions: List<TimelineTransactionDto>, isRefund: Boolean) {
        if (transactions.isNotEmpty()) {
            val paymentMethod = binding.layoutPaymentMethod
            val hasSucceeded = transactions.any { it.status == TimelineTransactionDto.TimelineStatusEnum.SUCCEEDED }
            // Refund mode uses the REFUND entry matching transactionId. Otherwise, if any entry
            // succeeded, the first CHARGE is used; if none did, the last CHARGE is used. No match
            // (index -1) leaves the section untouched.
            val index = if (isRefund) {
                transactions.indexOfFirst {
                    it.type == TimelineTransactionDto.TimelineTypeEnum.REFUND && it.transactionId == transactionId
                }
            } else if (hasSucceeded) {
                transactions.indexOfFirst { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
            } else {
                transactions.indexOfLast { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
            }
            if (index != -1) {
                val transaction = transactions[index]
                // The payer is a circle member when the charge belongs to a circle owned by
                // someone else. That user sees a member label and icon, and no card mask.
                val isCircleMember =
                    transaction.circleId != null && transaction.circleOwnerId != viewModel.currentUserId
                paymentMethod.textWalletBalance.text =
                    if (transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.MESRA_CARD) {
                        getString(
                            R.string.mesra_points_balance,
                            transaction.paymentMethodData?.pointsBalance?.toString()?.formatDigitsAsNumber() ?: ""
                        )
                    } else {
                        transaction.walletBalance?.formatCurrencyDouble(PrefixFormat.WithoutSpace)
                    }
                // The balance line shows for two wallet submethods, and for the points card only
                // when it reports a points balance. Otherwise the text may be set but the group
                // stays hidden.
                paymentMethod.groupWalletBalance.isVisible =
                    transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL ||
                        transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SMARTPAY ||
                        (transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.MESRA_CARD &&
                            transaction.paymentMethodData?.pointsBalance != null)
                paymentMethod.imageMask.isVisible =
                    transaction.isCardPaymentMethodWithLastFourDigits() && !isCircleMember
                paymentMethod.textPaymentMethod.text =
                    transaction.getPaymentMethodLabel(requireContext(), isCircleMember)
                paymentMethod.textPaymentDate.text = transaction.createdAt?.formatDate() ?: ""
                paymentMethod.imagePaymentMethod.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        requireContext().resources,
                        transaction.getReceiptIconRes(isCircleMember),
                        null
                    )
                )
                return
            }
        } else {
            if (data.invoice?.totalCost?.compareTo(BigDecimal.ZERO) == 0) {
                val paymentMethod = binding.layoutPaymentMethod
                val receiptIcon = WalletType.SETEL.receiptIcon
                paymentMethod.imagePaymentMethod.setImageDrawable(ResourcesCompat.getDrawable(resources, receiptIcon, null))
                paymentMethod.textPaymentMethod.text = getString(R.string.wallet)
            }
        }
    }

    /**
     * Applies outstanding-payment state. The badge always updates, the banner needs an outstanding
     * receipt with dunning enabled for a non-owner, and the timeline list needs permission plus at
     * least two entries.
     */
    private fun showDunningInfo(
        timelines: List<TimelineTransactionDto>,
        userDunningResponse: UserDunningResponse?,
        isEnableDunning: Boolean
    ) {
        val isDunning = userDunningResponse != null
        val isCircleOwner = viewModel.currentUserId == userDunningResponse?.circleOwnerId
        // The timeline is allowed for receipts opened as dunning transactions, or after a dunning
        // payment in this session succeeded.
        val canShowTimeline = isDunningTransaction || viewModel.isDunningPaymentSuccess
        showStatusBadge(isDunning)
        binding.buttonPayNowEvCharging.setOnClickListener(::onPayNowClicked)
        val dunningNotification = binding.notificationDunning
        dunningNotification.isVisible = isDunning && !isCircleOwner && isEnableDunning
        dunningNotification.setOnClickListener(::onDunningBannerClicked)
        // With a single entry, the timeline stays hidden because the payment method section
        // already shows it.
        if (canShowTimeline && timelines.size > 1) {
            showTimeline()
            // The second argument is true while the list is collapsed. Expansion is read from the
            // view model, so a new emission keeps the user's choice.
            transactionAdapter.submitNewItems(timelines, !viewModel.isTimelineExpanded)
            binding.layoutPaymentMethod.textMoreDetail.setOnClickListener { onMoreDetailClicked(timelines) }
        }
    }

    /**
     * Requests the checkout URL, which comes back through referenceIdEvents and opens the payment
     * mini app. The analytics source depends on whether the screen was opened from a deeplink.
     */
    private fun onPayNowClicked(view: View) {
        viewModel.loadCheckoutRedirect(referenceId)
        analyticManager.trackEventModel(
            PaymentEvent.ReceiptDunningAction(
                if (isFromDeeplink) PaymentEvent.DunningSource.MINI_APP else PaymentEvent.DunningSource.PAYMENT_HISTORY,
                "click_banner"
            )
        )
    }

    private fun onDunningBannerClicked(view: View) {
        viewModel.loadCheckoutRedirect(referenceId)
        analyticManager.trackEventModel(
            PaymentEvent.ReceiptDunningAction(
                if (isFromDeeplink) PaymentEvent.DunningSource.MINI_APP else PaymentEvent.DunningSource.PAYMENT_HISTORY,
                "click_banner"
            )
        )
    }

    /**
     * Flips expansion, resubmits the same timelines, then updates the toggle text and icon. The
     * analytics event fires only when the new state is collapsed.
     */
    private fun onMoreDetailClicked(timelines: List<TimelineTransactionDto>) {
        viewModel.isTimelineExpanded = !viewModel.isTimelineExpanded
        transactionAdapter.submitNewItems(timelines, !viewModel.isTimelineExpanded)
        if (!viewModel.isTimelineExpanded) {
            analyticManager.trackEventModel(PaymentEvent.ReceiptAction("view_payment_method_timeline"))
        }
        updateMoreDetailToggle()
    }

    /**
     * An outstanding status takes priority over refunds. After that, the first transaction with a
     * refund type decides between full and partial refund. With neither, the badge is hidden.
     */
    private fun showStatusBadge(isDunning: Boolean) {
        val refundType = data.transactions?.firstOrNull { it.refundType != null }?.refundType
        val label = if (isDunning) {
            getString(R.string.ev_receipt_outstanding)
        } else if (refundType == EvChargingTransactionsDto.RefundType.FULL_REFUND) {
            getString(R.string.ev_receipt_full_refund)
        } else if (refundType == EvChargingTransactionsDto.RefundType.PARTIAL_REFUND) {
            getString(R.string.ev_receipt_partial_refund)
        } else {
            ""
        }
        // Picks one of three tints: outstanding, any refund type, or neither.
        val colorRes = if (isDunning) R.color.ev_receipt_fragment_color else if (refundType != null) R.color.ev_receipt_fragment_color_2 else R.color.ev_receipt_fragment_color_3
        val statusBadge = binding.layoutReceiptDetail.textStatus
        statusBadge.text = label
        statusBadge.backgroundTintList = ContextCompat.getColorStateList(statusBadge.context, colorRes)
        statusBadge.isVisible = isDunning || refundType != null
    }

    /**
     * Replaces the receipt with the refund panel. Date and amount come from the refund entry
     * matching transactionId, and fall back to the session's own created date and amount when no
     * match is found.
     */
    private fun showRefundDetails(timelineData: List<TimelineTransactionDto>) {
        binding.textTitle.text = getString(R.string.ev_receipt_refund_details_title)
        binding.textSubtitle.text = getString(R.string.ev_receipt_refund_station_subtitle, data.station?.name)
        binding.layoutReceiptDetail.root.isVisible = false
        // Voided sessions look for their refund in the payment timeline. Every other status looks
        // in the session's own transaction list.
        val (refundDate, refundAmount) = when (data.status) {
            ReadEvChargingSessionSuccess.OrderStatusEnum.VOIDED -> {
                val refund = timelineData.firstOrNull {
                    it.type == TimelineTransactionDto.TimelineTypeEnum.REFUND && it.transactionId == transactionId
                }
                refund?.createdAt to refund?.amount
            }
            else -> {
                val transaction = data.transactions?.firstOrNull { it.transactionId == transactionId }
                transaction?.createdAt to transaction?.amount
            }
        }
        val date = (refundDate ?: data.createdAt)?.formatDate() ?: ""
        val amount = (refundAmount ?: data.amount)?.formatCurrencyDecimal(PrefixFormat.WithoutSpace) ?: ""
        val refundLayout = binding.lvFailedCharging
        refundLayout.root.isVisible = true
        refundLayout.layoutWalletBalance.isVisible = false
        refundLayout.layoutTransactionId.isVisible = false
        refundLayout.textDate.text = date
        refundLayout.textAmount.text = amount
        refundLayout.textTotalAmount.text = amount
    }

    /**
     * Both coordinates are required. Without them, neither the map nor the station name and
     * address are shown.
     */
    private fun showStationLocation(session: ReadEvChargingSessionSuccess) {
        val latitude = session.station?.latitude ?: return
        val longitude = session.station?.longitude ?: return
        val location = LatLng(latitude, longitude)
        val markerIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ev_receipt_fragment_drawable)
        context?.showMapFragment(
            childFragmentManager,
            R.id.detail_screen4_frame_container,
            MapFragmentTag.FuelReceiptDetails,
        ) {
            // Bottom padding of half the marker icon's height plus 30 px keeps the marker from
            // being cut off at the map's lower edge.
            setPadding(0, 0, 0, markerIcon!!.intrinsicHeight / 2 + 30)
            onMapReady(location, R.drawable.ev_receipt_fragment_drawable, this)
        }
        binding.layoutReceiptDetail.textStationName.text = session.station?.name
        binding.layoutReceiptDetail.textStationAddress.text = session.station?.address
        binding.layoutReceiptDetail.layoutStationDetails.isVisible = true
    }

    /**
     * Replaces any existing marker with one at the station position, so calling it again leaves
     * exactly one marker.
     */
    private fun onMapReady(location: LatLng, iconRes: Int, map: ExtensionMap) {
        launchOnLifecycle {
            chargingStationMarker?.remove()
            chargingStationMarker = map.addMarker(
                MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(iconRes))
            )
        }
    }

    /**
     * Only a SUCCESSFUL loyalty transaction fills earned points, balance, card reference and the
     * tap to open details. Any other state hides the block.
     */
    private fun showMesraPoints(loyalty: LoyaltyTransaction) {
        val mesraReceipt = binding.viewMesraReceipt
        if (loyalty.state == TransactionDto.StatusEnum.SUCCESSFUL) {
            mesraReceipt.setEarnedPoints(loyalty.points)
            mesraReceipt.setTotalPoints(loyalty.balanceAfter)
            mesraReceipt.setCardNumber(loyalty.reference)
            mesraReceipt.setOnClick { onLoyaltyClicked(loyalty) }
            return
        }
        mesraReceipt.isVisible = false
    }

    /**
     * Shows the "less details" text and matching icon when expanded, and the "more details" pair
     * otherwise.
     */
    private fun updateMoreDetailToggle() {
        val moreDetail = binding.layoutPaymentMethod.textMoreDetail
        moreDetail.text = getString(if (viewModel.isTimelineExpanded) R.string.ev_receipt_less_details else R.string.ev_receipt_more_details)
        moreDetail.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (viewModel.isTimelineExpanded) R.drawable.ev_receipt_fragment_drawable_2 else R.drawable.ev_receipt_fragment_drawable_3,
            0
        )
    }

    private fun showTimeline() {
        binding.layoutPaymentMethod.rcvTransactions.isVisible = true
        binding.layoutPaymentMethod.dividerTransaction.isVisible = true
        binding.layoutPaymentMethod.textMoreDetail.isVisible = true
    }

    /**
     * Opens through the result launcher so the dunning outcome returns to onDunningResult.
     */
    private fun launchMiniApp(miniAppArgument: MiniAppArgument) {
        val intent = MiniAppActivity.newIntent(requireActivity(), miniAppArgument)
        activityResultLauncher.launch(intent)
    }

    /**
     * Uses the first CHARGE entry to split the total into fee and subtotal. Without a charge, the
     * invoice-based amounts set earlier stay on screen.
     */
    private fun showChargeBreakdown(transaction: TimelineTransactionDto?) {
        val receiptDetail = binding.layoutReceiptDetail
        if (transaction != null) {
            // The subtotal is floored at zero. An amount of 10.00 with a fee of 0.50 gives 9.50,
            // and a fee larger than the amount gives 0.
            val amountWithoutFee = transaction.amount
                .subtract(transaction.setelFeeAmount ?: BigDecimal.ZERO)
                .coerceAtLeast(BigDecimal.ZERO)
            receiptDetail.textServiceFeeAmount.text =
                transaction.setelFeeAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            receiptDetail.textSubtotalAmount.text = amountWithoutFee.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            receiptDetail.textTotalAmount.text = transaction.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            receiptDetail.textAmountPaid.text = transaction.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
    }

    /**
     * Turns day, hour, minute and second parts into text. For example, 0/1/2/5 gives the hours,
     * minutes and seconds form, 0/0/3/9 gives the minutes and seconds form, and 0/0/0/40 gives
     * seconds only.
     */
    private fun formatDuration(duration: Quadruple<Long, Long, Long, Long>?): String? {
        if (duration == null) return null
        val (days, hours, minutes, seconds) = duration
        val time = if (minutes == 0L && hours == 0L) {
            getString(R.string.ev_duration_seconds, seconds)
        } else if (hours > 0L) {
            getString(R.string.ev_duration_hours_minutes_seconds, hours, minutes, seconds)
        } else {
            getString(R.string.ev_duration_minutes_seconds, minutes, seconds)
        }
        // The plural form is chosen by days.toInt(). The day count itself is passed as the format
        // argument.
        val dayText = resources.getQuantityString(R.plurals.ev_receipt_fragment_plurals, days.toInt(), days)
        if (days == 0L) return time
        // With days but no hours or minutes, only the day text is returned, so 1/0/0/30 shows the
        // day and drops the 30 seconds.
        if (hours == 0L && minutes == 0L) return dayText
        return "$dayText $time"
    }

    /**
     * Restores the normal receipt layout and title, undoing showRefundDetails when refund mode is
     * switched off.
     */
    private fun showStationOnly() {
        with(binding) {
            lvFailedCharging.root.isVisible = false
            layoutReceiptDetail.root.isVisible = true
            textTitle.text = getString(R.string.ev_receipt_title)
            textSubtitle.text = getString(R.string.ev_receipt_station_subtitle, data.station?.name)
        }
    }

    /**
     * Same rules as formatDuration, but the parts come from the API duration object and any
     * missing part counts as zero.
     */
    private fun formatDurationPrecision(durationObj: DurationInSecondsPrecision?): String? {
        if (durationObj == null) return null
        val minutes = durationObj.mins ?: 0L
        val hours = durationObj.hours ?: 0L
        val days = durationObj.days ?: 0L
        val seconds = durationObj.secs ?: 0L
        val time = if (minutes == 0L && hours == 0L) {
            getString(R.string.ev_duration_seconds, seconds)
        } else if (hours > 0L) {
            getString(R.string.ev_duration_hours_minutes_seconds, hours, minutes, seconds)
        } else {
            getString(R.string.ev_duration_minutes_seconds, minutes, seconds)
        }
        val dayText = resources.getQuantityString(R.plurals.ev_receipt_fragment_plurals, days.toInt(), days)
        if (days == 0L) return time
        if (hours == 0L && minutes == 0L) return dayText
        return "$dayText $time"
    }

    /**
     * Arguments are written through the argument delegates, so a recreated fragment reads the same
     * values back.
     */
    companion object {
        fun newInstance(
            receipt: ReadEvChargingSessionSuccess,
            referenceId: String,
            isDunningTransaction: Boolean?,
            isFromDeeplink: Boolean? = false,
            isRefundTransaction: Boolean? = false,
            transactionId: String
        ) = EVReceiptFragment().apply {
            data = receipt
            this.referenceId = referenceId
            // Null flags are stored as false, so the Boolean argument delegates always hold a
            // value.
            this.isDunningTransaction = isDunningTransaction ?: false
            this.isFromDeeplink = isFromDeeplink ?: false
            this.isRefundTransaction = isRefundTransaction ?: false
            this.transactionId = transactionId
        }
    }
}
