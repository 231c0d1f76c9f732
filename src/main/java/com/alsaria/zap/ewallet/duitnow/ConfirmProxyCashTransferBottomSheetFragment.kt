/*
 * Asks the user to confirm a DuitNow proxy transfer. It shows the recipient name, the proxy value,
 * the amount and the reference taken from its arguments, and it can require the user to tick a
 * terms checkbox. On submit it posts a confirm result and starts the PIN input activity. An OK
 * result from that activity optionally logs an MFA analytics event, passes the PIN to the parent
 * as a fragment result and closes the sheet. Any other result only stops the button's loading
 * state so the user can try again. Cancelling or dismissing the sheet posts a separate dismiss
 * result.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.MfaEvent
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetConfirmProxyCashTransferBinding
import app.featureflags.FeatureFlag
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import app.ui.DebouncedClickListener
import app.ui.HtmlTextUtils

class ConfirmProxyCashTransferBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType = HeaderType.TITLE_HEADER

    override val contentLayoutId: Int = R.layout.bottom_sheet_confirm_proxy_cash_transfer

    private var amount: String by argument()
    private var reference: String by argument()
    private var proxyName: String by argument()
    private var proxyValue: String by argument()
    private var isRequireTermsAgreement: Boolean by argument()
    private var shouldTrackMfaCompleteEvent: Boolean by argument()

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is being constructed. The Activity Result API requires this to happen before the
     * fragment is started.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleActivityResult,
    )

    private val binding by viewBinding(BottomSheetConfirmProxyCashTransferBinding::bind) { rootView }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel and dismiss both post the same empty bundle under the dismiss key, so a listener
        // cannot tell them apart.
        setFragmentResult(RESULT_KEY_DISMISS, bundleOf())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(RESULT_KEY_DISMISS, bundleOf())
    }

    private fun setupViews() = with(binding) {
        setTitle(getString(R.string.confirm_proxy_transfer_subtitle))

        textThree.text = proxyName
        textTwo.text = proxyValue
        textSix.text = amount
        textSeven.text = reference

        // When terms are not required the section is hidden, and the submit check below ignores
        // the checkbox.
        layoutTerms.isVisible = isRequireTermsAgreement

        HtmlTextUtils.setClickableLinks(textFive, getString(R.string.confirm_proxy_transfer_terms_and_conditions, TNC_URL)) { _ ->
            CustomTabsHelper.openUrl(requireActivity(), TNC_URL)
        }

        // Unticking the box shows the error at once, and ticking it hides the error again.
        termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            textError.isVisible = !isChecked
        }

        submitButton.setOnDebouncedClickListener {
            // Submit is blocked only when agreement is required and the box is unticked. With
            // isRequireTermsAgreement false, the submit always goes through.
            if (!termsCheckBox.isChecked && isRequireTermsAgreement) {
                textError.isVisible = true
            } else {
                // The confirm signal is sent before the PIN is entered, so the parent receives it
                // even if the PIN screen is later cancelled.
                setFragmentResult(
                    RESULT_KEY_CONFIRM,
                    Bundle.EMPTY,
                )

                textError.isVisible = false
                // The button stays in its loading state until handleActivityResult runs. It is
                // stopped there only for a non-OK result.
                submitButton.startLoading()

                launchPinInput()
            }
        }

        // The 800 ms debounce stops rapid taps from opening several tooltips on top of one
        // another.
        textRecipientReferenceLabel.setOnClickListener(object : DebouncedClickListener(DEBOUNCE_TIME) {
            override fun onDebouncedClick(view: View) {
                // The tooltip is anchored below the reference label and shifted 16 dp to the left
                // by the x offset passed to show().
                Tooltip.createTooltip(
                    requireContext(),
                    getString(R.string.open_banking_payment_reference_error_message),
                    HorizontalAlignment.END,
                    TooltipSide.BOTTOM,
                    false,
                    viewLifecycleOwner,
                    Int.MIN_VALUE,
                ).show(binding.textRecipientReferenceLabel, -dpToPx(16), 0)
            }
        })
    }

    private fun launchPinInput() {
        val intent = PinInputActivity.newIntent(requireContext(), PinInputArgument.DuitNowNadRequest)
        launcher.launch(intent)
    }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The event is tracked only when the feature flag is enabled and the
            // shouldTrackMfaCompleteEvent argument is true.
            if (featureManager.isEnabled(FeatureFlag.PaymentDuitnowTransferMfaEnabledFlag)) {
                if (shouldTrackMfaCompleteEvent) {
                    analyticManager.trackEventModel(MfaEvent.MfaCheckComplete(MFA_FLOW_NAME))
                }
            }

            val confirmedPin = result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN")

            // An OK result without the PIN extra throws an IllegalStateException instead of
            // posting a transfer result without a PIN.
            checkNotNull(confirmedPin) { "missing pin" }
            setFragmentResult(
                RESULT_KEY_CONFIRM_TRANSFER_ACTION,
                bundleOf("key_pin" to confirmedPin),
            )

            // dismiss() also triggers onDismiss, so the dismiss result is posted after the
            // transfer result.
            dismiss()
        } else {
            // A non-OK result, such as backing out of the PIN screen, leaves the sheet open and
            // lets the user submit again.
            binding.submitButton.stopLoading()
        }
    }

    companion object {
        /**
         * These keys are the names the parent's fragment result listeners must use.
         */
        private const val RESULT_KEY_DISMISS = "dismiss_action"
        private const val RESULT_KEY_CONFIRM = "on_confirm_action"
        private const val RESULT_KEY_CONFIRM_TRANSFER_ACTION = "confirm_transfer_action"
        private const val TNC_URL = "https://www.ewallet.example/terms-duit-now-nad-and-proxy-transfer"
        private const val DEBOUNCE_TIME = 800L
        private const val MFA_FLOW_NAME = "DuitNow Transfer"
    }
}
