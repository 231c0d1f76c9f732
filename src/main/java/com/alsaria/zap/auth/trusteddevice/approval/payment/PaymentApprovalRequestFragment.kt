/*
 * Shows one trusted-device payment approval request with a countdown, and lets the user approve or
 * reject it. The countdown comes from a TrustedDeviceViewModel owned by the parent fragment, so
 * this screen shares the remaining time with that parent. Button taps go to
 * ApprovalViewModel.submitDecision. The screen closes through the activity's back dispatcher when
 * the timer expires, when an approval arrives or when an outcome arrives. The request is passed in
 * through newInstance and is read only in setupViews.
 */
package com.alsaria.zap.auth.trusteddevice.approval.payment

import com.alsaria.zap.utils.formatCurrencyDecimal
import theme.resolveColor
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.di3.TrustedDeviceViewModel
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentTrustedDevicePaymentApprovalRequestBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import java.util.concurrent.TimeUnit

class PaymentApprovalRequestFragment :
    BaseScreenFragment(R.layout.fragment_trusted_device_payment_approval_request) {

    override val viewModel: ApprovalViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * hosted inside another fragment.
     */
    private val timerViewModel: TrustedDeviceViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val binding by viewBinding(FragmentTrustedDevicePaymentApprovalRequestBinding::bind)

    private var deviceRequest by nullableArgument<ItemTrustedDeviceHistory?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
    }

    override fun onResume() {
        super.onResume()
        // The request has already expired, so leave the screen right away
        if (timerViewModel.remainingMillis.value <= 0L) {
            // Launching on the main dispatcher posts goBack to run after onResume has returned,
            // instead of popping the screen inside the resume callback.
            CoroutineScope(Dispatchers.Main).launch {
                goBack()
            }
        }
    }

    private fun observeState() {
        // The seconds conversion truncates. For example, 65,400 ms gives 65 s, which is above the
        // 5 s cutoff, so the footer shows 60 in the primary colour and both buttons stay enabled.
        // At 5,000 ms it gives 5 s, so the footer shows the final message with 5 in the error
        // colour and both buttons are disabled.
        timerViewModel.remainingMillis
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .map { TimeUnit.MILLISECONDS.toSeconds(it) }
            .onEach { seconds ->
                with(binding.footerText) {
                    text = if (seconds <= SECONDS_UNTIL_LAST_MIN) {
                        getString(R.string.device_approval_timer_final, seconds.toString())
                    } else {
                        // The shown count runs down to the moment the buttons lock, not to the
                        // actual expiry.
                        val message = seconds - SECONDS_UNTIL_LAST_MIN
                        getString(R.string.device_approval_timer, message.toString())
                    }
                    val colorTextAttr = if (seconds <= SECONDS_UNTIL_LAST_MIN) {
                        com.google.android.material.R.attr.colorError
                    } else {
                        com.google.android.material.R.attr.colorPrimary
                    }
                    setTextColor(binding.footerText.resolveColor(colorTextAttr))
                }
                binding.secondButton.isEnabled = seconds > SECONDS_UNTIL_LAST_MIN
                binding.firstButton.isEnabled = seconds > SECONDS_UNTIL_LAST_MIN
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collection runs only while the view lifecycle is at least STARTED. onResume separately
        // checks remainingMillis for a timer that is already at zero.
        timerViewModel.expiredEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { goBack() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission is treated as a successful decision: a success snackbar is shown, then
        // the screen closes.
        viewModel.approval
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showSuccessSnackbar(R.string.approve_payment_success)
                goBack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission is treated as a failed decision: an error message is shown, then the
        // screen closes.
        viewModel.outcome
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showErrorResource(R.string.approve_payment_failed)
                goBack()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        // A null request or missing payment fields set these texts to null.
        binding.priceText.text = deviceRequest?.paymentData?.to
        binding.noteText.text = deviceRequest?.paymentData?.typeText

        binding.labelText.text = deviceRequest?.paymentData?.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

        // The am/pm marker from the 12-hour pattern is uppercased afterwards by plain string
        // replacement.
        binding.statusText.text = DateUtils2.formatDate(deviceRequest?.createdAt, "hh:mm a, dd MMM yyyy").replace("am", "AM").replace("pm", "PM")

        // firstButton approves and secondButton rejects. Debouncing limits repeated submissions
        // from quick taps.
        binding.firstButton.setOnDebouncedClickListener { viewModel.submitDecision(true) }

        binding.secondButton.setOnDebouncedClickListener { viewModel.submitDecision(false) }
    }

    private fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {

        // Seconds at the end of the countdown during which the buttons are disabled
        private const val SECONDS_UNTIL_LAST_MIN = 5L

        /**
         * The request is stored through the nullableArgument delegate and read back in setupViews
         * once the view exists.
         */
        fun newInstance(deviceRequest: ItemTrustedDeviceHistory?) = PaymentApprovalRequestFragment().apply {
            this.deviceRequest = deviceRequest
        }
    }
}
