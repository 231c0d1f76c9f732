/*
 * Shows the receipt for one QR payment or transfer. It starts from a presentation model passed in
 * as an argument, then patches the screen from several view model flows. The emitted detail model
 * picks one of two layouts: the toolbar "detailed" layout when isDuitNowTransfer is set, or the
 * summary layout otherwise. Timeline, loyalty, fuel subsidy, country code and email verification
 * flows each overwrite only their own views on top of that. Saving a PDF is a round trip: the view
 * model emits RequireUri, the fragment opens a create-document picker, and the returned URI is
 * opened for writing and handed back through saveReceiptTo.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatStrippedPlainString
import com.alsaria.zap.utils.formatCurrencyDouble
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentPayTransactionDetailBinding
import com.alsaria.zap.ewallet.model.PayWithQRTransactionDetailPresentationModel
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.formatDigitsAsNumber
import com.alsaria.zap.utils.formatProxyValue
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.throttleFirst
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.LoyaltyTransaction
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import app.ui.showSnackbar
import java.math.BigDecimal
import java.util.Locale

/**
 * Build instances through newInstance. data and isSubsidyFuelling are read as soon as
 * observeViewModel runs, so both must be set before the view is created.
 */
class PayWithQRTransactionDetailFragment : BaseScreenFragment(R.layout.fragment_pay_transaction_detail) {

    /**
     * The binding is only valid while the view exists. Every collector below runs in
     * viewLifecycleOwner.lifecycleScope, so none of them can touch it after the view is destroyed.
     */
    private val binding by viewBinding(FragmentPayTransactionDetailBinding::bind)

    public override val viewModel: PayWithQRTransactionDetailViewModel by viewModels()

    /**
     * The receipt model from newInstance. observeViewModel, the passport proxy handling and the
     * PDF title read this argument, while bindReceiptData renders the model that the view model
     * emits.
     */
    internal var data: PayWithQRTransactionDetailPresentationModel by argument()
    /**
     * Gates loading and showing the fuel subsidy breakdown. It also wins over every other title
     * branch in bindReceiptData.
     */
    private var isSubsidyFuelling: Boolean by argument()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Observe fragment arrivals, once and before super.onCreate restores a sheet
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is EmailVerificationBottomSheetDialogFragment) {
                // Listeners are not part of saved state, so the listener is attached again to each
                // sheet instance that attaches, including one recreated by the fragment manager.
                fragment.setVerificationListener { viewModel.refreshProfile() }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Apply the top system window inset to the root and the bottom one to the content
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
        // Click handlers are wired before any flow is collected, so the first emission lands on a
        // fully set-up view.
        setupViews()
        observeViewModel()
    }

    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment reaches CREATED; registering from a click would throw.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onActivityResult(activityResult)
        }

    private fun onActivityResult(activityResult: ActivityResult) {
        // Any result other than RESULT_OK, such as the user backing out of the picker, saves
        // nothing.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val context = requireContext()
            activityResult.data?.data?.let {
                // The returned document URI is opened in write mode so the view model can stream
                // the PDF into it. A cancelled picker, a missing URI or a descriptor that is null
                // or fails to open exports nothing.
                runCatching { context.contentResolver.openFileDescriptor(it, "w") }.getOrNull()?.also { fileDescriptor ->
                    viewModel.saveReceiptTo(fileDescriptor)
                }
            }
        }
    }

    /**
     * Reveals the fuel info block and fills it from the breakdown. Quantities go through
     * formatStrippedPlainString(3), amounts through formatCurrencyDecimal without a space after
     * the prefix.
     */
    private fun showFuelSubsidyBreakdown(fuelSubsidyBreakdown: FuelSubsidyBreakdown) {
        with(binding.summaryBinding) {
            layoutFuelInfo.isVisible = true
            dividerFuelInfo.isVisible = true
            val userTankCapacity = fuelSubsidyBreakdown.userPurchaseQuantityInTotal
                .formatStrippedPlainString(3)
            val amount = fuelSubsidyBreakdown.userPurchaseAmountInTotal
                .formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // The subsidy amount is negated before formatting so it reads as a deduction: 2.50 in
            // the breakdown is formatted as -2.50.
            val perCredit = fuelSubsidyBreakdown.fuelSubsidyAmount
                .negate()
                .formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            val subsidizedQuantity = fuelSubsidyBreakdown.subsidizedQuantity.formatStrippedPlainString(3)

            val regularDieselAmount = fuelSubsidyBreakdown.amountPurchaseInMarketPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            val regularDieselQuantity = fuelSubsidyBreakdown.quantityPurchaseInMarketPrice.formatStrippedPlainString(3)

            val actualFuelSubsidy = fuelSubsidyBreakdown.subsidizedAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

            labelTen.text = amount
            labelEleven.text = getString(R.string.unit_format, userTankCapacity)
            labelEight.text = perCredit
            labelNine.text = getString(R.string.unit_format, subsidizedQuantity)
            // Kotlin's <= on BigDecimal uses compareTo, which ignores scale, so a quantity of
            // 0.000 counts as zero and hides the row just as 0 does.
            labelNine.isGone = fuelSubsidyBreakdown.subsidizedQuantity <= BigDecimal.ZERO
            labelThirteen.text = fuelSubsidyBreakdown.userPurchaseAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            labelTwelve.text = getString(R.string.subsidised_quantity_label, fuelSubsidyBreakdown.fuelTypeName)

            // The market-price and subsidized-price rows are only ever made visible here. Without
            // a partial calculation they keep the visibility the layout gives them.
            if (fuelSubsidyBreakdown.hasPartialCalculation) {
                layoutFuelSubsidyMarketPrice.isVisible = true
                layoutFuelSubsidySubsidizedPrice.isVisible = true
                labelFour.text = regularDieselAmount
                labelFive.text = getString(R.string.unit_format, regularDieselQuantity)
                labelSix.text = actualFuelSubsidy
                labelSeven.text = getString(R.string.unit_format, subsidizedQuantity)
            }
        }
    }

    private fun observeViewModel() {
        // flowWithLifecycle defaults to STARTED, so collection is cancelled when the view stops
        // and starts again when it restarts. Null details are dropped before bindReceiptData.
        viewModel.transactionDetail.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { bindReceiptData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Not filtered for null, because a null loyalty transaction is how updateLoyalty learns to
        // hide the card.
        viewModel.loyaltyTransaction
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { updateLoyalty(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted email address produces one success snackbar naming it.
        viewModel.receiptEmail
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().showSnackbar(
                    getString(R.string.receipt_email_message, it),
                    SnackbarType.SUCCESS
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // repeatOnLifecycle plus collectLatest gives the same STARTED-only collection as the other
        // flows. RequireUri is the only side effect handled, and it opens the document picker.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pdfDownloadSideEffect.collectLatest {
                    when (it) {
                        is PdfDownloadSideEffect.RequireUri -> launchCreateDocument()
                    }
                }
            }
        }

        viewModel.detailTriple
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The triple holds whether the email is verified, an optional banner message, and
                // the transaction model that decides which actions apply.
                val (emailVerified, emailVerificationMessage, model) = it
                val isInProgress = model.paymentStatus == TransactionDto.StatusEnum.PENDING
                // These two flags mix the emitted model's type with the transfer flags of the
                // argument model, data.
                val isRefundFromRefund =
                    model.type == TransactionDto.TypeEnum.REFUND && !data.isDuitNowTransfer
                val isDuitNowRefundReceived =
                    model.type == TransactionDto.TypeEnum.REFUND && data.isDuitNowTransaction

                // For example, an unverified email on a purchase shows the warning banner and
                // hides resend. A verified email on a PENDING payment hides both.
                binding.notificationEmailValidation.isVisible = !emailVerified && !isDuitNowRefundReceived
                binding.buttonResendTransactionDetail.isVisible =
                    emailVerified && !isInProgress && !isRefundFromRefund
                if (!emailVerified && !isDuitNowRefundReceived) {
                    // A null message falls back to the Receipt banner string. Tapping the banner
                    // opens the verification sheet, whose listener later refreshes the profile.
                    binding.notificationEmailValidation.showMessage(
                        NotificationStyle.Warning,
                        emailVerificationMessage ?: getString(EmailVerificationItem.Receipt.bannerMessageRes)
                    ) {
                        showEmailVerificationSheet()
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Timeline and fuel subsidy data are requested only for models that are not
        // isDuitNowTransaction and that have a referenceId; otherwise nothing is requested here.
        if (!data.isDuitNowTransaction) {
            data.referenceId?.also {
                viewModel.loadTimeline(it)
                if (isSubsidyFuelling) {
                    // The load is requested before its collector starts, and the collector exists
                    // only for subsidy fuelling.
                    viewModel.loadFuelSubsidy(it)
                    viewModel.fuelSubsidy
                        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .filterNotNull()
                        .onEach {
                            showFuelSubsidyBreakdown(it)
                        }
                        .launchIn(viewLifecycleOwner.lifecycleScope)
                }
            }
        }

        // The timeline pair carries the entries first and the user id second, matching the
        // parameters of setTimelineTransactions.
        viewModel.timelineWithDetail
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (timeline, model) ->
                setTimelineTransactions(timeline.first, timeline.second, model.type)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only passport proxies use the country code. Any other proxy type leaves the text that
        // bindDetailedReceipt set untouched.
        viewModel.countryCode
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { countryCode ->
                val proxyType = data.proxyType.takeIf { it == ProxyType.PASSPORT_NUMBER }
                if (proxyType != null) {
                    val formattedProxyValue = data.subRecipientId?.formatProxyValue(proxyType, countryCode)
                    binding.toolbarBinding.textProxyValue.text =
                        getString(R.string.passport_prompt, formattedProxyValue)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Called when the view model asks for a target URI. The suggested file name is built from
     * createdAt's string form, and the user can still rename it in the picker.
     */
    internal fun launchCreateDocument() {
        val createdAt = data.createdAt
        val pdfTitle = "Transaction on $createdAt"

        val createIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, pdfTitle)
        }

        val packageManager = requireActivity().packageManager
        // Checks for a handler first, so a device with nothing to handle CREATE_DOCUMENT shows an
        // error message instead of throwing ActivityNotFoundException.
        if (createIntent.resolveActivity(packageManager) != null) {
            resultLauncher.launch(createIntent)
        } else {
            showErrorMessage(getString(R.string.pdf_viewer_not_available))
        }
    }

    private fun setupViews() {
        // Both clicks use throttleFirst with the same 800L window passed to this screen's other
        // click listeners.
        binding.imageClose.setOnClickListener(throttleFirst(800L) { navigationListener.navigateBack() })
        binding.textHelp.setOnClickListener(throttleFirst(800L) { navigationListener.homeNavigationListener.openHelpCentre() })
    }

    /**
     * Called for each non-null detail emission. The title takes the first matching branch, so
     * order matters. For example, isDuitNowTransaction with type REFUND and a null subSenderName
     * skips the "refund from" branch and gets the plain refund title. A model with no matching
     * flag falls through to merchantName.
     */
    private fun bindReceiptData(data: PayWithQRTransactionDetailPresentationModel) {
        binding.labelTwo.text = when {
            isSubsidyFuelling ->
                resources.getString(R.string.receipt_total_amount, data.merchantName)

            data.isDuitNowTransaction && data.type == TransactionDto.TypeEnum.REFUND && data.subSenderName != null ->
                resources.getString(R.string.receipt_title_duitnow_refund_from, data.subSenderName)

            data.isDuitNowTransaction && data.type == TransactionDto.TypeEnum.REFUND ->
                resources.getString(R.string.receipt_title_duitnow_refund)

            data.isDuitNowTransaction && data.subSenderName != null ->
                resources.getString(R.string.receipt_title_duitnow_from, data.subSenderName)

            data.isDuitNowTransaction ->
                resources.getString(R.string.duitnow_recurring)

            data.isDuitNowTransferProxyTransaction && data.type == TransactionDto.TypeEnum.REFUND &&
                data.subSenderName != null ->
                resources.getString(R.string.receipt_title_refund_from, data.subSenderName)

            data.isDuitNowTransferProxyTransaction && data.type == TransactionDto.TypeEnum.REFUND ->
                resources.getString(R.string.receipt_title_proxy_refund)

            data.isWalletTransferOut && data.subSenderName != null ->
                resources.getString(R.string.receipt_title_paid_to, data.subSenderName)

            data.isWalletTransferIn && data.subRecipientName != null ->
                resources.getString(R.string.receipt_title_paid_to, data.subRecipientName)

            data.isDuitNowTransferProxyTransaction ->
                resources.getString(R.string.receipt_title_proxy_transfer)

            data.isDuitNowTransaction && data.type == TransactionDto.TypeEnum.REFUND ->
                resources.getString(R.string.receipt_title_refund_from, data.merchantDisplayName)

            data.isDuitNowTransaction ->
                resources.getString(R.string.receipt_title_paid_to, data.merchantDisplayName)

            else -> data.merchantName
        }

        // isDuitNowTransfer alone picks the layout. Each binder hides the other layout's root, so
        // only one is shown at a time.
        val showDetailedReceipt = data.isDuitNowTransfer
        if (showDetailedReceipt) {
            bindDetailedReceipt(data)
        } else {
            bindSummaryReceipt(data)
        }

        // The listeners are replaced on every emission, so the PDF and resend actions always use
        // the latest model.
        binding.buttonDownloadPdf.setOnClickListener(SaveReceiptClickListener(800L, this, data))

        binding.buttonResendTransactionDetail.setOnClickListener(throttleFirst(800L) {
            // Without a referenceId, tapping resend does nothing.
            data.referenceId?.let {
                viewModel.resendReceipt(it, data.isDuitNowTransfer, data.type, data.subtype)
            }
        })
    }

    /**
     * Hides the summary layout and fills the toolbar layout. The receipt status chip and the
     * footer below depend on both paymentStatus and type.
     */
    private fun bindDetailedReceipt(data: PayWithQRTransactionDetailPresentationModel) {
        binding.summaryBinding.root.isVisible = false

        with(binding.toolbarBinding) {
            root.isVisible = true
            textAmount.text = data.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // Locale.US keeps month names and AM/PM in English whatever the device language is.
            textDate.text = data.createdAt?.formatDate("d MMM yyyy, h:mm a", Locale.US)
            textReferenceId.text = data.referenceId?.uppercase(Locale.getDefault())
            // The id row is only ever made visible, and only when an id exists.
            data.paynetMsgId?.let {
                layoutDuitNowId.isVisible = true
                textDuitNowId.text = it
            }

            textTransactionTypeValue.text =
                if (data.isDuitNowTransaction) {
                    getString(R.string.duitnow_recurring)
                } else if (data.isWalletTransferIn) {
                    getString(R.string.amount_received)
                } else {
                    getString(R.string.amount_sent)
                }

            // Visible for proxy transfers here, then hidden again inside the proxy branch below
            // when the type is REFUND.
            textTransferReference.isVisible = data.isDuitNowTransferProxyTransaction
            textProxyValue.isVisible = data.isWalletTransferOut && data.type != TransactionDto.TypeEnum.REFUND

            layoutWalletBalance.isVisible = data.isWalletTransferIn
            layoutCreditedTo.isVisible = data.isWalletTransferIn

            if (data.isDuitNowTransferProxyTransaction) {
                textTransferReference.isVisible = data.type != TransactionDto.TypeEnum.REFUND
                textTransferReference.text = data.recipientReference

                // A null proxyType is formatted as a business registration number. The when below
                // still sees the null and takes its else branch, so no prompt label is added.
                val formattedValue =
                    data.subRecipientId?.formatProxyValue(
                        data.proxyType ?: ProxyType.BUSINESS_REGISTRATION_NUMBER
                    )
                textProxyValue.text =
                    when (data.proxyType) {
                        ProxyType.NRIC_NUMBER -> getString(R.string.nric_prompt, formattedValue)
                        ProxyType.PASSPORT_NUMBER -> getString(R.string.passport_prompt, formattedValue)
                        ProxyType.MOBILE_NUMBER -> getString(R.string.mobile_prompt, formattedValue)
                        ProxyType.ARMY_NUMBER -> getString(R.string.army_prompt, formattedValue)
                        ProxyType.BUSINESS_REGISTRATION_NUMBER ->
                            getString(R.string.business_registration_prompt, formattedValue)

                        // Bank or e-wallet proxies show the receiving agent's name on one line and
                        // the formatted value on the next. With no agent name, only the value is
                        // shown.
                        ProxyType.BANK_OR_EWALLET ->
                            if (!data.receiverAgentName.isNullOrEmpty()) {
                                "${data.receiverAgentName}\n$formattedValue"
                            } else {
                                formattedValue
                            }

                        else -> formattedValue
                    }
                // For passports the view model is asked for the country code. The countryCode
                // collector in observeViewModel then overwrites textProxyValue with country-aware
                // formatting.
                if (data.proxyType == ProxyType.PASSPORT_NUMBER) {
                    data.subRecipientId?.also {
                        viewModel.emitCountryCodeForPassport(it)
                    }
                }
            }

            // Four cases, checked in order: a refund flagged isDuitNowTransaction, any other
            // refund, an incoming wallet transfer, and everything else. Each sets the recipient
            // row, the divider, the header action with its click listener, and the resend button
            // text.
            if (data.type == TransactionDto.TypeEnum.REFUND && data.isDuitNowTransaction) {
                val actionTitle = resources.getString(R.string.mpay_refund)
                textRecipientLabel.text = actionTitle
                textRecipientName.text = data.subSenderName
                viewDivider.isVisible = false
                layoutDetails.isVisible = true
                textTransactionTypeLabel.isVisible = false
                textTransactionTypeValue.isVisible = false

                this@PayWithQRTransactionDetailFragment.binding.titleText.let { headerTitle ->
                    headerTitle.isVisible = data.referenceId != null
                    headerTitle.text = getString(R.string.view_transaction_details_two)
                    headerTitle.setOnClickListener(
                        TransferClickListener(800L, data.referenceId, this@PayWithQRTransactionDetailFragment),
                    )
                }

                binding.buttonResendTransactionDetail.text =
                    resources.getString(R.string.payment_declined_button_reload_delayed)
            } else if (data.type == TransactionDto.TypeEnum.REFUND) {
                val actionTitle = resources.getString(R.string.refund)
                textRecipientLabel.text = actionTitle
                textRecipientName.text = data.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                viewDivider.isVisible = false
                layoutDetails.isVisible = false

                this@PayWithQRTransactionDetailFragment.binding.titleText.let { headerTitle ->
                    headerTitle.isVisible = data.referenceId != null
                    headerTitle.text = getString(R.string.transfer_not_received)
                    headerTitle.setOnClickListener(
                        TransferActionClickListener(800L, data.referenceId, this@PayWithQRTransactionDetailFragment),
                    )
                }

                binding.buttonResendTransactionDetail.text =
                    resources.getString(R.string.payment_declined_button_reload_delayed)
            } else if (data.isWalletTransferIn) {
                val actionTitle = resources.getString(R.string.wallet_qr_payment_transaction_detail)
                textRecipientLabel.text = actionTitle
                textRecipientName.text = data.subRecipientName
                textWalletBalance.text = data.walletBalance?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

                viewDivider.isVisible = true
                layoutDetails.isVisible = true

                // For transfers, the dispute header appears only when the payment was REFUNDED and
                // a referenceId exists.
                this@PayWithQRTransactionDetailFragment.binding.titleText.let { headerTitle ->
                    headerTitle.isVisible =
                        data.referenceId != null && data.paymentStatus == TransactionDto.StatusEnum.REFUNDED
                    headerTitle.text = getString(R.string.dispute)
                    headerTitle.setOnClickListener(
                        RefundClickListener(800L, data.referenceId, this@PayWithQRTransactionDetailFragment),
                    )
                }

                binding.buttonResendTransactionDetail.text = resources.getString(R.string.dispute_npay)
            } else {
                val actionTitle = resources.getString(R.string.wallet_qr_payment)
                textRecipientLabel.text = actionTitle
                textRecipientName.text = data.subSenderName

                viewDivider.isVisible = true
                layoutDetails.isVisible = true

                this@PayWithQRTransactionDetailFragment.binding.titleText.let { headerTitle ->
                    headerTitle.isVisible =
                        data.referenceId != null && data.paymentStatus == TransactionDto.StatusEnum.REFUNDED
                    headerTitle.text = getString(R.string.dispute)
                    headerTitle.setOnClickListener(
                        RefundActionClickListener(800L, data.referenceId, this@PayWithQRTransactionDetailFragment),
                    )
                }

                binding.buttonResendTransactionDetail.text = resources.getString(R.string.dispute_npay)
            }

            // The status chip is grey for PENDING and blue for REFUNDED. It is hidden on a
            // REFUNDED row that is itself a refund, and for every other status.
            textReceiptStatus.run {
                when {
                    (data.paymentStatus) == TransactionDto.StatusEnum.PENDING -> {
                        isVisible = true
                        text = getString(R.string.payment_pending)
                        backgroundTintList = ContextCompat.getColorStateList(context, R.color.pastel_grey_004)
                    }

                    (data.paymentStatus) == TransactionDto.StatusEnum.REFUNDED -> {
                        isVisible = data.type != TransactionDto.TypeEnum.REFUND
                        text = getString(R.string.refunded)
                        backgroundTintList = ContextCompat.getColorStateList(context, R.color.baby_blue_002)
                    }

                    else -> {
                        isVisible = false
                    }
                }
            }
        }

        // The footer is hidden for incoming transfers. Otherwise it starts with the wallet balance
        // and icon, and setTimelineTransactions may replace these later.
        binding.footerBinding.run {
            root.isVisible = !data.isWalletTransferIn
            groupWalletBalance.isVisible = true
            valueText.text = data.walletBalance?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            labelText.text = getString(R.string.in_card)
            footerText.text = getString(R.string.remaining_wallet_balance)
            secondImageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    WalletType.SETEL.receiptIcon,
                    null,
                ),
            )
        }

        // For example, a PENDING payment, a REFUND row or a REFUNDED payment each hide the
        // download button; only a settled non-refund shows it.
        binding.buttonDownloadPdf.isVisible =
            data.paymentStatus != TransactionDto.StatusEnum.PENDING &&
            data.type != TransactionDto.TypeEnum.REFUND &&
            data.paymentStatus != TransactionDto.StatusEnum.REFUNDED
        // Nothing in this fragment makes the loyalty card visible again. updateLoyalty and
        // setTimelineTransactions can only hide it.
        binding.viewMesraReceipt.isGone = true
    }

    /**
     * Hides the toolbar layout and fills the summary layout, including the same status chip rules
     * as the detailed receipt.
     */
    private fun bindSummaryReceipt(data: PayWithQRTransactionDetailPresentationModel) {
        binding.toolbarBinding.root.isVisible = false

        with(binding.summaryBinding) {
            labelOne.text = data.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            valueFive.text = data.createdAt?.formatDate("d MMM yyyy, h:mm a", Locale.US)
            valueThree.text = data.referenceId?.uppercase(Locale.getDefault())
            data.paynetMsgId?.let {
                layoutDuitNowId.isVisible = true
                labelThree.text = it
            }
            // Models flagged isDuitNowTransaction show merchantDisplayName; all others show
            // merchantName.
            valueOne.text =
                if (data.isDuitNowTransaction) {
                    data.merchantDisplayName
                } else {
                    data.merchantName
                }
            textPayLegalName.isVisible = false

            textReceiptStatus.run {
                when {
                    (data.paymentStatus) == TransactionDto.StatusEnum.PENDING -> {
                        isVisible = true
                        text = getString(R.string.payment_pending)
                        backgroundTintList = ContextCompat.getColorStateList(context, R.color.pastel_grey_004)
                    }

                    (data.paymentStatus) == TransactionDto.StatusEnum.REFUNDED -> {
                        isVisible = data.type != TransactionDto.TypeEnum.REFUND
                        text = getString(R.string.refunded)
                        backgroundTintList = ContextCompat.getColorStateList(context, R.color.baby_blue_002)
                    }

                    else -> {
                        isVisible = false
                    }
                }
            }
        }

        // Refunded or refund QR payments get the header action instead of the PDF download
        val showTitleText =
            (
                data.paymentStatus == TransactionDto.StatusEnum.REFUNDED ||
                    data.type == TransactionDto.TypeEnum.REFUND
                ) && data.isDuitNowTransaction
        // Captured once, so the click handler below uses this binding's reference id.
        val referenceId = data.referenceId
        binding.titleText.let { headerTitle ->
            headerTitle.isVisible = showTitleText && referenceId != null
            // PURCHASE gets the dispute label and REFUND gets the view-details label. Other types
            // get empty text, though the header can still be visible.
            headerTitle.text =
                when (data.type) {
                    TransactionDto.TypeEnum.PURCHASE -> getString(R.string.dispute)
                    TransactionDto.TypeEnum.REFUND -> getString(R.string.view_transaction_details_two)
                    else -> ""
                }
            // A purchase asks for its linked refund. Any other type passes null.
            val linkedTransactionType =
                if (data.type == TransactionDto.TypeEnum.PURCHASE) TransactionDto.TypeEnum.REFUND else null
            headerTitle.setOnClickListener(
                throttleFirst(800L) {
                    // Nothing happens when the reference id is null.
                    referenceId?.let { viewModel.loadPayWithQrDetail(it, linkedTransactionType) }
                },
            )
        }

        // The header action and the download button are mutually exclusive, and pending payments
        // never offer the download.
        binding.buttonDownloadPdf.isVisible =
            !showTitleText && data.paymentStatus != TransactionDto.StatusEnum.PENDING
    }

    /**
     * Shown on childFragmentManager so that the attach listener added in onCreate sees this sheet.
     */
    private fun showEmailVerificationSheet() {
        val emailVerificationBottomSheetDialogFragment =
            EmailVerificationBottomSheetDialogFragment.newInstance(EmailVerificationItem.Receipt)
        emailVerificationBottomSheetDialogFragment.show(childFragmentManager, null)
    }

    /**
     * A null transaction hides the loyalty card. Otherwise the card gets the points earned, the
     * balance after, the card reference and a click into the loyalty details, without changing its
     * visibility.
     */
    private fun updateLoyalty(loyaltyTransaction: LoyaltyTransaction?) {
        with(binding.viewMesraReceipt) {
            if (loyaltyTransaction == null) {
                isGone = true
                return
            }

            setEarnedPoints(loyaltyTransaction.points)
            setTotalPoints(loyaltyTransaction.balanceAfter)
            setCardNumber(loyaltyTransaction.reference)
            setOnClick {
                openLoyaltyDetails(loyaltyTransaction)
            }
        }
    }

    private fun openLoyaltyDetails(loyaltyTransaction: LoyaltyTransaction) {
        navigationListener.homeNavigationListener.openLoyaltyTransactionDetails(loyaltyTransaction.id)
    }

    /**
     * Picks the first REFUND entry for refund receipts and the first CHARGE entry otherwise. If
     * there is no such entry it returns, leaving the footer as bindDetailedReceipt left it.
     */
    private fun setTimelineTransactions(
        timelineTransactions: List<TimelineTransactionDto>,
        userId: String?, transactionType: TransactionDto.TypeEnum?,
    ) {
        val transaction =
            if (transactionType == TransactionDto.TypeEnum.REFUND) {
                timelineTransactions.firstOrNull { it.type == TimelineTransactionDto.TimelineTypeEnum.REFUND }
            } else {
                timelineTransactions.firstOrNull { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
            } ?: return

        // For example, circleId set, owner "u2" and user "u1" gives a third-party payment that is
        // not the user's own. A null circleId is never third-party.
        val isThirdPartyPayment = transaction.circleId != null && transaction.circleOwnerId != userId
        // Requires a non-null owner, so a null owner never matches a null user id.
        val isUserPayment = (transaction.circleOwnerId != null) && (transaction.circleOwnerId == userId)
        val isBeliaPayment = transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SUB_WALLET_BELIA

        with(binding.viewMesraReceipt) {
            // Only a card that is already showing is touched, and only to hide it for refund
            // entries.
            if (isVisible) {
                isVisible = transaction.type != TimelineTransactionDto.TimelineTypeEnum.REFUND
            }
        }

        with(binding.footerBinding) {
            // The loyalty-card submethod shows a points balance with digit grouping, and a null
            // balance becomes an empty string inside the template. Every other submethod shows the
            // wallet balance.
            valueText.text =
                if (transaction.paymentSubmethod ==
                    TimelineTransactionDto.PaymentSubMethod.MESRA_CARD
                ) {
                    getString(
                        R.string.loyalty_points_text,
                        transaction.paymentMethodData?.pointsBalance?.toString()?.formatDigitsAsNumber().orEmpty(),
                    )
                } else {
                    transaction.walletBalance?.formatCurrencyDouble(PrefixFormat.WithoutSpace)
                }

            // The balance group shows for the wallet submethod unless paid by a third party, for
            // the loyalty card when a points balance exists, and for the Belia sub-wallet always.
            groupWalletBalance.isVisible =
                (
                    transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL &&
                        !isThirdPartyPayment
                    ) ||
                (
                    transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.MESRA_CARD &&
                        transaction.paymentMethodData?.pointsBalance != null
                    ) ||
                isBeliaPayment
        }

        // When the user owns the circle and the entry has a name, the circle member row is shown
        // and the summary's labelTwo (not the title labelTwo) gets the breakdown header.
        if (isUserPayment && transaction.userFullName != null) {
            with(binding.summaryBinding) {
                dividerCircleMemberName.isVisible = true
                layoutCircleMemberName.isVisible = true
                labelTwo.text = getString(R.string.payment_breakdown_header_title, transaction.userFullName)
            }
        }

        with(binding.footerBinding) {
            // The masked-card image needs a card with its last four digits and a payment that is
            // not third-party.
            imageMask.isVisible = transaction.isCardPaymentMethodWithLastFourDigits() && !isThirdPartyPayment
            labelText.text = transaction.getPaymentMethodLabel(requireContext(), isThirdPartyPayment)
            footerText.text = transaction.getPaymentSubmethodLabel(requireContext())
            secondImageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    transaction.getReceiptIconRes(isThirdPartyPayment),
                    null,
                ),
            )
        }
    }

    companion object {
        /**
         * Sets both arguments on a new fragment. These are the only values onViewCreated reads
         * before the view model emits.
         */
        fun newInstance(
            payWithQRTransactionDetailPresentationModel: PayWithQRTransactionDetailPresentationModel,
            isSubsidyFuelling: Boolean
        ) =
            PayWithQRTransactionDetailFragment().apply {
                data = payWithQRTransactionDetailPresentationModel
                this.isSubsidyFuelling = isSubsidyFuelling
            }
    }
}
