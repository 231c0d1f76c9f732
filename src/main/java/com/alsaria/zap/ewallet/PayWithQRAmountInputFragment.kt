/*
 * Hands the scan's purchase details to the view model, tracks the typed amount through
 * AmountTextWatcher and asks the view model to pay on a debounced tap of the pay button. The view
 * model's result is then routed: success to the success screen, failure to a failed screen added
 * on the back stack. After either of those, the stored result is cleared, so it is not handled
 * again. The view model is created and kept by this fragment alone.
 */
package com.alsaria.zap.ewallet

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import extensions.addFragment
import theme.resolveColor
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.payments.PreparePurchaseResponse
import payqr.PayWithQRResult

/**
 * The amount screen of a scanned QR payment: the user types the amount and pays the merchant of
 * the scan; the outcome opens the success or failed screen.
 */
class PayWithQRAmountInputFragment : BaseScreenFragment(R.layout.fragment_pay_with_qr_amount_input) {

    /**
     * The owner is this fragment, so the view model is cleared with it and not shared with the
     * activity or a parent fragment.
     */
    public override val viewModel: PayWithQRAmountInputViewModel by viewModels(ownerProducer = { this })
    private val binding by viewBinding(ViewBinder)

    /**
     * Both arguments are set by newInstance before the fragment is shown.
     */
    private var paymentDetail: PreparePurchaseResponse by argument()
    private var showMfaSuccessBanner: Boolean by argument()

    fun bindingOf() = binding

    fun paymentDetailOf(): PreparePurchaseResponse = paymentDetail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must happen before any submitPayment call, because the view model's lateinit
        // paymentDetailOf throws UninitializedPropertyAccessException if it is read unset.
        viewModel.paymentDetailOf = paymentDetail

        // The watcher gets the digit count, the bounds MIN_AMOUNT and
        // Constants.defaultMaxWalletLimit, and the pay button.
        binding.editAmount.addTextChangedListener(
            AmountTextWatcher(
                Ref.BooleanRef(), false, AMOUNT_DIGITS, binding.editAmount, this, null,
                MIN_AMOUNT, Constants.defaultMaxWalletLimit, binding.buttonPay, AfterTextChangeHandler(this),
            ),
        )
        // Taps closer together than 800 ms are dropped, so one quick double tap does not submit
        // two payments.
        binding.buttonPay.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // The merchant and wallet ids come from the scan's details and may be null. No
                    // PIN token is sent from here.
                    viewModel.submitPayment(
                        paymentDetail.merchant?.merchantId,
                        paymentDetail.eWallet?.id,
                        binding.editAmount.text.toString().toBigDecimal(),
                        null,
                    )
                }
            },
        )
        startLifecycleCollection()
    }

    /** Sends the outcome of a payment to its screen, once. */
    fun startLifecycleCollection() {
        // eventsFlow is a StateFlow, so each new collection first receives the current value.
        // filterNotNull skips the idle null.
        viewModel.eventsFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result ->
                when (result) {
                    is PayWithQRResult.Success -> result.dataReceived?.let { homeNavigationListener.showPaySuccess(it) }
                    is PayWithQRResult.Fail -> requireActivity().addFragment(
                        PayWithQRFailedFragment.newInstance(errorMessage = result.errorMessage, failReason = result.failReason),
                        addToBackStack = true,
                    )
                    else -> return@onEach
                }
                // Clearing the result means that restarting the lifecycle, for example when the
                // user comes back from the success or failed screen, does not open that screen
                // again. Results in the else branch, such as CheckDuitNowStatus, return before
                // this line and stay set.
                viewModel.resetPaymentState()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun handleAfterTextChange(text: String) {
        // The subsidy is fetched only when the flag allows it and the text parses. For example,
        // "12.50" fetches for 12.50, while "" or "." fetches nothing.
        if (viewModel.isFuelSubsidyEnabled()) text.toBigDecimalOrNull()?.let { viewModel.fetchSubsidy(it) }
    }

    /** A zero amount shows in the hint colour, any other in the text colour. */
    fun onAmountColorUpdate(editText: EditText) {
        // "0" and "0.00" both have signum 0. Text that does not parse gives null rather than 0, so
        // it keeps the primary colour.
        val isZero = editText.text.toString().toBigDecimalOrNull()?.signum() == 0
        editText.setTextColor(editText.resolveColor(if (isZero) android.R.attr.textColorHint else android.R.attr.textColorPrimary))
    }

    fun showSelectPaymentMethod() {
        // The sheet's tag is its class's canonical name.
        SelectPaymentMethodBottomSheetFragment.newInstance(PassThroughSource.EWALLET)
            .show(childFragmentManager, SelectPaymentMethodBottomSheetFragment::class.java.canonicalName)
    }

    companion object {
        /** Digits kept before the two decimals when the amount is typed. */
        private const val AMOUNT_DIGITS = 4
        /**
         * The string constructor keeps the value at exactly 0.01 with scale 2.
         */
        private val MIN_AMOUNT = BigDecimal("0.01")

        fun newInstance(
            data: PreparePurchaseResponse,
            showMfaSuccessBanner: Boolean = false,
        ): PayWithQRAmountInputFragment = PayWithQRAmountInputFragment().apply {
            this.paymentDetail = data
            this.showMfaSuccessBanner = showMfaSuccessBanner
        }
    }
}
