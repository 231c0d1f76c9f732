/*
 * Shows the receipt for one checkout order, taking the order response and a checkout reference as
 * fragment arguments and filling the header rows and item list straight from that response. The
 * other sections come from CheckoutViewModel flows. The first CHARGE entry of the transaction
 * timeline drives the payment footer, the wallet balance and the circle-member row. A loyalty
 * transaction fills or hides the points card, and email eligibility switches between a resend
 * button and a warning banner that opens a verification sheet. Every flow is collected with
 * flowWithLifecycle in the view lifecycle scope, and the fetch and refresh requests are made from
 * onViewCreated.
 */
package com.alsaria.zap.ewallet.checkout

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.model.LoyaltyTransaction
import app.ui.DebouncedClickListener
import dev.chrisbanes.insetter.applyInsetter

import app.ui.showSnackbar
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentPayCheckoutTransactionDetailBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.usecase.download.PdfSaveHelper
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.getPaymentMethodLabel
import com.alsaria.zap.utils.getPaymentSubmethodLabel
import com.alsaria.zap.utils.getReceiptIconRes
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import java.math.BigDecimal.ZERO
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.TimelineTransactionDto

class CheckoutOrderReceiptFragment : BaseScreenFragment(R.layout.receipt_detail) {

    /**
     * Bound to the view inflated from receipt_detail and used only from view-lifecycle code here.
     */
    private val binding by viewBinding(FragmentPayCheckoutTransactionDetailBinding::bind)
    override val viewModel: CheckoutViewModel by viewModels()
    /**
     * Set by newInstance and read when the view is built and when help is opened.
     */
    private var data: CheckoutReceiptOrderResponse by argument()
    private var referenceId: String by argument()

    /**
     * Created as a field with the fragment itself, so it exists before onCreate runs.
     */
    private val pdfSaveHelper = PdfSaveHelper(this)

    /**
     * Lazy so that data is read on first use in onViewCreated, not during construction, before
     * newInstance has set the argument.
     */
    private val adapter by lazy { CheckoutReceiptAdapter(data.isEcom()) }

    /**
     * Reads the current value of referenceIdFlow and removes every "f_" substring from it. For
     * example, "f_123" becomes "123", which fills the %s of the help URL opened in an
     * authenticated mini app. A null value goes to live chat instead.
     */
    private fun openHelpOrPayment() {
        val referenceId = viewModel.referenceIdFlow.value?.replace("f_", "")

        // Without a payment reference, fall back to live chat tagged with the checkout reference
        if (referenceId == null) {
            navigationListener.startLiveChat(
                listOf(ZendeskChatTag.APP_CHECKOUT_TRANSACTION, ZendeskChatTag.CheckoutTransaction(this.referenceId))
            )
            return
        }

        val url = "https://help.example/login?utm_medium=mini&page_redirect=transaction/payment/%s".format(referenceId)
        val title = getString(com.alsaria.zap.miniapp.R.string.miniapp_view_payment_title)
        openMiniApp(MiniAppArgument(url, title, withAuthentication = true))
    }

    /**
     * Shows the balance group for the wallet submethod when the second argument is false, or for
     * SMARTPAY with no circle and a known balance. The caller passes isOtherCircle, so a wallet
     * payment from someone else's circle hides it.
     */
    private fun updateWalletBalance(transaction: TimelineTransactionDto, isCircleMember: Boolean) {
        val shouldShowWalletBlance = transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.WALLET_SETEL &&
            !isCircleMember
        val shouldShowSuperApp =
            transaction.paymentSubmethod == TimelineTransactionDto.PaymentSubMethod.SMARTPAY &&
                transaction.circleId == null &&
                transaction.walletBalance != null
        val shouldShow = shouldShowWalletBlance || shouldShowSuperApp
        binding.footerSection.groupWalletBalance.isVisible = shouldShow
    }

    /**
     * Opens the loyalty entry by its id through the home navigation listener.
     */
    private fun openLoyaltyPoints(data: LoyaltyTransaction) {
        val transactionId = data.id

        navigationListener.homeNavigationListener.openTransaction(transactionId)
    }

    /**
     * Only a SUCCESSFUL loyalty transaction fills the card with points, balance and reference, and
     * makes it clickable. Any other state hides the card.
     */
    private fun bindLoyalty(loyalty: LoyaltyTransaction) {
        val view = binding.viewMesraReceipt
        if (loyalty.state == TransactionDto.StatusEnum.SUCCESSFUL) {
            view.setEarnedPoints(loyalty.points)
            view.setTotalPoints(loyalty.balanceAfter)
            view.setCardNumber(loyalty.reference)
            view.setOnClick { openLoyaltyPoints(loyalty) }
        } else {
            view.isVisible = false
        }
    }

    /**
     * Shown through childFragmentManager so that the attach listener registered in onCreate gives
     * it the verification callback.
     */
    private fun showEmailVerificationSheet() {
        EmailVerificationBottomSheetDialogFragment.newInstance(
            EmailVerificationItem.Receipt
        ).show(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The listener is attached once, before super.onCreate, so a verification sheet restored
        // after recreation gets its callback again.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is EmailVerificationBottomSheetDialogFragment -> {
                    fragment.setVerificationListener(
                        object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                            override fun onVerified() {
                                requireActivity().showSnackbar(
                                    getString(EmailVerificationItem.Receipt.successMessageRes),
                                    type = SnackbarType.SUCCESS
                                )
                            }
                        }
                    )
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System window insets: top on the root, bottom on the content
        with(binding) {
            root.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(top = true)
                }
            }
            layoutContent.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
        }

        // Debounced to 800 ms. If a previously saved PDF opens, nothing is downloaded; otherwise
        // the download is requested and the file arrives through downloadedFiles.
        binding.buttonDownloadPdf.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                if (pdfSaveHelper.openSavedPdf(view.context).not()) {
                    viewModel.downloadReceipt()
                }
            }
        })

        // Each file emitted after a download request is handed to pdfSaveHelper together with this
        // fragment.
        viewModel.downloadedFiles
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { file ->
                pdfSaveHelper.launchCreateDocument(this, file)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.imageClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Goes through the back dispatcher, so any registered back callbacks run as they
                // would for a system back press.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })

        val subtitleStringId = if (data.isEcom()) {
            R.string.order_detail_your_order
        } else {
            R.string.receipt_amount_text
        }

        binding.subtitleText.setText(subtitleStringId)

        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                openHelpOrPayment()
            }
        })

        binding.amountText.text = data.getMerchantDisplayName()

        binding.headerSection.apply {
            // The ecom amount breakdown appears only for ecom orders with a nonzero shipping fee
            // or discount. These compare by value, ignoring scale, so 0.00 counts as ZERO.
            layoutCheckoutEcomAmount.isVisible = data.isEcom() && (data.shippingFee.compareTo(ZERO) != 0 || data.discount.compareTo(ZERO) != 0)
            layoutShippingFee.isVisible = data.shippingFee.compareTo(ZERO) != 0
            layoutDiscount.isVisible = data.discount.compareTo(ZERO) != 0
            detailText2.text = data.totalAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // A null createdAt leaves the date row empty instead of failing.
            detailText18.text = data.createdAt?.run { DateUtils2.formatDateTime(this) }.orEmpty()
            detailText14.text = data.subtotal.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            detailText12.text = data.shippingFee.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // The formatted discount is placed inside the receipt_discount string, not shown
            // alone.
            detailText5.text = getString(R.string.receipt_discount, data.discount.formatCurrencyDecimal(PrefixFormat.WithoutSpace))
            detailText16.text = data.totalAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

            // Both branches show the merchant name. The non-ecom branch also restyles the header
            // as a transfer: it gives rowThree a bottom-line background, hides the paper edge,
            // sets 16 dp padding and changes the label to "transfer to".
            if (data.isEcom()) {
                detailText10.text = data.getMerchantDisplayName()
            } else {
                rowThree.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_line_background)
                imagePaperBottom.isVisible = false
                rowFive.updatePadding(left = 0, right = 0, bottom = 0.dpToPx())
                rowFive.updatePadding(
                    left = 16.dpToPx(),
                    right = 16.dpToPx(),
                    bottom = 16.dpToPx()
                )
                layoutHeader.updatePadding(top = 16.dpToPx())
                detailText17.setText(R.string.title_transfer_to)
                detailText10.text = data.getMerchantDisplayName()
            }
            // The sub-value under the merchant name is hidden for every order type.
            textPayToSubValue.isVisible = false
            detailText7.text = data.orderNumber
            // The list is submitted before the adapter is attached, so the first layout already
            // has the items.
            adapter.submitList(data.items)
            itemList.adapter = adapter
        }

        // The fetch is requested before collection starts, and filterNotNull skips any null value
        // the flow holds before a loyalty transaction arrives.
        viewModel.fetchLoyaltyTransaction()
        viewModel.loyaltyTransactionFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { loyalty ->
                bindLoyalty(loyalty)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        observeTransactions()

        binding.buttonResendEmailReceipt.apply {
            // The label text differs for ecom orders; the click action is the same for both.
            setText(if (data.isEcom()) R.string.simpl_send_receipt_2 else R.string.simpl_send_receipt)
            setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    viewModel.resendReceipt(data)
                }
            })
        }

        // A null or empty email is treated as a failed resend. Otherwise the button is disabled so
        // this view cannot send the receipt again, and the address appears in the success
        // snackbar.
        viewModel.resendEmailFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { email ->
                if (email.isNullOrEmpty()) {
                    showErrorMessage(getString(R.string.simpl_send_receipt_error))
                } else {
                    binding.buttonResendEmailReceipt.setEnabled(false)
                    requireActivity().showSnackbar(
                        getString(R.string.simpl_send_receipt_desc, email),
                        type = SnackbarType.SUCCESS
                    )
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each state is a pair of eligibility and an optional message. An ineligible user loses
        // the resend button and sees a warning banner whose action opens the verification sheet. A
        // null message falls back to the default banner text.
        viewModel.eligibilityState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (eligible, notificationMessage) ->
                binding.notificationEmailValidation.isVisible = !eligible
                binding.buttonResendEmailReceipt.isVisible = eligible

                if (!eligible) {
                    binding.notificationEmailValidation.showMessage(
                        NotificationStyle.Warning,
                        notificationMessage ?: getString(EmailVerificationItem.Receipt.bannerMessageRes)
                    ) {
                        showEmailVerificationSheet()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Requested after every collector above has been attached.
        viewModel.refreshAccount()
    }

    /**
     * Uses only the first CHARGE entry of each emitted list. An empty list, or one with no charge,
     * leaves the current views unchanged.
     */
    private fun observeTransactions() {
        viewModel.transactionsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { list ->
            if (list.isEmpty()) return@onEach

            val index = list.indexOfFirst {
                it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE
            }

            if (index == -1) return@onEach
            val transaction = list[index]

            val isUserCircle = viewModel.accountId
            // For example, with accountId "A", a transaction in circle "c1" owned by "B" is
            // another circle's and hides the loyalty card. If "A" owns the circle, it is the owner
            // case, which shows the member's name when one is present.
            val isOtherCircle = transaction.circleId != null && transaction.circleOwnerId != isUserCircle
            val isCircleOwner = transaction.circleOwnerId != null && transaction.circleOwnerId == isUserCircle
            if (isOtherCircle) binding.viewMesraReceipt.isVisible = false
            if (isCircleOwner && transaction.userFullName != null) {
                with(binding.headerSection) {
                    dividerCircleMemberName.isVisible = true
                    layoutCircleMemberName.isVisible = true
                    detailText3.text = getString(
                        R.string.auth_passcode_biometric_description_member,
                        transaction.userFullName?.capitalizeWords()
                    )
                }
            }

            // isOtherCircle is passed as updateWalletBalance's isCircleMember parameter.
            updateWalletBalance(transaction, isOtherCircle)

            with(binding.footerSection) {
                // A null wallet balance sets null text, which leaves the value blank.
                valueText.text = transaction.walletBalance?.run { this.toBigDecimal().formatCurrencyDecimal(PrefixFormat.WithoutSpace) }

                // The card mask appears only for card payments that carry the last four digits,
                // and never for another circle's transaction.
                imageMask.isVisible =
                    transaction.isCardPaymentMethodWithLastFourDigits() && !isOtherCircle

                // The label, sub-label and icon all take the circle context, so another circle's
                // payment can read differently from the user's own.
                labelText.text = transaction.getPaymentMethodLabel(requireContext(), isOtherCircle)
                footerText.text = transaction.getPaymentSubmethodLabel(requireContext())
                secondImageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        requireContext().resources,
                        transaction.getReceiptIconRes(isOtherCircle),
                        null,
                    )
                )
            }
        }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    companion object {
        /**
         * Creates the fragment and stores both values through the argument delegates, rather than
         * passing them to a constructor.
         */
        fun newInstance(
            checkoutReceiptOrderResponse: CheckoutReceiptOrderResponse,
            referenceId: String
        ): CheckoutOrderReceiptFragment {
            val fragment = CheckoutOrderReceiptFragment()
            fragment.data = checkoutReceiptOrderResponse
            fragment.referenceId = referenceId
            return fragment
        }
    }
}
