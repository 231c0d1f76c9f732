/*
 * Full-height bottom sheet shown while a payment is processing. It cannot be swiped away, and both
 * back and the close button leave it by starting HomeActivity through goHome. When the view is
 * created, it tracks the payment event with isStillProcessing false. It also starts a timer tied
 * to the view lifecycle. After 30 seconds it tracks the event again with true and swaps in the
 * "still processing" texts. The event must be supplied through newInstance before the view exists.
 */
package com.alsaria.zap.ewallet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.databinding.BottomSheetPaymentProcessingBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds

class PaymentProcessingDialogFragment : BaseBottomSheetFragment() {
    /**
     * Bound from the root view returned by onCreateView.
     */
    private val binding by viewBinding(BottomSheetPaymentProcessingBinding::bind)
    /**
     * Set by newInstance, then read on each trackProcessing call.
     */
    private var paymentProcessingEvent by argument<PaymentEvent.PaymentProcessing>()

    /**
     * Holds the timeout collection so that it can be cancelled before a new one starts and again
     * in onDestroy.
     */
    private var job: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Back press calls goHome instead of super, so the dialog is not dismissed by back.
             */
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                goHome()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the view itself.
        return BottomSheetPaymentProcessingBinding.inflate(inflater, container, false).root
    }

    override fun setupBottomSheet(behavior: BottomSheetBehavior<FrameLayout>, bottomSheet: FrameLayout) {
        super.setupBottomSheet(behavior, bottomSheet)
        bottomSheet.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Opens fully expanded. Not being hideable means it cannot be swiped away.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Black only when fully expanded. Every other state, for example STATE_DRAGGING
                // during a drag, gets the dark palette colour.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
                } else {
                    dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.palette_dark_dark_500)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textHelp.setOnClickListener(ContactSupportClickListener(interval = 800, this))
        binding.imageClose.setOnClickListener(CloseClickListener(interval = 800, this))
        // Cancels any timer left from an earlier view of this same fragment instance.
        job?.cancel()
        // Once the timeout passes, report that the payment is still processing and update the texts.
        job = (
            flow {
                // flowWithLifecycle collects only while the view is at least STARTED. If the app
                // is backgrounded before 30 seconds, the delay restarts from zero on return. After
                // the timer has fired, each later restart emits again 30 seconds on.
                delay(TIMEOUT)
                emit(Unit)
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    trackProcessing(true)
                    binding.footerText.setText(getString(R.string.screen_payment_processing_overlay_subtitle))
                    binding.subtitleText.setText(getString(R.string.screen_payment_processing_overlay_title))
                }
            ).launchIn(viewLifecycleOwner.lifecycleScope)
        // Runs immediately, before the timer fires.
        trackProcessing(false)
    }

    override fun onDestroy() {
        // launchIn already ties the job to the view lifecycle. This cancel also covers a job that
        // is still referenced when the fragment is destroyed.
        job?.cancel()
        super.onDestroy()
    }

    internal fun goHome() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        intent.data = Uri.parse("exampleapp://home")
        // The action string and the extra key use the same text.
        intent.action = "KEY_DEEPLINK_IS_FROM_APP"
        intent.putExtra("KEY_DEEPLINK_IS_FROM_APP", true)
        startActivity(intent)
    }

    private fun trackProcessing(isStillProcessing: Boolean) {
        // copy changes only the flag, so the stored event is left unchanged between the false and
        // true reports.
        analyticManager.trackEventModel(event = paymentProcessingEvent.copy(isStillProcessing = isStillProcessing))
    }

    companion object {
        private val TIMEOUT = 30.seconds

        /**
         * Use this instead of the constructor so that the event argument is set before
         * trackProcessing reads it.
         */
        fun newInstance(paymentProcessingEvent: PaymentEvent.PaymentProcessing): PaymentProcessingDialogFragment {
            val fragment = PaymentProcessingDialogFragment()
            fragment.paymentProcessingEvent = paymentProcessingEvent
            return fragment
        }
    }
}
